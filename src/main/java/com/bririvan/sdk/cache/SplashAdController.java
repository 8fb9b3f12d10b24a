/*
 * Runs one splash ad from request to close. loadAd requests an impression, and LoadCallback turns
 * the first returned ad into a SplashTemplateAd under a fresh responseId, seeding the two static
 * show and click flags for that id with false. The host then calls startRender, which posts
 * renderAd to the handler to inflate the layout, build the countdown, shake detector and
 * listeners, and load the first image, reporting render success or failure to the channel
 * listener. showSplashAd attaches the view, and the first attach flips the show flag, starts shake
 * and countdown and reports exposure. Taps, shakes, the skip button and the countdown end go
 * through handleClick or onAdClose plus releaseView, and destroy clears the flags and references.
 */
package com.bririvan.sdk.cache;

import android.content.Context;
import android.os.CountDownTimer;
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
import com.bririvan.sdk.callback.AdLoadCallback;
import com.bririvan.sdk.model.AdClickInfo;
import com.bririvan.sdk.model.GeneralConfig;
import com.bririvan.sdk.report.AdRequester;
import com.bririvan.sdk.report.AdTrackingReporter;
import com.bririvan.sdk.util.CountdownTimer;
import com.bririvan.sdk.util.ImageLoader;
import com.bririvan.sdk.util.Logger2;
import com.bririvan.sdk.util.DeviceUtils2;
import com.bririvan.sdk.util.OnViewClickListener;
import com.bririvan.sdk.common.bean.TemplateAd;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.code.ErrorResult;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.common.proto.UnionConfig;
import com.bririvan.sdk.common.proto.UnionTracker;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.interfaces.channel.ChannelAdLoadListener;
import com.bririvan.sdk.platform.utils.OpenUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ComposeNodeHelpers.ComposeNodeHelper;

/**
 * Per-ad state lives in instance fields, while sClickFlags and sShowFlags are static and shared by
 * every controller; each controller reads and writes only the entry under its own responseId, so
 * several splash ads can coexist without sharing show or click state.
 */
public class SplashAdController extends AdStatsReporter{

    /**
     * 上下文
     */
    private Context context;
    /**
     * DM广告配置对象
     */
    private DMAdConfig adConfig;
    /**
     * 点击标记,防止重复回调点击
     */
    private  static Map<String, Boolean> sClickFlags = new ConcurrentHashMap<>();
    /**
     * 曝光标记,保证只回调一遍
     */
    private static Map<String, Boolean> sShowFlags = new ConcurrentHashMap<>();
    /**
     * responseId
     */
    private String responseId = "";
    /**
     * 广告点击信息
     */
    private AdClickInfo mediaRenderer;
    /**
     * 开屏回调
     */
    private DMTemplateAd.SplashAdListener splashListener;
    /**
     * 广告容器View
     */
    private View adView;
    /**
     * 开屏图片
     */
    private ImageView splashImage;
    /**
     * 跳过按钮
     */
    private TextView skipText;
    /**
     * 摇一摇父布局和摇一摇图片和摇一摇提示文案
     */
    private LinearLayout shakeParent;
    private ImageView shakeImage;
    private TextView shakeText;
    /**
     * 点击区域父布局
     */
    private LinearLayout clickParent;
    /**
     * 点击区域文案
     */
    private TextView clickText;
    /**
     * 陀螺仪工具类
     */
    private ShakeDetector shakeHelper;
    /**
     * 加载广告bid开始时间
     */
    private long bidStartTime = 0;
    /**
     * 服务器下发的配置
     */
    private GeneralConfig clickRatioProvider;
    /**
     * 是否关闭摇一摇
     */
    private boolean shakeDisabled = false;
    /**
     * 渠道广告追踪信息
     */
    private ChannelAdTracker bidTracker;
    /**
     * 缓存渠道监听事件
     */
    private ChannelAdLoadListener channelListener;

    /**
     * 焦点改变的回调,失去焦点暂停计时,获得焦点继续计时
     */
    private ViewTreeObserver.OnWindowFocusChangeListener focusListener;
    /**
     * 页面曝光后,只回调一次展示的广告事件
     */
    private View.OnAttachStateChangeListener attachListener;
    /**
     * 定时器
     */
    private CountdownTimer skipTimer;
    /**
     * 备用定时器
     */
    private CountDownTimer backupTimer;
    /**
     * 广告类型
     */
    private int adType = 0;
    /**
     * Copied from adConfig in the constructor because destroyPage nulls adConfig, while codeId is
     * still used for the impression, config lookup and shouldSkipClick.
     */
    private String codeId = "";

