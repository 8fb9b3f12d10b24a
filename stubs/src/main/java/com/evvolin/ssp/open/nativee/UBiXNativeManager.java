// Stand-in for UBiX's UBiXNativeManager: loads one plain native ad for a slot; an empty slot fails.
package com.evvolin.ssp.open.nativee;

import android.content.Context;
import com.evvolin.ssp.open.AdError;
import com.evvolin.ssp.open.UBiXAd;
import java.util.Collections;

public class UBiXNativeManager extends UBiXAd {
    private Context context;
    private String slotId;
    private UBiXNativeAdListener listener;

    public void loadNativeAd(Context context, String slotId, UBiXNativeAdListener listener) {
        this.context = context;
        this.slotId = slotId;
        this.listener = listener;
    }

    public void loadAd() {
        MAIN.post(() -> {
            if (emptySlot(slotId)) listener.onAdLoadFailed(new AdError(4001, "empty slot id"));
            else listener.onAdLoadSucceed(Collections.singletonList(new NativeAd(context, slotId)));
        });
    }
}
