/*
 * Requests one interstitial ad, renders it into an inflated layout, shows it in a dialog and
 * reports exposure, clicks and bidding results. loadAd sends the request, and RequestCallback
 * takes the first returned ad, creates a fresh responseId and hands an InteractionTemplateAd to
 * the channel listener. The caller then sets the listener, calls startRender (inflate views, bind
 * shake/touch/attach listeners, load the image, signal render success) and afterwards
 * showInteractionAd. The static shownFlags and clickFlags maps, keyed by responseId and shared by
 * every instance, let the exposure and the first click fire once per response. closeAd removes the
 * listeners and dismisses the dialog, and destroy drops this response's map entries and
 * references.
 */
package com.bririvan.sdk.cache;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.sdk.ads.R;
import com.bririvan.sdk.click.AdClickHandler;
import com.bririvan.sdk.click.AdConfigResolver;
import com.bririvan.sdk.click.AdLog;
import com.bririvan.sdk.click.ShakeDetector;
import com.bririvan.sdk.common.bean.TemplateAd;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.code.ErrorResult;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.common.proto.UnionConfig;
import com.bririvan.sdk.common.proto.UnionTracker;
import com.bririvan.sdk.config2.SdkGlobals;
import com.bririvan.sdk.dialog.InteractionDialog;
import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.model.AdClickInfo;
import com.bririvan.sdk.model.GeneralConfig;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.interfaces.channel.ChannelAdRequestListener;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.report.AdRequester;
import com.bririvan.sdk.report.AdTrackingReporter;
import com.bririvan.sdk.util.ImageLoader;
import com.bririvan.sdk.util.DeviceUtils2;
import com.bririvan.sdk.util.Logger2;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ComposeNodeHelpers.ComposeNodeHelper;

/**
 * Domob SDK 插屏广告封装类
 * <p>
 * 该类继承自 BaseAdView，主要负责：
 * 1. 插屏广告的请求、渲染与展示
 * 2. 集成摇一摇功能与点击手势上报
 * 3. 管理插屏广告的生命周期（加载、展示、点击、关闭、销毁）
 */
public class InteractionAd extends AdStatsReporter {

    // --- 静态状态维护 ---
    // 记录广告是否已展示，防止单次广告触发多次展示回调
    public static Map<String, Boolean> shownFlags = new ConcurrentHashMap<>();
    // 记录当前广告是否已上报点击事件
    public static Map<String, Boolean> clickFlags = new ConcurrentHashMap<>();

    // --- 实例变量 ---
    public AdClickInfo statRecorder;             // 点击动作记录器
    public DMAdConfig adConfig;            // 广告配置
    public DMTemplateAd.AdInteractionListener interactionListener; // 业务层广告交互监听器
    public ChannelAdTracker adTracker;              // 聚合SDK渠道追踪器
    public InteractionDialog dialog;                   // 插屏专用弹窗容器

    public Context context;                          // 上下文
    /**
     * Empty until a request succeeds, then a new UUID per successful response; it is the key into
     * shownFlags and clickFlags, and destroy resets it to empty so later lookups find no entry.
     */
    public String responseId = "";                   // 单次请求的唯一标识
    /**
     * Set when the response arrives; used as the bid timestamp on adTracker and as the start point
     * of the impression latency report.
     */
    public long requestTime = 0L;                    // 广告请求成功的时间
    /**
     * Passed with template id 50001 and codeId to AdConfigResolver, so the shake sensitivity and
     * click behaviour depend on the type the response reported.
     */
    public int requestType = 0;                      // 请求返回的类型，用于解析配置
    public DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad;                   // 解析后的广告实体数据
    public TemplateAd templateAd;                 // DM模板化插屏广告对象
    public ShakeDetector shakeDetector;                 // 摇一摇检测引擎
    /**
     * Kept in a field so closeAd can unregister exactly this listener from the root view's
     * ViewTreeObserver.
     */
    public ViewTreeObserver.OnWindowFocusChangeListener windowFocusListener; // 窗口焦点监听器

    public String codeId = "";                       // 广告位ID
    /**
     * startShake checks this, so a disabled shake cannot be restarted by a focus change or by
     * exposure.
     */
    public boolean shakeDisabled = false;            // 标记是否禁用了摇一摇功能（配置的灵敏度不大于 0）

