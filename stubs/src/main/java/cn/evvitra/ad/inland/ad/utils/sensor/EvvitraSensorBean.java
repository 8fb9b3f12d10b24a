// Stand-in for the ad SDK's shake thresholds: acceleration a, angle b, duration c and the listener d.
package cn.evvitra.ad.inland.ad.utils.sensor;

public class EvvitraSensorBean {
    public float a;
    public float b;
    public float c;
    public EvvitraSensorDataListener d;

    public EvvitraSensorBean(float a, float b, float c, EvvitraSensorDataListener d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
