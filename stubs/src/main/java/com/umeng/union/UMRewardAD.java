// Stand-in for Umeng union's UMRewardAD: "plays" a plain ad, rewards it and closes, reporting each event.
package com.umeng.union;

import android.os.Handler;
import android.os.Looper;
import com.umeng.union.api.UMAdConfig;
import com.umeng.union.api.UMUnionApi;
import java.util.Collections;

public class UMRewardAD extends UMUnionAD {
    private UMUnionApi.RewardAdListener listener;

    UMRewardAD(UMAdConfig config) {
        super(config);
    }

    public void setAdEventListener(UMUnionApi.RewardAdListener l) { listener = l; }

    public void show() {
        if (listener == null) return;
        if (!isValid()) { listener.onError(-1, "ad not valid"); return; }
        destroy();
        listener.onExposed();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            listener.onReward(true, Collections.emptyMap());
            listener.onDismissed();
        }, 1000);
    }
}
