// Stand-in for Umeng union's UMUnionApi: ad types and the load and event listeners.
package com.umeng.union.api;

import android.view.View;
import java.util.Map;

public interface UMUnionApi {
    enum AdType { SPLASH, REWARD, FEED }

    interface AdLoadListener<T> {
        void onSuccess(AdType type, T ad);

        void onFailure(AdType type, String message);
    }

    interface AdEventListener {
        void onExposed();

        void onClicked(View view);

        void onError(int code, String message);
    }

    interface SplashAdListener extends AdEventListener {
        void onDismissed();
    }

    interface RewardAdListener extends AdEventListener {
        void onDismissed();

        void onReward(boolean verify, Map<String, Object> extras);
    }
}