    /**
     * The tracker is prefilled with the dsp id, code id and template id 60002; the same 60002 is
     * passed to AdConfigResolver, so the tracker and config lookups refer to one template.
     */
    public SplashAdController(Context context, DMAdConfig adConfig) {
        super(context);
        this.context = context;
        this.adConfig = adConfig;
        this.codeId = adConfig.getCodeId();
        bidTracker = new ChannelAdTracker();
        bidTracker.setDspId(UnionConfig.UnionDspId.UNION_DOMOB.getNumber());
        bidTracker.setDmCodeId(adConfig.getCodeId());
        bidTracker.setTemplateId(60002);
    }

    /**
     * 启动摇一摇
     */
    private void startShake() {
        // shakeDisabled is set once the server sensitivity is zero or less, so later focus gains
        // and attach events cannot restart the detector.
        if (shakeDisabled) return;
        if (shakeHelper != null) shakeHelper.start();
    }

    /**
     * 停止摇一摇
     */
    private void stopShake() {
        // The reference is dropped as well as stopped, so start and pause become no-ops from here
        // on; only a new setupShakeView call creates another detector.
        if (shakeHelper != null) {
            shakeHelper.stop();
            shakeHelper = null;
        }
    }

    /**
     * 暂停摇一摇
     */
    private void pauseShake() {
        if (shakeHelper != null) shakeHelper.pause();
    }

    /**
     * 启动定时器
     */
    private void startTimer2() {
        // Either timer may be null: skipTimer is absent if its creation failed, and backupTimer
        // only exists after startBackupTimer, so both are started when present.
        try {
            if (skipTimer != null) {
                skipTimer.start();
            }
            if (backupTimer != null) {
                backupTimer.start();
            }
        } catch (Throwable e) {
            ComposeNodeHelper.logError("多盟->开屏->startTimer()异常: ", e);
        }
    }

    /**
     * 停止定时器
     */
    private void stopTimer3() {
        // Both references are nulled, so later pause and resume calls see no skipTimer;
        // resumeTimer2 then takes its else branch and builds a backup timer.
        try {
            if (skipTimer != null) {
                skipTimer.stop();
                skipTimer = null;
            }
            if (backupTimer != null) {
                backupTimer.cancel();
                backupTimer = null;
            }
        } catch (Throwable e) {
            ComposeNodeHelper.logError("多盟->开屏->stopTimer()异常: ", e);
        }
    }

    /**
     * 暂停定时器
     */
    private void pauseTimer2() {
        // The two timers pause differently: skipTimer keeps its remaining time through pause,
        // while an Android CountDownTimer has no pause, so the backup is cancelled and dropped and
        // must be rebuilt on resume.
        try {
            // 暂停定时器
            if (skipTimer != null) {
                skipTimer.pause();
            }

            // 取消备用定时器
            if (backupTimer != null) {
                backupTimer.cancel();
                backupTimer = null;
            }
        } catch (Throwable e) {
            ComposeNodeHelper.logError("多盟->开屏->pauseTimer()异常: ", e);
        }
    }

    /**
     * 恢复定时器
     */
    private void resumeTimer2() {
        try {
            // 恢复定时器
            if (skipTimer != null) {
                // Resumes from the time left at pause, e.g. paused at 3200 ms it continues from
                // 3200 ms.
                skipTimer.resume();
            } else {
                // 如果定时器不存在，重新创建备用定时器
                startBackupTimer();
            }
        } catch (Throwable e) {
            ComposeNodeHelper.logError("多盟->开屏->resumeTimer()异常: ", e);
        }
    }

    /**
     * 创建备用定时器
     */
    private void startBackupTimer() {
        try {
            Logger2.logError("多盟->开屏->使用备用线路启动倒计时");
            // 5000 ms in total with a tick every 1000 ms, the same length as skipTimer.
            backupTimer = new BackupCountDownTimer(5000,1000);
        } catch (Throwable backupError) {
            ComposeNodeHelper.logError("多盟->开屏->备用计时器创建异常 :", backupError);
        }
    }

    /**
     * 摇一摇触发广告点击事件
     * @param material 广告素材
     */
    private void triggerShakeAd(DMAdsApi.RTBAdsResponseInfo.Seat.Ad material) {
        try {
            //标记为陀螺仪
            mediaRenderer.setSld(2);
            // isShake true selects the shouldSkipClick branch, and isTouch false is passed on to
            // AdClickHandler.handleClick.
            handleClick(material, true, false);
        } catch (Throwable e) {
            ComposeNodeHelper.logError("多盟->开屏->触发摇一摇功能处理异常: ", e);
        }
    }

