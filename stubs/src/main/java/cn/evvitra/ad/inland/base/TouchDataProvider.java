// Stand-in for the ad SDK's touch data source: what a view hands a touch recorder to.
package cn.evvitra.ad.inland.base;

public interface TouchDataProvider {
}
