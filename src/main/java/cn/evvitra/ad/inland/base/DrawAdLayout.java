/*
 * Shows one full-screen feed ("draw") ad and handles its clicks, shake gesture and APK download
 * state. The constructor inflates the base layout and finds its containers. bindAd must run next:
 * it picks a template style, mounts the image or video media view, works out the download,
 * deeplink and shake flags, fills texts and icon, sets the button label and click listeners, and
 * builds the shake sensor bean. After that, onResumeChanged starts or stops video and the shake
 * listener, and performClick drives the download helper, whose callbacks rewrite the button. The
 * fields isShake, downloadActive and sensorBean are shared by resume handling, download callbacks
 * and teardown, and destroy releases everything.
 */
package cn.evvitra.ad.inland.base;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evvitra.ad.inland.ad.config.EvvitraCustomAdActiveType;
import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomAdData;
import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomParseAdData;
import cn.evvitra.ad.inland.ad.utils.EvvitraCustomSpitUtils;
import cn.evvitra.ad.inland.ad.utils.apkdownload.DownloadApkData;
import cn.evvitra.ad.inland.ad.utils.sensor.EvvitraSensorBean;
import cn.evvitra.ad.inland.ad.utils.sensor.EvvitraSensorManagerHelper;
import cn.evvitra.ad.inland.ad.view.active.EvvitraDownloadProgressBar;
import cn.evvitra.ad.inland.ad.view.dialog.EvvitraDownloadHoldDialogActivity;
import cn.evvitra.ad.inland.ad.view.dialog.EvvitraDownloadSecondConfirmActivity;
import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraServiceConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraServiceConfigParse;
import cn.evvitra.ad.inland.base.network.ok.HttpRequestUtil;
import cn.evvitra.ad.inland.base.util.event.EvvitraADEventManager;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;
import cn.evvitra.ad.inland.base.util.nettype.NetWorkTypeUtil;

import java.lang.ref.Reference;
import java.util.ArrayList;

public final class DrawAdLayout extends BaseAdLayout implements AdContainer {
    /**
     * isDownload comes from the ad data, and canOpenDeeplink is computed once in bindAd. isShake
     * becomes true in bindAd only when a creative type equals "2", shakeSuppressed is false and
     * the ad carries a shake CsBean. Setting shakeSuppressed to true before bindAd therefore keeps
     * shake off.
     */
    public boolean isDownload = false, canOpenDeeplink = false, isShake = false, shakeSuppressed = false;
    public Context context;
    /**
     * Config given to the constructor; it is used only for the show event in onAttachedToWindow,
     * while adConfig below drives template, playback and second confirmation.
     */
    public EvvitraAdapterADConfig configHolder;
    /**
     * Found in the constructor from the base layout; they stay null if inflation threw, which is
     * why most uses are null-checked.
     */
    public FrameLayout imageContainer, videoContainer, videoFrame, infoContainer;
    public LinearLayout downloadInfoLayout;
    public EvvitraCustomParseAdData adData;
    /**
     * Typed as AdClickCallback, but bindAd stores a DrawClickCallback here, and performClick casts
     * it back to that type.
     */
    public AdClickCallback adCallback;
    /**
     * Media view passed to bindAd; its runtime type (DrawImageLayout or DrawVideoLayout) decides
     * which container is shown and how resume and destroy treat it.
     */
    public View contentView;
    public ImageView iconView;
    public TextView titleView, appNameView, tipsView;
    /**
     * Action button that doubles as the download progress display; settingLayoutStyle assigns it,
     * and button labels and click handling go through it.
     */
    public EvvitraDownloadProgressBar progressBar;
    public EvvitraAdapterADConfig adConfig;
    public DownloadHelper downloadHelper;
    public DownloadApkData downloadApkData;
    /**
     * Built by setupShakeSensor and null before that; the same instance is passed to register and
     * unregister so they match.
     */
    public EvvitraSensorBean sensorBean;
    /**
     * Click helper bound to this whole layout; destroy releases it and sets it to null.
     */
    public ClickInfo clickTracker;

    public SplashAppInfoView appInfoViews;
    /**
     * True from download start through progress, pause and success, and false after a failure or a
     * completed install; while true, onResumeChanged does not re-register shake.
     */
    private boolean downloadActive = false;