    @Override
    public String getLogTag() {
        // The same prefix used by every log message in this class.
        return "多盟->开屏->";
    }

    /**
     * 通知渲染失败,优先切换到主线程
     */
    private void postCallback(final String errorMsg) {
        // Logs, then posts notifyRenderFail to the handler; if there is no handler it calls the
        // listener directly on the current thread instead of dropping the failure.
        AdLog.logError("多盟->开屏->" + errorMsg);
        //发送给主线程确保回调安全
        if (getHandler() != null) {
            getHandler().post(() -> notifyRenderFail(errorMsg));
        } else {
            Logger2.logError("Handler为空,渲染失败回调无法切换主线程");
            if (channelListener != null) {
                channelListener.onRenderFail(ErrorResult.failed(), errorMsg);
            } else {
                AdLog.logError("多盟->开屏->事件监听回调为空,无法通知渲染失败");
            }
        }
    }

    /**
     * 通知加载失败
     */
    private void notifyLoadFail(final String errorMsg) {
        // Adds the log prefix to the message and does nothing when no listener has been set by
        // loadAd.
        if (channelListener != null) {
            channelListener.onLoadFail(bidTracker, "多盟->开屏->" + errorMsg);
        }
    }

    /**
     * 通知渲染失败
     */
    private void notifyRenderFail(final String errorMsg) {
        if (channelListener != null) {
            channelListener.onRenderFail(ErrorResult.failed(), errorMsg);
        } else {
            AdLog.logError("多盟->开屏->事件监听回调为空,无法通知渲染失败");
        }
    }

    /**
     * The listener is stored before the request because LoadCallback reports back through it; the
     * impression is built from codeId and the request carries adConfig's request id.
     */
    public void loadAd(ChannelAdLoadListener listener){
        this.channelListener = listener;
        DMAdsApi.RTBAdsRequest.Impression imp = AdRequester.getInstance().buildImpression(codeId);
        requestAd(context, imp, adConfig.getRequestId(), new LoadCallback(this));
    }

    /**
     * 切换到主线程渲染广告
     */
    private void postRender(final TemplateAd templateAd, final DMAdsApi.RTBAdsResponseInfo.Seat.Ad material) {
        //发送给主线程确保回调安全
        if (getHandler() != null) {
            //必须在主线程内才进行调用
            getHandler().post(() -> renderAd(material, templateAd));
        } else {
            // Without a handler rendering cannot reach the view thread, so this is turned into a
            // render failure.
            postCallback("Handler获取失败,无法渲染广告");
        }
    }

    /**
     * 渲染广告
     */
    private void renderAd(DMAdsApi.RTBAdsResponseInfo.Seat.Ad material, TemplateAd templateAd) {
        // Order matters: mediaRenderer must exist before bindAdEvents and shake reporting use it;
        // initViews must run before setupShakeView reads splashImage and clickParent; bindAdEvents
        // needs adView and shakeParent.
        try {
            AdLog.logDebug("多盟->开屏->开始渲染");
            mediaRenderer = new AdClickInfo();
            //初始化页面
            initViews();
            //设置摇一下点击信息
            setupShakeView(material);
            //绑定广告事件
            bindAdEvents(material);

            DMAdsApi.RTBAdsResponseInfo.Seat.Ad.Material dmad = material.getMaterial();
            if (dmad != null) {
                // When adWords is present it is appended to both prompts, so "X" becomes "点击X" on
                // the tap area and "摇动或点击X" on the shake area; otherwise the layout text stays.
                String adWords = dmad.getAdWords();
                if (!TextUtils.isEmpty(adWords)) {
                    clickText.setText("点击" + adWords);
                    shakeText.setText("摇动或点击" + adWords);
                }

                DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType creativeType = material.getCreativeType();
                // Only Image creatives render, and only the first URL is loaded; any other type,
                // an empty URL list or missing material ends in a render failure.
                if (creativeType != null && creativeType == DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType.Image) {
                    List<String> imgUrls = dmad.getImgUrlsList();
                    if (imgUrls != null && !imgUrls.isEmpty()) {
                        loadImage(templateAd,imgUrls.get(0));
                    } else {
                        postCallback("图片素材为空");
                    }
                } else {
                    postCallback("广告类型暂不支持");
                }
            } else {
                postCallback("物料信息为空");
            }
        } catch (Throwable e) {
            postCallback("渲染异常: " + e);
        }
    }

