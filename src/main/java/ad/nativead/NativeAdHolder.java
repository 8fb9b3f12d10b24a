/*
 * Adapts one loaded Sigmob native ad to the bridge's numbered functions: call turns the ValueSet
 * into a SparseArray and hands it to applyFunction, which branches on the code. Other code sets
 * nativeData and loader; binding sets isVideoAd and mediaConfig, and teardown sets destroyed.
 */
package ad.nativead;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.NativeADEventListener;
import com.sigmob.windad.natives.WindNativeAdData;

import bridge.BaseAdBridge;
import convert.CallbackFactory;
import convert.ValueSetConverter;
import layout.LayoutIds;
import values.ValueReader;

import java.util.ArrayList;
import java.util.List;

/**
 * One Sigmob native ad that NativeAdLoader loaded, on the bridge (no source in the tree; written
 * from NativeAdLoadListener and the listeners that read it): 8159 binds the app's views (exposure
 * and clicks, the dislike dialog, and for a video ad its media view once laid out), 8109 destroys
 * it, 8120 tells whether it is destroyed, 8121 has no readiness check.
 */
public final class NativeAdHolder extends BaseAdBridge {
    public boolean isVideoAd;
    public Context context;
    public WindNativeAdData nativeData;
    public NativeAdLoader loader;
    public WindNativeAdData.NativeADMediaListener mediaConfig;
    /**
     * Volatile, so that 8120 on another thread sees the write made by 8109; nothing here sets it
     * back to false.
     */
    public volatile boolean destroyed;

    /** The image urls of an image ad, for its material. */
    public final List<String> getMediaLayout() {
        // Returns a new list, so callers can change it without touching the ad's own list; it
        // throws if nativeData is null.
        return new ArrayList<>(nativeData.getImageUrlList());
    }

    @Override
    public final Object applyFunction(int function, SparseArray values, Class valueType) {
        if (function == 8159) {
            // Each argument is read by its key with a null fallback, so a missing key gives null
            // rather than an error.
            Activity activity = (Activity) ValueReader.read(values.get(20033), Activity.class, null);
            ViewGroup container = (ViewGroup) ValueReader.read(values.get(8067), ViewGroup.class, null);
            List<View> clickViews = (List) ValueReader.read(values.get(8068), List.class, null);
            List<View> creativeViews = (List) ValueReader.read(values.get(8069), List.class, null);
            LayoutIds layoutIds = com.ot.pubsub.g.a_2.d(CallbackFactory.fromObject(ValueReader.read(values.get(8071), Object.class, null)));
            // Returns null here rather than the default for valueType; layoutIds has already been
            // resolved by this point.
            if (nativeData == null || container == null) return null;
            nativeData.bindViewForInteraction(container, clickViews, creativeViews, null, new NativeADEventListener() {
                @Override public void onAdExposed() { onAdShow(); }
                @Override public void onAdClicked() { onAdClick(); }
                @Override public void onAdDetailShow() { }
                @Override public void onAdDetailDismiss() { }
                @Override public void onAdError(WindAdError error) { }
            });
            // The dislike dialog needs an activity; without one the ad is still bound but has no
            // dislike callback.
            if (activity != null) {
                nativeData.setDislikeInteractionCallback(activity, new DislikeListener(this));
            }
            // If the media view is missing this gives null, which fails the instanceof test below,
            // so the video setup is skipped.
            View media = container.findViewById(layoutIds.mediaViewId);
            isVideoAd = nativeData.getAdPatternType() == 1;
            if (isVideoAd && media instanceof FrameLayout) {
                mediaConfig = new NativeVideoListener(this);
                // Work on the media view waits for a global layout pass, when the view has been
                // measured.
                media.getViewTreeObserver().addOnGlobalLayoutListener(new MediaViewLayoutListener(this, (FrameLayout) media));
            }
        } else if (function == 8109) {
            // The flag is set before the SDK objects are released, so 8120 already answers true
            // during teardown; each object is destroyed only when present.
            destroyed = true;
            if (nativeData != null) nativeData.destroy();
            if (loader != null && loader.nativeAd != null) loader.nativeAd.destroy();
        } else if (function == 8120) {
            return destroyed;
        } else if (function == 8121) {
            return isReadyStatusForProto2(1, values, valueType);
        }
        // 8159, 8109 and unknown codes all reach this line and return the default for valueType.
        return ValueReader.defaultValue(valueType);
    }

    @Override
    public final Object call(int function, ValueSet values, Class valueType) {
        // Both entry points share the single dispatch in applyFunction.
        return applyFunction(function, ValueSetConverter.toSparseArray(values), valueType);
    }

    @Override
    public final ValueSet values() {
        return null;
    }
}
