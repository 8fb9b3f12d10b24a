/*
 * Forwards a native ad's dislike events to the handler of its NativeAdHolder. Each event builds a
 * fresh SparseArray, passes it to b_2.B with its own code (8184 cancel, 8131 and 8132 selection,
 * 8185 show) and applies the handler to it. When the handler is null, the event is dropped.
 */
package ad.nativead;

import android.util.SparseArray;

import com.sigmob.windad.natives.WindNativeAdData;

import java.util.function.Function;

import androidx.core.content.b_2;
import vector.paths.HttpStatementFactory;

public final class DislikeListener implements WindNativeAdData.DislikeInteractionCallback {

    public final NativeAdHolder holder;

    @Override
    public final void onCancel() {
        Function<SparseArray, Void> callback = holder.handler;
        if (callback != null) {
            SparseArray params = new SparseArray();
            b_2.B(8184, params, -99999987, -99999985, Void.class);
            callback.apply(params);
        }
    }

    @Override
    public final void onSelected(int id, String s, boolean b) {
        NativeAdHolder helper = holder;
        Function<SparseArray, Void> callback = helper.handler;
        if (callback != null) {
            SparseArray params = new SparseArray();
            b_2.B(8131, params, -99999987, -99999985, Void.class);
            params.put(8036, s);
            params.put(8037, null);
            callback.apply(params);
        }
        Function<SparseArray, Void> resp = helper.handler;
        if (resp != null) {
            SparseArray param = new SparseArray();
            b_2.B(8132, param, -99999987, -99999985, Void.class);
            HttpStatementFactory.putCodeMessage(id, param, 8038, 8039, s);
            resp.apply(param);
        }
    }

    @Override
    public final void onShow() {
        Function<SparseArray, Void> callback = holder.handler;
        if (callback != null) {
            SparseArray params = new SparseArray();
            b_2.B(8185, params, -99999987, -99999985, Void.class);
            callback.apply(params);
        }
    }

    public DislikeListener(NativeAdHolder holder) {
        this.holder = holder;
    }
}
