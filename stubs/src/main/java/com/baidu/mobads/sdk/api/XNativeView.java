// Stand-in for Baidu mobads' XNativeView: the feed ad's video view, a plain "AD" text that reports its clicks.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class XNativeView extends FrameLayout {
    private INativeViewClickListener clickListener;

    public XNativeView(Context context) {
        super(context);
        setOnClickListener(v -> { if (clickListener != null) clickListener.onNativeViewClick(this); });
    }

    public void setNativeViewClickListener(INativeViewClickListener listener) { clickListener = listener; }

    /**
     * Adds only an "AD" text here; the real view renders and plays the ad's video.
     */
    public void render() {
        if (getChildCount() == 0) {
            TextView text = new TextView(getContext());
            text.setText("AD");
            addView(text);
        }
    }

    public interface INativeViewClickListener {
        void onNativeViewClick(XNativeView view);
    }
}
