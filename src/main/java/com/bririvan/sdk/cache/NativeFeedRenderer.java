/*
 * Loads one native feed ad and gives the caller a DMNativeAd handle that reads the loaded ad back
 * from this renderer. Once the caller registers its own view, the renderer attaches touch
 * handling, an optional shake-to-click detector and exposure detection. Two static maps, keyed by
 * a responseId generated on each successful load, record whether that ad has been exposed and
 * clicked, so exposure and click reports fire at most once per responseId. The expected order is
 * loadAd, then LoadCallback.onSuccess filling adData and responseId, then
 * registerNativeAdInteraction, then bindClickViews on the main thread, then touch, shake and
 * exposure events, and finally destroy, which runs release.
 */
package com.bririvan.sdk.cache;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bririvan.sdk.ads.R;
import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.click.AdClickHandler;
import com.bririvan.sdk.click.AdConfigResolver;
import com.bririvan.sdk.click.AdLog;
import com.bririvan.sdk.click.ShakeDetector;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.code.ErrorResult;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.config2.SdkGlobals;
import com.bririvan.sdk.model.AdClickInfo;
import com.bririvan.sdk.model.GeneralConfig;
import com.bririvan.sdk.ad.model.FeedMaterial;
import com.bririvan.sdk.platform.interfaces.nativead.DMFeedMaterial;
import com.bririvan.sdk.platform.interfaces.nativead.DMLoadNativeAdListener;
import com.bririvan.sdk.platform.interfaces.nativead.DMNativeAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.report.AdRequester;
import com.bririvan.sdk.report.AdTrackingReporter;
import com.bririvan.sdk.util.DeviceUtils2;
import com.bririvan.sdk.util.ImageLoader;
import com.bririvan.sdk.util.Logger2;

import ComposeNodeHelpers.ComposeNodeHelper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 信息流广告,自渲染数据加载
 */
public class NativeFeedRenderer extends AdStatsReporter {

    /**
     * 广告handle回调
     */
    private DMNativeAd.NativeAdListener adListener;

    /**
     * 本次请求的responseId
     */
    private String responseId = "";

    /**
     * 是否展示当前广告,用以防止同一广告多次展示
     */
    private static Map<String, Boolean> exposedResponses = new ConcurrentHashMap<>();

    /**
     * 是否点击当前广告,用以防止同一广告多次点击
     */
    private static Map<String, Boolean> clickedResponses = new ConcurrentHashMap<>();

    /**
     * 信息流View
     */
    private View feedView;

    /**
     * SDK获取的广告添加的自渲染数据
     */
    private DMAdsApi.RTBAdsResponseInfo.Seat.Ad adData;

    /**
     * 广告请求的耗时时间
     */
    private long requestDuration = 0;

    /**
     * 点击数据处理逻辑
     */
    private AdClickInfo feedController;

    /**
     * 陀螺仪及跳转相关配置
     */
    private GeneralConfig shakeSensor;

    /**
     * 摇一摇模块
     */
    private ShakeDetector shakeHelper;

    /**
     * 摇一摇辅助View
     */
    private View shakeView;

    /**
     * 摇一摇辅助图片View
     */
    private ImageView shakeImage;

    /**
     * 页面焦点变化监听
     */
    private ViewTreeObserver.OnWindowFocusChangeListener focusListener;

    /**
     * 页面曝光监测
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * 陀螺仪是否永久性关闭
     */
    private boolean shakeDisabled = false;

    /**
     * 索引,用于获取配置
     */
    private int adIndex = 0;

    /**
     * 广告位id
     */
    private String codeId = "";

    /**
     * 上下文对象
     */
    private Context appContext;

    /**
     * 广告请求配置
     */
    private DMAdConfig adConfig;

    /**
     * Load回调
     */
    public static class LoadCallback implements AdLoadCallback {
        /**
         * LoadCallback is nested in NativeFeedRenderer, so it writes load results straight into
         * the renderer's private fields through this reference.
         */
        private final NativeFeedRenderer renderer;
        private final DMLoadNativeAdListener listener;

        public LoadCallback(NativeFeedRenderer renderer, DMLoadNativeAdListener listener) {
            this.renderer = renderer;
            this.listener = listener;
        }

