// Stand-in for GroMore's MediationCustomNativeAd: one ad of a custom feed adapter, its material
// (title, images, app info...), and the render, show, click and video events it reports, kept as state.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each call method only adds to events and logs here, whereas GroMore's class reports each event
 * on to mediation.
 */
public abstract class MediationCustomNativeAd {
    public String title, description, iconUrl, imageUrl, actionText, source;
    public List<String> imageList;
    public int imageWidth, imageHeight, adImageMode, interactionType;
    public boolean expressAd;
    public double biddingPrice;
    public MediationNativeAdAppInfo nativeAdAppInfo;
    public Map<String, Object> mediaExtraInfo;
    public final List<String> events = new ArrayList<>();

    public void setTitle(String title) { this.title = title; }
    public void setDescription(String description) { this.description = description; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public void setImageList(List<String> imageList) { this.imageList = imageList; }
    public void setImageWidth(int imageWidth) { this.imageWidth = imageWidth; }
    public void setImageHeight(int imageHeight) { this.imageHeight = imageHeight; }
    public void setActionText(String actionText) { this.actionText = actionText; }
    public void setSource(String source) { this.source = source; }
    public void setAdImageMode(int adImageMode) { this.adImageMode = adImageMode; }
    public void setInteractionType(int interactionType) { this.interactionType = interactionType; }
    public void setExpressAd(boolean expressAd) { this.expressAd = expressAd; }
    public void setBiddingPrice(double biddingPrice) { this.biddingPrice = biddingPrice; }
    public void setNativeAdAppInfo(MediationNativeAdAppInfo info) { this.nativeAdAppInfo = info; }
    public void setMediaExtraInfo(Map<String, Object> mediaExtraInfo) { this.mediaExtraInfo = mediaExtraInfo; }

    public boolean isExpressAd() { return expressAd; }

    /** Set by mediation from the slot: its bidding type and whether the app plays the video itself. */
    public int biddingType;
    public boolean useCustomVideo;

    public int getBiddingType() { return biddingType; }
    public boolean isUseCustomVideo() { return useCustomVideo; }

    private void event(String event) {
        events.add(event);
        Log.d("GroMoreCustom", getClass().getSimpleName() + ": " + event);
    }

    public final void callAdShow() { event("show"); }
    public final void callAdClick() { event("click"); }
    public final void callRenderSuccess(float width, float height) { event("render success " + width + "x" + height); }
    public final void callRenderFail(View view, int code, String message) { event("render fail " + code + " " + message); }
    public final void callAdVideoCache() { event("video cached"); }
    public final void callVideoStart() { event("video start"); }
    public final void callVideoPause() { event("video pause"); }
    public final void callVideoResume() { event("video resume"); }
    public final void callVideoCompleted() { event("video completed"); }
    public final void callVideoError(int code, String message) { event("video error " + code + " " + message); }
    public final void callVideoProgressUpdate(long current, long duration) { event("video progress " + current + "/" + duration); }
    public final void callDislikeSelected(int position, String value) { event("dislike " + position + " " + value); }
    public final void callDislikeCancel() { event("dislike cancel"); }

    public void render() { }
    public View getExpressView() { return null; }
    public View getVideoView() { return null; }
    public String getVideoUrl() { return null; }
    public TTFeedAd.CustomizeVideo getNativeCustomVideoReporter() { return null; }
    public boolean hasDislike() { return false; }

    public void registerView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> directDownloadViews, MediationViewBinder viewBinder) {
        if (clickViews != null) for (View v : clickViews) v.setOnClickListener(x -> callAdClick());
    }

    public MediationConstant.AdIsReadyStatus isReadyCondition() { return MediationConstant.AdIsReadyStatus.ADN_NO_READY_API; }

    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        event("bid " + (win ? "won" : "lost") + " winnerPrice=" + winnerPrice);
    }

    public void onDestroy() { event("destroy"); }
}
