// Stand-in for the ad SDK's listener on a bid ad's view: rendered (with the view to show), failed, shown, clicked.
package cn.evvitra.ad.inland.base.bid;

import android.view.View;

public interface EvvitraBiddingActionListener {
    void onAdRenderSuccess(View adView);

    void onAdRenderFailure(int code, String message);

    void onAdShowFailure(int code, String message);

    void onAdExposure();

    void onAdClick();
}
