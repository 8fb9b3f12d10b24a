// Stand-in for the ad SDK's native ad event listener.
package cn.evvitra.ad.inland.base.natives;

public interface EvvitraNativeADEventListener {
    void onExposure();
    void onClick();
    void onClose();
}
