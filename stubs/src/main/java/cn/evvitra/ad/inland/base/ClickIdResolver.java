// Stand-in for the ad SDK's click position text: down and up coordinates of a recorded touch.
package cn.evvitra.ad.inland.base;

public final class ClickIdResolver {
    public static String resolve(ClickInfo info) {
        if (info == null) return "";
        return (int) info.downX + "," + (int) info.downY + "," + (int) info.upX + "," + (int) info.upY;
    }
}
