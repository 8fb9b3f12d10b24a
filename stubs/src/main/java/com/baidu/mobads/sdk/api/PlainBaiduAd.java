// Stand-in helper for the Baidu mobads stand-ins: the plain "AD" view every Baidu ad shows (in a
// full-screen dialog for interstitial and rewarded video ads), its
// eCPM level (in cents, as the SDK gives it) and the main-thread handler their loads answer on.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

final class PlainBaiduAd {
    static final String ECPM_LEVEL = "100";
    static final long VIDEO_MILLIS = 1500;
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PlainBaiduAd() {
    }

    /** Shows the ad full screen in a dialog over the activity; dismissing it closes the ad. */
    static Dialog showDialog(Activity activity, Runnable onClick, Runnable onClose) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view(activity, onClick));
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        return dialog;
    }

    static TextView view(Context context, Runnable onClick) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setMinHeight((int) (120 * context.getResources().getDisplayMetrics().density));
        view.setOnClickListener(v -> onClick.run());
        return view;
    }
}
