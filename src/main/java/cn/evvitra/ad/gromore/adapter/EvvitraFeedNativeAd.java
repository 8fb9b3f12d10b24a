/*
 * Adapts an already loaded Evvitra native advert to a self-rendered mediation native ad. The
 * constructor copies the title, description, icon, interaction type, image mode and images from
 * the advert's data into the mediation fields. It also sets the bid price when client bidding is
 * on. registerView() later gives the host's container and click views to the Evvitra advert and
 * forwards exposure and click back as mediation events. For video ads (type 4) it also moves the
 * Evvitra media view into the binder's media slot and relays video events.
 */
package cn.evvitra.ad.gromore.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.base.natives.EvvitraNativeADEventListener;
import cn.evvitra.ad.inland.base.natives.EvvitraNativeAdData;
import cn.evvitra.ad.inland.base.natives.EvvitraNativeAdvert;
import cn.evvitra.ad.inland.base.natives.EvvitraNativesAdVideoListener;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;

import java.util.List;

/**
 * 流量中自渲染广告
 */

public class EvvitraFeedNativeAd extends MediationCustomNativeAd {
    public static String SourceEvvitra = "Evvitra";
    private Activity mactivity;
    /**
     * Data read from the advert once at construction; registerView checks its native type again to
     * choose the video path.
     */
    private EvvitraNativeAdData evvitraNativeAdData;
    private EvvitraNativeAdvert mvlionNativeAdvert;

    /**
     * Copies the Evvitra native data into the GroMore fields; an exception at any step reports
     * render failure 5600.
     */
    public EvvitraFeedNativeAd(Activity activity, EvvitraNativeAdvert evvitraNativeAdvert, boolean isClientBidding) {
        // Examples that reach the catch are a null advert or data, or an empty image list, where
        // get(0) throws before the element null check; fields after the failing step stay unset.
        try {
            mactivity = activity;
            mvlionNativeAdvert = evvitraNativeAdvert;
            evvitraNativeAdData = evvitraNativeAdvert.getEvvitraNativeAdData();
            if (isClientBidding) {
                double price = evvitraNativeAdvert.getEvvitraNativeAdData().getPrice();
                // Negative prices are clamped, e.g. -1.5 becomes 0.0 before setBiddingPrice.
                if (price < 0.0) {
                    price = 0.0;
                }
                LogEvvitraDemo.e("EvvitraCustomFeedLoader  ecpm " + price);
                setBiddingPrice(price);
            }

            // Runs on every construction with 0 and OtherReason, whether or not client bidding is
            // on.
            mvlionNativeAdvert.notifyWinPrice(0, EvvitraBidderSource.OtherReason);

            setTitle(evvitraNativeAdData.getTitle());
            setDescription(evvitraNativeAdData.getDescription());
            setIconUrl(evvitraNativeAdData.getBrandUrl());
            // Interaction type 2 maps to download; any other value, including 0, maps to browser.
            if (evvitraNativeAdData.getInteractionType() == 2) {
                setInteractionType(TTAdConstant.INTERACTION_TYPE_DOWNLOAD);
            } else {
                setInteractionType(TTAdConstant.INTERACTION_TYPE_BROWSER);
            }
            LogEvvitraDemo.e("EvvitraCustomFeedLoader setAdImageMode  ：" + evvitraNativeAdData.getEvvitraNativeType());

            // Types 1 and 2 use only the first image and type 3 passes the whole list. Type 4 sets
            // video mode with no image URL, and its media view is attached in registerView. Any
            // other type leaves the image mode unset.
            if (evvitraNativeAdData.getEvvitraNativeType() == 1) {
                setAdImageMode(TTAdConstant.IMAGE_MODE_LARGE_IMG);
                LogEvvitraDemo.e("EvvitraCustomFeedLoader setAdImageMode  ：TTAdConstant.IMAGE_MODE_LARGE_IMG");
                if (evvitraNativeAdData.getImgList() != null && evvitraNativeAdData.getImgList().get(0) != null) {
                    setImageUrl(evvitraNativeAdData.getImgList().get(0));
                }
            } else if (evvitraNativeAdData.getEvvitraNativeType() == 2) {
                setAdImageMode(TTAdConstant.IMAGE_MODE_SMALL_IMG);
                LogEvvitraDemo.e("EvvitraCustomFeedLoader setAdImageMode  ：TTAdConstant.IMAGE_MODE_SMALL_IMG");
                if (evvitraNativeAdData.getImgList() != null && evvitraNativeAdData.getImgList().get(0) != null) {
                    setImageUrl(evvitraNativeAdData.getImgList().get(0));
                }
            } else if (evvitraNativeAdData.getEvvitraNativeType() == 3) {
                setAdImageMode(TTAdConstant.IMAGE_MODE_GROUP_IMG);
                LogEvvitraDemo.e(" EvvitraCustomFeedLoader setAdImageMode  ：TTAdConstant.IMAGE_MODE_GROUP_IMG");
                if (evvitraNativeAdData.getImgList() != null) {
                    setImageList(evvitraNativeAdData.getImgList());
                }
            } else if (evvitraNativeAdData.getEvvitraNativeType() == 4) {
                LogEvvitraDemo.e("EvvitraCustomFeedLoader setAdImageMode  ：TTAdConstant.IMAGE_MODE_VIDEO");
                setAdImageMode(TTAdConstant.IMAGE_MODE_VIDEO);
            }
            LogEvvitraDemo.e("EvvitraCustomFeedLoader setAdImageMode ：" + evvitraNativeAdData.getEvvitraNativeType());
        } catch (Exception e) {
            callRenderFail(null, 5600, "callNativeRenderFail");
        }
    }

