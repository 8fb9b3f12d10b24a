// Stand-in for the ad SDK's sound switch on a video ad: a tap toggles mute and tells its listener.
package cn.evvitra.ad.inland.ad.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class VolumeControlView extends TextView {
    public interface VolumeControlListener {
        void onMuteChanged(boolean muted);
    }

    public interface OnVolumeChangeListener {
        void onVolumeChanged(boolean isMuted);
    }

    private boolean muted;
    private VolumeControlListener listener;

    public VolumeControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            setVolumeMuted(!muted);
            if (listener != null) listener.onMuteChanged(muted);
        });
    }

    public void setVolumeMuted(boolean muted) {
        this.muted = muted;
        setText(muted ? "Sound off" : "Sound on");
    }

    public void setVolumeControlListener(VolumeControlListener listener) {
        this.listener = listener;
    }
}
