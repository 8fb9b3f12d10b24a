// Stand-in for the bririvan SDK's InteractionDialog: the plain full-screen dialog an interstitial
// ad's view is shown in.
package com.bririvan.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class InteractionDialog extends Dialog {
    public InteractionDialog(Activity activity) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        setCancelable(false);
    }

    public void setAdView(View view) {
        setContentView(view);
    }
}