        @Override
        public void onSuccess(List<DMAdsApi.RTBAdsResponseInfo.Seat.Ad> adsList, int adIndex) {
            try {
                // 记录请求的耗时时间
                renderer.requestDuration = AdStatsReporter.getCurrentTime();
                // Each successful load gets a fresh UUID, so its exposed and clicked flags start
                // independently of any earlier load.
                renderer.responseId = DeviceUtils2.generateUuid();
                Logger2.logDebug("星河->自渲染信息流->广告请求成功的时间: " + renderer.requestDuration + " ms,responseId : " + renderer.responseId);
                // A null or empty list ends in onFailed with the reqFail code, and onSuccess is
                // not called.
                if (adsList != null && adsList.size() > 0) {
                    renderer.adData = adsList.get(0);
                    renderer.adIndex = adIndex;
                    if (renderer.adData != null) {
                        // 记录当前广告未曝光、未点击
                        exposedResponses.put(renderer.responseId, false);
                        clickedResponses.put(renderer.responseId, false);
                        // 显示信息流广告回调
                        NativeAdHandle nativeAd = new NativeAdHandle();
                        if (listener != null) {
                            // 回调加载成功
                            listener.onSuccess(nativeAd);
                        }
                    } else {
                        // 广告内容为空
                        if (listener != null) {
                            listener.onFailed(ErrorResult.reqFail(), "星河->自渲染信息流->广告内容为空");
                        }
                    }
                } else {
                    // 回调广告数据为空的判断
                    if (listener != null) {
                        listener.onFailed(ErrorResult.reqFail(), "星河->自渲染信息流->数据为空");
                    }
                }
            } catch (Throwable e) {
                // 数据处理异常
                if (listener != null) {
                    listener.onFailed(ErrorResult.reqFail(), "星河->自渲染信息流->数据请求出错 : " + e);
                }
            }
        }

        /**
         * Request failures are passed through with their original code and message, unlike the
         * processing failures above, which all use reqFail.
         */
        @Override
        public void onFailed(int errorCode, String errorMessage) {
            if (listener != null) {
                listener.onFailed(errorCode, errorMessage);
            }
        }

        public class NativeAdHandle implements DMNativeAd {
            public NativeAdHandle() {
                super();
            }

            @Override
            public DMFeedMaterial getNativeResponse() {
                // A new FeedMaterial is built on every call; if a getter throws partway, the
                // fields set so far are kept and the partly filled object is still returned.
                FeedMaterial dmAdBasicInfo = new FeedMaterial();
                try {
                    dmAdBasicInfo.setMaterialType(renderer.adData.getCreativeTypeValue());
                    dmAdBasicInfo.setAdSource(renderer.adData.getAdSource());
                    dmAdBasicInfo.setAppName(renderer.adData.getAppName());
                    dmAdBasicInfo.setAppPackageName(renderer.adData.getPackageName());
                    dmAdBasicInfo.setAppVersion(renderer.adData.getAppVersion());

                    dmAdBasicInfo.setAppDeveloper(renderer.adData.getDeveloper());
                    dmAdBasicInfo.setAppSize(renderer.adData.getAppSize());
                    dmAdBasicInfo.setAppPrivacyUrl(renderer.adData.getAppPrivacy());
                    dmAdBasicInfo.setAppPermissionUrl(renderer.adData.getAppPermission());
                    dmAdBasicInfo.setAppIntroductionUrl(renderer.adData.getIntroduction());
                    // 处理信息流素材数据
                    DMAdsApi.RTBAdsResponseInfo.Seat.Ad.Material material = renderer.adData.getMaterial();
                    // Without material, title, description, images, logo, size and video duration
                    // keep FeedMaterial's defaults.
                    if (material != null) {
                        dmAdBasicInfo.setTitle(material.getTitle());
                        dmAdBasicInfo.setDesc(material.getDescription());
                        dmAdBasicInfo.setAdWords(material.getAdWords());
                        dmAdBasicInfo.setImgUrlList(material.getImgUrlsList());
                        dmAdBasicInfo.setAdLogoUrl(material.getIconUrl());
                        dmAdBasicInfo.setWidth(material.getWidth());
                        dmAdBasicInfo.setHeight(material.getHeight());
                        dmAdBasicInfo.setVideoDuration(material.getVideoDuration());
                    }
                    // 适配广告交互类型
                    int interactionType = 1;
                    if (!TextUtils.isEmpty(renderer.adData.getDeeplinkUrl())) {
                        interactionType = 3;
                    } else if (!TextUtils.isEmpty(renderer.adData.getDownloadUrl())) {
                        interactionType = 2;
                    } else if (!TextUtils.isEmpty(renderer.adData.getMiniAppName()) && !TextUtils.isEmpty(renderer.adData.getMiniAppPath())) {
                        interactionType = 4;
                    }
                    dmAdBasicInfo.setActionType(interactionType);
                    Logger2.logDebug("星河->自渲染信息流->原生广告数据 : " + dmAdBasicInfo);
                } catch (Throwable e) {
                    ComposeNodeHelper.logThrowable("星河->自渲染信息流->自渲染数据组装异常 : ", e);
                }
                return dmAdBasicInfo;
            }

