// Stand-in for the ad SDK's report manager: the singleton the report timer makes sure of before it sends.
package cn.evvitra.ad.inland.base;

public final class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();

    public static ReportManager getInstance() { return INSTANCE; }
}
