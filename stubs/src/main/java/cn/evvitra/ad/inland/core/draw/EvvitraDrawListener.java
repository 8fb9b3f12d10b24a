// Stand-in for the ad SDK's draw (full-screen video feed) ad listener.
package cn.evvitra.ad.inland.core.draw;

import android.view.View;

import cn.evvitra.ad.inland.core.config.EvvitraAdError;

public interface EvvitraDrawListener {
    void onAdLoadSuccess(double price);
    void onAdLoadFailure(EvvitraAdError error);
    void onAdExposure();
    void onAdClick();
    void onAdRenderSuccess(View drawView);
    void onAdRenderFailure(EvvitraAdError error);
    void onAdShowFailure(EvvitraAdError error);
}