    // --- UI 组件 ---
    public View rootView;                            // 插屏布局根节点
    public FrameLayout interactionLayout;            // 广告主容器
    public ImageView mainImage;                          // 广告主图
    public ImageView closeButton;                        // 自定义关闭按钮
    public LinearLayout shakeParent;                         // 摇一摇提示文字父布局
    public ImageView shakeImage;                         // 摇一摇引导动图
    public TextView shakeText;                          // 摇一摇文字描述

    /**
     * 构造函数，初始化上下文、配置及追踪器
     */
    public InteractionAd(Context context, DMAdConfig config) {
        super(context);
        this.context = context;
        this.adConfig = config;
        this.codeId = config.getCodeId();

        // 初始化聚合SDK追踪器
        adTracker = new ChannelAdTracker();
        adTracker.setDspId(UnionConfig.UnionDspId.UNION_DOMOB.getNumber());
        adTracker.setDmCodeId(config.getCodeId());
        // The same template id 50001 is passed to AdConfigResolver in setupInteraction and
        // handleShake, so tracker and config lookups refer to one template.
        adTracker.setTemplateId(50001); // 50001 为插屏模板
    }

    @Override
    public String getLogTag() {
        return "多盟->插屏->";
    }

    /**
     * 启动插屏广告请求流程
     *
     * @param listener 聚合SDK定义的请求回调
     */
    public void loadAd(ChannelAdRequestListener listener) {
        // The impression is built from codeId alone; the response reaches RequestCallback, which
        // wraps the channel listener so that success and failure both carry adTracker.
        DMAdsApi.RTBAdsRequest.Impression imp = AdRequester.getInstance().buildImpression(codeId);
        this.requestAd(this.context, imp, this.adConfig.getRequestId(), new RequestCallback(listener));
    }

    /**
     * 销毁广告资源，释放监听器、传感器及内存引用
     */
    public void destroy() {
        try {
            // The detector is stopped before the fields are cleared, so no further shake callback
            // starts work for this ad.
            releaseShakeDetector();

            // The flag maps are static and outlive this instance, so this response's entries are
            // removed here; after that the attach, touch and shake handlers find no key and stay
            // silent.
            if (!TextUtils.isEmpty(responseId)) {
                if (clickFlags != null) clickFlags.remove(responseId);
                if (shownFlags != null) shownFlags.remove(responseId);
                responseId = "";
            }

            if (adConfig != null) adConfig = null;
            if (ad != null) ad = null;
            if (statRecorder != null) statRecorder = null;
            if (interactionListener != null) interactionListener = null;
            if (rootView != null) rootView = null;
            requestTime = 0L;
            ImageLoader.clearMemoryOnUiThread(context);
        } catch (Throwable exception) {
            ComposeNodeHelper.logError("多盟->插屏->页面销毁异常: ", exception);
        }
    }

    /**
     * 当前模板广告可用 逻辑实现
     */
    public class InteractionTemplateAd extends TemplateAd {

        @Override
        public void setTemplateAdListener(DMTemplateAd.AdInteractionListener listener) {
            // Every later callback (render success or fail, show, click, close) goes through this
            // listener, so it must be set before startRender to receive onRenderSuccess.
            InteractionAd.this.interactionListener = listener;
        }

        @Override
        public void startRender() {
            try {
                // Rendering is posted instead of run inline; with no handler it reports a render
                // failure and does not render at all.
                if (InteractionAd.this.getHandler() != null) {
                    InteractionAd.this.getHandler().post(this::renderIfReady);
                } else {
                    InteractionAd.this.reportRenderFail("Handler获取失败,无法渲染广告");
                }

            } catch (Throwable exception) {
                InteractionAd.this.reportRenderFail("开始渲染出现异常 : " + exception);
            }
        }

        @Override
        public void showInteractionAd(Activity activity) {
            try {
                // rootView exists only after render has inflated it, so startRender has to come
                // before this call.
                if (InteractionAd.this.rootView != null) {
                    if (OpenUtils.checkActivity(activity)) {
                        AdLog.logDebug("多盟->插屏->广告开始显示");

                        // The dialog is built and shown on the activity's UI thread, since the
                        // caller may be on another thread.
                        activity.runOnUiThread(() -> showDialog(activity));
                    } else {
                        AdLog.logError("多盟->插屏->传入的Activity对象为空或已销毁,无法显示");
                    }
                } else {
                    AdLog.logError("多盟->插屏->广告页面创建失败,无法显示");
                }
            } catch (Throwable exception) {
                AdLog.logError("多盟->插屏->广告显示异常 : " + exception);
            }
        }