            @Override
            public void destroy() {
                // destroy on the handle and release on the renderer are the same teardown.
                renderer.release();
            }

            @Override
            public long getBidPrice() {
                return renderer.adData.getBidPrice();
            }

            @Override
            public void registerNativeAdInteraction(Context context, View nativeAdView, List<View> clickViews, DMNativeAd.NativeAdListener nativeAdInteractionListener) {
                try {
                    Logger2.logDebug("星河->自渲染信息流->注册交互事件");
                    //添加广告容器
                    renderer.feedView = nativeAdView;
                    renderer.adListener = nativeAdInteractionListener;
                    if (context != null) {
                        // View and ViewTreeObserver work has to run on the main thread. Off it,
                        // the bind is posted through the Activity's runOnUiThread, or else through
                        // the SDK's main handler, or else through a new Handler on the main
                        // looper.
                        if (DeviceUtils2.isMainThread()) {
                            // 当前已经为主线程,直接执行后续的步骤
                            renderer.bindClickViews(context, clickViews);
                        } else {
                            // 子线程则切换到主线程,重新发起设置事件
                            ClickBindTask clickBindTask = new ClickBindTask(
                                    renderer, context, clickViews);
                            if (context instanceof Activity) {
                                ((Activity) context).runOnUiThread(clickBindTask);
                            } else {
                                if (SdkGlobals.getMainHandler() != null) {
                                    SdkGlobals.getMainHandler().post(clickBindTask);
                                } else {
                                    new Handler(Looper.getMainLooper()).post(clickBindTask);
                                }
                            }
                        }
                    } else {
                        // With a null context nothing is bound and the caller gets no error
                        // callback; the problem is only logged.
                        AdLog.logError("星河->自渲染信息流->注册交互事件传入的Context为null");
                    }
                } catch (Throwable e) {
                    ComposeNodeHelper.logThrowable("星河->自渲染信息流->注册交互事件异常 : ", e);
                }
            }

            @Override
            public void biddingSuccess(long price) {
                if (renderer.adData != null) {
                    // The win notice URLs from the ad are reported together with the winning
                    // price.
                    AdTrackingReporter.reportBidWin(renderer.adData.getWinNoticeUrlList(), price, "星河->自渲染信息流->");
                } else {
                    Logger2.logError("星河->自渲染信息流->DMAdData对象为空,竞价成功无法上报");
                }
            }

            @Override
            public void biddingFailed(long price, DMAdBiddingCode loseCode) {
                if (renderer.adData != null) {
                    // A loss is reported to the ad's loss URL with the price and the lose code.
                    AdTrackingReporter.reportBidding(renderer.adData.getLnurl(), price, loseCode, "星河->自渲染信息流->");
                } else {
                    Logger2.logError("星河->自渲染信息流->DMAdData对象为空,竞价失败无法上报");
                }
            }
        }
    }

    /**
     * 构造函数
     *
     * @param context 上下文对象
     * @param config  广告请求配置,包含 codeId 参数
     */
    public NativeFeedRenderer(Context context, DMAdConfig config) {
        // The context is passed to AdStatsReporter as well as being kept here for requests and
        // click reports.
        super(context);
        this.appContext = context;
        this.adConfig = config;
        // The config must be non-null here; its codeId selects the placement for both the
        // impression request and the config lookups.
        this.codeId = adConfig.getCodeId();
    }

