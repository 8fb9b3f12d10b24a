// Stand-in for UBiX's UBiXNativeExpressInteractionListener: an express ad's render, exposure, click and close events.
package com.evvolin.ssp.open.nativee.express;

import android.view.View;
import com.evvolin.ssp.open.AdError;

public interface UBiXNativeExpressInteractionListener {
    void onAdClicked(View view);

    void onAdClosed();

    void onAdExposeFailed(AdError error);

    void onAdExposed();

    void onAdRenderFailed(AdError error);

    void onAdRenderSucceed(View view);
}