        @Override
        public void destroy() {
            InteractionAd.this.destroy();
        }

        @Override
        public void biddingSuccess(long bidPrice) {
            // The channel tracker is reported first, then the win-notice URLs with the winning
            // price; without an ad only the tracker report is made.
            InteractionAd.this.reportBidSuccess(InteractionAd.this.context, InteractionAd.this.adTracker, "插屏->");
            if (InteractionAd.this.ad != null) {
                AdTrackingReporter.reportBidWin(InteractionAd.this.ad.getWinNoticeUrlList(), bidPrice, "多盟->插屏->");
            } else {
                Logger2.logError("多盟->插屏->DMAdData对象为空,竞价成功上报失败");
            }
        }

        @Override
        public void biddingFailed(long bidPrice, DMAdBiddingCode bidFailedType) {
            InteractionAd.this.reportBidFailed(InteractionAd.this.context, InteractionAd.this.adTracker, "插屏->");
            if (InteractionAd.this.ad != null) {
                AdTrackingReporter.reportBidding(InteractionAd.this.ad.getLnurl(), bidPrice, bidFailedType, "多盟->插屏->");
            } else {
                Logger2.logError("多盟->插屏->DMAdData对象为空,竞价失败无法上报");
            }
        }

        @Override
        public void biddingFailedPrivate(List<UnionTracker.UnionDspTracker> unionDspTrackers, ChannelAdTracker privateChannelAdTracker, long bidPrice, DMAdBiddingCode bidFailedType) {
            // Unlike biddingFailed, this variant does not call reportBidFailed; it appends a
            // tracker built from the caller's private tracker to the caller's list, and the loss
            // URL is still reported.
            if (unionDspTrackers != null) {
                unionDspTrackers.add(OpenUtils.createChannelTracker(privateChannelAdTracker, "聚合SDK->多盟->插屏->组装竞价失败Tracker->"));
            }
            if (InteractionAd.this.ad != null) {
                AdTrackingReporter.reportBidding(InteractionAd.this.ad.getLnurl(), bidPrice, bidFailedType, "多盟->插屏->");
            } else {
                Logger2.logError("多盟->插屏->DMAdData对象为空,竞价失败无法上报");
            }
        }

        // ===================== UI 渲染与生命周期 =====================

        private void renderIfReady() {
            // ad is null if no request has succeeded or destroy has already run.
            if (InteractionAd.this.ad != null) {
                InteractionAd.this.render();
            } else {
                InteractionAd.this.reportRenderFail("广告内容为空，无法渲染");
            }
        }

        private void showDialog(Activity activity) {
            // The dialog is created once with the first activity passed in and reused; a call
            // while it is showing does nothing. closeAd clears it, so a later show builds a new
            // one.
            if (InteractionAd.this.dialog == null) {
                InteractionAd.this.dialog = new InteractionDialog(activity);
            } else if (InteractionAd.this.dialog.isShowing()) {
                Logger2.logError("多盟->插屏->已经显示了,重复显示无效");
                return;
            }

            if (!InteractionAd.this.dialog.isShowing()) {
                // An Android View can have only one parent, so rootView is detached from any
                // earlier container before it is placed in the dialog.
                DeviceUtils2.removeFromParent(InteractionAd.this.rootView);
                // Once rootView is attached to a window, attachListener fires and reports the
                // exposure, which starts shake detection.
                InteractionAd.this.dialog.show();
                InteractionAd.this.dialog.setAdView(InteractionAd.this.rootView);
            }
        }
    }

    /**
     * 内部请求回调处理类
     */
    public class RequestCallback implements AdLoadCallback {
        private final ChannelAdRequestListener channelListener;

        RequestCallback(ChannelAdRequestListener listener) {
            this.channelListener = listener;
        }

        @Override
        public void onFailed(int errorCode, String errorMessage) {
            // Only the message and the tracker are forwarded; errorCode is not passed on.
            if (channelListener != null) channelListener.onFailed(adTracker, errorMessage);
        }

