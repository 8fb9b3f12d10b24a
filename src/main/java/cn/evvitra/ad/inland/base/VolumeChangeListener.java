/*
 * Forwards mute toggles from the volume control to the reward activity's video view.
 */
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.ad.reward.EvvitraRewardVideoActivity;
import cn.evvitra.ad.inland.ad.view.video.EvvitraBaseVideoView;
import cn.evvitra.ad.inland.ad.view.video.VolumeControlView;

/**
 * 音量改变监听类
 */
public final class VolumeChangeListener implements VolumeControlView.OnVolumeChangeListener {

    public final EvvitraRewardVideoActivity activity;

    public VolumeChangeListener(EvvitraRewardVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVolumeChanged(boolean isMuted) {
        // The view is read from the activity on every change rather than kept, and while it is
        // null the toggle is dropped.
        EvvitraBaseVideoView videoView = activity.videoView;
        if (videoView != null) {
            videoView.setClosedVolumePlay(isMuted);
        }
    }
}
