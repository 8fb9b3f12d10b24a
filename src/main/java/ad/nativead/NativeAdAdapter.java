/*
 * Wraps one loaded Sigmob native ad so the host can drive it through numeric function codes. The
 * constructor describes the ad once: it packs app info, texts and derived pattern and CTA codes
 * into a SparseArray and sends it to the inherited handler. applyFunction then serves requests.
 * 8159 binds the host's views and logo, 8109 marks the adapter destroyed and releases the ad and
 * the provider's unified ad on the main thread, 8120 reports that flag, and 8121 and 8239 report
 * status and the ad id. call converts a ValueSet and delegates to applyFunction.
 */
package ad.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import bridge.BaseAdBridge;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.sigmob.sdk.base.models.WindAdMetaData;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.AdAppInfo;
import com.sigmob.windad.natives.NativeADEventListener;
import com.sigmob.windad.natives.WindNativeAdData;

import convert.CallbackFactory;
import convert.ValueSetConverter;

import layout.LayoutIds;

import values.ValueReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class NativeAdAdapter extends BaseAdBridge {
    /**
     * Every function code acts on this same SDK object; it is final and set once from the load
     * listener's result.
     */
    public final WindNativeAdData adData;
    /**
     * Written by function 8109 and read by 8120; volatile so the write is visible to whichever
     * thread later asks.
     */
    public volatile boolean destroyed;
    /**
     * Owning provider; its unifiedAd is destroyed together with adData on function 8109.
     */
    public final NativeAdProvider provider;

    public NativeAdAdapter(NativeAdProvider provider, WindNativeAdData adData) {
        // Reads slotValues and adSlotFunction from the provider, so NativeAdProvider.loadAd must
        // have assigned both before the load listener builds this adapter.
        super(provider.slotValues, provider.adSlotFunction);
        this.destroyed = false;
        this.provider = provider;
        this.adData = adData;
        // describe the loaded ad to the host through the callback
        SparseArray<Object> params = new SparseArray<>();
        // App info is optional, and any exception while reading it is printed and skipped so the
        // rest of the description is still sent.
        try {
            AdAppInfo info = adData.getAdAppInfo();
            if (info != null) {
                params.put(8056, info.getAppName());
                params.put(8057, info.getAuthorName());
                params.put(8080, info.getPrivacyAgreementUrl());
                params.put(8081, info.getVersionName());
                params.put(8079, info.getPermissionsUrl());
                params.put(8551, info.getDescriptionUrl());
                // The app size goes out twice: as a long under 8078 and in its original type under
                // 8047.
                params.put(8078, (long) info.getAppSize());
                params.put(8047, info.getAppSize());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        params.put(8046, this.adData.getDesc());
        params.put(8048, this.adData.getIconUrl());
        // The title is written under both 8045 and 8049.
        params.put(8045, this.adData.getTitle());
        params.put(8061, this.adData.getCTAText());
        params.put(8049, this.adData.getTitle());
        int patternType = this.adData.getAdPatternType();
        // Same mapping as getRenderType: pattern 1 gives 5, 2 gives 3, 3 gives 4 and 0 gives -1.
        // Any other pattern leaves key 8060 unset, whereas getRenderType returns -1 for it.
        switch (patternType) {
            case 0:
                params.put(8060, -1);
                break;
            case 1:
                params.put(8060, 5);
                break;
            case 2:
                params.put(8060, 3);
                break;
            case 3:
                params.put(8060, 4);
                break;
        }
        // A null CTA becomes empty so the contains checks below cannot throw.
        String cta = this.adData.getCTAText() == null ? "" : this.adData.getCTAText();
        // Key 8059 is 4 when the CTA contains the first escaped phrase. Otherwise it is 3, unless
        // the CTA contains the third phrase but not the second, which gives 5. An empty CTA yields
        // 3 because it lacks the third phrase.
        if (cta.contains("\u4e0b\u8f7d")) {
            params.put(8059, 4);
        } else if (cta.contains("\u8be6\u60c5") || !cta.contains("\u62e8\u6253")) {
            params.put(8059, 3);
        } else {
            params.put(8059, 5);
        }
        params.put(8033, false);
        // The two fixed negative-key entries are added last, and the whole array then reaches the
        // handler in a single apply call.
        params.put(-99999987, 8140);
        params.put(-99999985, Void.class);
        handler.apply(params);
    }

    @Override
    public final ValueSet values() {
        return null;
    }

    /**
     * Translates the SDK pattern type into the render code used by function 8159: 1 becomes 5
     * (media view), 2 becomes 3 (single image), 3 becomes 4 (three images), and anything else
     * becomes -1, for which 8159 binds no image or media.
     */
    public final int getRenderType() {
        int pattern = this.adData.getAdPatternType();
        switch (pattern) {
            case 0:
                return -1;
            case 1:
                return 5;
            case 2:
                return 3;
            case 3:
                return 4;
        }
        return -1;
    }

    @Override
    public final Object applyFunction(int function, SparseArray values, Class valueType) {
        // 8109 sets the flag at once but posts the SDK destroy calls to the main looper, so this
        // call returns before they are released.
        if (function == 8109) {
            this.destroyed = true;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (adData != null) {
                    adData.destroy();
                }
                if (provider.unifiedAd != null) {
                    provider.unifiedAd.destroy();
                }
            });
        } else if (function == 8159) {
            // Reads the host inputs from the array: the activity from 20033, the root view group
            // from 8067, view lists from 8068 to 8070, and the layout ids from 8071.
            Activity activity = (Activity) ValueReader.read(values.get(20033), Activity.class, null);
            ViewGroup vg = (ViewGroup) ValueReader.read(values.get(8067), ViewGroup.class, null);
            List<View> clickViews = (List) ValueReader.read(values.get(8068), List.class, null);
            List<View> creativeViews = (List) ValueReader.read(values.get(8069), List.class, null);
            List<View> extraViews = (List) ValueReader.read(values.get(8070), List.class, null);
            LayoutIds layoutIds = com.ot.pubsub.g.a_2.d(CallbackFactory.fromObject(ValueReader.read(values.get(8071), Object.class, null)));
            WindNativeAdData adData = this.adData;
            // Exposure and click events from the SDK go to the inherited onAdShow and onAdClick;
            // detail and error events do nothing.
            NativeADEventListener adDelegate = new NativeADEventListener() {
                @Override
                public void onAdExposed() {
                    onAdShow();
                }

                @Override
                public void onAdClicked() {
                    onAdClick();
                }

                @Override
                public void onAdDetailShow() {
                }

                @Override
                public void onAdDetailDismiss() {
                }

                @Override
                public void onAdError(WindAdError adError) {
                    // errors while shown are ignored
                }
            };
            adData.bindViewForInteraction(vg, clickViews, creativeViews, null, adDelegate);
            // Attaching the dislike callback needs an activity, so without one no dislike handling
            // is set.
            if (activity != null) {
                adData.setDislikeInteractionCallback(activity, new DislikeCallback(this));
            }
            // The logo is placed only when the SDK supplies a bitmap and the layout has a view
            // with the logo id.
            if (adData.getAdLogo() != null) {
                View logoView = vg.findViewById(layoutIds.logoViewId);
                if (logoView != null) {
                    logoView.setVisibility(0);
                    // A container logo view is emptied, given a new ImageView that fills it, and
                    // resized to 38dp square. At density 2.0 that is (int)(76 + 0.5) = 76 px, and
                    // without an activity both sizes become 0. A plain ImageView just receives the
                    // bitmap.
                    if (logoView instanceof ViewGroup) {
                        ViewGroup logoGroup = (ViewGroup) logoView;
                        logoGroup.removeAllViews();
                        ImageView logoImage = new ImageView(logoView.getContext());
                        logoImage.setImageBitmap(adData.getAdLogo());
                        logoImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        ViewGroup.LayoutParams layoutParams = logoView.getLayoutParams();
                        layoutParams.width = (activity == null) ? 0 : (int) ((38.0f * activity.getResources().getDisplayMetrics().density) + 0.5f);
                        layoutParams.height = (activity == null) ? 0 : (int) ((38.0f * activity.getResources().getDisplayMetrics().density) + 0.5f);
                        logoView.setLayoutParams(layoutParams);
                        logoGroup.addView(logoImage, -1, -1);
                    } else if (logoView instanceof ImageView) {
                        ((ImageView) logoView).setImageBitmap(adData.getAdLogo());
                    }
                }
            }
            // Branches on the render code, re-evaluated for each test: 5 binds the media view with
            // a NativeVideoListener, 4 collects image views, 3 binds the single image view, and -1
            // binds nothing.
            if (getRenderType() == 5) {
                ViewGroup mediaView = vg.findViewById(layoutIds.mediaViewId);
                if (mediaView != null) {
                    NativeVideoListener mediaListener = new NativeVideoListener(this);
                    adData.bindMediaView(mediaView, mediaListener);
                }
            } else if (getRenderType() != 2 && getRenderType() != 3) {
                if (getRenderType() == 4) {
                    View v1 = vg.findViewById(layoutIds.multiImageViewId);
                    View v2 = vg.findViewById(layoutIds.multiImage2ViewId);
                    View v3 = vg.findViewById(layoutIds.multiImage3ViewId);
                    // Only views that really are ImageViews are added, so the SDK may receive
                    // fewer than three, or none.
                    ArrayList<ImageView> imageViews = new ArrayList<>();
                    if (v1 instanceof ImageView) {
                        imageViews.add((ImageView) v1);
                    }
                    if (v2 instanceof ImageView) {
                        imageViews.add((ImageView) v2);
                    }
                    if (v3 instanceof ImageView) {
                        imageViews.add((ImageView) v3);
                    }
                    adData.bindImageViews(imageViews, 0);
                }
            } else {
                View imageView = vg.findViewById(layoutIds.imageViewId);
                if (imageView instanceof ImageView) {
                    ArrayList<ImageView> imageViews = new ArrayList<>();
                    imageViews.add((ImageView) imageView);
                    adData.bindImageViews(imageViews, 0);
                }
            }
        } else if (function == 8121) {
            // Readiness is always reported with status 1 here, whatever the ad's state.
            return isReadyStatusForProto2(1, values, valueType);
        } else {
            if (function == 8120) {
                // True as soon as 8109 ran, even if the posted main-thread release has not
                // happened yet.
                return this.destroyed;
            }
            if (function == 8239) {
                // Returns a map holding only the ad id. Null metadata, or an exception while
                // reading it, falls through to the default value.
                try {
                    WindAdMetaData meta = this.adData.getWindAdMetaData();
                    if (meta != null) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("adid", meta.getAdId());
                        return map;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        // Unknown codes, and 8109 and 8159 once their work is done, return the default value for
        // valueType.
        return ValueReader.defaultValue(valueType);
    }

    @Override
    public final Object call(int function, ValueSet values, Class valueType) {
        // Converting to a SparseArray lets both entry points share one dispatch.
        return applyFunction(function, ValueSetConverter.toSparseArray(values), valueType);
    }
}
