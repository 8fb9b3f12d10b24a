/*
 * Plays streamed video on top of VideoViewCenter. It installs a MediaPlayer info listener that
 * drives the buffering and first-frame indicators through the video listener, and it also
 * downloads the cover image through the cached bitmap path. The listener reads the base class's
 * isReleased, videoListener and loading state, and it does nothing once the view is released.
 * onAttachView and reset only defer to the base class.
 */
package cn.evvitra.ad.inland.base;

import android.content.Context;
import android.media.MediaPlayer;

import cn.evvitra.ad.inland.base.network.ok.HttpRequestUtil;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

/**
 * 联网视频播放视图
 */
public final class BaseVideoOnLineView extends VideoViewCenter {


    public BaseVideoOnLineView(Context context) {
        super(context);
    }




    @Override
    public void onAttachView() {
        super.onAttachView();
    }


    @Override
    public void bindInfoListener() {
        try {
            // The listener is attached only when a player exists, so this has to run after the
            // base class creates mediaPlayer; otherwise no info events are handled.
            if (mediaPlayer != null) {
                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        try {
                            // After release, info events are ignored so that no UI on a torn-down
                            // view is touched.
                            if (isReleased) {
                                return false;
                            }
                            LogEvvitra.e("EvvitraBaseVideoOnLineView onInfo() what=" + what + " extra=" + extra);
                            // 根据播放状态切换加载图标
                            switch (what) {
                                case MediaPlayer.MEDIA_INFO_BUFFERING_START://开始缓冲

                                    LogEvvitra.e("EvvitraBaseVideoOnLineView showProgressIcon = true  9999");
                                    // videoListener must implement ProgressIconListener; any other
                                    // type makes the cast throw, and the catch below uploads the
                                    // exception.
                                    if (videoListener != null) {
                                        LogEvvitra.e("EvvitraBaseVideoOnLineView showProgressIcon = true  77777");
                                        ((ProgressIconListener) videoListener).showProgressIcon(true);
                                    }
                                    break;
                                // When buffering ends, the progress icon is hidden again.
                                case MediaPlayer.MEDIA_INFO_BUFFERING_END:

                                    if (videoListener != null) {
                                        LogEvvitra.e("EvvitraBaseVideoOnLineView showProgressIcon = false  100000");
                                        ((ProgressIconListener) videoListener).showProgressIcon(false);
                                    }
                                    break;
                                // On the first rendered frame, the loading flag is cleared, the
                                // progress and state icons are hidden, and the loading view is
                                // removed; any info code not listed here falls through with no
                                // action.
                                case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START://视频开始渲染
                                    LogEvvitra.e("EvvitraBaseVideoOnLineView onInfo() MEDIA_INFO_VIDEO_RENDERING_START what=" + what);
                                    loading = false;// 关闭loading

                                    if (videoListener != null) {
                                        LogEvvitra.e("EvvitraBaseVideoOnLineView showProgressIcon = false  88888");
                                        ((ProgressIconListener) videoListener).showProgressIcon(false);
                                        ((ProgressIconListener) videoListener).showStateIcon(false);
                                    }

                                    showLoadingView(false);
                                    break;
                            }

                        } catch (Throwable e) {
                            EvvitraSDkManager.getInstance().upLoadCatchException(e);
                        }
                        // Returning false tells MediaPlayer the event was not handled here.
                        return false;
                    }
                });
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }


    @Override
    public void loadImage(String adType, String imgUrl) {
        super.loadImage(adType, imgUrl);
        try {
            // After the base class's own loading, the same URL is fetched through the cached
            // download with a BitmapCacheCallback; a download error is uploaded, not thrown.
            HttpRequestUtil.downloadBitmapNeedCache(context, imgUrl, new BitmapCacheCallback());
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public void reset() {
        super.reset();
    }

}
