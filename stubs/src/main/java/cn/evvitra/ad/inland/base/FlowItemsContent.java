// Stand-in for the ad SDK's measured video frame type: its size listener.
package cn.evvitra.ad.inland.base;

public final class FlowItemsContent {
    public interface SizeMeasuredListener {
        void onSizeMeasured(int width, int height);
    }
}