    /**
     * 发起信息流广告数据加载
     */
    public void loadAd(DMLoadNativeAdListener showListener) {
        // 生成请求体
        final DMAdsApi.RTBAdsRequest.Impression impression = AdRequester.getInstance().buildImpression(codeId);
        // 发起请求
        requestAd(appContext, impression, adConfig.getRequestId(), new LoadCallback(this, showListener));
    }

    /**
     * 页面释放
     */
    public void release() {
        // Teardown runs in a fixed order. The shake overlay is removed and the sensor stopped
        // while feedView is still set, and the observer listeners are removed through feedView
        // before it is cleared, because removal needs that view reference.
        try {
            Logger2.logError("星河->自渲染信息流->开始执行销毁方法");
            // 移除摇一摇视图
            if (shakeView != null && feedView != null && feedView instanceof ViewGroup) {
                View removedView = shakeView;
                ViewGroup container = (ViewGroup) feedView;
                if (container != null) {
                    container.removeView(removedView);
                }
            }
            // 3. 停止传感器检测并置空
            releaseShakeHelper();
            if (feedView != null) {
                // 解除布局监听,使其安全释放
                if (layoutListener != null) {
                    // The field is cleared after removal, so a second release skips this step.
                    feedView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                    layoutListener = null;
                }
                // 解除焦点监听
                if (focusListener != null) {
                    feedView.getViewTreeObserver().removeOnWindowFocusChangeListener(focusListener);
                    Logger2.logError("星河->自渲染信息流->销毁流程-焦点监听被销毁");
                    focusListener = null;
                }
                feedView = null;
            }
            // 4. 清理标记集合
            if (!TextUtils.isEmpty(responseId)) {
                if (clickedResponses != null) {
                    clickedResponses.remove(responseId);
                }
                if (exposedResponses != null) {
                    exposedResponses.remove(responseId);
                }
                responseId = "";
            }
            // 5. 清空对象引用
            if (adConfig != null) {
                adConfig = null;
            }
            if (adData != null) {
                adData = null;
            }
            if (feedController != null) {
                feedController = null;
            }
            if (adListener != null) {
                adListener = null;
            }
            if (shakeView != null) {
                shakeView = null;
            }
            // Clearing it means any later impression report would carry 0 rather than the load
            // time.
            requestDuration = 0;
        } catch (Throwable e) {
            ComposeNodeHelper.logThrowable("星河->自渲染信息流->页面销毁异常: ", e);
        }
    }

    /**
     * 结束摇一摇,停止传感器监听并置空
     */
    private void releaseShakeHelper() {
        // After stop the field is nulled, which makes resumeShake and pauseShake no-ops until a
        // new detector is built in bindClickViews.
        if (shakeHelper != null) {
            shakeHelper.stop();
            shakeHelper = null;
        }
    }

    /**
     * 恢复陀螺仪(未永久关闭时)
     */
    private void resumeShake() {
        // Resuming is skipped for good once zero sensitivity has set shakeDisabled, and skipped
        // while no detector exists.
        if (!shakeDisabled && shakeHelper != null) {
            shakeHelper.start();
        }
    }

    /**
     * 暂停陀螺仪
     */
    private void pauseShake() {
        // Pausing keeps the detector, unlike releaseShakeHelper, so a later window focus gain can
        // start it again.
        if (shakeHelper != null) {
            shakeHelper.pause();
        }
    }

