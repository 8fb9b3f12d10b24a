// Stand-in for the ad SDK's click targets: what an ad click opened.
package cn.evvitra.ad.inland.ad.config;

public class EvvitraCustomAdActiveType {
    public enum EvvitraCustomTarget {
        deeplink, download, landingpage
    }
}
