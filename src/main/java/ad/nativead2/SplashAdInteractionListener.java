/*
 * Relays splash-ad display, skip, end, click and show-error callbacks to the SplashAdBridge's
 * handler as SparseArray events. Download-tip dialog callbacks are ignored. Each relaying callback
 * checks the handler for null, builds a new array, passes it with its own number to b_2.B, and
 * applies the handler. Only the show-error event carries a payload.
 */
package ad.nativead2;

import android.util.SparseArray;

import com.kwad.sdk.api.KsSplashScreenAd;

import vector.paths.HttpStatementFactory;

public final class SplashAdInteractionListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {
    public final SplashAdBridge holder;

    public SplashAdInteractionListener(SplashAdBridge splashAdHolder) {
        this.holder = splashAdHolder;
    }

    @Override
    public void onAdShowStart() {
        if (this.holder.handler != null) {
            SparseArray<Object> array = new SparseArray<>();
            // The same number is used for the full-screen video start event, and the click number
            // below matches the full-screen click event.
            androidx.core.content.b_2.B(1008, array, -99999987, -99999985, Void.class);
            this.holder.handler.apply(array);
        }
    }

    @Override
    public void onSkippedAd() {
        if (this.holder.handler != null) {
            SparseArray<Object> array = new SparseArray<>();
            androidx.core.content.b_2.B(1019, array, -99999987, -99999985, Void.class);
            this.holder.handler.apply(array);
        }
    }

    @Override
    public void onAdShowEnd() {
        if (this.holder.handler != null) {
            SparseArray<Object> array = new SparseArray<>();
            androidx.core.content.b_2.B(1011, array, -99999987, -99999985, Void.class);
            this.holder.handler.apply(array);
        }
    }

    @Override
    public void onAdClicked() {
        if (this.holder.handler != null) {
            SparseArray<Object> array = new SparseArray<>();
            androidx.core.content.b_2.B(1009, array, -99999987, -99999985, Void.class);
            this.holder.handler.apply(array);
        }
    }

    @Override
    public void onAdShowError(int i, String str) {
        if (this.holder.handler != null) {
            SparseArray<Object> array = new SparseArray<>();
            androidx.core.content.b_2.B(1017, array, -99999987, -99999985, Void.class);
            // The SDK's error code and message are added to the array by putCodeMessage, together
            // with keys 8014 and 8015.
            HttpStatementFactory.putCodeMessage(i, array, 8014, 8015, str);
            this.holder.handler.apply(array);
        }
    }

    /**
     * No event is sent for any of the three download-tip dialog callbacks.
     */
    @Override
    public void onDownloadTipsDialogShow() {
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
    }

    @Override
    public void onDownloadTipsDialogCancel() {
    }
}
