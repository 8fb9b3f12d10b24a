// Stand-in for the ad SDK's video view of its rewarded video: plays with or without sound.
package cn.evvitra.ad.inland.ad.view.video;

import android.content.Context;
import android.widget.VideoView;

public class EvvitraBaseVideoView extends VideoView {
    public boolean muted;

    public EvvitraBaseVideoView(Context context) {
        super(context);
    }

    public void setClosedVolumePlay(boolean muted) {
        this.muted = muted;
    }
}
