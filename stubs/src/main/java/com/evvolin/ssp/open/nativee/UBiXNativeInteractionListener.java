// Stand-in for UBiX's UBiXNativeInteractionListener: a native ad's exposure, click and close events.
package com.evvolin.ssp.open.nativee;

import android.view.View;
import com.evvolin.ssp.open.AdError;

public interface UBiXNativeInteractionListener {
    void onAdClicked(View view);

    void onAdClosed();

    void onAdExposeFailed(AdError error);

    void onAdExposed();

    void onAdStatusChanged();
}