    /**
     * 初始化页面
     */
    private void initViews() {
        try {
            //容器
            adView = LayoutInflater.from(context).inflate(R.layout.dm_ads_splash, null);
            splashImage = adView.findViewById(R.id.dm_ads_splash_image);
            skipText = adView.findViewById(R.id.dm_ads_splash_skip);

            shakeParent = adView.findViewById(R.id.dm_ads_splash_shake_parent);
            shakeImage = adView.findViewById(R.id.dm_ads_splash_shake_image);
            shakeText = adView.findViewById(R.id.dm_ads_splash_shake_text);

            clickParent = adView.findViewById(R.id.dm_ads_splash_click_parent);
            clickText = adView.findViewById(R.id.dm_ads_splash_click);

            //动态调整位置
            FrameLayout.LayoutParams skipParams = (FrameLayout.LayoutParams) skipText.getLayoutParams();
            // Portrait places the skip button half a status bar from the top and 15dp from the
            // right, while landscape swaps the two; e.g. a 96 px status bar gives a 48 px top
            // margin in portrait.
            int statusBarHeight = DeviceUtils2.getStatusBarHeight(context); //获取状态栏高度
            int margin = OpenUtils.dp2px(context, 15);
            if (OpenUtils.isVertical(context)) {
                skipParams.topMargin = statusBarHeight/2;
                skipParams.rightMargin = margin;
            } else {
                skipParams.topMargin = margin;
                skipParams.rightMargin = statusBarHeight/2;
            }
            skipText.setLayoutParams(skipParams);

            //创建倒计时
            try {
                // Five-second countdown whose ticks write the label directly, e.g. 4300 ms left
                // gives 4300 / 1000 = 4 and "跳过 4".
                skipTimer = new CountdownTimer(5000){
                    @Override
                    public void onTick(long millisUntilFinished) {
                        try {
                            long seconds = millisUntilFinished / 1000;
                            if (skipText != null) {
                                skipText.setText("跳过 " + seconds);
                            }
                        }catch (Throwable e){
                            ComposeNodeHelper.logError("多盟->开屏->倒计页面更新异常: ",e);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if(splashListener != null){
                            // Close code 2 marks a natural countdown end; the skip button and
                            // failed shows pass 1.
                            splashListener.onAdClose(2);
                        }
                        releaseView();
                    }
                };
            } catch (Throwable timerError) {
                //定时器创建失败,使用备用线路
                this.startBackupTimer();
            }

        } catch (Throwable e) {
            // Any failure here leaves view fields null, and the later render steps then fail and
            // report through their own catch blocks.
            postCallback("页面初始化异常: " + e);
        }
    }

    /**
     * 备用定时器
     */
    private class BackupCountDownTimer extends CountDownTimer {

        public BackupCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (getHandler() != null) {
                getHandler().post(() -> refreshCountdown(millisUntilFinished));
            } else {
                // Without a handler the tick is only logged; the countdown keeps running and
                // onFinish still closes the ad.
                Logger2.logError("Handler为空,备用定时器无法刷新UI");
            }
        }

        /**
         * 刷新倒计时文字
         */
        private void refreshCountdown(long millisUntilFinished) {
            updateSkipText(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            if(splashListener != null){
                splashListener.onAdClose(2);
            }
            releaseView();
        }
    }

    /**
     * 更新跳过按钮文字
     * @param millisUntilFinished 倒计毫秒数
     */
    private void updateSkipText(long millisUntilFinished) {
        try {
            // Adds one second to the whole seconds left, e.g. 4300 ms gives 4 + 1 = "跳过 5", one
            // more than skipTimer shows for the same value.
            long seconds = millisUntilFinished / 1000 + 1;
            if (skipText != null) {
                skipText.setText("跳过 " + seconds);
            }
        } catch (Throwable e) {
            ComposeNodeHelper.logError("多盟->开屏->备用定时器更新页面异常: ",e);
        }
    }

    /**
     * 关闭页面,停止摇一摇和定时器并移除View监听
     */
    private void releaseView() {
        // Stops shake and both timers, then detaches the focus and attach listeners so a later
        // focus gain cannot resume a closed countdown; adView is not removed from its parent here.
        try {
            //停止摇一摇及定时器
            stopShake();
            stopTimer3();
            //释放view层级相关事件
            if (adView != null) {
                if (focusListener != null) {
                    adView.getViewTreeObserver().removeOnWindowFocusChangeListener(focusListener);
                    focusListener = null;
                }
                if (attachListener != null) {
                    adView.removeOnAttachStateChangeListener(attachListener);
                    attachListener = null;
                }
            }
        } catch (Throwable t) {
            ComposeNodeHelper.logError("多盟->开屏->关闭页面处理异常: ", t);
        }
    }

    /**
     * 页面销毁,释放资源
     */
    public void destroyPage() {
        // Removing this responseId from both static maps keeps them from growing across ads, and
        // any later touch or attach finds no key and fires no callback.
        try {
            stopShake();
            if (!TextUtils.isEmpty(responseId)) {
                if (sClickFlags != null) {
                    sClickFlags.remove(responseId);
                }
                if (sShowFlags != null) {
                    sShowFlags.remove(responseId);
                }
                responseId = "";
            }
            if (adConfig != null) {
                adConfig = null;
            }
            if (mediaRenderer != null) {
                mediaRenderer = null;
            }
            if (splashListener != null) {
                splashListener = null;
            }
            if (adView != null) {
                adView = null;
            }
            bidStartTime = 0;
            // The context is kept; only references tied to this ad are cleared.
            ImageLoader.clearMemoryOnUiThread(context);
        } catch (Throwable e) {
            ComposeNodeHelper.logError("多盟->开屏->页面销毁异常: ", e);
        }
    }

    /**
     * 绑定广告事件
     */
    private void bindAdEvents(DMAdsApi.RTBAdsResponseInfo.Seat.Ad material) {
        try {
            //监听Window切换状态,失去焦点暂停定时器,获得焦点继续倒计时
            if (adView != null) {
                // Lambda kept in a field so releaseView can remove this exact listener.
                focusListener = hasFocus -> onFocusChanged(hasFocus);
                adView.getViewTreeObserver().addOnWindowFocusChangeListener(focusListener);
            }
            //监听页面在屏幕上具体曝光
            attachListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    try {
                        // Show work runs once per responseId: the key must exist, seeded in
                        // onSuccess, and still be false, and it is flipped to true before anything
                        // else so a re-attach does nothing.
                        if(sShowFlags != null  && sShowFlags.containsKey(responseId)){
                            boolean isShow = sShowFlags.get(responseId);
                            if(!isShow){
                                sShowFlags.put(responseId, true);
                                //陀螺仪需要显示了之后再启用
                                startShake();
                                DeviceUtils2.postHideCheck(skipText);
                                startTimer2();
                                if (splashListener != null) {
                                    splashListener.onAdShow();
                                }
                                // Latency is measured from bidStartTime, set when the response
                                // arrived in LoadCallback.onSuccess.
                                AdTrackingReporter.reportImpressionLatency(context, bidStartTime, material, "多盟->开屏->");
                                reportExposure(context,bidTracker, "开屏->");
                            }
                        }
                    } catch (Throwable e) {
                        ComposeNodeHelper.logError("多盟->开屏->页面曝光出现异常 : ", e);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {

                }
            };
            // adView is dereferenced here without a check; if it is null the catch below logs and
            // the rest of the binding is skipped.
            adView.addOnAttachStateChangeListener(attachListener);

            //绑定容器View变更监听
            AdClickHandler.observeViewSize(context, adView, mediaRenderer);

            //跳过按钮直接关闭广告
            skipText.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (splashListener != null) {
                        splashListener.onAdClose(1);
                    }
                    releaseView();
                }
            });

