// Stand-in for the ad SDK's shake listener.
package cn.evvitra.ad.inland.ad.utils.sensor;

public interface EvvitraSensorDataListener {
    void onShake(boolean steady, EvvitraSensorPara para);
}