    /**
     * Inflates the base layout straight into this view, so the following findViewById calls search
     * this view's own tree. Any failure is reported rather than thrown, leaving the containers
     * null.
     */
    public DrawAdLayout(Context context, EvvitraAdapterADConfig config) {
        super(context);
        this.context = context;
        try {
            configHolder = config;
            LayoutInflater.from(context).inflate(R.layout.evvitra_cn_ad_draw_layout_base, this, true);
            imageContainer = findViewById(R.id.evvitra_ad_draw_ll_image);
            videoContainer = findViewById(R.id.evvitra_ad_draw_ll_video);
            videoFrame = findViewById(R.id.evvitra_ad_draw_video);
            infoContainer = findViewById(R.id.evvitra_ad_draw_info);
            downloadInfoLayout = findViewById(R.id.evvitra_ad_down_info);
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public final void onResumeChanged(boolean isResume) {
        try {
            super.onResumeChanged(isResume);
            LogEvvitra.e("EvvitraCustomDrawAdLayout isResume="
                + isResume
                + " isRectVisible="
                + isRectVisible());
            if (isResume && isRectVisible()) {
                try {
                    if (contentView instanceof DrawVideoLayout) {
                        DrawVideoLayout layoutVideo = (DrawVideoLayout) contentView;
                        layoutVideo.setExposurePlay(true);
                        layoutVideo.play();
                    }
                } catch (Throwable e) {
                    EvvitraSDkManager.getInstance().upLoadCatchException(e);
                }

                try {
                    // Registration needs sensorBean, which exists only after bindAd called
                    // setupShakeSensor; the download check keeps shaking from restarting an action
                    // during a download.
                    if (isShake && !downloadActive) {
                        EvvitraSensorManagerHelper.getInstance().registerShakeListener(
                                EvvitraSDkManager.getInstance().getApplication(),
                                sensorBean);
                        LogEvvitra.e("端策略 :  ---注册摇一摇监听---= ");
                    }
                } catch (Throwable e) {
                    EvvitraSDkManager.getInstance().upLoadCatchException(e);
                }
            } else {
                // Runs for a pause and also for a resume whose rect is not visible, so a hidden ad
                // never keeps playing or listening for shakes.
                try {
                    if (contentView instanceof DrawVideoLayout) {
                        DrawVideoLayout layoutVideo = (DrawVideoLayout) contentView;
                        layoutVideo.setExposurePlay(false);
                        layoutVideo.pause();
                    }
                } catch (Throwable e) {
                    EvvitraSDkManager.getInstance().upLoadCatchException(e);
                }
                removeShakeListener();
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
    /**
     * Maps a template style to an info-row layout: "DRAW_TWO_BUTTON" gives layout2, and
     * "DRAW_BASE" or any other value gives layout1. A null style makes the String switch throw, so
     * the catch reports it and the row is not built. The row's views are stored in fields that
     * bindAd fills afterwards.
     */
    public void settingLayoutStyle(String string) {
        try {
            if (context != null) {
                int layoutId;
                switch (string) {
                    case "DRAW_BASE":
                        layoutId = R.layout.evvitra_cn_ad_draw_layout1;
                        break;
                    case "DRAW_TWO_BUTTON":
                        layoutId = R.layout.evvitra_cn_ad_draw_layout2;
                        break;
                    default:
                        layoutId = R.layout.evvitra_cn_ad_draw_layout1;
                        break;
                }
                // With a null parent the attach flag has no effect, so the row is added to
                // infoContainer by hand below.
                View drawView = LayoutInflater.from(context).inflate(layoutId, null, true);
                titleView = drawView.findViewById(R.id.evvitra_tv_title_info);
                iconView = drawView.findViewById(R.id.evvitra_img_showappicon);
                appNameView = drawView.findViewById(R.id.evvitra_tv_appName);
                progressBar = drawView.findViewById(R.id.evvitra_tv_action);
                progressBar.setTextSize(12);

                tipsView = drawView.findViewById(R.id.evvitra_draw_tips);
                // Clearing the container first means a second call replaces the info row instead
                // of stacking a new one.
                if (infoContainer != null) {
                    infoContainer.removeAllViews();
                    ViewUtil.removeFromParent(drawView);
                    infoContainer.addView(drawView);
                }
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * Fields are stored before the null check, so an early return still leaves config, data and
     * callback set, but nothing is rendered. Rendering, listeners and shake setup happen only when
     * TemplateResolver finds a template for adConfig. Without one, only the flags, the download
     * helper and contentView are set.
     */
    public final void bindAd(FrameLayout contentView, EvvitraAdapterADConfig
        config, EvvitraCustomParseAdData data, DrawClickCallback callback) {
        try {
            adConfig = config;
            adData = data;
            adCallback = callback;
            if (contentView == null || config == null || data == null) {
                return;
            }
            isDownload = data.isIs_download();
            downloadHelper = new DownloadHelper();
            // Deeplink capability is checked once here and reused for tips and button text on
            // download ads.
            canOpenDeeplink = DeeplinkUtil.canOpen( context, adData.getDp());
            this.contentView = contentView;
            EvvitraServiceConfig.DataBean.TemplatesBean templatesBean =
                TemplateResolver.getTemplate(adConfig);
            if (templatesBean != null) {
                // The resolved template id is written back into the config as a string.
                config.setTemplate(String.valueOf(templatesBean.getId()));
                // A video voice value of 0 means the video starts muted.
                boolean isClosedVolume = (config.getVideoVoice() == 0);
                EvvitraServiceConfig.DataBean.TemplatesBean.MainBean mainBean = templatesBean.getMain();
                boolean isCirculation = false;
                String style = "DRAW_BASE";
                if (mainBean != null) {
                    LogEvvitra.e("EvvitraCustomDrawAdLayout  isClosedVolume="
                            + isClosedVolume
                            + " mainBean.getIs_circulation()"
                    );
                    // The video loops only when is_circulation equals 1. Without a main bean there
                    // is no looping and the style stays "DRAW_BASE".
                    isCirculation = (mainBean.getIs_circulation() == 1);
                    style = mainBean.getStyle();
                }
                // Must run before the text filling below, because it assigns titleView, iconView,
                // appNameView, progressBar and tipsView.
                settingLayoutStyle(style);
                if (isDownload) {
                    // The helper shares this object, and destroy later cancels it and marks it
                    // closed.
                    downloadApkData = new DownloadApkData(adData, config);
                    downloadHelper.downloadApkData = downloadApkData;
                }
                // Only one of the two containers is visible. A view is detached from any old
                // parent before addView, since adding a view that still has a parent throws.
                if(contentView instanceof DrawImageLayout) {
                    DrawImageLayout layoutImage = (DrawImageLayout) contentView;
                    if(imageContainer != null) {
                        imageContainer.setVisibility(VISIBLE);
                        ViewUtil.removeFromParent(layoutImage);
                        imageContainer.addView(layoutImage);
                    }
                    if(videoContainer != null) {
                        videoContainer.setVisibility(GONE);
                    }
                }else if(contentView instanceof DrawVideoLayout) {
                    DrawVideoLayout layoutVideo = (DrawVideoLayout) contentView;
                    if(imageContainer != null) {
                        imageContainer.setVisibility(GONE);
                    }
                    if(videoContainer != null) {
                        videoContainer.setVisibility(VISIBLE);
                        // autoPlay 1 always plays automatically. autoPlay 2 plays only when
                        // getConnectionType returns 2, and any other value never does. For
                        // example, autoPlay 2 with a connection type of 1 gives isAutoPlay false.
                        int autoPlay = config.getAutoPlay();
                        boolean isAutoPlay = false;
                        if (autoPlay == 1){
                            isAutoPlay = true;
                        }else if(autoPlay == 2) {
                            if (2 == NetWorkTypeUtil.getConnectionType()) {
                                isAutoPlay = true;
                            }
                        }
                        layoutVideo.setAutoPlay(isAutoPlay);
                        layoutVideo.setLoop(isCirculation);
                        layoutVideo.setClosedVolumePlay(isClosedVolume);
                        if(videoFrame != null) {
                            ViewUtil.removeFromParent(layoutVideo);
                            videoFrame.addView(layoutVideo, ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                        }
                    }
                }

                // Any entry equal to "2" turns shake on unless it is suppressed; for example,
                // entries "1" and "2" give isShake true.
                ArrayList<String> creativeType = EvvitraCustomSpitUtils.getSplitString(adConfig.getCreativeType());
                if (creativeType.size() > 0) {
                    for (int i = 0; i < creativeType.size(); i++) {
                        String ct = creativeType.get(i);
                        if ("2".equals(ct)) {
                            if (!shakeSuppressed) {
                                isShake = true;
                            }
                        }
                    }
                }
                // Shake is switched back off when the ad has no CsBean for (2, -1), so here
                // setupShakeSensor is only reached for ads that carry that bean.
                if (adData != null && adData.getCsBean(2, -1) == null) {
                    isShake = false;
                }
                LogEvvitra.e("EvvitraCustomDrawAdLayout isDownLoad="
                        + isDownload
                        + " isShake="
                        + isShake
                        + " isCanOpenDp="
                        + canOpenDeeplink
                );

                // Download ads: if the deeplink can open, the tip uses the not-download text and
                // no app info panel is shown. Otherwise the tip says download now, and the app
                // info panel is filled when an app info bean exists.
                if (isDownload) {
                    EvvitraCustomAdData.SeatbidBean.BidBean.AppInfoBean appInfoBean = data.getAppInfoBean();
                    if(canOpenDeeplink) {
                        if (tipsView != null) {
                            tipsView.setText(R.string.evvitra_custom_ad_not_download_text_tips);
                        }
                    }else {
                        if (tipsView != null) {
                            tipsView.setText(R.string.evvitra_custom_ad_download_now);
                        }
                        LogEvvitra.e("EvvitraCustomDrawAdLayout (null != appInfoBean)=" + (null != appInfoBean));
                        if (null != appInfoBean) {
                            // These views are looked up from this layout's own tree, where the
                            // download info panel lives, not from the inflated info row.
                            TextView appNameView = findViewById(R.id.evvitra_down_bottom_tv_name);
                            TextView developerView = findViewById(R.id.evvitra_down_bottom_tv_company);
                            TextView versionView = findViewById(R.id.evvitra_down_bottom_tv_version);
                            TextView privacyView = findViewById(R.id.evvitra_down_bottom_tv_privacy);
                            TextView permissionView = findViewById(R.id.evvitra_down_bottom_tv_permission);
                            TextView introView = findViewById(R.id.evvitra_down_bottom_tv_intro);
                            if(downloadInfoLayout != null) {
                                downloadInfoLayout.setVisibility(VISIBLE);
                            }
                            appInfoViews = new SplashAppInfoView(
                                appNameView, developerView,
                                versionView, privacyView,
                                permissionView, introView);
                            if(null != context) {
                                try {
                                    appInfoViews.bindAppInfo(context, appInfoBean);

                                    // Developer, version and privacy texts are underlined. Each
                                    // has its own try, so a failure on one still lets the others
                                    // be styled.
                                    TextView companyView = appInfoViews.developerView;
                                    try {
                                        companyView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                                        companyView.getPaint().setAntiAlias(true);// 抗锯齿
                                    } catch (Throwable e) {
                                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                                    }
                                    TextView versionTextView = appInfoViews.versionView;
                                    try {
                                        versionTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                                        versionTextView.getPaint().setAntiAlias(true);// 抗锯齿
                                    } catch (Throwable e) {
                                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                                    }
                                    TextView privacyTextView = appInfoViews.privacyView;
                                    try {
                                        privacyTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                                        privacyTextView.getPaint().setAntiAlias(true);// 抗锯齿
                                    } catch (Throwable e) {
                                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                                    }
                                }catch (Throwable e) {
                                    EvvitraSDkManager.getInstance().upLoadCatchException(e);
                                }
                            }
                        }
                    }
                    // A download ad may carry no app info bean, so the logo and app name are read
                    // only when it exists.
                    if (appInfoBean != null && appInfoBean.getApp_logo() != null) {
                        String app_logoUrl = appInfoBean.getApp_logo().getUrl();

                        try {
                            HttpRequestUtil.downloadBitmap(iconView, app_logoUrl,
                                new ImageLoadCallback2());
                        } catch (Throwable e) {
                            EvvitraSDkManager.getInstance().upLoadCatchException(e);
                        }
                    }
                    // Icon and name are shown for download ads whether or not app info exists; the
                    // name text is only set when the bean is present.
                    iconView.setVisibility(VISIBLE);
                    appNameView.setVisibility(VISIBLE);
                    if (appInfoBean != null) {
                        appNameView.setText(String.valueOf(appInfoBean.getApp_name()));
                    }
                    // The title falls back from title to description. If both are empty it is made
                    // INVISIBLE, which keeps its space in the layout.
                    if (!TextUtils.isEmpty(data.getTitle())) {
                        titleView.setText(String.valueOf(data.getTitle()));
                    } else if (!TextUtils.isEmpty(data.getDes())) {
                        titleView.setText(String.valueOf(data.getDes()));
                    } else {
                        titleView.setVisibility(INVISIBLE);
                    }
                } else {
                    // Non-download ads use brand logo and brand name instead of app info, and the
                    // download info panel is hidden.
                    if(tipsView != null) {
                        tipsView.setText(R.string.evvitra_custom_ad_not_download_text_tips);
                    }
                    downloadInfoLayout.setVisibility(GONE);
                    iconView.setVisibility(VISIBLE);
                    appNameView.setVisibility(VISIBLE);
                    String backImgUrl = data.getBrand_logo();
                    try {
                        HttpRequestUtil.downloadBitmap(iconView, backImgUrl,
                            new ImageLoadCallback2());
                    } catch (Throwable e) {
                        EvvitraSDkManager.getInstance().upLoadCatchException(e);
                    }

                    // An empty brand name leaves the name text as the layout provides it.
                    if (!TextUtils.isEmpty(data.getBrand_name())) {
                        appNameView.setText(data.getBrand_name());
                    }
                    if (!TextUtils.isEmpty(data.getTitle())) {
                        titleView.setText(String.valueOf(data.getTitle()));
                    } else if (!TextUtils.isEmpty(data.getDes())) {
                        titleView.setText(String.valueOf(data.getDes()));
                    } else {
                        titleView.setVisibility(INVISIBLE);
                    }
                }
                // Runs only now, after isShake and canOpenDeeplink are final, because the button
                // label depends on both.
                updateDownloadButton();
                // Button clicks go through ButtonClickListener with a ClickInfo on the button.
                // Clicks on the rest of the layout go through LayoutClickListener, and
                // clickTracker is the ClickInfo destroy releases.
                ClickInfo listener = new ClickInfo(progressBar);
                progressBar.setOnClickListener(new ButtonClickListener(this,listener));
                clickTracker = new ClickInfo(this);
                setOnClickListener(new LayoutClickListener(this));
                // Only builds sensorBean; the actual registration happens later in onResumeChanged
                // or after an install completes.
                if (isShake) {
                    setupShakeSensor();
                }
            }
        }catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * Passes the click to the download helper along with a listener whose callbacks rewrite the
     * button label and track downloadActive. The helper returns a target state, which is written
     * into the click type together with whether the deeplink can open. Then the draw callback is
     * told. If downloadHelper is null, before bindAd or after destroy, no action runs but the
     * click is still reported.
     */
    public final void performClick(EvvitraADClickType type) {
        try {
            EvvitraCustomAdActiveType.EvvitraCustomTarget state = null;
            if (downloadHelper != null) {
                state = downloadHelper.handleAction(context, adConfig, adData,
                    new DownloadProgressListener() {
                        @Override
                        public void onDownloadStart() {
                            try {
                                // Any in-progress download stops shake listening, so a shake
                                // cannot start the action again while downloading.
                                downloadActive = true;
                                removeShakeListener();
                                LogEvvitra.e("EvvitraCustomDrawAdLayout onDownloadPending ");
                                String string = getResources().getString(R.string.evvitra_custom_ad_click_pending);
                                if (progressBar != null) {
                                    progressBar.setShakeStyle(string, false);
                                }
                            } catch (Throwable e) {
                                EvvitraSDkManager.getInstance().
                                    upLoadCatchException(e);
                            }
                        }

                        @Override
                        public void onDownloadResumed() {
                            try {
                                LogEvvitra.e(".......... onDownloadNoMission ");
                                String string = getResources().getString(R.string.evvitra_custom_ad_click_download);
                                if (progressBar != null) {
                                    progressBar.setShakeStyle(string, false);
                                }
                            } catch (Throwable e) {
                                EvvitraSDkManager.getInstance().
                                    upLoadCatchException(e);
                            }
                        }

                        /**
                         * 下载进度发生变化
                         * @param progress 进度
                         */
                        @Override
                        public void onDownloadApkProgress(int progress) {
                            try {
                                LogEvvitra.e("EvvitraCustomDrawAdLayout onDownloadApkProgress " + progress);
                                // Each progress update also marks the download active and removes
                                // shake, in case start was not reported.
                                downloadActive = true;
                                removeShakeListener();
                                if (progressBar != null) {
                                    progressBar.setProgress(progress);
                                }
                                // The hold dialog publishes itself through a static reference.
                                // Progress is mirrored to it only while the referenced activity
                                // still exists, since get() returns null once it is cleared.
                                Reference instanceRef = EvvitraDownloadHoldDialogActivity.instanceRef;
                                if (instanceRef != null) {
                                    EvvitraDownloadHoldDialogActivity descriptions = (EvvitraDownloadHoldDialogActivity) instanceRef.get();
                                    if (descriptions != null) {
                                        descriptions.updateProgress(progress);
                                    }
                                }
                            } catch (Throwable e) {
                                EvvitraSDkManager.getInstance().
                                    upLoadCatchException(e);
                            }
                        }

                        /**
                         * 下载失败
                         */
                        @Override
                        public void onDownloadFailed() {
                            try {
                                LogEvvitra.e("EvvitraCustomDrawAdLayout onDownloadFailed ");
                                downloadActive = false;
                                // On failure the label goes back to the download text,
                                // shake-styled if shake is enabled. The listener itself comes back
                                // on the next resume, because downloadActive is now false.
                                String string = isShake ?
                                    getResources().getString(R.string.evvitra_custom_ad_download_now_shake) :
                                    getResources().getString(R.string.evvitra_custom_ad_click_download);
                                if (progressBar != null) {
                                    progressBar.setShakeStyle(string, isShake);
                                }
                            } catch (Throwable e) {
                                EvvitraSDkManager.getInstance().upLoadCatchException(e);
                            }
                        }

                        /**
                         * 下载中 -》暂停
                         */
                        @Override
                        public void onDownloadPaused() {
                            try {
                                LogEvvitra.e("EvvitraCustomDrawAdLayout onDownloadPaused ");
                                // A paused download still counts as active, so shake stays off
                                // until failure or install.
                                downloadActive = true;
                                removeShakeListener();
                                String string = getResources().getString(R.string.evvitra_custom_ad_click_paused);
                                if (progressBar != null) {
                                    progressBar.setShakeStyle(string, false);
                                }
                            } catch (Throwable e) {
                                EvvitraSDkManager.getInstance().
                                    upLoadCatchException(e);
                            }
                        }

                        /**
                         * 下载完成
                         *
                         * @param filePath 文件路径
                         */
                        @Override
                        public void onDownloadSuccess(String filePath) {
                            try {
                                LogEvvitra.e("EvvitraCustomDrawAdLayout onDownloadSuccess " + filePath);
                                // A finished but not yet installed download keeps shake off, and
                                // the label asks the user to install.
                                downloadActive = true;
                                removeShakeListener();
                                String string = getResources().getString(R.string.evvitra_custom_ad_click_install);
                                if (progressBar != null) {
                                    progressBar.setShakeStyle(string, false);
                                }
                            } catch (Throwable e) {
                                EvvitraSDkManager.getInstance().
                                    upLoadCatchException(e);
                            }
                        }

                        @Override
                        public void onDownloadStatusChanged(int errorPage) {
                            try {
                                removeShakeListener();
                                // Opens the hold dialog for the given errorPage. Confirm resumes
                                // the download through the helper if it still exists, and cancel
                                // does nothing.
                                EvvitraDownloadHoldDialogActivity.start(context, errorPage,
                                    new EvvitraDownloadHoldDialogActivity.Callback() {
                                        @Override
                                        public void onConfirm() {
                                            try {
                                                if (downloadHelper != null) {
                                                    downloadHelper.continueDownload(context);
                                                }
                                            } catch (Throwable e) {
                                                EvvitraSDkManager.getInstance().upLoadCatchException(e);
                                            }
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                            } catch (Throwable e) {
                                EvvitraSDkManager.getInstance().
                                    upLoadCatchException(e);
                            }
                        }

                        /**
                         * 注册摇一摇监听
                         */
                        @Override
                        public void onInstallComplete() {
                            try {
                                LogEvvitra.e("EvvitraCustomDrawAdLayout onInstallComplete ");
                                // Unlike failure, a completed install re-registers shake at once
                                // instead of waiting for the next resume, and the label switches
                                // to an open action.
                                downloadActive = false;
                                try {
                                    if (isShake) {
                                        //注册监听
                                        EvvitraSensorManagerHelper.getInstance().registerShakeListener(
                                                (EvvitraSDkManager.getInstance().getApplication()),
                                                sensorBean
                                        );
                                        LogEvvitra.e("端策略 :  ---注册摇一摇监听---= ");

                                    }
                                } catch (Throwable e) {
                                    EvvitraSDkManager.getInstance().
                                        upLoadCatchException(e);
                                }
                                String string = isShake ?
                                    getResources().getString(R.string.evvitra_custom_ad_download_now_shake_open) :
                                    getResources().getString(R.string.evvitra_custom_ad_click_open_now);
                                if (progressBar != null) {
                                    progressBar.setShakeStyle(string, isShake);
                                }
                            } catch (Throwable e) {
                                EvvitraSDkManager.getInstance().
                                    upLoadCatchException(e);
                            }
                        }
                    });
            }
            // The helper's target is recorded on the click type only when both are present.
            if (state != null && type != null) {
                type.setTarget(state.toString());
            }
            if (type != null) {
                boolean canOpenDp = DownloadHelper.canOpenDp(context, adData);
                type.setIsCanOpenDp(canOpenDp);
            }
            // The cast holds because bindAd stores a DrawClickCallback in adCallback; if type was
            // null, the callback receives null.
            if (adCallback != null) {
                ((DrawClickCallback) adCallback).onAdClick(type);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().
                upLoadCatchException(e);
        }
    }

    /**
     * 点击处理，下载类且配置二次弹窗时先弹出确认
     *
     * @param type 点击类型区分
     */
    public static void handleClick(DrawAdLayout layout, EvvitraADClickType type) {
        // For a download ad with secondPop equal to 1, a confirmation activity opens first and
        // gets a listener holding the layout. Every other click goes straight to performClick.
        try {
            if (layout.adConfig != null && layout.adConfig.getSecondPop() == 1 && layout.isDownload) {
                EvvitraDownloadSecondConfirmActivity.start(layout.context, layout.adData,
                    new ConfirmDialogListener(layout));
            } else {
                layout.performClick(type);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * 区域点击处理
     *
     * @param type 点击类型区分
     */
    public static void handleAreaClick(DrawAdLayout layout, EvvitraADClickType type) {
        // Passes the deeplink, the download flag and a callback to the download helper. The method
        // needs bindAd to have set downloadHelper and adData; after destroy the helper is null,
        // and the resulting exception is caught and reported.
        try {
            LogEvvitra.e("EvvitraCustomDrawAdLayout adAreaClickAction isOpenHot"
                + EvvitraServiceConfigParse.getInstance().isHotspot());

            layout.downloadHelper.handleAreaClick(layout.context, layout.adData.getDp(),
                layout.isDownload, new AreaClickCallback(layout,type));
        } catch (
            Throwable e) {
            EvvitraSDkManager.getInstance().
                upLoadCatchException(e);
        }
    }

    /**
     * 设置摇一摇
     */
    public final void setupShakeSensor() {
        // Uses the ad's CsBean for (2, -1), or the data's default shake bean when that is missing.
        // It builds sensorBean from the bean's acc, ang and dui values, with a ShakeCallback
        // holding this layout and the bean. If both beans are null, the access throws, the catch
        // reports it and sensorBean is left unchanged.
        try {
            if (adData == null) {
                return;
            }
            EvvitraCustomAdData.SeatbidBean.BidBean.McBean.CsBean shakeCsbean =
                    adData.getCsBean(2, -1);
            if (shakeCsbean == null) {
                shakeCsbean = adData.getDefaultShakeCsBean();
            }
            LogEvvitra.e("端策略 : EvvitraCustomBannerLayout shakeCsbean.getAcc() ="
                + shakeCsbean.getAcc()
                + " shakeCsbean.getAng()=" + shakeCsbean.getAng()
                + " shakeCsbean.getDui()=" + shakeCsbean.getDui()
            );
            sensorBean = new EvvitraSensorBean(
                shakeCsbean.getAcc(),
                shakeCsbean.getAng(),
                shakeCsbean.getDui(),
                new ShakeCallback(this,shakeCsbean));
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().
                upLoadCatchException(e);
        }
    }

    /**
     * 移除摇一摇
     */
    public final void removeShakeListener() {
        // Unregisters only when shake is enabled, mirroring the only paths that register. It is
        // safe to call repeatedly from pause, detach, download callbacks and destroy, as far as
        // the helper tolerates repeated removal.
        try {
            if (isShake) {
                EvvitraSensorManagerHelper.getInstance().unregisterShakeListener(sensorBean);
                LogEvvitra.e("端策略 :  ---移除摇一摇监听---= ");
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().
                upLoadCatchException(e);
        }
    }

    /**
     * 更新按钮状态
     */
    public final void updateDownloadButton() {
        // Picks the button label from three facts, each with a shake variant that also turns on
        // shake styling. Download ads show an open text when canOpenDeeplink is true and a
        // download text otherwise. Non-download ads check the deeplink again and show open or
        // look-detail. For example, with isDownload false, a deeplink that cannot open and isShake
        // true, the label is the shake look text with shake styling on.
        try {
            if (isDownload) {
                if (!canOpenDeeplink) {
                    String string;
                    if (isShake) {
                        string = getResources().getString(R.string.evvitra_custom_ad_download_now_shake);
                        progressBar.setShakeStyle(string, true);
                    } else {
                        string = getResources().getString(R.string.evvitra_custom_ad_download_now);
                        progressBar.setShakeStyle(string, false);
                    }
                } else {
                    String string;
                    if (isShake) {
                        string = getResources().getString(R.string.evvitra_custom_ad_download_now_shake_open);
                        progressBar.setShakeStyle(string, true);
                    } else {
                        string = getResources().getString(R.string.evvitra_custom_ad_deeplink_open);
                        progressBar.setShakeStyle(string, false);
                    }
                }
            } else {
                if (adData != null && DeeplinkUtil.canOpen(context, adData.getDp())) {
                    String string;
                    if (isShake) {
                        string = getResources().getString(R.string.evvitra_custom_ad_download_now_shake_open);
                        progressBar.setShakeStyle(string, true);
                    } else {
                        string = getResources().getString(R.string.evvitra_custom_ad_deeplink_open);
                        progressBar.setShakeStyle(string, false);
                    }
                } else {
                    String string;
                    if (isShake) {
                        string = getResources().getString(R.string.evvitra_custom_ad_click_now_shake_look);
                        progressBar.setShakeStyle(string, true);
                    } else {
                        string = getResources().getString(R.string.evvitra_custom_ad_look_detail);
                        progressBar.setShakeStyle(string, false);
                    }
                }
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().
                upLoadCatchException(e);
        }
    }


    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The show event is reported on every attach, so a view attached again reports again.
        EvvitraADEventManager.getParameterShow(configHolder, "EvvitraCustomDrawAdLayout");
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            LogEvvitra.e("EvvitraBaseNativesVideoView onDetachedFromWindow onDetachedFromWindow------isStarted=");
            // The shake removal is posted to the view's queue rather than run inline during
            // detach.
            post(DrawAdLayout.this::removeShakeListener);
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public final void destroy() {
        // Teardown order: visibility checking, shake listener, click tracker, then the media
        // view's own destroy, and only then child removal. After that the download data is
        // cancelled and marked closed, the download helper is released and nulled, and the app
        // info views are dropped.
        releaseVisibleCheck();
        try {
            removeShakeListener();
            if (clickTracker != null) {
                clickTracker.release();
                clickTracker = null;
            }
            if (contentView != null) {
                if (contentView instanceof DrawImageLayout) {
                    DrawImageLayout layoutImage = (DrawImageLayout) contentView;
                    LogEvvitra.e(" 222 destroy--=");
                    layoutImage.destroy();
                } else if (contentView instanceof DrawVideoLayout) {
                    DrawVideoLayout layoutVideo = (DrawVideoLayout) contentView;
                    LogEvvitra.e(" 1111 destroy--=");
                    layoutVideo.destroy();
                }
            }
            removeAllViews();
            if (null != downloadApkData) {
                downloadApkData.cancelSchedule();
                downloadApkData.setAdClosed(true);
                // The download record is removed only after the APK was installed; unfinished
                // downloads keep theirs.
                if (downloadApkData.isInstallComplete()) {
                    DownloadInstallUtil.removeDownload(downloadApkData.getDownloadId());
                }
            }
            if (downloadHelper != null) {
                downloadHelper.release();
                // With the helper null, later performClick calls skip the download action and only
                // report the click.
                downloadHelper = null;
            }

            // The app info text views are released one by one before the holder itself, so nothing
            // here keeps those views referenced after destroy.
            if (appInfoViews != null) {
                try {
                    if (appInfoViews.appNameView != null) {
                        appInfoViews.appNameView = null;
                    }
                    if (appInfoViews.permissionView != null) {
                        appInfoViews.permissionView = null;
                    }
                    if (appInfoViews.introView != null) {
                        appInfoViews.introView = null;
                    }
                    if (appInfoViews.developerView != null) {
                        appInfoViews.developerView = null;
                    }
                    if (appInfoViews.versionView != null) {
                        appInfoViews.versionView = null;
                    }
                    if (appInfoViews.privacyView != null) {
                        appInfoViews.privacyView = null;
                    }
                } catch (Throwable e) {
                    EvvitraSDkManager.getInstance().
                        upLoadCatchException(e);
                }
                appInfoViews = null;
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().
                upLoadCatchException(e);
        }
    }
}
