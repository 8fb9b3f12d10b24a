// Stand-in for the ad SDK's video material view: the ad's video in a VideoView, played while it shows
// and auto play allows, looped or muted as the slot says.
package cn.evvitra.ad.inland.base;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.VideoView;

public class DrawVideoLayout extends FrameLayout {
    private VideoView video;
    public boolean autoPlay, loop, muted, exposurePlay;

    public DrawVideoLayout(Context context, String videoUrl) {
        super(context);
        video = new VideoView(context);
        if (videoUrl != null) video.setVideoPath(videoUrl);
        video.setOnPreparedListener(player -> {
            player.setLooping(loop);
            if (muted) player.setVolume(0f, 0f);
        });
        addView(video, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; }
    public void setLoop(boolean loop) { this.loop = loop; }
    public void setClosedVolumePlay(boolean muted) { this.muted = muted; }
    public void setExposurePlay(boolean exposurePlay) { this.exposurePlay = exposurePlay; }

    public void play() {
        if (video != null && autoPlay && exposurePlay) video.start();
    }

    public void resumePlay() { play(); }

    public void pause() {
        if (video != null) video.pause();
    }

    public void pausePlay() { pause(); }

    public void destroy() {
        if (video != null) video.stopPlayback();
        removeAllViews();
        video = null;
    }
}