        @Override
        public void onSuccess(List<DMAdsApi.RTBAdsResponseInfo.Seat.Ad> dataList, int reqType) {
            try {
                // The timestamp and bid timestamp are recorded before the data is checked, so even
                // an empty response updates them.
                requestTime = AdStatsReporter.getCurrentTime();

                if (adTracker != null) adTracker.setBidTs(requestTime);

                responseId = DeviceUtils2.generateUuid();
                Logger2.logDebug("多盟->插屏->广告请求成功的时间: " + requestTime + " ms,responseId : " + responseId);

                if (dataList != null && dataList.size() > 0) {
                    // Only the first ad of the list is used; any further ads are ignored.
                    ad = dataList.get(0);
                    requestType = reqType;

                    if (ad != null) {
                        // Both flags start false; the attach, touch and shake handlers act only
                        // while the key is present and false, and set it to true, so each report
                        // happens once per response.
                        shownFlags.put(responseId, false);
                        clickFlags.put(responseId, false);

                        templateAd = new InteractionTemplateAd();
                        // The bid price goes to the template ad and to both price fields of the
                        // tracker, so later bidding reports use the same value.
                        long bidPrice = ad.getBidPrice();
                        templateAd.setBidPrice(bidPrice);
                        if (adTracker != null) {
                            adTracker.setPrice(bidPrice);
                            adTracker.setBidPrice(bidPrice);
                        }

                        // Rendering does not start here; the listener receives the ad and must
                        // call startRender itself.
                        if (channelListener != null)
                            channelListener.onSuccess(templateAd, adTracker);
                    } else if (channelListener != null) {
                        channelListener.onFailed(adTracker, "多盟->插屏->广告内容为空");
                    }
                } else if (channelListener != null) {
                    channelListener.onFailed(adTracker, "多盟->插屏->数据为空");
                }
            } catch (Throwable exception) {
                // Any exception during parsing becomes a failure callback carrying the exception
                // text.
                if (channelListener != null)
                    channelListener.onFailed(adTracker, "多盟->插屏->数据请求出错 : " + exception);
            }
        }
    }

    /**
     * 加载插屏 XML 布局并关联各个 View
     */
    public final void inflateViews() {
        try {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // With a null parent the layout stays unattached until showDialog puts it in the
            // dialog, which is what triggers the exposure.
            rootView = layoutInflater.inflate(R.layout.dm_ads_interaction, null);

            interactionLayout = rootView.findViewById(R.id.dm_ads_interaction_layout);
            mainImage = rootView.findViewById(R.id.dm_ads_interaction_img);
            closeButton = rootView.findViewById(R.id.dm_ads_interaction_close);
            shakeParent = rootView.findViewById(R.id.dm_ads_interaction_shake_parent);
            shakeImage = rootView.findViewById(R.id.dm_ads_interaction_shake_image);
            shakeText = rootView.findViewById(R.id.dm_ads_interaction_shake_text);
        } catch (Throwable exception) {
            ComposeNodeHelper.logError("多盟->插屏->View初始化异常: ", exception);
        }
    }

    /**
     * 设置摇一摇及所有可点击组件的监听器
     */
    public final void setupInteraction() {
        try {
            statRecorder = new AdClickInfo();
            // cfg supplies the gyroscope sensitivity and the dp optimize switch used by both the
            // shake handler and the touch handlers.
            GeneralConfig cfg = AdConfigResolver.resolveTargetConfig(50001, requestType, codeId, "多盟->插屏->");

            // 摇一摇功能初始化
            int sensitivity = cfg.getGyroscopeSensitivity();
            // A sensitivity of 0 or below turns shaking off; for example 0 sets shakeDisabled and
            // skips creating a detector and a focus listener.
            if (sensitivity > 0) {
                // The detector is created but not started; attachListener starts it on exposure
                // and onFocusChanged starts and pauses it as the window gains and loses focus.
                shakeDetector = new ShakeDetector(context, rootView, sensitivity, "多盟->插屏->", () -> handleShake(cfg));
                ImageLoader.loadShakeGif(context, shakeImage);
                if (rootView != null) {
                    windowFocusListener = hasFocus -> onFocusChanged(hasFocus);
                    rootView.getViewTreeObserver().addOnWindowFocusChangeListener(windowFocusListener);
                }
            } else {
                Logger2.logError("多盟->插屏->关闭陀螺仪功能");
                shakeDisabled = true;
                DeviceUtils2.postShowCheck(shakeParent);
            }

            // Exposure is detected through attachment, not through showDialog, so the report
            // follows the view actually reaching a window.
            rootView.addOnAttachStateChangeListener(attachListener);   // 监听页面曝光

            // 记录视图尺寸到点击记录器
            AdClickHandler.observeViewSize(context, rootView, statRecorder);

            // 为各组件赋予监听
            closeButton.setOnClickListener(v -> onCloseClick(v));

            // The same dp switch goes to both containers; only the shake parent is bound with
            // isMain true, and that value is passed straight to AdClickHandler.handleClick.
            boolean onDpOn = cfg.isDpOptimizeSwitch();
            bindTouch(interactionLayout, onDpOn, false);
            bindTouch(shakeParent, onDpOn, true);

        } catch (Throwable exception) {
            ComposeNodeHelper.logError("多盟->插屏->点击事件初始化异常 : ", exception);
        }
    }

