// Stand-in for the ad SDK's video icons listener: the buffering and play-state icons.
package cn.evvitra.ad.inland.base;

public interface ProgressIconListener {
    void showProgressIcon(boolean show);

    void showStateIcon(boolean show);
}
