/*
 * Turns the native ad SDK's click and show callbacks into SparseArray messages for the owning
 * wrapper's handler. The download-tips dialog callbacks do nothing here.
 */
package ad.nativead2;

import android.content.DialogInterface;
import android.util.SparseArray;
import android.view.View;

import com.kwad.sdk.api.KsNativeAd;

import bridge.BaseAdBridge;

public final class NativeAdInteractionListener2 implements KsNativeAd.AdInteractionListener {
    public final NativeAdWrapper adWrapper;

    public NativeAdInteractionListener2(NativeAdWrapper wrapper) {
        adWrapper = wrapper;
    }

    @Override
    public final void onAdClicked(View view, KsNativeAd nativeAd) {
        BaseAdBridge base = adWrapper;
        // With no handler set, the event is dropped and no array is built.
        if (base.handler != null) {
            SparseArray array = new SparseArray<>();
            // Click events go through the helper with code 1009; show events below use 1008, so
            // the handler tells the two apart by that code.
            androidx.core.content.b_2.B(1009, array, -99999987, -99999985, Void.class);
            base.handler.apply(array);
        }
    }

    @Override
    public final void onAdShow(KsNativeAd nativeAd) {
        BaseAdBridge base = adWrapper;
        if (base.handler != null) {
            SparseArray array = new SparseArray<>();
            androidx.core.content.b_2.B(1008, array, -99999987, -99999985, Void.class);
            base.handler.apply(array);
        }
    }

    @Override
    public final boolean handleDownloadDialog(DialogInterface.OnClickListener listener) {
        // Always returns false, so this listener never takes over the download dialog.
        return false;
    }

    @Override
    public final void onDownloadTipsDialogShow() {
    }

    @Override
    public final void onDownloadTipsDialogDismiss() {
    }
}