    /**
     * 陀螺仪触发,摇一摇动作,模拟点击
     *
     * @param context 上下文对象
     */
    private void triggerShake(Context context) {
        // A shake behaves like a click. feedController is reset and marked with setSld(2) before
        // reporting, and the same clicked flag used by touches is checked, so after a tap a shake
        // reports nothing, and the reverse also holds.
        try {
            // 重置点击信息
            feedController.reset();
            // 打标记,保存触发动作
            feedController.setSld(2);
            // 判断是否需要回调及上报
            Logger2.logError("星河->自渲染信息流->触发摇一摇,判断是否需要回调,responseId = " + responseId + " -> " + (clickedResponses != null ? clickedResponses.toString() : "集合为空"));
            // containsKey is checked before get so that a missing key is not unboxed from null
            // into a boolean.
            if (clickedResponses != null && clickedResponses.containsKey(responseId) && !clickedResponses.get(responseId)) {
                // 先把关标记变更,后续不再响应同个广告的点击、自渲染点击事件
                clickedResponses.put(responseId, true);
                // When shouldSkipClick returns true, onAdClick fires and reportClick is sent, but
                // only if a listener is registered. When it returns false, only reportClickDefault
                // is sent and no callback fires.
                if (AdConfigResolver.shouldSkipClick(codeId, adIndex, 20005, "星河->自渲染信息流->")) {
                    // 回调 onAdClick 并上报点击
                    if (adListener != null) {
                        adListener.onAdClick();
                        AdTrackingReporter.reportClick(appContext, adData, feedController, "星河->自渲染信息流->");
                    }
                } else {
                    AdTrackingReporter.reportClickDefault(appContext, adData, feedController, "星河->自渲染信息流->");
                }
            }
            // 广告页面,跳转相关的优化
            boolean needSdkOpt = false;
            // With no resolved config, the optimisation flag passed to handleClick stays false.
            // Navigation through handleClick runs on every shake, even after the click has already
            // been reported.
            if (shakeSensor != null) {
                needSdkOpt = shakeSensor.isDpOptimizeSwitch();
            }
            // 处理广告跳转
            AdClickHandler.handleClick(context, adData, needSdkOpt, false);
        } catch (Throwable e) {
            ComposeNodeHelper.logThrowable("星河->自渲染信息流->触发摇一摇功能处理异常: ", e);
        }
    }

