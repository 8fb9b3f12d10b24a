// Stand-in for the ad SDK's video view base: a MediaPlayer on a SurfaceView with a cover image and a
// loading view; the SDK's video views add their listeners.
package cn.evvitra.ad.inland.base;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.evvitra.ad.inland.base.network.ok.HttpRequestUtil;

public class VideoViewCenter extends FrameLayout {
    public final Context context;
    public MediaPlayer mediaPlayer;
    public SurfaceView surfaceView;
    /** The video's listener; the SDK's video views implement ProgressIconListener. */
    public Object videoListener;
    public boolean isReleased, loading;
    private final ImageView cover;
    private final View loadingView;

    public VideoViewCenter(Context context) {
        super(context);
        this.context = context;
        surfaceView = new SurfaceView(context);
        addView(surfaceView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        cover = new ImageView(context);
        cover.setBackgroundColor(Color.DKGRAY);
        addView(cover, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
    }

    public void onAttachView() {
        if (mediaPlayer != null) return;
        mediaPlayer = new MediaPlayer();
        isReleased = false;
        loading = true;
        bindInfoListener();
    }

    public void bindInfoListener() {
    }

    public void showLoadingView(boolean show) {
        loadingView.setVisibility(show ? VISIBLE : GONE);
        if (!show) cover.setVisibility(GONE);
    }

    public void loadImage(String adType, String imgUrl) {
        HttpRequestUtil.downloadBitmap(cover, imgUrl, new BitmapCacheCallback());
    }

    public void reset() {
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = null;
        isReleased = true;
    }
}
