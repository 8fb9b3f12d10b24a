// Stand-in for the ad SDK's close-button listener of its feed layout: a tap closes the ad.
package cn.evvitra.ad.inland.base;

import android.view.View;

public final class MasteryResult implements View.OnClickListener {
    public final AdClickListener callbacks;

    public MasteryResult(AdClickListener callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onClick(View v) {
        if (callbacks != null) callbacks.onAdClose();
    }
}
