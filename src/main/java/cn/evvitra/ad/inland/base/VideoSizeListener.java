/*
 * Resizes the video center's surface view to the width and height from a size measurement, and
 * skips the resize when there is no surface view.
 */
package cn.evvitra.ad.inland.base;

import android.view.ViewGroup;

import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

/**
 * 视频尺寸监听
 */
public final class VideoSizeListener implements FlowItemsContent.SizeMeasuredListener {

    public final VideoViewCenter videoViewCenter;

    public VideoSizeListener(VideoViewCenter videoViewCenter) {
        this.videoViewCenter = videoViewCenter;
    }

    @Override
    public void onSizeMeasured(int width, int height) {
        try {
            if (videoViewCenter.surfaceView != null) {
                LogEvvitra.e("EvvitraBaseVideoViewCenter mSurfaceView MeasuredDimension getWidth=="
                        + width + "  ---getHeight =" + height);
                // The existing layout params are edited and set back, so their other fields are
                // kept; any failure here is reported through upLoadCatchException.
                ViewGroup.LayoutParams params = videoViewCenter.surfaceView.getLayoutParams();
                params.width = width;
                params.height = height;
                videoViewCenter.surfaceView.setLayoutParams(params);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
}