    // ===================== 摇一摇逻辑 =====================

    private void handleShake(GeneralConfig cfg) {
        try {
            statRecorder.reset();
            statRecorder.setSld(2); // 标记为摇一摇点击

            Logger2.logError("多盟->插屏->触发摇一摇,判断是否需要回调,responseId = " + responseId + " -> " + (clickFlags != null ? clickFlags.toString() : "集合为空"));
            // Only the first shake or tap of a response reports a click; later shakes skip
            // reporting but can still close the dialog and run handleClick.
            if (clickFlags != null && clickFlags.containsKey(responseId) && !clickFlags.get(responseId)) {
                clickFlags.put(responseId, true);

                // When shouldSkipClick is true, the listener gets onAdClick and reportClick is
                // sent; otherwise only reportClickDefault is sent and the listener is not
                // notified.
                if (AdConfigResolver.shouldSkipClick(codeId, requestType, 50001, "多盟->插屏->")) {
                    if (interactionListener != null) {
                        interactionListener.onAdClick();
                        AdTrackingReporter.reportClick(context, ad, statRecorder, "多盟->插屏->");
                    }
                } else {
                    AdTrackingReporter.reportClickDefault(context, ad, statRecorder, "多盟->插屏->");
                }
                // The channel click report is sent for the first shake in both branches above.
                reportClick(context, adTracker, "插屏->");
            }

            // Closing is posted to the main handler, not run inline, so handleClick below is
            // invoked before closeAd runs.
            if (adConfig != null && adConfig.isInteractionAdClickCloseDialog()) {
                closeOnMainThread();
            }

            AdClickHandler.handleClick(context, ad, cfg.isDpOptimizeSwitch(), false);
        } catch (Throwable exception) {
            ComposeNodeHelper.logError("多盟->插屏->触发摇一摇功能处理异常: ", exception);
        }
    }

    public final void stopShake() {
        // Pausing keeps the detector, so a later start can resume it; releaseShakeDetector stops
        // it and drops it, which turns both start and pause into no-ops.
        if (shakeDetector != null) shakeDetector.pause();
    }

    public final void startShake() {
        // Both checks are needed: shakeDisabled covers a sensitivity of 0 or below, and the null
        // check covers a detector already released by closeAd or destroy.
        if (!shakeDisabled && shakeDetector != null) shakeDetector.start();
    }

    public final void releaseShakeDetector() {
        if (shakeDetector != null) {
            shakeDetector.stop();
            shakeDetector = null;
        }
    }

    // ===================== 页面事件逻辑 =====================

    private void onFocusChanged(boolean hasFocus) {
        try {
            Logger2.logDebug("多盟->插屏->======页面焦点发生变化====== " + hasFocus);
            // Shaking runs only while the dialog's window has focus, for example not while another
            // window covers it.
            if (hasFocus) startShake();
            else stopShake();
        } catch (Throwable exception) {
            ComposeNodeHelper.logError("多盟->插屏->广告监测焦点出现异常 : ", exception);
        }
    }

    private void onCloseClick(View view) {
        closeOnMainThread();
    }

    public final void closeOnMainThread() {
        try {
            Runnable runnable = this::closeAd;
            Handler mainHandler = SdkGlobals.getMainHandler();
            // Falls back to a new main-looper handler when the shared one is missing, so closing
            // works from any calling thread.
            if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(runnable);
        } catch (Throwable exception) {
            Logger2.logError("多盟->插屏->页面关闭,线程切换出现异常");
        }
    }

