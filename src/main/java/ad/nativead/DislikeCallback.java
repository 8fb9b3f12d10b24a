/*
 * Forwards a dislike choice on a native ad back to the owning NativeAdAdapter: selecting an option
 * passes a fresh parameter array to the adapter's handler, while cancel and show events are
 * ignored.
 */
package ad.nativead;

import android.util.SparseArray;

import com.sigmob.windad.natives.WindNativeAdData;

public final class DislikeCallback implements WindNativeAdData.DislikeInteractionCallback {
    public final NativeAdAdapter adapter;

    public DislikeCallback(NativeAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onSelected(int position, String value, boolean fromUser) {
        // Position, value and fromUser are not read, and when the adapter has no handler the
        // selection is dropped.
        NativeAdAdapter a = this.adapter;
        if (a.handler != null) {
            SparseArray<Object> params = new SparseArray<>();
            androidx.core.content.b_2.B(1014, params, -99999987, -99999985, Void.class);
            a.handler.apply(params);
        }
    }

    @Override
    public final void onShow() {
    }
}
