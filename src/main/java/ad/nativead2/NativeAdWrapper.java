/*
 * Bridges one KsNativeAd to a numeric-code protocol built on BaseAdBridge. The constructor copies
 * the ad's text, app, price and image details into a keyed SparseArray and hands it to the
 * callback. Later requests arrive through call(), which turns the ValueSet into a SparseArray, or
 * directly through applyFunction(), which dispatches on the function code to bind views, destroy
 * the ad, read the llsid, set bid ECPM or report an exposure failure. The destroy code clears
 * nativeAd, so every later operation checks it for null; when the adapter's asyncEnabled is set,
 * binding, destroy and the llsid read go through ThreadUtils.
 */
package ad.nativead2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import ads.BitmapDownloadTask;
import ads.config.AdConfig;

import bridge.BaseAdBridge;

import layout.LayoutIds;

import convert.CallbackFactory;
import convert.ValueSetConverter;

import values.ValueReader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public final class NativeAdWrapper extends BaseAdBridge {
    /**
     * Supplies the binder, the asyncEnabled switch and the adConfig used for video sound.
     */
    public final KsNativeAdapter config;
    /**
     * Holds a back-reference so click and show events reach this bridge's handler.
     */
    public final NativeAdInteractionListener2 interactionListener = new NativeAdInteractionListener2(this);
    public final VideoPlayStateListener videoListener = new VideoPlayStateListener();
    /**
     * Not final because destroy sets it to null.
     */
    public KsNativeAd nativeAd;

    public NativeAdWrapper(KsNativeAdapter config, KsNativeAd nativeAd,
                            AdConfig adConfig, Function callback) {
        super(adConfig, callback);
        this.config = config;
        this.nativeAd = nativeAd;

        SparseArray<Object> data = new SparseArray<>();
        data.put(8033, false);
        data.put(8061, nativeAd.getActionDescription());
        data.put(8046, nativeAd.getAdDescription());
        data.put(8048, nativeAd.getAppIconUrl());

        // App name wins, then product name, else the empty string; the same value fills both 8049
        // and 8056.
        String title = "";
        if (!TextUtils.isEmpty(nativeAd.getAppName())) {
            title = nativeAd.getAppName();
        } else if (!TextUtils.isEmpty(nativeAd.getProductName())) {
            title = nativeAd.getProductName();
        }
        data.put(8049, title);
        data.put(8045, nativeAd.getAdSource());
        // True only when the interaction type is exactly 1.
        data.put(8055, nativeAd.getInteractionType() == 1);
        data.put(8082, (double) nativeAd.getAppScore());
        data.put(8056, title);
        data.put(8057, nativeAd.getCorporationName());
        // The package size is stored twice: cast to int under 8047 and as returned under 8078.
        data.put(8047, (int) nativeAd.getAppPackageSize());
        data.put(8078, nativeAd.getAppPackageSize());
        data.put(8081, nativeAd.getAppVersion());
        data.put(8079, nativeAd.getPermissionInfoUrl());
        data.put(8080, nativeAd.getAppPrivacyUrl());
        // Any Throwable here is printed and 8551 stays unset, while the other keys remain.
        try {
            data.put(8551, nativeAd.getIntroductionInfoUrl());
        } catch (Throwable t) {
            t.printStackTrace();
        }
        data.put(8059, com.ot.pubsub.g.a_2.a(nativeAd.getInteractionType()));

        // ECPM is sent only when the binder supports it, and negatives are clamped to zero; for
        // example, -1 becomes 0.0.
        if (config.binder.isSupported()) {
            data.put(8016, Math.max(nativeAd.getECPM(), 0.0));
        }

        // Image handling based on material type
        KsImage image;

        // Material 2 maps to style 3 with the first image's URL and size, material 3 to style 4
        // with all image URLs, materials 1 and 8 to style 5 with a cover image, and anything else
        // to -1. Types 2 and 3 with no usable images leave 8060 unset.
        if (nativeAd.getMaterialType() == 2) {
            // Single image
            if (nativeAd.getImageList() != null && !nativeAd.getImageList().isEmpty() && nativeAd.getImageList().get(0) != null) {
                data.put(8060, 3);
                image = nativeAd.getImageList().get(0);
                data.put(8050, image.getImageUrl());
                data.put(8051, image.getHeight());
                data.put(8052, image.getWidth());
            }
        } else if (nativeAd.getMaterialType() == 3) {
            // Multiple images
            if (nativeAd.getImageList() != null && nativeAd.getImageList().size() > 0) {
                data.put(8060, 4);
                ArrayList<String> urls = new ArrayList<>();
                for (KsImage img : nativeAd.getImageList()) {
                    urls.add(img.getImageUrl());
                }
                data.put(8053, urls);
            }
        } else if (nativeAd.getMaterialType() != 1 && nativeAd.getMaterialType() != 8) {
            data.put(8060, -1);
        } else {
            // Video: cover image, falling back to the first image
            data.put(8060, 5);
            // The video cover is preferred, and the first image list entry is the fallback; if
            // both are missing, only the style 5 marker is sent.
            image = nativeAd.getVideoCoverImage();
            if (image == null && nativeAd.getImageList() != null && !nativeAd.getImageList().isEmpty() && nativeAd.getImageList().get(0) != null) {
                image = nativeAd.getImageList().get(0);
            }
            if (image != null) {
                data.put(8050, image.getImageUrl());
                data.put(8051, image.getHeight());
                data.put(8052, image.getWidth());
            }
        }

        // The array goes through the helper with code 8140 before the callback receives it, and
        // the video listener is attached afterwards.
        androidx.core.content.b_2.B(8140, data, -99999987, -99999985, Void.class);
        callback.apply(data);

        // Register video listener
        nativeAd.setVideoPlayListener(videoListener);
    }

    @Override
    public final Object applyFunction(int funcCode, SparseArray args, Class requestedType) {
        if (funcCode == 8121) {
            // Code 8121 delegates to the inherited ready-status check with 1.
            return isReadyStatusForProto2(1, args, requestedType);
        }

        if (funcCode == 8120) {
            // Code 8120 reports true once the ad is gone, as after destroy.
            return nativeAd == null;
        }

        KsNativeAdapter adapter = this.config;

        // The bind arguments come from fixed keys; any that are missing or of the wrong type are
        // read as null.
        if (funcCode == 8159) {
            // Bind views
            Activity activity = (Activity) ValueReader.read(args.get(20033), Activity.class, (Object) null);
            ViewGroup rootView = (ViewGroup) ValueReader.read(args.get(8067), ViewGroup.class, (Object) null);
            List primaryViews = (List) ValueReader.read(args.get(8068), List.class, (Object) null);
            List clickViews = (List) ValueReader.read(args.get(8069), List.class, (Object) null);
            List sceneList = (List) ValueReader.read(args.get(8070), List.class, (Object) null);
            Object viewIdsObj = ValueReader.read(args.get(8071), Object.class, (Object) null);

            // The async path passes the raw view-id object to AsyncViewTask, while the sync path
            // converts it to LayoutIds first.
            if (adapter.asyncEnabled) {
                // Async binding
                ThreadUtils.post(new AsyncViewTask(this, activity, rootView, primaryViews, clickViews, viewIdsObj, 1));
            } else {
                bindAdViews(activity, rootView, primaryViews, clickViews, com.ot.pubsub.g.a_2.d(CallbackFactory.create(viewIdsObj)));
            }
        } else if (funcCode == 8109) {
            // Destroy
            if (adapter.asyncEnabled) {
                ThreadUtils.post(() -> {
                    if (nativeAd != null) {
                        nativeAd.setVideoPlayListener(null);
                        nativeAd = null;
                    }
                });
            } else if (nativeAd != null) {
                nativeAd.setVideoPlayListener(null);
                nativeAd = null;
            }
        } else if (funcCode == 8147) {
            // Get LLSID
            if (adapter.asyncEnabled) {
                // Waits at most 500 ms for the background read, and a timeout or any failure is
                // printed and gives null.
                Future future = ThreadUtils.submit(new MediaInfoTask(this, 4));
                try {
                    return (String) future.get(500L, TimeUnit.MILLISECONDS);
                } catch (Throwable t) {
                    t.printStackTrace();
                    return null;
                }
            } else {
                // Reads the same "llsid" key inline as text, and any Throwable gives null.
                try {
                    if (nativeAd != null) {
                        Object llsidObj = nativeAd.getMediaExtraInfo().get("llsid");
                        if (llsidObj != null) return llsidObj.toString();
                    }
                } catch (Throwable t) {
                    // silent
                }
                return null;
            }
        } else if (funcCode == 8142) {
            // SDK-specific: set bid ECPM
            if (com.ot.pubsub.g.a_2.h(nativeAd)) {
                Map mediationData = (Map) ValueReader.read(args.get(8006), Map.class, (Object) null);
                Objects.toString(mediationData);
                if (mediationData != null) {
                    long showEcpm = com.ot.pubsub.g.a_2.b(mediationData);
                    long buyerEcpm = com.ot.pubsub.g.a_2.q(mediationData);
                    // The ad is checked again because destroy may have cleared it.
                    if (nativeAd != null) {
                        nativeAd.setBidEcpm(showEcpm, buyerEcpm);
                    }
                }
            }
        } else if (funcCode == 8144) {
            // SDK-specific: report exposure failed
            if (com.ot.pubsub.g.a_2.r(nativeAd)) {
                Map reportData = (Map) ValueReader.read(args.get(8006), Map.class, (Object) null);
                Objects.toString(reportData);
                if (reportData != null) {
                    int reason = com.ot.pubsub.g.a_2.s(reportData);
                    int winEcpm = com.ot.pubsub.g.a_2.u(reportData);
                    int adnType = com.ot.pubsub.g.a_2.w(reportData);
                    String adnName = com.ot.pubsub.g.a_2.x(reportData);

                    if (nativeAd != null) {
                        AdExposureFailedReason failReason = new AdExposureFailedReason();
                        failReason.setWinEcpm(winEcpm);
                        failReason.setAdnType(adnType);
                        failReason.setAdnName(adnName);
                        nativeAd.reportAdExposureFailed(reason, failReason);
                    }
                }
            }
        }

        // Every code that does not return earlier, including unknown ones, yields the default
        // value for requestedType.
        return ValueReader.defaultValue(requestedType);
    }

    @Override
    public final Object call(int funcCode, ValueSet bundle, Class requestedType) {
        // Converts the ValueSet to a SparseArray first, so both entry points share one dispatcher.
        SparseArray args = ValueSetConverter.toSparseArray(bundle);
        return applyFunction(funcCode, args, requestedType);
    }

    /**
     * Click views are appended to the caller's primary list, which changes that list, so one
     * registration covers both. rootView must be non-null, since the media lookup dereferences it.
     */
    public final void bindAdViews(Context context, ViewGroup rootView, List primaryViews, List clickViews, LayoutIds viewIds) {
        if (primaryViews != null && clickViews != null) {
            primaryViews.addAll(clickViews);
        }

        if (nativeAd != null) {
            nativeAd.registerViewForInteraction(rootView, primaryViews, interactionListener);
        }

        // Set ad source logo
        if (nativeAd != null && nativeAd.getAdSourceLogoUrl(1) != null) {
            View logoView = rootView.findViewById(viewIds.logoViewId);
            if (logoView != null) {
                logoView.setVisibility(View.VISIBLE);
                if (logoView instanceof ViewGroup) {
                    ViewGroup logoContainer = (ViewGroup) logoView;
                    logoContainer.removeAllViews();
                    ImageView imgView = new ImageView(logoView.getContext());
                    new BitmapDownloadTask(imgView, 1).execute(nativeAd.getAdSourceLogoUrl(1));
                    imgView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    logoContainer.addView(imgView, -1, -1);
                } else if (logoView instanceof ImageView) {
                    ImageView imgView = (ImageView) logoView;
                    new BitmapDownloadTask(imgView, 1).execute(nativeAd.getAdSourceLogoUrl(1));
                    imgView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
            }
        }

        // Set up video view if bound
        ViewGroup videoContainer = (ViewGroup) rootView.findViewById(viewIds.mediaViewId);
        if (nativeAd != null && videoContainer != null) {
            KSAdVideoPlayConfigImpl playConfig = new KSAdVideoPlayConfigImpl();
            // Sound is on only when an adConfig exists and is not tracking; a null adConfig keeps
            // the video muted.
            boolean soundEnabled = (config.adConfig != null && !config.adConfig.isTracking()) ? true : false;
            playConfig.setVideoSoundEnable(soundEnabled);

            View videoView = nativeAd.getVideoView(context, playConfig);
            if (videoView != null) {
                try {
                    // A video view still attached elsewhere is detached first, because addView
                    // throws IllegalStateException for a view that already has a parent.
                    ViewParent parent = videoView.getParent();
                    if (parent != null && parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(videoView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                videoContainer.removeAllViews();
                videoContainer.addView(videoView, -1, -1);
            }
        }
    }

    @Override
    public final ValueSet values() {
        // No ValueSet is exposed; callers always get null.
        return null;
    }
}
