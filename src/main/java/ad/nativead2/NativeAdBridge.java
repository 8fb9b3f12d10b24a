/*
 * Wraps one native ad object and serves numbered requests from the host: call turns the ValueSet
 * into a SparseArray, and applyFunction dispatches on the id using nativeAd, context, config and
 * viewListener. The requests cover view binding, video size, URL, duration, cover image, logo,
 * rotate view, LLSID, bidding and release. When asyncEnabled is set, binding is posted as an
 * AsyncViewTask, and the width, height, URL and LLSID getters run a NativeAdValueCallable awaited
 * for up to 500 ms. bindView registers the container with the SDK and, when given layout ids,
 * fills the logo slot and the media frame.
 */
package ad.nativead2;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ads.BitmapDownloadTask;
import ads.config.AdConfig;
import convert.CallbackFactory;
import convert.ValueSetConverter;
import values.ValueReader;
import bridge.BaseAdBridge;
import layout.LayoutIds;
import mediation.baidu.AdCallbackHolder;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.ks.R;
import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public final class NativeAdBridge extends BaseAdBridge {

    public NativeAdBridge(AdCallbackHolder loader, Function func) {
        super(loader, func);
    }

    /**
     * This class only ever sets it to null, in id 8109. Every branch checks it before use.
     */
    public KsNativeAd nativeAd;

    /**
     * Used to build the video view, the logo bitmap and the rotate view. Those requests return the
     * default when it is null.
     */
    public Context context;

    /**
     * Declared here in addition to the base class state. getVideoView reads isTracking() from it
     * without a null check, so it must be set before a video view is requested for a held ad.
     */
    public AdConfig config;

    public NativeVideoPlayListener playListener;

    public ApkDownloadListenerAdapter interactionListener;

    /**
     * Passed to the SDK as the interaction listener when bindView registers the container.
     */
    public NativeAdInteractionListener viewListener;

    public boolean asyncEnabled;

    @Override
    public final Object call(int id, ValueSet data, Class expectedTypeClass) {
        return applyFunction(id, ValueSetConverter.toSparseArray(data), expectedTypeClass);
    }

    @Override
    public final ValueSet values() {
        return null;
    }

    @Override
    public final Object applyFunction(int id, SparseArray data, Class expectedTypeClass) {
        // Both fields are copied once, so a whole request sees one context and one mode even if
        // the fields change meanwhile.
        Context scopedContext = this.context;
        boolean async = this.asyncEnabled;
        // The list from key 8068 becomes bindView's first list and the list from key 8069 its
        // second, so the 8068 list is the one that receives the other's entries. The callback from
        // key 8071 goes through a_2.d before binding.
        if (id == 8159) {
            Activity activity = (Activity) ValueReader.cast(data.get(20033), Activity.class, null);
            ViewGroup adViewGroup = (ViewGroup) ValueReader.cast(data.get(8067), ViewGroup.class, null);
            List clickViews = (List) ValueReader.cast(data.get(8068), List.class, null);
            List creativeViews = (List) ValueReader.cast(data.get(8069), List.class, null);
            Function clickCallback = CallbackFactory.toFunction(ValueReader.cast(data.get(8071), Object.class, null));
            if (async) {
                // Mode 0 makes the task call bindView on this bridge later with the same
                // arguments. This request itself returns the default at once.
                ThreadUtils.post(new AsyncViewTask(this, activity, adViewGroup, clickViews, creativeViews, clickCallback, 0));
            } else {
                this.bindView(activity, adViewGroup, clickViews, creativeViews, com.ot.pubsub.g.a_2.d(clickCallback));
            }
        } else if (id == 8161) {
            if (async) {
                // Mode 0 is used here for the width. A null result, a 500 ms timeout or a failure
                // inside the task all end at the return 0 below.
                Future task = ThreadUtils.submit(new NativeAdValueCallable(this, 0));
                try {
                    Integer result = (Integer) task.get(500L, TimeUnit.MILLISECONDS);
                    if (result == null) {
                        return 0;
                    }
                    return result;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (this.nativeAd != null) {
                return this.nativeAd.getVideoWidth();
            }
            // Also reached in sync mode when no ad is held.
            return 0;
        } else if (id == 8162) {
            if (async) {
                // Same flow as the width request, using mode 1 for the height.
                Future task = ThreadUtils.submit(new NativeAdValueCallable(this, 1));
                try {
                    Integer result = (Integer) task.get(500L, TimeUnit.MILLISECONDS);
                    if (result == null) {
                        return 0;
                    }
                    return result;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (this.nativeAd != null) {
                return this.nativeAd.getVideoHeight();
            }
            return 0;
        } else if (id == 8163) {
            if (async) {
                // Mode 2 fetches the video URL. On a timeout or failure, the empty string below is
                // returned.
                Future task = ThreadUtils.submit(new NativeAdValueCallable(this, 2));
                try {
                    return String.valueOf((String) task.get(500L, TimeUnit.MILLISECONDS));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (this.isAdReady() && this.nativeAd != null) {
                return String.valueOf(this.nativeAd.getVideoUrl());
            }
            return "";
        } else if (id == 8320) {
            // Returns the default value when the ad is not ready; otherwise the live ad, not a
            // copy.
            if (this.isAdReady() && this.nativeAd != null) {
                return this.nativeAd;
            }
        } else if (id == 8109) {
            if (this.nativeAd != null) {
                // Clears the video play listener and then drops the ad. Unlike the full-screen
                // bridge, this runs inline even in async mode.
                this.nativeAd.setVideoPlayListener(null);
                this.nativeAd = null;
            }
        } else if (id == 8120) {
            return this.nativeAd == null;
        } else if (id == 8147) {
            if (async) {
                // Mode 3 fetches the LLSID. Any throwable, including a timeout, gives null.
                Future task = ThreadUtils.submit(new NativeAdValueCallable(this, 3));
                try {
                    return (String) task.get(500L, TimeUnit.MILLISECONDS);
                } catch (Throwable e) {
                    e.printStackTrace();
                    return null;
                }
            } else {
                try {
                    if (this.nativeAd != null) {
                        // A value stored under "llsid", such as the number 42, comes back as "42".
                        // A missing key gives null, and a null map throws into the empty catch,
                        // which also gives null.
                        Map<String, Object> mediaExtraInfo = this.nativeAd.getMediaExtraInfo();
                        Object llsid = mediaExtraInfo.get("llsid");
                        return llsid == null ? null : llsid.toString();
                    }
                } catch (Throwable e) {
                }
                return null;
            }
        } else if (id == 8142) {
            // Applies the bid prices taken from the map under key 8006, only when a_2.h(nativeAd)
            // is true and the map is present.
            if (com.ot.pubsub.g.a_2.h(this.nativeAd)) {
                Map<String, Object> data2 = (Map) ValueReader.cast(data.get(8006), Map.class, null);
                Objects.toString(data2);
                if (data2 != null) {
                    long winPrice = com.ot.pubsub.g.a_2.b(data2);
                    long secPrice = com.ot.pubsub.g.a_2.q(data2);
                    if (this.nativeAd != null) {
                        this.nativeAd.setBidEcpm(winPrice, secPrice);
                    }
                }
            }
        } else if (id == 8144) {
            // Reports the lost exposure with the reason, winning eCPM, network type and the a_2.x
            // string (set as the network name). It runs only when a_2.r accepts the ad and the
            // 8006 map is present.
            if (com.ot.pubsub.g.a_2.r(this.nativeAd)) {
                Map<String, Object> data2 = (Map) ValueReader.cast(data.get(8006), Map.class, null);
                Objects.toString(data2);
                if (data2 != null) {
                    int reason = com.ot.pubsub.g.a_2.s(data2);
                    int winEcpm = com.ot.pubsub.g.a_2.u(data2);
                    int adnType = com.ot.pubsub.g.a_2.w(data2);
                    String adnAppId = com.ot.pubsub.g.a_2.x(data2);
                    if (this.nativeAd != null) {
                        AdExposureFailedReason exposureFailedReason = new AdExposureFailedReason();
                        exposureFailedReason.setWinEcpm(winEcpm);
                        exposureFailedReason.setAdnType(adnType);
                        exposureFailedReason.setAdnName(adnAppId);
                        this.nativeAd.reportAdExposureFailed(reason, exposureFailedReason);
                    }
                }
            }
        } else if (id == 6164) {
            // Uses the context captured at entry. Gives null when that context or the ad is
            // missing.
            return getVideoView(scopedContext);
        } else if (id == 8268) {
            if (this.nativeAd != null) {
                // The duration is boxed as a Double, so an SDK duration of 15 comes back as 15.0.
                return (double) this.nativeAd.getVideoDuration();
            }
        } else if (id == 8269) {
            if (this.nativeAd != null) {
                // A map is built only for a non-null cover image, with four keys for the URL,
                // width, height and validity flag. Otherwise the default is returned.
                KsImage ksImage = this.nativeAd.getVideoCoverImage();
                if (ksImage != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("video_img_url", ksImage.getImageUrl());
                    map.put("video_img_width", ksImage.getWidth());
                    map.put("video_img_height", ksImage.getHeight());
                    map.put("video_img_valid", ksImage.isValid());
                    return map;
                }
            }
        } else if (id == 8267) {
            if (scopedContext != null) {
                // Decodes the bundled logo drawable from the module's resources. It needs a
                // context but not a loaded ad.
                return BitmapFactory.decodeResource(scopedContext.getResources(), R.drawable.tt_ks_logo);
            }
        } else if (id == 8239) {
            if (this.nativeAd != null && scopedContext != null) {
                View rotateView = null;
                try {
                    // Any throwable from the SDK is printed and treated as no view, which leads to
                    // the default return.
                    rotateView = this.nativeAd.getRotateView(scopedContext);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                if (rotateView != null) {
                    Map<String, Object> bundle = new HashMap<>();
                    // The view is returned wrapped in a map under "ksRotateView", not on its own.
                    bundle.put("ksRotateView", rotateView);
                    return bundle;
                }
            }
        }
        return ValueReader.defaultValue(expectedTypeClass);
    }

    /**
     * Sound is enabled exactly when config.isTracking() is false. Returns null when the context or
     * the ad is missing.
     */
    public final View getVideoView(Context context) {
        if (context != null && this.nativeAd != null) {
            KSAdVideoPlayConfigImpl c = new KSAdVideoPlayConfigImpl();
            c.setVideoSoundEnable(!this.config.isTracking());
            return this.nativeAd.getVideoView(context, c);
        }
        return null;
    }

    public final void bindView(
            Context context,
            ViewGroup container,
            List creativeViews,
            List ignoredClickViews,
            LayoutIds viewIds) {
        // Appends the second list into the first, which changes the caller's list. When either
        // list is null, nothing is appended and the first list is registered as given.
        if (creativeViews != null && ignoredClickViews != null) {
            creativeViews.addAll(ignoredClickViews);
        }
        // A null context falls back to the container's context, so container must be non-null.
        if (context == null) {
            context = container.getContext();
        }
        if (this.nativeAd != null) {
            // Registers the container and the merged list with viewListener. Without a held ad
            // nothing else runs either, because the next check also requires nativeAd.
            this.nativeAd.registerViewForInteraction(container, creativeViews, this.viewListener);
        }
        // The logo and media steps run only when layout ids are given and the logo URL for
        // argument 1 is non-null. With viewIds null, the method stops after registration.
        if (viewIds != null && this.nativeAd != null && this.nativeAd.getAdSourceLogoUrl(1) != null) {
            View adSourceView = container.findViewById(viewIds.logoViewId);
            if (adSourceView != null) {
                adSourceView.setVisibility(View.VISIBLE);
                if (adSourceView instanceof ViewGroup) {
                    // A container slot is emptied and given a new full-size ImageView, which
                    // BitmapDownloadTask fills from the logo URL.
                    ViewGroup group = (ViewGroup) adSourceView;
                    group.removeAllViews();
                    ImageView imageView = new ImageView(context);
                    new BitmapDownloadTask(imageView, 1).execute(this.nativeAd.getAdSourceLogoUrl(1));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    group.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                } else if (adSourceView instanceof ImageView) {
                    // An ImageView slot is filled in place. A slot of any other view type is made
                    // visible but left unfilled.
                    ImageView imageView = (ImageView) adSourceView;
                    new BitmapDownloadTask(imageView, 1).execute(this.nativeAd.getAdSourceLogoUrl(1));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
            }
            if (this.isAdReady() && this.nativeAd != null && !TextUtils.isEmpty(
                    this.nativeAd.getVideoUrl()
            )) {
                return;
            }
            // The media slot must be a FrameLayout. A view of another type fails the cast on
            // assignment.
            FrameLayout videoFrame = container.findViewById(viewIds.mediaViewId);
            if (this.nativeAd == null || videoFrame == null) {
                return;
            }
            View video = this.getVideoView(context);
            if (video == null) {
                return;
            }
            // detach the video view from a previous container before adding it here
            try {
                // Android refuses to add a view that still has a parent, so detaching it first
                // keeps the addView below from throwing.
                ViewParent parent = video.getParent();
                if (parent != null && parent instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) parent;
                    group.removeView(video);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Old children are cleared, so the frame holds only the video view, stretched to fill
            // it.
            videoFrame.removeAllViews();
            videoFrame.addView(video, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
