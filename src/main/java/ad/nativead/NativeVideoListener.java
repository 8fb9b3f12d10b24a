/*
 * Relays a native ad's video playback events to a BaseAdBridge. Completion, pause, resume and
 * start each send a fresh SparseArray with its own code (8118, 8146, 8150, 8145) to the bridge's
 * handler when one is set. Errors go to the bridge's onVideoError, and video load is ignored.
 */
package ad.nativead;

import android.util.SparseArray;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.WindNativeAdData;

import bridge.BaseAdBridge;

import java.util.function.Function;

import androidx.core.content.b_2;

public final class NativeVideoListener implements WindNativeAdData.NativeADMediaListener {

    /**
     * The bridge's handler is read on each event, so a handler set or cleared later takes effect
     * from the next event.
     */
    public final BaseAdBridge holder;

    @Override
    public final void onVideoCompleted() {
        Function<SparseArray, Void> callback = holder.handler;
        if (callback != null) {
            SparseArray params = new SparseArray();
            b_2.B(8118, params, -99999987, -99999985, Void.class);
            callback.apply(params);
        }
    }

    @Override
    public final void onVideoError(WindAdError windAdError) {
        BaseAdBridge helper = holder;
        // A null error is still reported, as code 80004 with a fixed message, so the bridge hears
        // of every failure.
        if (windAdError != null) {
            helper.onVideoError(windAdError.getErrorCode(), windAdError.getMessage());
        } else {
            helper.onVideoError(
                    80004, "error is null");
        }
    }

    @Override
    public final void onVideoLoad() {
    }

    @Override
    public final void onVideoPause() {
        Function<SparseArray, Void> callback = holder.handler;
        if (callback != null) {
            SparseArray params = new SparseArray();
            b_2.B(8146, params, -99999987, -99999985, Void.class);
            callback.apply(params);
        }
    }

    @Override
    public final void onVideoResume() {
        Function<SparseArray, Void> callback = holder.handler;
        if (callback != null) {
            SparseArray params = new SparseArray();
            b_2.B(8150, params, -99999987, -99999985, Void.class);
            callback.apply(params);
        }
    }

    @Override
    public final void onVideoStart() {
        Function<SparseArray, Void> callback = holder.handler;
        if (callback != null) {
            SparseArray params = new SparseArray();
            b_2.B(8145, params, -99999987, -99999985, Void.class);
            callback.apply(params);
        }
    }

    public NativeVideoListener(BaseAdBridge holder) {
        this.holder = holder;
    }
}
