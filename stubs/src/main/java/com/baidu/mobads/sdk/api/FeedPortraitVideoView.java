// Stand-in for Baidu mobads' FeedPortraitVideoView: the portrait feed video view, a plain "AD"
// view that keeps its mute setting and reports a tap to its listener.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class FeedPortraitVideoView extends FrameLayout {
    private boolean mute;
    private FeedPortraitListener listener;

    public FeedPortraitVideoView(Context context) {
        super(context);
        addView(PlainBaiduAd.view(context, () -> { if (listener != null) listener.onVideoClick(); }));
    }

    public void setVideoMute(boolean mute) {
        this.mute = mute;
    }

    public void setFeedPortraitListener(FeedPortraitListener listener) {
        this.listener = listener;
    }

    public interface FeedPortraitListener {
        void onVideoClick();
    }
}
