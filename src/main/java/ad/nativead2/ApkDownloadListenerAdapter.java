/*
 * Forwards app-download lifecycle callbacks from the KsAdSDK download listener to the handler held
 * by a NativeAdBridge. Each callback reads adHolder.handler when it fires and does nothing if that
 * handler is null. Otherwise it builds a fresh SparseArray, passes it with a per-callback number
 * to b_2.B, adds any keyed payload entries, and applies the handler to the array. No state is kept
 * between callbacks, so each event stands alone whatever order the SDK delivers them in.
 */
package ad.nativead2;

import android.util.SparseArray;

import com.kwad.sdk.api.KsApkDownloadListener;

import java.util.function.Function;

public final class ApkDownloadListenerAdapter implements KsApkDownloadListener {
    /**
     * The handler is read through this reference on every callback, so a handler set or cleared
     * after construction takes effect for later events.
     */
    public final NativeAdBridge adHolder;

    public ApkDownloadListenerAdapter(NativeAdBridge adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public void onDownloadStarted() {
        Function callback = adHolder.handler;
        if (callback != null) {
            SparseArray<Object> array = new SparseArray<>();
            androidx.core.content.b_2.B(8153, array, -99999987, -99999985, Void.class);
            callback.apply(array);
        }
    }

    @Override
    public void onProgressUpdate(int i) {
        Function callback = adHolder.handler;
        if (callback != null) {
            SparseArray<Object> array = new SparseArray<>();
            androidx.core.content.b_2.B(8187, array, -99999987, -99999985, Void.class);
            // Progress events put -1 under keys 8062 and 8063, the SDK's progress argument i under
            // 8064, and the constant 2 under 8065.
            array.put(8062, -1L);
            array.put(8063, -1L);
            array.put(8064, i);
            array.put(8065, 2);
            callback.apply(array);
        }
    }

    @Override
    public void onDownloadFinished() {
        Function callback = adHolder.handler;
        if (callback != null) {
            SparseArray<Object> array = new SparseArray<>();
            androidx.core.content.b_2.B(8155, array, -99999987, -99999985, Void.class);
            array.put(8062, -1L);
            // Putting null still creates keys 8066 and 8056, so indexOfKey finds them even though
            // get returns null, the same result as for an absent key.
            array.put(8066, null);
            array.put(8056, null);
            callback.apply(array);
        }
    }

    @Override
    public void onIdle() {
        Function callback = adHolder.handler;
        if (callback != null) {
            SparseArray<Object> array = new SparseArray<>();
            androidx.core.content.b_2.B(8152, array, -99999987, -99999985, Void.class);
            callback.apply(array);
        }
    }

    @Override
    public void onDownloadFailed() {
        Function callback = adHolder.handler;
        if (callback != null) {
            SparseArray<Object> array = new SparseArray<>();
            androidx.core.content.b_2.B(8157, array, -99999987, -99999985, Void.class);
            // The failure payload is the finished payload plus -1 under 8063.
            array.put(8062, -1L);
            array.put(8063, -1L);
            array.put(8066, null);
            array.put(8056, null);
            callback.apply(array);
        }
    }

    @Override
    public void onInstalled() {
        Function callback = adHolder.handler;
        if (callback != null) {
            SparseArray<Object> array = new SparseArray<>();
            androidx.core.content.b_2.B(8156, array, -99999987, -99999985, Void.class);
            array.put(8066, null);
            array.put(8056, null);
            callback.apply(array);
        }
    }

    @Override
    public void onPaused(int i) {
        Function callback = adHolder.handler;
        if (callback != null) {
            SparseArray<Object> array = new SparseArray<>();
            androidx.core.content.b_2.B(8158, array, -99999987, -99999985, Void.class);
            // The pause argument i is not used, so this payload matches onDownloadFailed apart
            // from the number passed to b_2.B.
            array.put(8062, -1L);
            array.put(8063, -1L);
            array.put(8066, null);
            array.put(8056, null);
            callback.apply(array);
        }
    }
}
