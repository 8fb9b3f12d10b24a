package com.bririvan.sdk.util;

import android.view.View;

/**
 * A click listener that drops a repeated click on the same view within ClickGuard's interval.
 */
public abstract class OnViewClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        if (!ClickGuard.isRepeatClick(v.getId())) {
            onViewClick(v);
        }
    }

    public abstract void onViewClick(View v);
}