    /**
     * 设置交互事件,点击、监听页面焦点等
     *
     * @param context    上下文对象
     * @param clickViews 可点击view
     */
    private void bindClickViews(Context context, List<View> clickViews) {
        try {
            // Each bind starts a new AdClickInfo, so touch positions and the shake marker from an
            // earlier registration are dropped.
            feedController = new AdClickInfo();
            // Without both a view and a context nothing is wired: there is no shake, no exposure
            // detection and no touch handling.
            if (feedView != null && context != null) {
                // 获取配置,灵敏度为0表示关闭陀螺仪功能,大于0表示灵敏度
                shakeSensor = AdConfigResolver.resolveTargetConfig(20005, adIndex, codeId, "星河->自渲染信息流->");
                // A sensitivity of 0 or below turns the shake feature off for this renderer; a
                // positive value is passed to ShakeDetector.
                int sensitivity = shakeSensor.getGyroscopeSensitivity();
                if (sensitivity > 0) {
                    // 初始化摇一摇辅助图片
                    if (feedView instanceof ViewGroup) {
                        // The shake overlay is added only when the caller's view is a ViewGroup,
                        // but the detector is still created when it is not.
                        ViewGroup viewGroup = (ViewGroup) feedView;
                        // 摇一摇标识父布局
                        shakeView = LayoutInflater.from(context)
                                .inflate(R.layout.dm_ads_native_feed_shake, null);
                        if (shakeView != null) {
                            //图片
                            shakeImage = shakeView.findViewById(R.id.dm_ads_native_feed_shake_image);
                            //添加到用户自渲染信息流View中
                            viewGroup.addView(shakeView);
                            //加载摇一摇图片
                            ImageLoader.loadShakeGif(context, shakeImage);
                        } else {
                            Logger2.logError("星河->自渲染信息流->摇一摇图片父布局View为空,无法添加摇一摇图标");
                        }
                    } else {
                        Logger2.logError("星河->自渲染信息流->用户传入的view不是ViewGroup,无法添加摇一摇图标");
                    }
                    // 初始化摇一摇器
                    releaseShakeHelper();
                    if (focusListener != null) {
                        feedView.getViewTreeObserver().removeOnWindowFocusChangeListener(focusListener);
                    }
                    // This method never calls start() on the detector itself. resumeShake does,
                    // when the ad is exposed and when the window gains focus.
                    shakeHelper = new ShakeDetector(context,
                            feedView, sensitivity, "星河->自渲染信息流->",
                            new ShakeCallback(this, context));
                    // 页面切换到后台,陀螺仪关闭的处理
                    focusListener = new ViewTreeObserver.OnWindowFocusChangeListener() {
                        @Override
                        public void onWindowFocusChanged(boolean hasWindowFocus) {
                            // The anonymous listener forwards to the outer method, which ignores
                            // events once focusListener has been cleared.
                            NativeFeedRenderer.this.onWindowFocusChanged(hasWindowFocus);
                        }
                    };
                    // 监听页面焦点变化
                    feedView.getViewTreeObserver().addOnWindowFocusChangeListener(focusListener);
                } else {
                    Logger2.logError("星河->自渲染信息流->关闭陀螺仪功能");
                    // No code sets this back to false, so resumeShake stays a no-op for the
                    // renderer's lifetime.
                    shakeDisabled = true;
                }
                // When getUseNewExposure is false, exposure fires as soon as the view is attached
                // to a window. Otherwise, and also when adConfig is null, a global layout listener
                // waits until some part of the view is visible on screen.
                if (adConfig != null && !adConfig.getUseNewExposure()) {
                    // 页面曝光监测
                    feedView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                            // The exposed flag gates this, so re-attaching the same view after
                            // exposure reports nothing more.
                            try {
                                // 进行页面曝光加载
                                if (exposedResponses != null && exposedResponses.containsKey(responseId) && !exposedResponses.get(responseId)) {
                                    // 上报广告显示
                                    reportExposure(context);
                                }
                            } catch (Throwable e) {
                                ComposeNodeHelper.logThrowable("星河->自渲染信息流->页面曝光出现异常 : ", e);
                            }
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                            try {
                                Logger2.logError("星河->自渲染信息流->当前页面被移除");
                                // 移除监听
                                if (feedView != null) {
                                    // Detaching tears down the shake detector, the focus listener,
                                    // the flags and the overlay, but keeps adData, adListener and
                                    // feedView. After this, responseId is empty, so later touches
                                    // still navigate but report no click.
                                    feedView.removeOnAttachStateChangeListener(this);
                                    if (focusListener != null) {
                                        feedView.getViewTreeObserver().removeOnWindowFocusChangeListener(focusListener);
                                        focusListener = null;
                                    }
                                }
                                // 解除陀螺仪
                                releaseShakeHelper();
                                // This clears the time value handed to the impression report.
                                requestDuration = 0;
                                // 移除标识
                                if (!TextUtils.isEmpty(responseId)) {
                                    if (clickedResponses != null) {
                                        clickedResponses.remove(responseId);
                                    }
                                    if (exposedResponses != null) {
                                        exposedResponses.remove(responseId);
                                    }
                                    responseId = "";
                                }
                                // 移除摇一摇视图
                                if (shakeView != null && feedView != null && feedView instanceof ViewGroup) {
                                    View removedView = shakeView;
                                    ViewGroup container = (ViewGroup) feedView;
                                    if (container != null) {
                                        container.removeView(removedView);
                                        // The reference is cleared only after removal, so release
                                        // will not try to remove the overlay a second time.
                                        shakeView = null;
                                    }
                                }
                            } catch (Throwable e) {
                                ComposeNodeHelper.logThrowable("星河->自渲染信息流->页面移除处理异常: ", e);
                            }
                        }
                    });
                } else {
                    // 布局变化时检测信息流View是否可见
                    layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            try {
                                // 监听广告是否进入屏幕可见区域
                                if (feedView != null) {
                                    Rect rect = new Rect();
                                    // getGlobalVisibleRect returns true when any part of the view
                                    // is visible on screen, so even a partly visible ad counts as
                                    // exposed.
                                    boolean isVisibility = feedView.getGlobalVisibleRect(rect);
                                    if (isVisibility) {
                                        if (exposedResponses != null && exposedResponses.containsKey(responseId) && !exposedResponses.get(responseId)) {
                                            // 移除布局监听
                                            feedView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                            // 进行页面曝光加载
                                            reportExposure(context);
                                            //记录view的宽高
                                            int viewWidth = feedView.getWidth();
                                            int viewHeight = feedView.getHeight();
                                            // Sizes are recorded only after the view has been
                                            // measured with positive width and height. They are
                                            // converted with OpenUtils.px2dip and stored on
                                            // feedController for later click reports.
                                            if (viewWidth > 0 && viewHeight > 0 && feedController != null) {
                                                //因为是像素数据,所以转换成dp,上报服务端
                                                int viewWidthDp = OpenUtils.px2dip(context, viewWidth);
                                                int viewHeightDp = OpenUtils.px2dip(context, viewHeight);
                                                feedController.setViewWidth(viewWidthDp);
                                                feedController.setViewHeight(viewHeightDp);
                                                Logger2.logDebug("view的实际展示大小,width : " + viewWidthDp + " dp ,height : " + viewHeightDp + " dp");
                                            }
                                        }
                                    }
                                }
                            } catch (Throwable e) {
                                ComposeNodeHelper.logThrowable("星河->自渲染信息流->页面曝光出现异常 : ", e);
                                // 移除布局监听
                                feedView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        }
                    };
                    // 添加布局变化监听器
                    feedView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                }
                // 配置关闭整个信息流View点击时,只给指定的view绑定点击事件
                if (adConfig != null && adConfig.isCloseNativeViewClick() && clickViews != null && clickViews.size() > 0) {
                    Logger2.logInfo("星河->自渲染信息流->开始给指定view设置点击事件,不再设置整个信息流View点击");
                    // 遍历当前需要设置事件的View
                    for (int i = 0; i < clickViews.size(); i++) {
                        // 给指定的view设置点击事件
                        bindTouchListener(context, clickViews.get(i));
                    }
                } else {
                    // 给整个信息流View绑定触摸事件
                    bindTouchListener(context, feedView);
                }
            } else {
                Logger2.logError("星河->自渲染信息流->信息流自渲染View获取为空");
            }
        } catch (Throwable e) {
            ComposeNodeHelper.logThrowable("星河->自渲染信息流->点击事件出现异常 : ", e);
        }
    }

    /**
     * 给当前信息流view设置触摸事件,记录触摸位置
     *
     * @param context  上下文对象
     * @param viewItem 信息流view的某个按钮view
     */
    private void bindTouchListener(Context context, View viewItem) {
        // Null entries are skipped. setOnTouchListener replaces any touch listener the caller had
        // already set on that view.
        if (viewItem != null) {
            viewItem.setOnTouchListener(new TouchListener(context));
        }
    }

    /**
     * 页面焦点变化监听
     *
     * @param hasFocus true，获取焦点,需开启陀螺仪, false，关闭陀螺仪
     */
    private void onWindowFocusChanged(boolean hasFocus) {
        try {
            // 焦点监听已移除时不处理
            if (focusListener != null) {
                Logger2.logDebug("星河->自渲染信息流->======页面焦点发生变化====== " + hasFocus);
                if (hasFocus) {
                    resumeShake();
                } else {
                    pauseShake();
                }
            }
        } catch (Throwable e) {
            ComposeNodeHelper.logThrowable("星河->自渲染信息流->广告监测焦点出现异常 : ", e);
        }
    }

    /**
     * 上报广告曝光数据
     *
     * @param context 上下文对象
     */
    private void reportExposure(Context context) {
        // The flag is set before anything else so that repeated attach or layout events cannot
        // report twice. The shake detector first starts here, so shaking works only after
        // exposure. Then onAdShow fires and the impression report is sent with the stored time
        // value.
        try {
            // 记录当前广告已经被展示
            if (exposedResponses != null) {
                exposedResponses.put(responseId, true);
            }
            // 恢复陀螺仪
            resumeShake();
            // 曝光回调
            if (adListener != null) {
                adListener.onAdShow();
            }
            AdTrackingReporter.reportImpressionLatency(context, requestDuration, adData, "星河->自渲染信息流->");
        } catch (Throwable e) {
            ComposeNodeHelper.logThrowable("星河->自渲染信息流->处理广告曝光逻辑异常: ", e);
        }
    }

    /**
     * 触摸事件
     *
     * @param context 上下文对象
     * @param view    触摸View
     * @param event   触摸事件
     * @return 返回true，表示事件已经在当前位置处理掉,返回false,视为触摸事件在当前未处理完,传递到父级处理
     */
    private boolean onViewTouch(Context context, View view, MotionEvent event) {
        try {
            // Only ACTION_DOWN and ACTION_UP are handled; other actions, such as MOVE or CANCEL,
            // fall through and return false.
            int ev = event.getAction();
            switch (ev) {
                // The first UP while the ad is unclicked sets the flag, passes the event and
                // feedController, which holds the recorded DOWN position, to handleAdClick, and
                // then fires onAdClick. Navigation through handleClick runs on every UP, including
                // later ones.
                case MotionEvent.ACTION_UP:
                    // 防止多次点击,导致点击数累加
                    Logger2.logError("星河->自渲染信息流->触发点击事件,判断是否需要回调,responseId = " + responseId + " -> " + (clickedResponses != null ? clickedResponses.toString() : "集合为空"));
                    if (clickedResponses != null && clickedResponses.containsKey(responseId) && !clickedResponses.get(responseId)) {
                        // 先把关标记变更,后续不再响应同个广告的点击、摇一摇事件
                        clickedResponses.put(responseId, true);
                        AdClickHandler.handleAdClick(context,feedController,event,adData,"星河->自渲染信息流->");
                        if (adListener != null) {
                            adListener.onAdClick();
                        }
                    }
                    // 广告页面,跳转相关的优化
                    boolean needSdkOpt = false;
                    if (shakeSensor != null) {
                        needSdkOpt = shakeSensor.isDpOptimizeSwitch();
                    }
                    // 处理广告跳转
                    AdClickHandler.handleClick(context, adData, needSdkOpt, false);
                    // Returning true consumes the event, so the view's own onTouchEvent does not
                    // run and any click listener the caller set on it will not fire.
                    return true;
                case MotionEvent.ACTION_DOWN:
                    // 未点击过时记录按下位置
                    if (clickedResponses != null && clickedResponses.containsKey(responseId) && !clickedResponses.get(responseId)) {
                        // The press position is recorded only before the first click. Returning
                        // true on DOWN is what makes Android deliver the UP of the same gesture to
                        // this listener.
                        AdClickHandler.recordTouchPosition(context, feedController, event);
                    }
                    return true;
            }
        } catch (Throwable e) {
            ComposeNodeHelper.logThrowable("星河->自渲染信息流->指定View触摸出现异常: ", e);
        }
        // This is reached for unhandled actions, or after an exception, which lets the event pass
        // on to the view's normal handling.
        return false;
    }

    @Override
    public String getLogTag() {
        // Same prefix as used throughout the log messages in this class.
        return "星河->自渲染信息流->";
    }

    /**
     * 触摸监听
     */
    private class TouchListener implements View.OnTouchListener {
        /**
         * TouchListener is a non-static inner class, so it reaches the renderer's state through
         * onViewTouch.
         */
        private final Context context;

        public TouchListener(Context context) {
            this.context = context;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return onViewTouch(context, v, event);
        }
    }

    /**
     * 陀螺仪回调
     */
    private class ShakeCallback implements ShakeDetector.ShakeListener {
        /**
         * Holds the renderer and the context from bindClickViews, so a shake navigates using that
         * same context.
         */
        private final NativeFeedRenderer renderer;
        private final Context context;

        public ShakeCallback(NativeFeedRenderer renderer, Context context) {
            this.renderer = renderer;
            this.context = context;
        }

        @Override
        public void onShake() {
            renderer.triggerShake(context);
        }
    }

    /**
     * 点击绑定任务
     */
    private static class ClickBindTask implements Runnable {
        /**
         * ClickBindTask is static and carries everything bindClickViews needs, so it can be posted
         * to the main thread after registerNativeAdInteraction has returned.
         */
        private final NativeFeedRenderer renderer;
        private final Context context;
        private final List<View> clickViews;

        public ClickBindTask(NativeFeedRenderer renderer, Context context, List<View> clickViews) {
            this.renderer = renderer;
            this.context = context;
            this.clickViews = clickViews;
        }

        @Override
        public void run() {
            // This runs bindClickViews on the main thread with the same arguments the direct path
            // would have used.
            renderer.bindClickViews(context, clickViews);
        }
    }
}
