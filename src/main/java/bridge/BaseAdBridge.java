package bridge;

import android.content.Context;
import android.util.SparseArray;

import ads.config.AdConfig;
import androidx.core.content.b_2;
import mediation.baidu.AdCallbackHolder;
import vector.paths.HttpStatementFactory;

import java.util.function.Function;

/**
 * GroMore's base of an adapter's loaded ad on the bridge (no source in the tree; written from the
 * adapters that extend it): the slot's config, the callback GroMore gave for this ad (handler), and
 * the events the ad reports to it. An ad is not loaded through the loader path, so loadAd does
 * nothing here.
 */
public abstract class BaseAdBridge extends AdCallbackHolder {
    /**
     * Set only by onLoaded. Nothing here resets it.
     */
    private boolean loaded;

    public BaseAdBridge() {
    }

    public BaseAdBridge(AdConfig config, Function callback) {
        super(config, callback);
    }

    /** An ad a loader made for GroMore: registered with its callback (8128, the ad under 8035). */
    public BaseAdBridge(AdCallbackHolder loader, Function callback) {
        // Takes the loader's config, so this ad shares the loader's slot settings.
        super(loader.config, callback);
        // With a null callback nothing is registered.
        if (callback != null) {
            SparseArray<Object> request = new SparseArray<>();
            // The request is stamped with its event code before the ad goes in, the same way
            // report stamps each event.
            b_2.B(8128, request, -99999987, -99999985, Void.class);
            request.put(8035, this);
            callback.apply(request);
        }
    }

    @Override
    public void loadAd(Context context, AdConfig config) {
    }

    /** The readiness answer for function 8121: 1 no readiness check, 2 ready, 4 not ready. */
    public Object isReadyStatusForProto2(int status, SparseArray params, Class type) {
        // Returns status only when it is an instance of type, and for any type when type is null.
        // For example, Integer.class gives status back and String.class gives null.
        return type == null || type.isInstance(status) ? status : null;
    }

    /** Marks the ad loaded before GroMore is told, so GroMore finds a ready ad. */
    public void onLoaded() {
        loaded = true;
    }

    public boolean isAdReady() {
        return loaded;
    }

    /** Sends the ad's material (8140) to GroMore. */
    public void applyProps(SparseArray props) {
        report(8140, props);
    }

    public void onAdShow() {
        report(1008, new SparseArray());
    }

    public void onAdClick() {
        report(1009, new SparseArray());
    }

    public void onAdClose() {
        report(1014, new SparseArray());
    }

    /** The reward, verified. */
    public void onReward() {
        report(1032, new SparseArray());
    }

    public void onVideoStart() {
        report(8145, new SparseArray());
    }

    public void onVideoComplete() {
        report(8118, new SparseArray());
    }

    public void onVideoError(int code, String message) {
        SparseArray event = new SparseArray();
        // The code goes in under 8014 and the message under 8015, and the event is then sent as
        // 1021.
        HttpStatementFactory.putCodeMessage(code, event, 8014, 8015, message);
        report(1021, event);
    }

    private void report(int code, SparseArray event) {
        // Read once into a local, so the null check and the call see the same handler.
        Function callback = handler;
        // While there is no handler, events are dropped without notice.
        if (callback != null) {
            b_2.B(code, event, -99999987, -99999985, Void.class);
            callback.apply(event);
        }
    }
}
