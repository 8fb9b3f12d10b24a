// Stand-in for the ad SDK's shake sensor manager: its shake listener type.
package cn.evvitra.ad.inland.ad.utils.sensor;

public class SensorManagerManager {
    public interface OnShakeListener extends EvvitraSensorDataListener {
    }
}
