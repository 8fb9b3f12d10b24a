// Stand-in for the ad SDK's shake readings, reported with a shake click.
package cn.evvitra.ad.inland.ad.utils.sensor;

public class EvvitraSensorPara {
    public float speedX, speedY, speedZ;
    public int rotateX, rotateY, rotateZ;
    public long rotateTime;
    public EvvitraSensorMaxPara maxPara;

    public void setSpeed(float x, float y, float z) {
        speedX = x;
        speedY = y;
        speedZ = z;
    }

    public void setRotate(int x, int y, int z) {
        rotateX = x;
        rotateY = y;
        rotateZ = z;
    }

    public void setRotateTime(long rotateTime) {
        this.rotateTime = rotateTime;
    }

    public void setEvvitraSensorMaxPara(EvvitraSensorMaxPara maxPara) {
        this.maxPara = maxPara;
    }

    public String getEvvitraSensorMaxParaString() {
        return maxPara == null ? "" : maxPara.acc + "," + maxPara.x + "," + maxPara.y + "," + maxPara.z;
    }

    public static class EvvitraSensorMaxPara {
        public final int acc, x, y, z;

        public EvvitraSensorMaxPara(int acc, int x, int y, int z) {
            this.acc = acc;
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }
}
