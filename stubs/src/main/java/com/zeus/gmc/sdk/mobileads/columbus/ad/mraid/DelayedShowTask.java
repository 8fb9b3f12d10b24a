// Stand-in for the Columbus ad SDK's delayed show task of a closeable layout: it shows one of the
// layout's views when it runs.
package com.zeus.gmc.sdk.mobileads.columbus.ad.mraid;

import android.view.View;

public final class DelayedShowTask implements Runnable {
    private final View view;

    DelayedShowTask(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(View.VISIBLE);
    }
}
