package ad.nativead2;

import android.app.Activity;
import android.util.SparseArray;

import ads.config.AdConfig;
import bridge.BaseAdBridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import convert.ValueSetConverter;
import mediation.baidu.AdCallbackHolder;
import values.ValueReader;

import java.util.Map;
import java.util.function.Function;

/**
 * A Kuaishou rewarded video ad on the bridge (no source in the tree; written from RewardAdLoader,
 * RewardAdCallback and AdStatusCallable): 8113 shows it, 8109 releases it, 8120 tells whether it is
 * released, 8121 whether it can show, 8147 its request id; the ad's events go to its callback.
 * useRewardExtra reports the reward when the SDK verifies it with its extra data.
 */
public final class AdHolder extends BaseAdBridge implements KsRewardVideoAd.RewardAdInteractionListener {
    public KsRewardVideoAd ad;
    public AdCallbackHolder appState;
    public boolean useRewardExtra;

    public AdHolder(AdConfig config, Function callback) {
        super(config, callback);
    }

    @Override
    public Object applyFunction(int id, SparseArray params, Class type) {
        // 8113 shows only when an activity comes under key 20033.
        if (id == 8113) {
            Activity activity = (Activity) ValueReader.read(params.get(20033), Activity.class, null);
            if (activity != null) showAd(activity);
        } else if (id == 8109) {
            if (ad != null) {
                // The listener is removed so a released ad sends no more events; from here 8120
                // answers true and showAd does nothing.
                ad.setRewardAdInteractionListener(null);
                ad = null;
            }
        } else if (id == 8120) {
            return ad == null;
        } else if (id == 8121) {
            // AdStatusCallable with mode 0 gives the readiness status; mode 1 below gives the
            // request id.
            return isReadyStatusForProto2((Integer) new AdStatusCallable(this, 0).call(), params, type);
        } else if (id == 8147) {
            return new AdStatusCallable(this, 1).call();
        }
        return ValueReader.defaultValue(type);
    }

    /** Sound is off while the slot asks for it muted. */
    public void showAd(Activity activity) {
        if (ad == null) return;
        // Muted only when the slot's config asks for it; without a config sound is on.
        boolean muted = config != null && config.isTracking();
        ad.showRewardVideoAd(activity, new KsVideoPlayConfig.Builder().videoSoundEnable(!muted).build());
    }

    @Override
    public Object call(int id, ValueSet values, Class type) {
        return applyFunction(id, ValueSetConverter.toSparseArray(values), type);
    }

    @Override
    public ValueSet values() {
        return null;
    }

    @Override public void onAdClicked() { onAdClick(); }
    @Override public void onPageDismiss() { onAdClose(); }
    /**
     * The MediaPlayer extra code goes into the message; code is passed as is.
     */
    @Override public void onVideoPlayError(int code, int extra) { onVideoError(code, "Android MediaPlay Error Code :" + extra); }
    /**
     * Play end is reported as event 1026 and skip to end as 1037.
     */
    @Override public void onVideoPlayEnd() { report(1026); }
    @Override public void onVideoSkipToEnd(long playDuration) { report(1037); }
    @Override public void onVideoPlayStart() { onAdShow(); }
    /**
     * Exactly one of the two verify callbacks reports the reward, chosen by useRewardExtra, so it
     * is never counted twice.
     */
    @Override public void onRewardVerify() { if (!useRewardExtra) onReward(); }
    @Override public void onRewardVerify(Map<String, Object> extra) { if (useRewardExtra) onReward(); }
    /**
     * Step and extra rewards are not reported.
     */
    @Override public void onRewardStepVerify(int taskType, int currentTaskStatus) { }
    @Override public void onExtraRewardVerify(int extraRewardType) { }

    private void report(int code) {
        // Without a handler the event is dropped.
        if (handler != null) {
            SparseArray<Object> event = new SparseArray<>();
            androidx.core.content.b_2.B(code, event, -99999987, -99999985, Void.class);
            handler.apply(event);
        }
    }
}
