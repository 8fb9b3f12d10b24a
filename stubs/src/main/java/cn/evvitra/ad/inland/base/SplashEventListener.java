// Stand-in for the ad SDK's splash style listener with its skip button.
package cn.evvitra.ad.inland.base;

public interface SplashEventListener extends SplashAdListener {
    void onAdSkip();
}