    @Override
    public void registerView(Activity act, ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> ignoredViews, MediationViewBinder mediationViewBinder) {

        // The super call runs before the Evvitra view is registered.
        super.registerView(act, container, clickViews, creativeViews, ignoredViews, mediationViewBinder);
        // Only logs the count; the list is passed on below whether it is empty or null.
        if (clickViews != null && clickViews.size() > 0) {
            LogEvvitraDemo.e("EvvitraNativeViewEventManager clickList.size()= " + clickViews.size());
        }
        // Only the click views reach the Evvitra advert; the next two view arguments are null, so
        // the host's creative and ignored views are not passed on.
        mvlionNativeAdvert.registerNativeView(act, container, clickViews, null, null, new EvvitraNativeADEventListener() {
            @Override
            public void onExposure() {
                callAdShow();
                LogEvvitraDemo.e(" onExposure ：");
            }

            @Override
            public void onClick() {
                callAdClick();
                LogEvvitraDemo.e(" callAdClick ：");
            }

            // A close is only logged; no mediation event is raised.
            @Override
            public void onClose() {
                LogEvvitraDemo.e(" onClose ：");
            }
        });

        // Only video ads add a view here; other types add nothing to the container.
        if (evvitraNativeAdData.getEvvitraNativeType() == 4) {
            // The binder's media view id must resolve to a FrameLayout inside container.
            ViewGroup mediaView = (FrameLayout) container.findViewById(mediationViewBinder.mediaViewId);
            // Detaching comes first because Android rejects adding a view that still has a parent,
            // e.g. when registerView runs a second time.
            removeSelfFromParent(mvlionNativeAdvert.getNativeMediaAdView());
            // Clears the slot so the media view is its only child.
            mediaView.removeAllViews();
            mediaView.addView(mvlionNativeAdvert.getNativeMediaAdView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            mvlionNativeAdvert.setAdVideoListener(new EvvitraNativesAdVideoListener() {
                @Override
                public void onVideoLoad() {

                }

                @Override
                public void onVideoAdStartPlay() {

                    callVideoStart();
                }

                @Override
                public void onVideoAdComplete() {
                    LogEvvitraDemo.e(" VideoCompleted：");
                    callVideoCompleted();
                }

                @Override
                public void onVideoAdPaused() {
                    LogEvvitraDemo.e(" VideoPause：");
                    callVideoPause();
                }

                @Override
                public void onVideoAdContinuePlay() {
                    LogEvvitraDemo.e(" VideoResume：");
                    callVideoResume();
                }

                @Override
                public void onProgressUpdate(int i, int i1) {

                    // Current position and duration are passed through unchanged.
                    callVideoProgressUpdate(i, i1);
                }

                // The message is dropped and the fixed code 888 is reported.
                @Override
                public void onAdVideoPlayError(String i) {
                    callVideoError(888, "callNativeVideoError");
                }

                @Override
                public void onVideoError(int errorCode, int extra) {
                    callVideoError(errorCode, "callNativeVideoError");
                }
            });
        }
    }


    /**
     * Removes view from its parent only when that parent is a ViewGroup. Null and parentless views
     * are left alone, and any exception is printed rather than thrown.
     */
    public void removeSelfFromParent(View view) {
        try {
            if (view != null) {
                ViewParent parent = view.getParent();
                if (parent != null && parent instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) parent;
                    group.removeView(view);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
