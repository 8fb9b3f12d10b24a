package ads;

import android.text.TextUtils;
import android.util.SparseArray;

import com.baidu.mobads.sdk.api.RequestParameters;

import java.util.ArrayList;
import java.util.List;

import mediation.baidu.AdCallbackHolder;
import values.ValueReader;

/**
 * Base of the Baidu loaders of the mediation bridge: the slot's bidding type as the host's config
 * gives it, load results and the server bid response through the host's handler, and the calls
 * the host makes beside a load (such as asking for a bidding token).
 */
public abstract class BaseNativeAd extends AdCallbackHolder {

    /** The bidding type the config carries under cache key 20: 1 client bidding, 2 server bidding, else none. */
    public int getBiddingType() {
        // Without config or cache the type is 0. A missing key reads as ValueReader's default 0.
        return config != null && config.hasCache() ? (Integer) ValueReader.read(config.cache.get(20), Integer.class, 0) : 0;
    }

    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    public boolean isServerBidding() {
        return getBiddingType() == 2;
    }

    /** The server bid the host hands in; empty for a plain load. */
    public String getBidResponse() {
        // A null token becomes "", so callers never get null.
        String bid = getBidToken();
        return bid == null ? "" : bid;
    }

    /** Baidu's request needs nothing from the slot beside its unit id, which the loaders pass on themselves. */
    public void prepareRequest(String slotId, boolean clientBidding, RequestParameters parameters) {
    }

    public void notifyLoadSuccess(List ads) {
        // The list is copied before it is reported, so later changes to the caller's list do not
        // reach the host.
        reportEvents(new ArrayList(ads));
    }

    public void notifyLoadFail(int code, String message) {
        // A null or empty message is reported as "".
        reportCode(code, TextUtils.isEmpty(message) ? "" : message);
    }

    @Override
    public Object applyDefault(int funcId, SparseArray args, Class callType) {
        // Every call outside a load goes to getBiddingToken, which answers the default of callType
        // unless a loader overrides it.
        return getBiddingToken(funcId, args, callType);
    }

    /** Answers the host's other calls; a loader that can give a bidding token overrides it. */
    public <T> T getBiddingToken(int funcId, SparseArray args, Class<T> callType) {
        return (T) ValueReader.defaultFor(callType);
    }
}
