// Stand-in for the Columbus ad SDK's closeable layout (from its MRAID code): a frame for an HTML ad
// with an "AD" label and a close button ("X") in its top corners; the close button tells the
// close listener. The label and the close button show when their delayed tasks run.
package com.zeus.gmc.sdk.mobileads.columbus.ad.mraid;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CloseableLayout extends FrameLayout {
    public interface OnCloseListener {
        void onClose();
    }

    private final TextView closeButton;
    private final TextView adLabelView;
    private OnCloseListener onCloseListener;
    /** Shows the ad label. */
    public final DelayedShowTask adLogoTask;
    /** Shows the close button. */
    public final DelayedShowTask countdownTask;
    public int adLabel;
    public String privacyToken;
    public String privacyUrl;
    public String adChoicesClickUrl;
    public String adSource;
    /** The last link the ad opened. */
    public String linkUrl;
    public View.OnClickListener adClickListener;

    public CloseableLayout(Context context) {
        this(context, null);
    }

    public CloseableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        adLabelView = new TextView(context);
        adLabelView.setText("AD");
        adLabelView.setTextColor(Color.WHITE);
        adLabelView.setBackgroundColor(Color.DKGRAY);
        adLabelView.setVisibility(GONE);
        adLabelView.setOnClickListener(view -> {
            if (adClickListener != null) {
                adClickListener.onClick(view);
            }
        });
        addView(adLabelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        closeButton = new TextView(context);
        closeButton.setText("X");
        closeButton.setTextColor(Color.WHITE);
        closeButton.setBackgroundColor(Color.DKGRAY);
        closeButton.setVisibility(GONE);
        closeButton.setOnClickListener(view -> {
            if (onCloseListener != null) {
                onCloseListener.onClose();
            }
        });
        addView(closeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        adLogoTask = new DelayedShowTask(adLabelView);
        countdownTask = new DelayedShowTask(closeButton);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // ad content goes beneath the label and the close button
        super.addView(child, child == adLabelView || child == closeButton ? index : 0, params);
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.onCloseListener = listener;
    }

    public void setCloseVisible(boolean visible) {
        closeButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /** A link in the ad was clicked: the label takes the ad's privacy details and click listener. */
    public void b(String url, int adLabel, String privacyToken, String privacyUrl, String adChoicesClickUrl, String adSource,
                  View.OnClickListener clickListener) {
        this.linkUrl = url;
        this.adLabel = adLabel;
        this.privacyToken = privacyToken;
        this.privacyUrl = privacyUrl;
        this.adChoicesClickUrl = adChoicesClickUrl;
        this.adSource = adSource;
        this.adClickListener = clickListener;
    }

    /** A link in the ad has loaded: the close button shows when asked to. */
    public void c(String url, boolean showClose) {
        this.linkUrl = url;
        if (showClose) {
            setCloseVisible(true);
        }
    }
}
