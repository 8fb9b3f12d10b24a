// Stand-in for Umeng union's UMUnionSdk: loads plain ads on the main thread; an empty slot fails.
package com.umeng.union;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.umeng.union.api.UMAdConfig;
import com.umeng.union.api.UMUnionApi;

public final class UMUnionSdk {
    private static Context context;

    public static void init(Context ctx) { context = ctx; }

    public static void loadSplashAd(UMAdConfig c, UMUnionApi.AdLoadListener<UMSplashAD> l, int timeoutMs) {
        load(UMUnionApi.AdType.SPLASH, c, l, new UMSplashAD(c));
    }

    public static void loadRewardAd(UMAdConfig c, UMUnionApi.AdLoadListener<UMRewardAD> l) {
        load(UMUnionApi.AdType.REWARD, c, l, new UMRewardAD(c));
    }

    public static void loadFeedAd(UMAdConfig c, UMUnionApi.AdLoadListener<UMNativeAD> l) {
        load(UMUnionApi.AdType.FEED, c, l, new UMNativeAD(c));
    }

    private static <T> void load(UMUnionApi.AdType type, UMAdConfig c, UMUnionApi.AdLoadListener<T> l, T ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (context == null) l.onFailure(type, "sdk not initialized");
            else if (c.slotId == null || c.slotId.isEmpty()) l.onFailure(type, "empty slot id");
            else l.onSuccess(type, ad);
        });
    }
}
