// Stand-in for UBiX's UBiXNativeExpressManager: loads one plain express ad for a slot; an empty slot fails.
package com.evvolin.ssp.open.nativee.express;

import android.content.Context;
import com.evvolin.ssp.open.AdError;
import com.evvolin.ssp.open.UBiXAd;
import java.util.Collections;

public class UBiXNativeExpressManager extends UBiXAd {
    private Context context;
    private String slotId;
    private UBiXNativeExpressAdListener listener;

    public void loadNativeExpressAd(Context context, String slotId, UBiXNativeExpressAdListener listener) {
        this.context = context;
        this.slotId = slotId;
        this.listener = listener;
    }

    public void loadAd() {
        // Answers on the main thread with one locally built ad and no request; it fails only when
        // emptySlot(slotId) is true.
        MAIN.post(() -> {
            if (emptySlot(slotId)) listener.onAdLoadFailed(new AdError(4001, "empty slot id"));
            else listener.onAdLoadSucceed(Collections.singletonList(new NativeExpressAd(context)));
        });
    }
}
