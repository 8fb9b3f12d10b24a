// Stand-in for the ad SDK's native video listener.
package cn.evvitra.ad.inland.base.natives;

public interface EvvitraNativesAdVideoListener {
    void onVideoLoad();
    void onVideoAdStartPlay();
    void onVideoAdComplete();
    void onVideoAdPaused();
    void onVideoAdContinuePlay();
    void onProgressUpdate(int current, int duration);
    void onAdVideoPlayError(String message);
    void onVideoError(int errorCode, int extra);
}
