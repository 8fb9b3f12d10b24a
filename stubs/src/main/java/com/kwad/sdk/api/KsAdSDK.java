// Stand-in for the Kuaishou ad SDK's entry point: its load manager answers every load at once, on
// the main thread, with one plain ad (a slot id of 0 or less fails).
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class KsAdSDK {
    private static final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Unlike the real SDK, no load makes a network request: each answers on the main thread with
     * one local ad and ignores the scene's ad count and sizes.
     */
    private static final KsLoadManager loadManager = new KsLoadManager() {
        @Override public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener l) {
            answer(scene, l::onError, () -> { l.onRequestResult(1); l.onSplashScreenAdLoad(new PlainKsAd()); });
        }
        @Override public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener l) {
            answer(scene, l::onError, () -> {
                l.onFullScreenVideoResult(Collections.singletonList(new PlainKsAd()));
                l.onFullScreenVideoAdLoad(Collections.singletonList(new PlainKsAd()));
            });
        }
        @Override public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener l) {
            answer(scene, l::onError, () -> {
                l.onRewardVideoResult(Collections.singletonList(new PlainKsAd()));
                l.onRewardVideoAdLoad(Collections.singletonList(new PlainKsAd()));
            });
        }
        @Override public void loadInterstitialAd(KsScene scene, InterstitialAdListener l) {
            answer(scene, l::onError, () -> { l.onRequestResult(1); l.onInterstitialAdLoad(Collections.singletonList(new PlainKsAd())); });
        }
        @Override public void loadNativeAd(KsScene scene, NativeAdListener l) {
            answer(scene, l::onError, () -> l.onNativeAdLoad(Collections.singletonList(new PlainKsAd())));
        }
        @Override public void loadConfigFeedAd(KsScene scene, FeedAdListener l) {
            answer(scene, l::onError, () -> l.onFeedAdLoad(Collections.singletonList(new PlainKsAd())));
        }
        @Override public void loadDrawAd(KsScene scene, DrawAdListener l) {
            answer(scene, l::onError, () -> l.onDrawAdLoad(Collections.singletonList(new PlainKsAd())));
        }
        @Override public void loadBannerAd(KsScene scene, BannerAdListener l) {
            answer(scene, l::onError, () -> l.onBannerAdLoad(new PlainKsAd()));
        }
    };

    interface ErrorCallback {
        void onError(int code, String msg);
    }

    private static void answer(KsScene scene, ErrorCallback error, Runnable loaded) {
        main.post(() -> {
            // The only failure this stub produces is a null scene or a pos id of 0 or less.
            if (scene == null || scene.getPosId() <= 0) error.onError(40003, "invalid pos id");
            else loaded.run();
        });
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
