// Stand-in for the ad SDK's layout callback type; its feed and draw layouts cast it to their own callbacks.
package cn.evvitra.ad.inland.base;

public interface AdClickCallback {
}
