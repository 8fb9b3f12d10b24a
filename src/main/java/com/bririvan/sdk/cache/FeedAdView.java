/*
 * Requests, renders and tracks one native feed ad built from an RTB response. requestAd passes a
 * FeedRequestCallback to the inherited request. On success that callback stores the first ad, a
 * fresh responseId and a FeedTemplateAd, whose startRender posts renderAd. renderAd inflates the
 * layout chosen by createAdView, finds the child views, wires touch, shake, close and attach
 * handling in setupInteraction, and then loads the images. The static callbackMap and exposureMap,
 * keyed by responseId, let exposure and click reporting fire once per response; destroy removes
 * both entries and drops the ad references.
 */
package com.bririvan.sdk.cache;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.sdk.ads.R;
import com.bririvan.sdk.click.AdClickHandler;
import com.bririvan.sdk.click.AdConfigResolver;
import com.bririvan.sdk.click.AdLog;
import com.bririvan.sdk.click.ShakeDetector;
import com.bririvan.sdk.common.bean.TemplateAd;
import com.bririvan.sdk.common.code.ErrorResult;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.Config;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.common.proto.UnionConfig;
import com.bririvan.sdk.config.AdConfig;
import com.bririvan.sdk.config2.SdkGlobals;
import com.bririvan.sdk.model.AdClickInfo;
import com.bririvan.sdk.model.GeneralConfig;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.interfaces.channel.ChannelAdRequestListener;
import com.bririvan.sdk.report.AdRequester;
import com.bririvan.sdk.report.AdTrackingReporter;
import com.bririvan.sdk.util.DeviceUtils2;
import com.bririvan.sdk.util.ImageLoader;
import com.bririvan.sdk.util.LayoutResolver;
import com.bririvan.sdk.util.Logger2;
import com.bririvan.sdk.util.OnViewClickListener;
import ComposeNodeHelpers.ComposeNodeHelper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FeedAdView extends AdStatsReporter {
    /**
     * Shared by all instances: responseId maps to whether the click callback and report have
     * already fired. A false entry is put when a load succeeds, flipped to true on the first
     * touch-up or shake, and removed in destroy.
     */
    public static Map<String, Boolean> callbackMap = new ConcurrentHashMap<>();
    /**
     * Same scheme for exposure: the first window attach that finds a false entry fires onAdShow
     * and the impression reports, and later attaches skip them.
     */
    public static Map<String, Boolean> exposureMap = new ConcurrentHashMap<>();
    public DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad;
    public AdClickInfo clickState;
    public GeneralConfig generalConfig;
    public LinearLayout feedLayout;
    /**
     * Key into both static maps; empty until a load succeeds and reset to empty by destroy, after
     * which no map entry matches and clicks are no longer reported.
     */
    public String responseId = "";
    public ViewTreeObserver.OnWindowFocusChangeListener windowFocusListener;
    /**
     * Layout chosen by createAdView: 1 is the default left layout, 2 right, 3 bottom, 4 top, and
     * 66 the custom self-rendering layout.
     */
    public int renderStyle = 1;
    /**
     * Set when the response arrives, used for the impression latency report and zeroed by destroy.
     */
    public long requestTime = 0;
    /**
     * Set when the gyroscope sensitivity is not positive; it turns resumeShake into a no-op.
     */
    public boolean shakeDisabled = false;
    public ShakeDetector shakeDetector;
    public ImageView logoImage, adImage;
    public TextView sourceText, msgText;
    /**
     * Position handed over by the load callback, used with the code id to resolve the general
     * config and the shake click rule.
     */
    public int adPosition = 0;
    public DMTemplateAd.AdListener adListener;
    public DMTemplateAd.DislikeAdListener dislikeListener;
    public ImageView shakeImage, closeImage;
    public View adView;
    public TextView seeDetailsText;
    public String codeId = "";
    public TemplateAd templateAd;
    public Context context;
    public DMAdConfig adConfig;
    public ChannelAdTracker channelTracker;

    /**
     * Registered in setupInteraction; detach unregisters it, so exposure is only checked on
     * attaches before the first detach.
     */
    public View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            try {
                // containsKey is checked first because get returns null for a missing key, and
                // unboxing that would throw. A true entry means exposure was already reported.
                // Example: after a load the entry is false, the first attach sets it to true,
                // starts the shake detector for the first time, fires onAdShow and sends both
                // reports; a second attach skips all of it.
                if (FeedAdView.getExposureMap() != null && FeedAdView.getExposureMap().containsKey(getResponseId()) &&
                        !FeedAdView.getExposureMap().get(getResponseId())) {
                    // 更新
                    FeedAdView.getExposureMap().put(getResponseId(), true);
                    // 恢复摇一摇
                    resumeShake();
                    if (getAdListener() != null) getAdListener().onAdShow();
                    // 上报信息
                    AdTrackingReporter.reportImpressionLatency(getContext(), getRequestTimeOf(), getAd(), getLogTag());
                    // 聚合出现上报
                    FeedAdView.reportExposure(getContext(), getChannelTracker(), "信息流->");
                }
            } catch (Throwable t) {
                ComposeNodeHelper.logError(getLogTag() + "页面曝光出现异常 : ", t);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            try {
                // 资源释放
                releaseShake();
                // The focus and attach listeners are removed and their fields nulled, and the
                // detector is already released, so reattaching neither reports exposure again nor
                // restarts shake.
                if (getAdView() != null) {
                    if (getWindowFocusListener() != null) {
                        getAdView().getViewTreeObserver().removeOnWindowFocusChangeListener(getWindowFocusListener());
                        setWindowFocusListener(null);
                    }
                    if (getAttachListener() != null) {
                        getAdView().removeOnAttachStateChangeListener(getAttachListener());
                        setAttachListener(null);
                    }
                }

                // 配置为移除后不销毁时直接返回
                if (getAdConfig() != null && (getAdConfig() == null ||
                        getAdConfig().getOnViewRemoveNotDestroy())) {
                    // Reached only when adConfig is non-null and getOnViewRemoveNotDestroy is
                    // true. The ad data and map entries are kept, but the shake detector and the
                    // listeners above are already gone.
                    Logger2.logError(getLogTag() + "当前页面被移除,不执行销毁方法");
                    return;
                }
                Logger2.logError(getLogTag() + "当前页面被移除,执行销毁方法");
                // Otherwise removing the view ends this ad: map entries, references and the image
                // cache are released.
                destroy();
            } catch (Throwable t) {
                ComposeNodeHelper.logError(getLogTag() + "页面移除处理异常: ", t);
            }
        }
    };

    /**
     * adConfig must be non-null because its code id is read at once. The tracker gets the union
     * DSP id, the code id and template id 20005, the same template id used to match media options
     * and resolve config.
     */
    public FeedAdView(Context context, DMAdConfig adConfig) {
        super(context);
        this.context = context;
        this.adConfig = adConfig;
        this.codeId = adConfig.getCodeId();
        channelTracker = new ChannelAdTracker();
        channelTracker.setDspId(UnionConfig.UnionDspId.UNION_DOMOB.getNumber());
        channelTracker.setDmCodeId(adConfig.getCodeId());
        channelTracker.setTemplateId(20005);
    }

    @Override
    public String getLogTag() {
        return "多盟->信息流->";
    }

    /**
     * The impression is built from the code id. The response goes to a FeedRequestCallback bound
     * to this view, which fills ad, responseId and templateAd before it calls requestCallback.
     */
    public void requestAd(final ChannelAdRequestListener requestCallback) {
        DMAdsApi.RTBAdsRequest.Impression impression = AdRequester.getInstance().buildImpression(codeId);
        requestAd(context, impression, adConfig.getRequestId(), new FeedRequestCallback(this, requestCallback));
    }

    /**
     * Shake counterpart of the touch-up path: the click info is reset and marked with setSld(2)
     * instead of getting a recorded touch position. The click is reported only if this response
     * has not had one yet, and handleClick runs every time with isClickable false.
     */
    private void triggerShake() {
        try {
            clickState.reset();
            clickState.setSld(2);
            Logger2.logError(getLogTag() + "触发摇一摇,判断是否需要回调,responseId = " + getResponseId()
                    + " -> " + (FeedAdView.getCallbackMap() != null ? FeedAdView.getCallbackMap().toString() :
                    "集合为空"));
            // Example: responseId maps to false, so the first shake flips it to true. When
            // shouldSkipClick returns true, the shake counts as a listener click with reportClick;
            // otherwise only reportClickDefault is sent. Both paths then send the aggregate click
            // report. A second shake finds true and skips the block.
            if (null != FeedAdView.getCallbackMap() && FeedAdView.getCallbackMap().containsKey(getResponseId()) &&
                    !FeedAdView.getCallbackMap().get(getResponseId())) {
                // 更新
                FeedAdView.getCallbackMap().put(getResponseId(), true);
                // 摇一摇是否按点击处理
                if (AdConfigResolver.shouldSkipClick(codeId, adPosition, 20005, getLogTag())) {
                    if (adListener != null) {
                        adListener.onAdClick();
                        AdTrackingReporter.reportClick(getContext(), ad, clickState, getLogTag());
                    }
                } else {
                    AdTrackingReporter.reportClickDefault(getContext(), ad, clickState, getLogTag());
                }
                // 聚合点击上报
                FeedAdView.reportClick(getContext(), getChannelTracker(), "信息流->");
            }
            // Runs on every shake, even after the click was reported; with no general config the
            // switch is false.
            boolean isDpOptimizeSwitch = generalConfig != null ? generalConfig.isDpOptimizeSwitch() : false;
            AdClickHandler.handleClick(getContext(), ad, isDpOptimizeSwitch, false);
        } catch (Throwable t) {
            ComposeNodeHelper.logError(getLogTag() + "触发摇一摇功能处理异常: ", t);
        }
    }

    /**
     * Can run more than once, from detach, from dislike or from the template ad. The responseId
     * guard keeps later calls from touching the maps, and each field step tolerates null.
     */
    public void destroy() {
        try {
            releaseShake();
            // Removing the entries stops the shared maps from holding this response once the view
            // is gone, and clearing responseId stops later touches from reporting.
            if (!TextUtils.isEmpty(responseId)) {
                if (callbackMap != null) {
                    callbackMap.remove(responseId);
                }
                if (exposureMap != null) {
                    exposureMap.remove(responseId);
                }
                responseId = "";
            }
            if (adConfig != null) {
                adConfig = null;
            }
            if (ad != null) {
                ad = null;
            }
            if (clickState != null) {
                clickState = null;
            }
            if (adListener != null) {
                adListener = null;
            }
            if (dislikeListener != null) {
                dislikeListener = null;
            }
            if (adView != null) {
                adView = null;
            }
            requestTime = 0;
            ImageLoader.clearMemoryOnUiThread(context);
        } catch (Throwable t) {
            ComposeNodeHelper.logError(getLogTag() + "页面销毁异常: ", t);
        }
    }

    /**
     * Picks a layout from the media option whose adp id equals this code id and whose template id
     * is 20005, using only the first match. With no config, no options or no match, the left
     * layout is returned and renderStyle keeps its value. Any exception yields null, which
     * renderAd reports as a render failure.
     */
    public final View createAdView() {
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflateLayout(inflater, "dm_ads_feed_left");
            AdConfig config = SdkGlobals.getConfig();
            if (config == null) {
                Logger2.logError(getLogTag() + "配置获取失败");
                return view;
            }
            List<Config.MediaOption> mediaOptions = config.getMediaOptions();
            if (mediaOptions == null || mediaOptions.size() <= 0) {
                Logger2.logError(getLogTag() + "广告位配置获取失败");
                return view;
            }
            String codeId = adConfig.getCodeId();
            for (int i = 0; i < mediaOptions.size(); i++) {
                Config.MediaOption option = mediaOptions.get(i);
                if (option != null && option.getAdpId().equals(codeId) && option.getTemplateId() == 20005L) {
                    // 自渲染优先使用自定义布局
                    Config.MediaOption.RenderType renderType = option.getRenderType();
                    // For self-rendering, the custom layout wins if it can be inflated. If it is
                    // null or throws, a render failure is notified but the code falls through to
                    // the tag-based layouts, so a built-in layout can still be returned.
                    if (renderType != null && renderType == Config.MediaOption.RenderType.SELF_RENDERING) {
                        try {
                            View customView = inflateLayout(inflater, "dm_ads_feed_custom");
                            if (customView != null) {
                                renderStyle = 66;
                                return customView;
                            }
                            AdLog.logError("信息流自定义布局文件dm_ads_feed_custom.xml不存在");
                            notifyRenderFail("自定义信息流xml布局文件不存在");
                        } catch (Throwable t) {
                            Logger2.logError("信息流自定义获取布局文件异常 : " + t);
                            notifyRenderFail("自定义信息流布局文件不存在");
                        }
                    }
                    // Only the first tag id is read. Example: tag 2 gives the right layout and
                    // renderStyle 2, tag 4 gives top and tag 3 gives bottom; any other tag keeps
                    // the left layout already inflated.
                    long tagId = option.getTagId(0);
                    if (tagId == 2L) {
                        view = inflateLayout(inflater, "dm_ads_feed_right");
                        renderStyle = 2;
                        return view;
                    }
                    if (tagId == 4L) {
                        view = inflateLayout(inflater, "dm_ads_feed_top");
                        renderStyle = 4;
                        return view;
                    }
                    if (tagId == 3L) {
                        view = inflateLayout(inflater, "dm_ads_feed_bottom");
                        renderStyle = 3;
                    }
                    return view;
                }
            }
            return view;
        } catch (Throwable t) {
            Logger2.logError(getLogTag() + "配置页面View失败");
            return null;
        }
    }

    /**
     * Needs adView and the child views found by renderAd. It builds fresh click info, resolves the
     * general config for this template, position and code id, then wires shake, attach, size,
     * touch and close handling. An exception skips the rest of the wiring.
     */
    public final void setupInteraction() {
        try {
            clickState = new AdClickInfo();
            generalConfig = AdConfigResolver.resolveTargetConfig(20005, adPosition, codeId, getLogTag());
            int shakeThreshold = generalConfig.getGyroscopeSensitivity();
            // A positive sensitivity enables shake. The detector is created here but started later
            // by resumeShake, on first exposure or when the window regains focus, and it is paused
            // when focus is lost.
            if (shakeThreshold > 0) {
                shakeDetector = new ShakeDetector(context, adView, shakeThreshold, getLogTag(), () -> triggerShake());
                ImageLoader.loadShakeGif(context, shakeImage);
                if (adView != null) {
                    // 监听页面焦点变化
                    windowFocusListener = new ViewTreeObserver.OnWindowFocusChangeListener() {
                        @Override
                        public void onWindowFocusChanged(boolean hasFocus) {
                            FeedAdView.this.onWindowFocusChanged(hasFocus);
                        }
                    };
                    adView.getViewTreeObserver().addOnWindowFocusChangeListener(windowFocusListener);
                }
            } else {
                // With shake off, the hint loses its icon and reads as a click hint, using the
                // material's ad words when present. shakeDisabled keeps resumeShake from starting
                // anything.
                Logger2.logError(getLogTag() + "关闭陀螺仪功能");
                shakeDisabled = true;
                DeviceUtils2.postShowCheck(shakeImage);
                if (seeDetailsText != null) {
                    seeDetailsText.setText("点击查看详情");
                    seeDetailsText.setCompoundDrawables(null, null, null, null);
                    if (ad != null) {
                        DMAdsApi.RTBAdsResponseInfo.Seat.Ad.Material material = ad.getMaterial();
                        if (material != null && !TextUtils.isEmpty(material.getAdWords())) {
                            seeDetailsText.setText("点击" + material.getAdWords());
                        }
                    }
                } else {
                    Logger2.logError("关闭陀螺仪功能后设置提示文字,TextView为空");
                }
            }
            // 监听View的显示隐藏
            adView.addOnAttachStateChangeListener(attachListener);
            // The view's size is handed to clickState through AdClickHandler, alongside the touch
            // positions recorded in onTouch.
            AdClickHandler.observeViewSize(context, adView, clickState);
            // The layout body passes isClickable false, while the shake image and the hint text
            // pass true; handleClick receives that flag on touch-up.
            bindTouchListener(feedLayout, false);
            bindTouchListener(shakeImage, true);
            bindTouchListener(seeDetailsText, true);
            DeviceUtils2.expandClickArea(closeImage);
            // When the config asks to close without a dialog, the dislike listener gets item 0,
            // the ad is destroyed, and the dislike event is reported even if no listener is set.
            // Otherwise a dislike dialog is shown and its callbacks are forwarded; choosing an
            // item also destroys the ad.
            closeImage.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View view) {
                    try {
                        if (getAdConfig() != null && getAdConfig().isCloseDislikeDialog()) {
                            if (getDislikeListener() != null) {
                                getDislikeListener().onItemClick(0, "不感兴趣");
                                FeedAdView.this.destroy();
                            }
                            AdTrackingReporter.reportDislikeEvents(getAd(), 101, getLogTag());
                            return;
                        }
                        AdClickHandler.showDislike2(getContext(), getAd(), getLogTag(),
                                new DMTemplateAd.DislikeAdListener() {
                                    @Override
                                    public void onClose() {
                                        if (getDislikeListener() != null) {
                                            getDislikeListener().onClose();
                                        }
                                    }

                                    @Override
                                    public void onItemClick(int position, String value) {
                                        if (getDislikeListener() != null) {
                                            getDislikeListener().onItemClick(position, value);
                                            FeedAdView.this.destroy();
                                        }
                                    }

                                    @Override
                                    public void onShow() {
                                        if (getDislikeListener() != null) {
                                            getDislikeListener().onShow();
                                        }
                                    }
                                });
                    } catch (Throwable t) {
                        ComposeNodeHelper.logError(getLogTag() + "关闭按钮点击处理异常: ", t);
                    }
                }
            });
        } catch (Throwable t) {
            ComposeNodeHelper.logError(getLogTag() + "点击事件出现异常 : ", t);
        }
    }

    /**
     * Pauses without releasing, so resumeShake can restart the same detector; used when the window
     * loses focus.
     */
    public final void pauseShake() {
        ShakeDetector detector = shakeDetector;
        if (detector != null) {
            detector.pause();
        }
    }

    /**
     * Does nothing when shake is disabled, or when the detector was never made or has already been
     * released.
     */
    public final void resumeShake() {
        if (!shakeDisabled) {
            ShakeDetector detector = shakeDetector;
            if (detector != null) {
                detector.start();
            }
        }
    }

    /**
     * Posted by FeedTemplateAd.startRender only when ad is non-null. Each failing step calls
     * notifyRenderFail and stops; success is signalled later, by loadImages.
     */
    public final void renderAd() {
        try {
            AdLog.logInfo(getLogTag() + "开始渲染");
            View view = createAdView();
            adView = view;
            if (null == view) {
                Logger2.logError(getLogTag() + "View获取为空,渲染失败");
                notifyRenderFail("View获取为空,渲染失败");
                return;
            }
            // Child views are looked up on whichever layout createAdView chose, so a custom layout
            // must use these same ids to be filled.
            feedLayout = (LinearLayout) view.findViewById(R.id.dm_ads_feed_layout);
            adImage = (ImageView) adView.findViewById(R.id.dm_ads_feed_img);
            msgText = (TextView) adView.findViewById(R.id.dm_ads_feed_msg);
            sourceText = (TextView) adView.findViewById(R.id.dm_ads_feed_source);
            logoImage = (ImageView) adView.findViewById(R.id.dm_ads_feed_logo_img);
            closeImage = (ImageView) adView.findViewById(R.id.dm_ads_feed_close);
            shakeImage = (ImageView) adView.findViewById(R.id.dm_ads_feed_shake_image);
            seeDetailsText = (TextView) adView.findViewById(R.id.dm_ads_feed_see_details);
            DMAdsApi.RTBAdsResponseInfo.Seat.Ad.Material material = ad.getMaterial();
            // 查看详情
            if (material != null && seeDetailsText != null && !TextUtils.isEmpty(material.getAdWords())) {
                // The hint reads as shake-or-click here; setupInteraction, called next, replaces
                // it with a click-only hint when shake is off.
                seeDetailsText.setText("摇动或点击" + material.getAdWords());
            }
            // 配置点击事件
            setupInteraction();
            // Interaction is already wired before this check, so a view whose ad has no material
            // still has its listeners.
            if (null == material) {
                notifyRenderFail("广告物料为空");
                return;
            }
            // 广告来源
            if (!TextUtils.isEmpty(ad.getAppName())) {
                sourceText.setText(ad.getAppName());
            }
            // 广告标题
            if (!TextUtils.isEmpty(material.getTitle())) msgText.setText(material.getTitle());
            else if (!TextUtils.isEmpty(material.getDescription())) msgText.setText(material.getDescription());
            // Only image creatives are rendered; any other type, or none, is a render failure.
            DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType creativeType = ad.getCreativeType();
            if (creativeType == null || creativeType != DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType.Image) {
                notifyRenderFail("广告类型暂不支持");
                return;
            }
            // Only the first image URL is used, together with the icon URL for the logo.
            List<String> imgUrlsList = material.getImgUrlsList();
            if (imgUrlsList == null || imgUrlsList.isEmpty()) {
                notifyRenderFail("图片素材为空");
                return;
            }
            // 加载图片
            loadImages(imgUrlsList.get(0), material.getIconUrl());
        } catch (Throwable t) {
            Logger2.logError(getLogTag() + "渲染异常 : " + t);
            notifyRenderFail("渲染异常");
        }
    }

    /**
     * Stops and drops the detector, so resumeShake does nothing afterwards until setupInteraction
     * creates a new one.
     */
    public final void releaseShake() {
        ShakeDetector detector = shakeDetector;
        if (detector != null) {
            detector.stop();
            shakeDetector = null;
        }
    }

    /**
     * The logo loads only when both the view and the URL exist, and a logo failure is only logged.
     * The main image is preloaded, then the template is marked ready and onRenderSuccess fires
     * before the main image finishes loading. A later load failure therefore reaches the listener
     * as onRenderFail after the success.
     */
    public final void loadImages(final String imgUrl, final String logoUrl) {
        try {
            if (null != logoImage && !TextUtils.isEmpty(logoUrl)) {
                ImageLoader.loadImage(getContext(), logoUrl, logoImage,
                        new ImageLoader.LoadCallback() {
                            @Override
                            public boolean onSuccess() {
                                Logger2.logDebug(getLogTag() + "LOGO 图片加载成功");
                                return false;
                            }

                            @Override
                            public boolean onFailure(String errMsg) {
                                DeviceUtils2.postShowCheck(getLogoImage());
                                Logger2.logError(getLogTag() + "LOGO 图片加载失败 : " + errMsg);
                                return true;
                            }
                        });
            }
            ImageLoader.preloadImage(getContext(), imgUrl);
            if (templateAd != null) {
                templateAd.setView(adView);
                templateAd.setReady(true);
            }
            if (adListener != null) {
                adListener.onRenderSuccess();
            }

            ImageLoader.loadImage(getContext(), imgUrl, adImage, new ImageLoader.LoadCallback() {
                @Override
                public boolean onSuccess() {
                    Logger2.logDebug(getLogTag() + "大图加载成功");
                    return false;
                }

                @Override
                public boolean onFailure(String errMsg) {
                    DeviceUtils2.postShowCheck(getAdImage());
                    notifyRenderFail("大图加载失败: " + errMsg);
                    return true;
                }
            });
        } catch (Throwable t) {
            notifyRenderFail("图片加载异常: " + t);
        }
    }

    /**
     * Driven by the window focus listener from setupInteraction, so the detector runs only while
     * the window has focus.
     */
    private void onWindowFocusChanged(boolean hasFocus) {
        try {
            Logger2.logDebug(getLogTag() + "======页面焦点发生变化====== " + hasFocus);
            if (hasFocus) {
                resumeShake();
            } else {
                pauseShake();
            }
        } catch (Throwable t) {
            ComposeNodeHelper.logError(getLogTag() + "广告监测焦点出现异常 : ", t);
        }
    }

    public final void bindTouchListener(View view, boolean isClickable) {
        if (null != view) {
            // A touch listener rather than a click listener, so the down position can be recorded
            // before the up event reports the click.
            view.setOnTouchListener((v, event) -> onTouch(isClickable, v, event));
        }
    }

    /**
     * Returning true on ACTION_DOWN claims the gesture, so ACTION_UP is delivered here too; every
     * other action returns false.
     */
    private boolean onTouch(boolean isClickable, View view, MotionEvent event) {
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The down position is recorded only while this response's click is still
                    // unreported, since only the first up uses it.
                    if (null != FeedAdView.getCallbackMap() && FeedAdView.getCallbackMap().containsKey(getResponseId()) &&
                            !FeedAdView.getCallbackMap().get(getResponseId())) {
                        // 记录按下事件
                        AdClickHandler.recordTouchPosition(getContext(), clickState, event);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    Logger2.logError(getLogTag() + "触发点击事件,判断是否需要回调,responseId = " + getResponseId()
                            + " -> " + (FeedAdView.getCallbackMap() != null ? FeedAdView.getCallbackMap().toString() :
                            "集合为空"));
                    // Example: a first tap finds false and sets it to true, reports the click with
                    // the recorded position, calls onAdClick and sends the aggregate report; later
                    // taps skip this block.
                    if (null != FeedAdView.getCallbackMap() && FeedAdView.getCallbackMap().containsKey(getResponseId()) &&
                            !FeedAdView.getCallbackMap().get(getResponseId())) {
                        // 更新
                        FeedAdView.getCallbackMap().put(getResponseId(), true);
                        // 处理点击
                        AdClickHandler.handleAdClick(getContext(), clickState, event, ad, getLogTag());
                        // 回调
                        if (adListener != null) {
                            adListener.onAdClick();
                        }

                        // 聚合点击上报
                        FeedAdView.reportClick(getContext(), getChannelTracker(), "信息流->");

                    }
                    // handleClick runs on every up, whether or not the click was reported, with
                    // isDpOptimizeSwitch from the general config, or false when none was resolved.
                    boolean isDpOptimizeSwitch = generalConfig != null ? generalConfig.isDpOptimizeSwitch() : false;
                    AdClickHandler.handleClick(getContext(), ad, isDpOptimizeSwitch, isClickable);
                    return true;
                default:
                    return false;
            }
        } catch (Throwable t) {
            ComposeNodeHelper.logError(getLogTag() + "处理点击事件异常: ", t);
            return false;
        }
    }

    /**
     * Resolves the layout name to a resource id at run time and inflates it without a parent;
     * returns null when the inflater, name or context is missing.
     */
    public final View inflateLayout(LayoutInflater v, String layoutName) {
        View view = null;
        if (v != null && !TextUtils.isEmpty(layoutName) && context != null) {
            view = v.inflate(LayoutResolver.getLayoutId(context, layoutName), null);
        }
        return view;
    }

    /**
     * Always logs. ErrorResult.failed() and the message reach only a listener that was set;
     * failures before setTemplateAdListener are only logged.
     */
    public final void notifyRenderFail(String errInfo) {
        AdLog.logError(getLogTag() + errInfo);
        if (adListener != null) {
            adListener.onRenderFail(ErrorResult.failed(), errInfo);
        } else {
            AdLog.logError(getLogTag() + "事件监听回调为空,无法通知渲染失败");
        }
    }

    String getResponseId() {
        return responseId;
    }

    View.OnAttachStateChangeListener getAttachListener() {
        return attachListener;
    }

    void setAttachListener(View.OnAttachStateChangeListener attachListener) {
        this.attachListener = attachListener;
    }

    static Map<String, Boolean> getCallbackMap() {
        return callbackMap;
    }

    static Map<String, Boolean> getExposureMap() {
        return exposureMap;
    }

    int getRenderStyle() {
        return renderStyle;
    }

    long getRequestTimeOf() {
        return requestTime;
    }

    ImageView getLogoImage() {
        return logoImage;
    }

    ImageView getAdImage() {
        return adImage;
    }

    Context getContext() {
        return context;
    }

    ChannelAdTracker getChannelTracker() {
        return channelTracker;
    }

    DMAdConfig getAdConfig() {
        return adConfig;
    }

    void setWindowFocusListener(ViewTreeObserver.OnWindowFocusChangeListener windowFocusListener) {
        this.windowFocusListener = windowFocusListener;
    }

    void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    TemplateAd getTemplateAd() {
        return templateAd;
    }

    void setTemplateAd(TemplateAd templateAd) {
        this.templateAd = templateAd;
    }

    void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    void setAdPosition(int adPosition) {
        this.adPosition = adPosition;
    }

    void setAd(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad) {
        this.ad = ad;
    }

    DMTemplateAd.AdListener getAdListener() {
        return adListener;
    }

    void setAdListener(DMTemplateAd.AdListener adListener) {
        this.adListener = adListener;
    }

    DMAdsApi.RTBAdsResponseInfo.Seat.Ad getAd() {
        return ad;
    }

    View getAdView() {
        return adView;
    }

    DMTemplateAd.DislikeAdListener getDislikeListener() {
        return dislikeListener;
    }

    void setDislikeListener(DMTemplateAd.DislikeAdListener dislikeListener) {
        this.dislikeListener = dislikeListener;
    }

    ViewTreeObserver.OnWindowFocusChangeListener getWindowFocusListener() {
        return windowFocusListener;
    }
}