            // The shake area also takes taps; when shake is disabled, setupShakeView has already
            // bound the same handler to clickParent.
            bindTouch(shakeParent, material);
        } catch (Throwable e) {
            ComposeNodeHelper.logError("多盟->开屏->点击事件出现异常 : ", e);
        }
    }

    /**
     * 加载开屏图片,结果通知渠道监听
     * @param imageUrl 图片地址
     * @param templateAd 模板广告
     */
    private void loadImage(final TemplateAd templateAd,String imageUrl) {
        try {
            // On success the template is marked ready and the listener gets render success; on
            // failure the timers stop before the render failure is posted.
            ImageLoader.loadImage(context, imageUrl, splashImage, new ImageLoader.LoadCallback() {
                @Override
                public boolean onSuccess() {
                    Logger2.logDebug("多盟->开屏->图片加载成功");
                    if (templateAd != null) {
                        templateAd.setReady(true);
                    }
                    if (channelListener != null) {
                        channelListener.onRenderSuccess(templateAd,"多盟");
                    }
                    return false;
                }

                @Override
                public boolean onFailure(String error) {
                    DeviceUtils2.postShowCheck(skipText);
                    stopTimer3();
                    postCallback("图片加载失败: " + error);
                    return true;
                }
            });
        } catch (Throwable e) {
            postCallback("图片加载异常: " + e);
        }
    }

    /**
     * 设置摇一下点击信息
     * @param material 素材
     */
    private void setupShakeView(DMAdsApi.RTBAdsResponseInfo.Seat.Ad material) {
        try {
            // Detector created with a default sensitivity of 80; its trigger runs triggerShakeAd
            // with this ad's material.
            this.shakeHelper  = new ShakeDetector(context,this.adView, 80,"多盟->开屏->",() -> triggerShakeAd(material));

            ImageLoader.loadShakeGif(context, shakeImage);
            ViewGroup.LayoutParams adParams = splashImage.getLayoutParams();
            FrameLayout.LayoutParams adClickParams = (FrameLayout.LayoutParams) clickParent.getLayoutParams();

            int adHeight = OpenUtils.dp2px(context, adConfig.getViewHeight());
            int screenWidth = OpenUtils.getScreenWidth(context);
            int screenHeight = OpenUtils.getScreenHeight(context);
            // A short ad gets a full-screen image; e.g. with a 2400 px screen the threshold is
            // (int)(2400 / 4 * 3) - 10 = 1790 px, so a 1500 px ad fills 2400 px, while a 1900 px
            // ad keeps 1900 px and lifts the tap area 30dp.
            if(adHeight < (int)(screenHeight/4.f*3) - 10){
                adParams.height = screenHeight;
            } else {
                adParams.height = adHeight;
                adClickParams.bottomMargin = OpenUtils.dp2px(context, 30);
            }
            adParams.width = screenWidth;
            // The tap area spans the screen width minus 110dp.
            adClickParams.width = screenWidth - OpenUtils.dp2px(context, 110);
            clickParent.setLayoutParams(adClickParams);
            splashImage.setLayoutParams(adParams);

            // The resolved config is kept for handleClick, which reads its deep-link optimize
            // switch.
            this.clickRatioProvider = AdConfigResolver.resolveTargetConfigWithView(context, this.clickParent, 60002, adType, codeId, "多盟->开屏->");
            int gyroscopeSensitivity = clickRatioProvider.getGyroscopeSensitivity();
            // A positive server value replaces the default only when it differs from 80; zero or
            // less disables shake, swaps the shake area for the tap area and moves the touch
            // handler to clickParent.
            if(gyroscopeSensitivity > 0){
                if (gyroscopeSensitivity != 80) {
                    shakeHelper.setSensitivity(gyroscopeSensitivity, "多盟->开屏->服务器配置");
                }
            } else {
                Logger2.logError("多盟->开屏->关闭陀螺仪功能");
                this.shakeDisabled = true;
                stopShake();
                DeviceUtils2.postShowCheck(shakeParent);
                DeviceUtils2.postHideCheck(clickParent);
                bindTouch(clickParent,material);
            }
        } catch (Throwable e) {
            postCallback("图片加载异常: " + e);
        }
    }

    /**
     * 处理焦点变更
     * @param hasFocus 是否获得焦点
     */
    private void onFocusChanged(boolean hasFocus) {
        try {
            Logger2.logDebug("多盟->开屏->======页面焦点发生变化====== " + hasFocus);
            // Gaining focus resumes the countdown and shake, losing it pauses both, so the ad does
            // not run out while another window covers it.
            if (hasFocus) {
                // 恢复倒计时
                resumeTimer2();
                startShake();
            } else {
                // 暂停倒计时和摇一摇
                pauseTimer2();
                pauseShake();
            }
        } catch (Throwable e) {
            ComposeNodeHelper.logError("多盟->开屏->焦点处理异常: ", e);
        }
    }

    /**
     * 为View绑定触摸点击事件
     */
    private void bindTouch(View view, DMAdsApi.RTBAdsResponseInfo.Seat.Ad material) {
        if (view != null) {
            // Every touch on the view is routed to handleTouch with this ad's material.
            view.setOnTouchListener((v, event) -> handleTouch(material, v, event));
        }
    }

    /**
     * 点击位置坐标事件的处理
     * @param view 点击区域
     * @param event 触摸事件
     */
    private boolean handleTouch(DMAdsApi.RTBAdsResponseInfo.Seat.Ad material, View view, MotionEvent event) {
        try {
            // DOWN must return true or the view would never receive the UP; the position and click
            // report only run while this responseId's click flag is still false.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if(sClickFlags != null  && sClickFlags.containsKey(responseId) && !sClickFlags.get(responseId)){
                        AdClickHandler.recordTouchPosition(context, mediaRenderer, event);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if(sClickFlags != null   && sClickFlags.containsKey(responseId) && !sClickFlags.get(responseId)){
                        AdClickHandler.handleAdClick(context, mediaRenderer, event, material, "多盟->开屏->");
                    }
                    // Runs on every UP; handleClick itself decides whether this is the first click
                    // to be reported.
                    handleClick(material, false, true);
                    return true;
            }
        } catch (Throwable e) {
            ComposeNodeHelper.logError("多盟->开屏->广告的点击事件处理异常: ", e);
        }
        // Reached for MOVE, CANCEL and other actions, and after an exception, so those events are
        // not consumed.
        return false;
    }

    /**
     * 处理摇一摇或点击,只回调一次点击
     */
    private void handleClick(DMAdsApi.RTBAdsResponseInfo.Seat.Ad material, boolean isShake, boolean isTouch) {
        try {
            Logger2.logError("多盟->开屏->触发摇一摇或点击,判断是否需要回调,responseId = " + responseId + " -> " + (sClickFlags != null ? sClickFlags.toString() : "集合为空"));
            // The first shake or tap for this responseId flips the flag and reports; later ones
            // skip this block, and after destroyPage the key is gone so none report.
            if(sClickFlags != null &&  sClickFlags.containsKey(responseId) && !sClickFlags.get(responseId)){
                sClickFlags.put(responseId, true);
                if(isShake){
                    // For shakes, a true result fires onAdClick and reportClick, but only when a
                    // listener is set; a false result sends reportClickDefault and no listener
                    // callback.
                    boolean callbackClick = AdConfigResolver.shouldSkipClick(codeId,adType,60002,"多盟->开屏->");
                    if(callbackClick){
                        if (splashListener != null) {
                            splashListener.onAdClick();
                            AdTrackingReporter.reportClick(context, material, mediaRenderer, "多盟->开屏->");
                        }
                    } else {
                        AdTrackingReporter.reportClickDefault(context, material, mediaRenderer, "多盟->开屏->");
                    }
                } else {
                    if (splashListener != null) {
                        splashListener.onAdClick();
                    }
                }
                //点击操作记录
                reportClick(context, bidTracker, "开屏->");
            }

            // Runs on every call, not only the first; a missing config falls back to false for the
            // optimize switch.
            boolean optimization = this.clickRatioProvider != null ? this.clickRatioProvider.isDpOptimizeSwitch() : false;
            AdClickHandler.handleClick(context, material, optimization, isTouch);
        } catch (Throwable e) {
            ComposeNodeHelper.logError("多盟->开屏->点击减少比例事件处理异常 : ", e);
        }
    }

    /**
     * DM模板广告的包装
     */
    private static class SplashTemplateAd extends TemplateAd {

        private final LoadCallback loadCallback;
        private final DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad;

        public SplashTemplateAd(LoadCallback loadCallback, DMAdsApi.RTBAdsResponseInfo.Seat.Ad  ad) {
            super();
            this.loadCallback = loadCallback;
            this.ad = ad;
        }

        @Override
        public void startRender() {
            try {
                if (ad != null) {
                    // Rendering is posted to the controller's handler; a missing ad becomes a
                    // render failure instead.
                    loadCallback.controller.postRender(SplashTemplateAd.this,ad);
                } else {
                    loadCallback.controller.postCallback("广告内容为空，无法渲染");
                }
            } catch (Throwable e) {
                loadCallback.controller.postCallback("开始渲染出现异常 : " + e);
            }
        }

        @Override
        public void setSplashAdListener(DMTemplateAd.SplashAdListener splashAdListener) {
            // Must be set before showSplashAd for onAdShow, clicks and closes to reach the host,
            // since every callback site checks for null.
            loadCallback.controller.splashListener = splashAdListener;
        }

        @Override
        public void showSplashAd(ViewGroup viewGroup) {
            if (viewGroup != null) {
                AdLog.logDebug("多盟->开屏->广告准备显示");
                //发送给主线程确保回调安全
                viewGroup.post(() -> attachView(viewGroup));
            } else {
                AdLog.logError("多盟->开屏->传入的ViewGroup为空,无法显示");
                if (loadCallback.controller.splashListener != null) {
                    loadCallback.controller.splashListener.onAdClose(1);
                }
            }
        }

        /**
         * 将广告页面添加到容器中
         */
        private void attachView(ViewGroup viewGroup) {
            try {
                // Detaching first matters because addView throws IllegalStateException for a view
                // that already has a parent, e.g. when show is called twice.
                DeviceUtils2.removeFromParent(loadCallback.controller.adView);
                if (viewGroup != null && loadCallback.controller.adView != null) {
                    viewGroup.addView(loadCallback.controller.adView);
                } else {
                    AdLog.logError("多盟->开屏->广告页面创建失败,无法显示");
                    if (loadCallback.controller.splashListener != null) {
                        loadCallback.controller.splashListener.onAdClose(1);
                    }
                }
            } catch (Throwable e) {
                ComposeNodeHelper.logError("多盟->开屏->显示开屏广告异常 : ", e);
                if (loadCallback.controller.splashListener != null) {
                    loadCallback.controller.splashListener.onAdClose(1);
                }
            }
        }

        @Override
        public void biddingSuccess(long secondPrice) {
            // Reports the win to stats, then sends the second price to the ad's win notice URLs.
            loadCallback.controller.reportBidSuccess(loadCallback.controller.context,loadCallback.controller.bidTracker,"开屏->");
            if (ad != null) {
                AdTrackingReporter.reportBidWin(ad.getWinNoticeUrlList(), secondPrice, "多盟->开屏->");
            } else {
                Logger2.logError("多盟->开屏->DMAdData对象为空,竞价成功上报失败");
            }
        }

        @Override
        public void biddingFailedPrivate(List<UnionTracker.UnionDspTracker> trackers, ChannelAdTracker channelTracker, final long price, final DMAdBiddingCode code) {
            if (trackers != null) {
                // Appends this channel's tracker to the caller's list; unlike biddingFailed it
                // does not call reportBidFailed.
                trackers.add(OpenUtils.createChannelTracker(channelTracker,"聚合SDK->多盟->开屏->组装竞价失败Tracker->"));
            }
            if (ad != null) {
                AdTrackingReporter.reportBidding(ad.getLnurl(), price, code, "多盟->开屏->");
            } else {
                Logger2.logError("多盟->开屏->DMAdData对象为空,竞价失败无法上报");
            }
        }

        @Override
        public void biddingFailed(final long price, final DMAdBiddingCode code) {
            // Reports the loss to stats, then sends price and reason code to the ad's loss notice
            // URL.
            loadCallback.controller.reportBidFailed(loadCallback.controller.context,loadCallback.controller.bidTracker,"开屏->");
            if (ad != null) {
                AdTrackingReporter.reportBidding(ad.getLnurl(), price, code, "多盟->开屏->");
            } else {
                Logger2.logError("多盟->开屏->DMAdData对象为空,竞价失败无法上报");
            }
        }

        @Override
        public void destroy() {
            loadCallback.controller.destroyPage();
        }
    }

    /**
     * 请求回调
     */
    private static class LoadCallback implements AdLoadCallback {

        private final SplashAdController controller;

        public LoadCallback(SplashAdController controller) {
            this.controller = controller;
        }

        @Override
        public void onSuccess(List<DMAdsApi.RTBAdsResponseInfo.Seat.Ad> materialList, int adType) {
            try {
                // The bid time is taken when the response arrives and stored on the tracker;
                // impression latency is later measured from it.
                controller.bidStartTime = AdStatsReporter.getCurrentTime();
                if (controller.bidTracker != null) {
                    controller.bidTracker.setBidTs(controller.bidStartTime);
                }
                // A new id for each successful response keys both static flag maps, so flags from
                // an earlier load cannot block this ad's show or click.
                controller.responseId = DeviceUtils2.generateUuid();
                Logger2.logDebug("多盟->开屏->广告请求成功的时间: " + controller.bidStartTime + " ms,responseId : " + controller.responseId);
                if (materialList != null && materialList.size() > 0) {
                    // Only the first ad is used; the flags are seeded only for a non-null ad, so a
                    // null ad leaves no map entries behind.
                    DMAdsApi.RTBAdsResponseInfo.Seat.Ad  dmAd = materialList.get(0);
                    controller.adType = adType;
                    if (dmAd != null) {
                        sShowFlags.put(controller.responseId, false);
                        sClickFlags.put(controller.responseId, false);
                        SplashTemplateAd templateAd = new SplashTemplateAd(this, dmAd);
                        // One bid price feeds the template and both tracker fields.
                        long price = dmAd.getBidPrice();
                        templateAd.setBidPrice(price);
                        if (controller.bidTracker != null) {
                            controller.bidTracker.setPrice(price);
                            controller.bidTracker.setBidPrice(price);
                        }
                        //监听回调
                        if (controller.channelListener != null) {
                            controller.channelListener.onLoadSuccess(templateAd, controller.bidTracker);
                        }
                    } else {
                        controller.notifyLoadFail("广告内容为空");
                    }
                } else {
                    controller.notifyLoadFail("数据为空");
                }
            } catch (Throwable e) {
                controller.notifyLoadFail("数据请求出错 : " + e);
            }
        }

        @Override
        public void onFailed(int code, String message) {
            // Request failures go to the listener as load failures with the server message
            // prefixed.
            controller.notifyLoadFail(message);
        }
    }

}
