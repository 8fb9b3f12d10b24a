// Stand-in for what GroMore's custom-adapter loaders share: the slot's service config, the load
// result (price or error), bidding, readiness and the ad events the adapter reports, kept as state.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import android.content.Context;
import android.util.Log;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Load success and failure are only kept in fields, added to events and logged here, whereas
 * GroMore's class reports them on to mediation.
 */
public abstract class MediationCustomLoader {
    private MediationCustomServiceConfig serviceConfig;
    private boolean loaded;
    private double price;
    private String error;
    public final List<String> events = new ArrayList<>();

    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig);

    /** How mediation starts a load: keeps the service config, then calls the adapter's load. */
    public final void startLoad(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        this.serviceConfig = serviceConfig;
        load(context, adSlot, serviceConfig);
    }

    public final void callLoadSuccess() { callLoadSuccess(0d); }

    public final void callLoadSuccess(double price) {
        loaded = true;
        this.price = price;
        event("load success price=" + price);
    }

    public final void callLoadFail(int code, String message) {
        error = code + " " + message;
        event("load fail " + error);
    }

    public final void callAdVideoCache() { event("video cached"); }

    protected final void event(String event) {
        events.add(event);
        Log.d("GroMoreCustom", getClass().getSimpleName() + ": " + event);
    }

    public boolean isLoaded() { return loaded; }
    public double getPrice() { return price; }
    public String getError() { return error; }

    public int getBiddingType() { return serviceConfig == null ? 0 : serviceConfig.getBiddingType(); }
    public boolean isClientBidding() { return getBiddingType() == MediationCustomServiceConfig.CLIENT_BIDDING; }
    public boolean isServerBidding() { return getBiddingType() == MediationCustomServiceConfig.SERVER_BIDDING; }

    public MediationConstant.AdIsReadyStatus isReadyCondition() { return MediationConstant.AdIsReadyStatus.ADN_NO_READY_API; }

    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        event("bid " + (win ? "won" : "lost") + " winnerPrice=" + winnerPrice + " reason=" + loseReason);
    }

    public <T> T callMethod(int methodCode, ValueSet params, Class<T> cls) { return null; }

    public void onDestroy() { event("destroy"); }
}