    private void closeAd() {
        try {
            // Removing both listeners first means a later reattachment cannot report a second
            // exposure and a focus change cannot restart shaking.
            if (rootView != null) {
                if (windowFocusListener != null) {
                    rootView.getViewTreeObserver().removeOnWindowFocusChangeListener(windowFocusListener);
                    windowFocusListener = null;
                }
                if (attachListener != null) {
                    rootView.removeOnAttachStateChangeListener(attachListener);
                    attachListener = null;
                }
            }
            // onAdClose is sent even when the dialog is not showing; the dialog is dismissed and
            // cleared only if it is showing.
            if (interactionListener != null) interactionListener.onAdClose();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
            releaseShakeDetector();
        } catch (Throwable exception) {
            ComposeNodeHelper.logError("多盟->插屏->关闭页面出现异常: ", exception);
        }
    }

    public View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
            try {
                // Fires on every attachment, but the flag check limits exposure to once per
                // response; with no key (before success or after destroy) nothing is reported.
                if (shownFlags != null && shownFlags.containsKey(responseId) && !shownFlags.get(responseId)) {
                    shownFlags.put(responseId, true);
                    // Shaking starts only here, at exposure, because setupInteraction creates the
                    // detector unstarted.
                    startShake();
                    if (interactionListener != null) interactionListener.onAdShow();
                    AdTrackingReporter.reportImpressionLatency(context, requestTime, ad, "多盟->插屏->");
                    reportExposure(context, adTracker, "插屏->");
                }
            } catch (Throwable exception) {
                ComposeNodeHelper.logError("多盟->插屏->页面曝光出现异常 : ", exception);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
        }
    };

    public final void bindTouch(View view, boolean isDpOn, boolean isMain) {
        // A missing view is skipped; isDpOn and isMain are captured per view and passed to onTouch
        // on each event.
        if (view != null) {
            view.setOnTouchListener((v, event) -> onTouch(isDpOn, isMain, v, event));
        }
    }

    /**
     * Returns true for DOWN because an Android view that does not consume ACTION_DOWN receives
     * none of the following events, so the UP that triggers the click would never arrive.
     */
    private boolean onTouch(boolean onDpOn, boolean isMain, View view, MotionEvent event) {
        try {
            int action = event.getAction();

            if (action == MotionEvent.ACTION_DOWN) { // 按下
                // The touch position is recorded only while no click has been reported for this
                // response, so the position of the first reported click is kept.
                if (clickFlags != null && clickFlags.containsKey(responseId) && !clickFlags.get(responseId)) {
                    AdClickHandler.recordTouchPosition(context, statRecorder, event);
                }
                return true;
            } else if (action == MotionEvent.ACTION_UP) { // 抬起
                Logger2.logError("多盟->插屏->触发点击事件,判断是否需要回调,responseId = " + responseId + " -> " + (clickFlags != null ? clickFlags.toString() : "集合为空"));
                // The first UP reports the click; later UPs skip reporting but still close and
                // call handleClick. MOVE and CANCEL fall through and return false.
                if (clickFlags != null && clickFlags.containsKey(responseId) && !clickFlags.get(responseId)) {
                    clickFlags.put(responseId, true);
                    AdClickHandler.handleAdClick(context, statRecorder, event, ad, "多盟->插屏->");
                    if (interactionListener != null) interactionListener.onAdClick();
                    reportClick(context, adTracker, "插屏->");
                }

                // The close is only posted here, so handleClick below runs before the dialog is
                // dismissed.
                if (adConfig != null && adConfig.isInteractionAdClickCloseDialog()) {
                    closeOnMainThread();
                }
                AdClickHandler.handleClick(context, ad, onDpOn, isMain);
                return true;
            }
        } catch (Throwable exception) {
            ComposeNodeHelper.logError("多盟->插屏->处理页面点击事件异常: ", exception);
        }
        return false;
    }

    /**
     * Before setTemplateAdListener has been called this only logs, as the listener is still null.
     */
    public final void reportRenderFail(String msg) {
        AdLog.logError("多盟->插屏->" + msg);
        if (interactionListener != null) interactionListener.onRenderFail(ErrorResult.failed(), msg);
    }

    public final void loadImage(String url) {
        try {
            ImageLoader.loadRoundedImage(context, url, mainImage, 15, new ImageLoader.LoadCallback() {
                @Override
                public boolean onFailure(String errMsg) {
                    DeviceUtils2.postShowCheck(mainImage);
                    reportRenderFail("图片加载失败 : " + errMsg);
                    return true;
                }

                @Override
                public boolean onSuccess() {
                    Logger2.logDebug("多盟->插屏->图片加载成功");
                    // The template is marked ready and render success is signalled only once the
                    // image has loaded, not when render() returns.
                    if (templateAd != null) templateAd.setReady(true);
                    if (interactionListener != null) interactionListener.onRenderSuccess();
                    return false;
                }
            });
        } catch (Throwable exception) {
            reportRenderFail("图片加载异常 : " + exception);
        }
    }

    /**
     * The order matters: setupInteraction binds listeners to the views that inflateViews creates,
     * and the data step writes into those same views.
     */
    public final void render() {
        try {
            AdLog.logDebug("多盟->插屏->开始渲染");

            // 1. 加载 Layout 并初始化 View
            inflateViews();

            // 2. 绑定各种监听事件 (传感器、焦点、手势)
            setupInteraction();

            // 3. 将广告数据装载到 UI 上
            DMAdsApi.RTBAdsResponseInfo.Seat.Ad.Material material = ad.getMaterial();
            // Any missing material, a creative type other than Image or an empty URL list ends in
            // reportRenderFail instead of a success callback.
            if (material != null) {
                // The shake hint is built from the material's ad words and keeps the layout's
                // default text when they are empty.
                if (!TextUtils.isEmpty(material.getAdWords())) {
                    shakeText.setText("摇动" + material.getAdWords());
                }

                DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType type = ad.getCreativeType();
                if (type != null && type == DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType.Image) {
                    List<String> urls = material.getImgUrlsList();
                    if (urls != null && !urls.isEmpty()) {

                        // 计算合适的图片显示尺寸
                        float width = OpenUtils.getScreenWidth(context);
                        float height = OpenUtils.getScreenHeight(context);
                        float ratio;
                        // The ratio is always the longer side over the shorter, based on the
                        // orientation check; for a 1080 x 2340 portrait screen it is 2340 / 1080 ≈
                        // 2.17.
                        if (OpenUtils.isVertical(context)) {
                            ratio = height / width;
                        } else {
                            ratio = width / height;
                        }
                        Logger2.logDebug("多盟->插屏->屏幕 Width = " + width + " , Height = " + height + " ,宽高比 = " + ratio);

                        float imgWidth;
                        float imgHeight;
                        // Tall portrait screens size by width: for 1080 x 2340 the width is 1080 /
                        // 4 * 3 = 810 and the height is 810 * 16 / 9 = 1440.
                        if (OpenUtils.isVertical(context) && ratio >= 1.4f) {
                            imgWidth = (width / 4.0f) * 3.0f;
                            imgHeight = imgWidth * (16.0f / 9.0f);
                        } else {
                            // Otherwise sizing goes by height: for a 2340 x 1080 landscape screen
                            // the height is 1080 / 4 * 3 = 810 and the width is 810 * 9 / 16 =
                            // 455.6, which is cut to 455 below.
                            imgHeight = (height / 4.0f) * 3.0f;
                            imgWidth = imgHeight * (9.0f / 16.0f);
                        }

                        Logger2.logDebug("多盟->插屏->图片展示 width = " + imgWidth + " , 高 = " + imgHeight);

                        // The existing layout params from the XML are reused and only their width
                        // and height are replaced, as truncated ints.
                        ViewGroup.LayoutParams params = mainImage.getLayoutParams();
                        params.width = (int) imgWidth;
                        params.height = (int) imgHeight;
                        mainImage.setLayoutParams(params);

                        // Only the first image URL is loaded; the outcome of this asynchronous
                        // load decides whether render success or render failure is reported.
                        loadImage(urls.get(0));
                    } else {
                        reportRenderFail("图片素材为空");
                    }
                } else {
                    reportRenderFail("广告类型暂不支持");
                }
            } else {
                reportRenderFail("广告物料为空");
            }
        } catch (Throwable exception) {
            reportRenderFail("渲染异常: " + exception);
        }
    }
}
