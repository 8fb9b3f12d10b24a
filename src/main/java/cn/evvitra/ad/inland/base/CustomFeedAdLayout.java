/*
 * Turns one parsed ad into a feed card: bindAd resolves a template from the creative's shape,
 * inflates one of seven layouts into this view, places the image or video creative, and fills the
 * title, app or brand info and action button. onLayout later sizes the image containers from a
 * stored aspect ratio, once per bind. Clicks on the card or the action button go through
 * handleAdClick or handleAdAreaClick into handleClick, where DownloadHelper picks the target and
 * its callbacks keep the button text and shake state in step with download progress.
 * onVisibilityChanged pauses or resumes video and shake listening, and destroy releases it all.
 * bindAd must run first, since it assigns the view fields and helpers every other method reads.
 */
package cn.evvitra.ad.inland.base;

import android.content.Context;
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
import cn.evvitra.ad.inland.ad.view.text.EvvitraDownloadBottomTextView;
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

/**
 *  custom feed广告
 */
public final class CustomFeedAdLayout extends BaseAdLayout implements AdContainer {

    /**
     * The view fields below are looked up by settingLayoutStyle after each inflation. They stay
     * null until bindAd reaches that step and then point at views in the newest layout.
     */
    public TextView titleView;
    public LinearLayout imageContainer;
    public ImageView appIconView;
    public TextView appNameView;
    public ImageView closeView;
    /**
     * Assigned only for styles 4 and 5. When it is non-null, adjustLayoutHeight gives it the same
     * height as the image container.
     */
    public LinearLayout infoLayout;
    /**
     * These two extra image containers are assigned only for style 6, which shows the second and
     * third bid images.
     */
    public LinearLayout imageContainer2;
    public LinearLayout imageContainer3;
    /**
     * bindAd resets this to false and adjustLayoutHeight sets it to true. As a result, onLayout
     * resizes the containers only on its first pass after each bind.
     */
    public boolean sizeApplied = false;
    /**
     * Chosen by TemplateResolver.getLayoutStyle. It picks both the inflated layout and the
     * height-to-width ratio passed to attachAdView.
     */
    public int layoutStyle;


    public EvvitraAdapterADConfig adConfig;
    public EvvitraCustomParseAdData adData;
    public AdClickCallback clickCallback;
    /**
     * Image container height divided by width, set by attachAdView. The default 0.5625 is 9/16, so
     * a 360 px wide container becomes (int) 202.5 = 202 px tall.
     */
    public float aspectRatio = 0.5625f;

    public EvvitraDownloadBottomTextView bottomTextView;
    public DownloadApkData downloadApkData;


    public DownloadHelper downloadHelper;
    /**
     * Copied from adData.isIs_download() in bindAd. It selects the download branch for the app
     * info, the action text and the click confirmation.
     */
    public boolean isDownload = false;
    public EvvitraDownloadProgressBar downloadProgressBar;
    /**
     * Computed once in bindAd from the ad's deeplink. updateActionText reads it only for download
     * ads.
     */
    public boolean canOpenDeeplink = false; // dp落地页
    /**
     * Ends up true only when the creative types contain "2", secondaryShakeSeen is false, and the
     * ad has a cs bean of type 2.
     */
    public boolean shakeEnabled = false; // 摇一摇
    /**
     * Ends up true only when the creative types contain "5" and the ad has a cs bean of type 5.
     * Exposure tracking starts only in that case.
     */
    public boolean hasCsBean5 = false;//曝光监听
    /**
     * A new ClickInfo is built on this view for each bind. destroy releases it and sets it to
     * null.
     */
    public ClickInfo exposureTracker;
    public EvvitraSensorBean shakeSensorBean;
    public View adView;
    /**
     * bindAd only reads this flag. When it is true, creative type "2" no longer turns on shake.
     */
    public boolean secondaryShakeSeen = false;
    /**
     * Comes from the constructor and is used only for the show event in onAttachedToWindow. It is
     * separate from adConfig, which bindAd replaces.
     */
    public EvvitraAdapterADConfig initialConfig;
    /**
     * Set to true by the start, progress, pause and success download callbacks, and back to false
     * on failure or install completion. While it is true, onVisibilityChanged does not register
     * the shake listener again.
     */
    private boolean downloadActive = false;

    /**
     * Only stores the config. Nothing is inflated until bindAd calls settingLayoutStyle.
     */
    public CustomFeedAdLayout(Context context, EvvitraAdapterADConfig config) {
        super(context);
        this.initialConfig = config;
    }

    /**
     * Binds everything in a fixed order: template, then layout inflation, then creative placement,
     * then flags, then texts, then listeners. Every step after inflation uses the view fields that
     * inflation assigns. Any throwable is reported through upLoadCatchException instead of being
     * rethrown, so a failure midway leaves the card partly bound.
     */
    public final void bindAd(FrameLayout visibleView, EvvitraAdapterADConfig config, EvvitraCustomParseAdData entry,
                       AdClickListener callbacks) {
        try {
            // These are stored before the null check below, so a call with a null view or null
            // data still replaces the earlier config, data and callback.
            adConfig = config;
            adData = entry;
            clickCallback = callbacks;
            if (visibleView == null || adConfig == null || adData == null) {
                return;
            }
            // Cleared so the next onLayout sizes the containers for the newly inflated style.
            sizeApplied = false;
            adView = visibleView;
            EvvitraServiceConfig.DataBean.TemplatesBean template = null;
            boolean isClosedVolume = false;
            boolean isCirculation = false;
            boolean resolvedHorizontal = false;

            // An image creative counts as horizontal when it is wider than it is tall. For
            // example, 1280×720 gives true, while 720×1280 or a square image gives false.
            if (visibleView instanceof DrawImageLayout) {
                DrawImageLayout imageView = (DrawImageLayout) visibleView;
                if (imageView.imageWidth > imageView.imageHeight) {
                    resolvedHorizontal = true;
                }
            }
            template = TemplateResolver.getTemplate(adConfig, adData, resolvedHorizontal);

            // A video voice setting of 0 turns on closed-volume playback, which is applied only
            // when the view is a video layout.
            if (adConfig.getVideoVoice() == 0) {
                isClosedVolume = true;
            }
            if (template != null) {
                EvvitraServiceConfig.DataBean.TemplatesBean.MainBean mainBean = template.getMain();
                if (mainBean != null) {
                    LogEvvitra.e("EvvitraCustomFeedAdLayout  isClosedVolume=" + isClosedVolume
                            + " mainBean.getIs_circulation()");
                    // Looping is on only when the template's main bean has is_circulation equal to
                    // 1. The value is read from the template found before any video re-lookup.
                    isCirculation = mainBean.getIs_circulation() == 1;
                }
            }

            // For video, the template is looked up again with a flag that is forced to true when
            // the ad data is taller than it is wide. For example, 720×1280 gives true and 1280×720
            // keeps resolvedHorizontal.
            if (visibleView instanceof DrawVideoLayout) {
                boolean isHParam = resolvedHorizontal;
                if (adData.getHeight() > adData.getWidth()) {
                    isHParam = true;
                }
                template = TemplateResolver.getTemplate(adConfig, adData, isHParam);
                DrawVideoLayout videoLayout = (DrawVideoLayout) visibleView;
                int autoPlay = adConfig.getAutoPlay();
                LogEvvitra.e("EvvitraCustomFeedAdLayout  AutoPlay=" + autoPlay);
                // An autoPlay value of 1 always plays. A value of 2 plays only when
                // NetWorkTypeUtil.getConnectionType() returns 2. Any other value does not
                // autoplay.
                boolean canAutoPlay = (autoPlay == 1) || (autoPlay == 2 && 2 == NetWorkTypeUtil.getConnectionType());
                LogEvvitra.e("EvvitraCustomFeedAdLayout  isAutoPlay=" + canAutoPlay);
                videoLayout.setAutoPlay(canAutoPlay);
                videoLayout.setLoop(isCirculation);
                videoLayout.setClosedVolumePlay(isClosedVolume);
            }

            if (template != null) {
                // The chosen template id is written back into adConfig as a string. If no template
                // resolved, adConfig keeps whatever it held before.
                adConfig.setTemplate(String.valueOf(template.getId()));
            }

            layoutStyle = TemplateResolver.getLayoutStyle(template);
            // Inflation must come before attachAdView, because imageContainer is looked up from
            // the freshly inflated layout.
            settingLayoutStyle(layoutStyle);

            // Styles 1–3 and any unknown style use a 9/16 ratio, while styles 4–7 use 2/3. For a
            // 300 px wide container that gives 168 px or 200 px.
            switch (layoutStyle) {
                case 1:
                case 2:
                case 3:
                default:
                    this.attachAdView(imageContainer, visibleView, 0.5625f);
                    break;
                case 4:
                case 5:
                    this.attachAdView(imageContainer, visibleView, 0.6666667f);
                    break;
                // Style 6 puts the creative in the first container. When the bid carries more
                // images, it binds image 1 into the second container and image 2 into the third.
                // With exactly two images, only the second container is filled.
                case 6:
                    attachAdView(imageContainer, visibleView, 0.6666667f);
                    if (adData.getBidBean() != null &&
                            adData.getBidBean().getImage() != null &&
                            adData.getBidBean().getImage().size() > 1) {
                        // AdImageBinder reads its URL from adData, so the image URL is overwritten
                        // before each bind. After this case, adData keeps the last URL loaded.
                        adData.setImageUrl(adData.getBidBean().getImage().get(1).getUrl());
                        try {
                            new AdImageBinder(getContext(), new ImageContainerCallback(this, imageContainer2))
                                    .bind(adData, adConfig);//第二张
                        } catch (Throwable throwable) {
                            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
                        }
                    }

                    if (adData.getBidBean() != null &&
                            adData.getBidBean().getImage() != null &&
                            adData.getBidBean().getImage().size() > 2) {
                        adData.setImageUrl(adData.getBidBean().getImage().get(2).getUrl());
                        try {
                            new AdImageBinder(getContext(), new ImageContainerCallback(this, imageContainer3))
                                    .bind(adData, adConfig);//第三张
                        } catch (Throwable throwable) {
                            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
                        }
                    }
                    break;
                case 7:
                    attachAdView(imageContainer, visibleView, 0.6666667f);
                    break;
            }

            isDownload = adData.isIs_download();
            // A fresh DownloadHelper is made for every bind. The click and destroy paths use this
            // instance.
            downloadHelper = new DownloadHelper();

            canOpenDeeplink = DeeplinkUtil.canOpen(getContext(), adData.getDp());
            if (isDownload) {
                downloadApkData = new DownloadApkData(adData, adConfig);
                // Only download ads give the helper apk data. For other ads, downloadApkData stays
                // whatever it held before.
                downloadHelper.apkData = downloadApkData;
            }

            // Creative type "2" asks for shake and "5" asks for exposure tracking. For example, a
            // list containing both sets both flags here, before the cs bean check below.
            ArrayList<String> creativeTypes = EvvitraCustomSpitUtils.getSplitString(adConfig.getCreativeType());
            if (creativeTypes.size() > 0) {
                for (int index = 0; index < creativeTypes.size(); index++) {
                    if ("2".equals(creativeTypes.get(index))) {
                        if (!secondaryShakeSeen) {
                            shakeEnabled = true;
                        }
                    } else if ("5".equals(creativeTypes.get(index))) {
                        hasCsBean5 = true;
                    }
                }
            }
            // Each flag also requires a matching cs bean. If the ad has no type 2 or type 5 bean,
            // the flag is cleared even when the creative type requested it.
            if (adData != null) {
                if (adData.getCsBean(2, -1) == null) {
                    shakeEnabled = false;
                }
                if (adData.getCsBean(5, -1) == null) {
                    hasCsBean5 = false;
                }
            }

            // A download ad with no app info hides the bottom text and skips the app icon and
            // name, but its title, action text, click listeners, shake and exposure tracking are
            // still set up.
            if (isDownload) {
                EvvitraCustomAdData.SeatbidBean.BidBean.AppInfoBean appInfo = entry.getAppInfoBean();
                if (appInfo == null) {
                    bottomTextView.setVisibility(View.GONE);
                } else {
                    if (appInfo.getApp_logo() != null) {
                        String logoUrl = appInfo.getApp_logo().getUrl();
                        try {
                            // The icon loads asynchronously into appIconView. A thrown error is
                            // reported, and the name and text below are still set.
                            HttpRequestUtil.downloadBitmap(appIconView, logoUrl, new MasteryQuestion());
                        } catch (Throwable throwable) {
                            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
                        }
                    }
                    appIconView.setVisibility(View.VISIBLE);
                    appNameView.setVisibility(View.VISIBLE);
                    appNameView.setText(String.valueOf(appInfo.getApp_name()));
                    bottomTextView.setAppInfo(appInfo);
                }
                // The title falls back to the description. If both are empty, the title becomes
                // INVISIBLE, which keeps its space in the layout.
                if (!TextUtils.isEmpty(entry.getTitle())) {
                    titleView.setText(String.valueOf(entry.getTitle()));
                } else if (TextUtils.isEmpty(entry.getDes())) {
                    titleView.setVisibility(View.INVISIBLE);
                } else {
                    titleView.setText(String.valueOf(entry.getDes()));
                }
            } else {
                // Non-download ads always hide the bottom text and show the brand logo and brand
                // name in the app icon and name slots.
                bottomTextView.setVisibility(View.GONE);
                appIconView.setVisibility(View.VISIBLE);
                appNameView.setVisibility(View.VISIBLE);

                String logoUrl = entry.getBrand_logo();
                try {
                    HttpRequestUtil.downloadBitmap(appIconView, logoUrl, new MasteryQuestion());
                } catch (Throwable throwable) {
                    EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
                }
                // An empty brand name leaves whatever text the inflated layout already holds.
                if (!TextUtils.isEmpty(entry.getBrand_name())) {
                    appNameView.setText(entry.getBrand_name());
                }
                if (!TextUtils.isEmpty(entry.getTitle())) {
                    titleView.setText(String.valueOf(entry.getTitle()));
                } else if (TextUtils.isEmpty(entry.getDes())) {
                    titleView.setVisibility(View.INVISIBLE);
                } else {
                    titleView.setText(String.valueOf(entry.getDes()));
                }
            }

            // Runs only after isDownload, canOpenDeeplink and shakeEnabled are final, because the
            // button text depends on all three.
            updateActionText();

            closeView.setOnClickListener(new MasteryResult(callbacks));
            // The action button wraps a ClickInfo for the progress bar in AdAreaClickListener, so
            // presses on it take the area-click path.
            ClickInfo downloadListener = new ClickInfo(downloadProgressBar);
            OnClickListener downloadClick = new AdAreaClickListener(this, downloadListener);
            downloadProgressBar.setOnClickListener(downloadClick);
            exposureTracker = new ClickInfo(this);

            // Only the sensor bean is built here, from the cs bean's acc, ang and dui values, with
            // getDefaultShakeCsBean as the fallback. Registration happens later in
            // onVisibilityChanged or onInstallComplete.
            if (shakeEnabled) {
                try {
                    if (adData != null) {
                        EvvitraCustomAdData.SeatbidBean.BidBean.McBean.CsBean csBean = adData.getCsBean(2, -1);
                        if (csBean == null) {
                            csBean = adData.getDefaultShakeCsBean();
                        }
                        shakeSensorBean = new EvvitraSensorBean(csBean.getAcc(), csBean.getAng(), csBean.getDui(),
                                new FormulaComponents(this, csBean));
                    }
                } catch (Throwable throwable) {
                    EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
                }
            }

            // A click anywhere on the card goes to StudyContent with this layout.
            setOnClickListener(new StudyContent(this));
            if (hasCsBean5) {
                // The type 5 cs bean configures exposure tracking, and WordDetailState receives
                // its results for this layout.
                exposureTracker.startTracking(this, adData.getCsBean(5, -1), new WordDetailState(this));
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }

    /**
     * Stores the ratio even when the container or widget is null. The widget is detached from any
     * earlier parent first, because Android throws when adding a view that already has a parent.
     * It then fills the container at match_parent size in both directions.
     */
    public final void attachAdView(LinearLayout container, View widget, float ratio) {
        try {
            aspectRatio = ratio;
            if (container != null && widget != null) {
                try {
                    container.removeAllViews();
                    ViewUtil.removeFromParent(widget);
                    container.addView(widget, new LinearLayout.LayoutParams(-1, -1));
                } catch (Throwable throwable) {
                    EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
                }
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }

    /**
     * The show event fires on every attach to a window, using the config given to the constructor.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        EvvitraADEventManager.getParameterShow(initialConfig, "EvvitraCustomFeedAdLayout");
    }

    @Override
    public final void onLayout(boolean changed, int startX, int startY, int width, int height) {
        super.onLayout(changed, startX, startY, width, height);
        try {
            LogEvvitra.e("EvvitraCustomFeedAdLayout onLayout--: ");
            if (!sizeApplied) {
                switch (layoutStyle) {
                    case 1:
                    case 2:
                    case 3:
                        adjustLayoutHeight(imageContainer);
                        break;
                    case 4:
                    case 5:
                        adjustLayoutHeight(imageContainer);
                        break;
                    case 6:
                        adjustLayoutHeight(imageContainer);
                        adjustLayoutHeight(imageContainer2);
                        adjustLayoutHeight(imageContainer3);
                        break;
                    case 7:
                        adjustLayoutHeight(imageContainer);
                        break;
                }
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }

    /**
     * Height is the width times aspectRatio. It is lowered to the source's own ratio when an
     * AspectRatioView creative is flatter. For example, a width of 1000 with ratio 0.5625 gives
     * 562, but a 1000×400 source gives 0.4 and so 400.
     */
    public final void adjustLayoutHeight(LinearLayout container) {
        try {
            if (container != null) {
                ViewGroup.LayoutParams params = container.getLayoutParams();
                int height = (int) (container.getWidth() * aspectRatio);
                if (adView != null && adView instanceof AspectRatioView) {
                    AspectRatioView ratioView = (AspectRatioView) adView;
                    // This is float division, so a zero source width gives Infinity, or NaN when
                    // both sides are zero. Either way the comparison below is false and the
                    // template height is kept.
                    float viewRatio = (float) ratioView.sourceHeight / ratioView.sourceWidth;
                    if (aspectRatio > viewRatio) {
                        height = (int) (container.getWidth() * viewRatio);
                    }
                }
                // Pins the container's width to its current laid-out width, so the new height
                // applies against that width.
                params.width = container.getWidth();
                params.height = height;
                container.setLayoutParams(params);
                // Styles 4 and 5 keep the side info panel the same height as the image.
                if (infoLayout != null) {
                    ViewGroup.LayoutParams infoParams = infoLayout.getLayoutParams();
                    infoParams.height = height;
                    infoLayout.setLayoutParams(infoParams);
                }
            }
            // Set even when the container is null, so onLayout does not retry after this pass.
            sizeApplied = true;
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Picks the action button text and whether it is shown in shake style. Download ads use the
     * deeplink flag stored by bindAd, while other ads check the deeplink again here. For example,
     * a download ad without a deeplink but with shake gets the "download now shake" string in
     * shake style.
     */
    public final void updateActionText() {
        try {
            // The progress bar is null until a layout has been inflated, so there is nothing to
            // label yet.
            if (downloadProgressBar == null) {
                return;
            }
            if (isDownload) {
                if (!canOpenDeeplink) {
                    if (shakeEnabled) {
                        downloadProgressBar.setShakeStyle(getResources().getString(R.string.evvitra_custom_ad_download_now_shake), true);
                    } else {
                        downloadProgressBar.setShakeStyle(getResources().getString(R.string.evvitra_custom_ad_download_now), false);
                    }
                } else if (shakeEnabled) {
                    downloadProgressBar.setShakeStyle(getResources().getString(R.string.evvitra_custom_ad_download_now_shake_open), true);
                } else {
                    downloadProgressBar.setShakeStyle(getResources().getString(R.string.evvitra_custom_ad_deeplink_open), false);
                }
            } else if (adData != null && DeeplinkUtil.canOpen(getContext(), adData.getDp())) {
                if (shakeEnabled) {
                    downloadProgressBar.setShakeStyle(getResources().getString(R.string.evvitra_custom_ad_download_now_shake_open), true);
                } else {
                    downloadProgressBar.setShakeStyle(getResources().getString(R.string.evvitra_custom_ad_deeplink_open), false);
                }
            } else if (shakeEnabled) {
                downloadProgressBar.setShakeStyle(getResources().getString(R.string.evvitra_custom_ad_click_now_shake_look), true);
            } else {
                downloadProgressBar.setShakeStyle(getResources().getString(R.string.evvitra_custom_ad_look_detail), false);
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }


    /**
     * Views from an earlier call are removed first, then inflation attaches to this layout; the
     * fields below are then read from this view's children.
     */
    public void settingLayoutStyle(int style) {
        try {
            // Without a context nothing is inflated, and all view fields keep their earlier
            // values.
            if (getContext() == null)
                return;
            removeAllViews();
            switch (style) {
                case 1:
                    LayoutInflater.from(getContext()).inflate(R.layout.evvitra_cn_ad_feed_layout1, this, true);
                    break;
                case 2:
                    LayoutInflater.from(getContext()).inflate(R.layout.evvitra_cn_ad_feed_layout2, this, true);
                    break;
                case 3:
                    LayoutInflater.from(getContext()).inflate(R.layout.evvitra_cn_ad_feed_layout3, this, true);
                    break;
                case 4:
                    LayoutInflater.from(getContext()).inflate(R.layout.evvitra_cn_ad_feed_layout4, this, true);
                    infoLayout = findViewById(R.id.evvitra_ll_info_layout);
                    break;
                case 5:
                    LayoutInflater.from(getContext()).inflate(R.layout.evvitra_cn_ad_feed_layout5, this, true);
                    infoLayout = findViewById(R.id.evvitra_ll_info_layout);
                    break;
                case 6:
                    LayoutInflater.from(getContext()).inflate(R.layout.evvitra_cn_ad_feed_layout6, this, true);
                    imageContainer2 = findViewById(R.id.evvitra_img_showimage_2);
                    imageContainer3 = findViewById(R.id.evvitra_img_showimage_3);
                    break;
                case 7:
                    LayoutInflater.from(getContext()).inflate(R.layout.evvitra_cn_ad_feed_layout7, this, true);
                    ImageView backgroundImage = findViewById(R.id.evvitra_img_showimage_bg);
                    break;
                // Unknown styles fall back to layout 1, which matches the 9/16 ratio bindAd uses
                // for its default case.
                default:
                    LayoutInflater.from(getContext()).inflate(R.layout.evvitra_cn_ad_feed_layout1, this, true);
                    break;
            }

            // These ids are looked up for every style. If an id is absent from the inflated
            // layout, its field becomes null.
            titleView = findViewById(R.id.evvitra_tv_title_info);
            imageContainer = findViewById(R.id.evvitra_img_showimage);
            appIconView = findViewById(R.id.evvitra_img_showappicon);
            appNameView = findViewById(R.id.evvitra_tv_appName);
            downloadProgressBar = findViewById(R.id.evvitra_tv_action);
            closeView = findViewById(R.id.evvitra_img_close);
            bottomTextView = findViewById(R.id.evvitraBottomTextView);
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }

    /**
     * Needs bindAd to have run first. Otherwise the null downloadHelper or adData throws, and the
     * error is reported instead of handled. ClickTypeHandler carries the layout and click type
     * into the helper's area-click handling.
     */
    public static void handleAdAreaClick(CustomFeedAdLayout feedLayout, EvvitraADClickType clickType) {
        try {
            LogEvvitra.e("EvvitraCustomFeedAdLayout adAreaClickAction isOpenHot"
                    + EvvitraServiceConfigParse.getInstance().isHotspot());
            feedLayout.downloadHelper.handleAreaClick(feedLayout.getContext(), feedLayout.adData.getDp(),
                    feedLayout.isDownload, new ClickTypeHandler(feedLayout, clickType));
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }

    /**
     * Download ads with second pop set to 1 show a confirm screen first and skip handleClick here;
     * the confirmation goes through DownloadConfirmBridge.
     */
    public static void handleAdClick(CustomFeedAdLayout feedLayout, EvvitraADClickType clickType) {
        try {
            // All three conditions must hold: a config is present, second pop equals 1, and the ad
            // is a download ad.
            if (feedLayout.adConfig != null && feedLayout.adConfig.getSecondPop() == 1 && feedLayout.isDownload) {
                EvvitraDownloadSecondConfirmActivity.show(feedLayout.getContext(), feedLayout.adData,
                        new DownloadConfirmBridge(feedLayout));
                return;
            }
            feedLayout.handleClick(clickType);
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }

    /**
     * DownloadHelper handles the click and returns a target, which is written into the click type
     * along with whether the deeplink can open now. The click is then forwarded to the listener
     * given to bindAd. The anonymous listener keeps the action button and shake state in step with
     * later download events.
     */
    public final void handleClick(EvvitraADClickType clickType) {
        try {
            EvvitraCustomAdActiveType.EvvitraCustomTarget clickTarget = null;
            if (downloadHelper != null) {
                clickTarget = downloadHelper.handleClick(getContext(), adConfig, adData, new DownloadProgressListener() {
                    @Override
                    public void onDownloadStart() {
                        try {
                            // Once a download is pending, shake stops and stays off until the
                            // download fails or the install completes.
                            downloadActive = true;
                            stopShakeListening();
                            LogEvvitra.e("EvvitraCustomFeedAdLayout onDownloadPending ");
                            if (downloadProgressBar != null) {
                                downloadProgressBar.setShakeStyle(
                                        getResources().getString(R.string.evvitra_custom_ad_click_pending), false);
                            }
                        } catch (Throwable throwable) {
                            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
                        }
                    }

                    @Override
                    public void onDownloadApkProgress(int progress) {
                        try {
                            LogEvvitra.e("EvvitraCustomFeedAdLayout onDownloadApkProgress " + progress);
                            downloadActive = true;
                            stopShakeListening();
                            if (downloadProgressBar != null) {
                                downloadProgressBar.setProgress(progress);
                            }
                            // The hold dialog is reached through a Reference that may already be
                            // cleared, so both the reference and its target are checked before
                            // updating progress.
                            Reference reference = EvvitraDownloadHoldDialogActivity.activityReference;
                            if (reference != null) {
                                EvvitraDownloadHoldDialogActivity dialogActivity =
                                        (EvvitraDownloadHoldDialogActivity) reference.get();
                                if (dialogActivity != null) {
                                    dialogActivity.updateProgress(progress);
                                }
                            }
                        } catch (Throwable throwable) {
                            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
                        }
                    }

                    @Override
                    public void onDownloadPaused() {
                        try {
                            LogEvvitra.e("EvvitraCustomFeedAdLayout onDownloadPaused ");
                            downloadActive = true;
                            stopShakeListening();
                            if (downloadProgressBar != null) {
                                downloadProgressBar.setShakeStyle(
                                        getResources().getString(R.string.evvitra_custom_ad_click_paused), false);
                            }
                        } catch (Throwable throwable) {
                            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
                        }
                    }

                    @Override
                    public void onDownloadResumed() {
                        try {
                            // Only the button text changes here. downloadActive keeps its previous
                            // value, so the shake state stays as it was.
                            LogEvvitra.e(".......... onDownloadNoMission ");
                            String text = getResources().getString(R.string.evvitra_custom_ad_click_download);
                            if (downloadProgressBar != null) {
                                downloadProgressBar.setShakeStyle(text, false);
                            }
                        } catch (Throwable throwable) {
                            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
                        }
                    }

                    @Override
                    public void onDownloadFailed() {
                        try {
                            LogEvvitra.e("EvvitraCustomFeedAdLayout onDownloadFailed ");
                            // Clearing the flag lets the next visible onVisibilityChanged register
                            // shake again, since nothing re-registers it here.
                            downloadActive = false;
                            String text = shakeEnabled
                                    ? getResources().getString(R.string.evvitra_custom_ad_download_now_shake)
                                    : getResources().getString(R.string.evvitra_custom_ad_click_download);
                            if (downloadProgressBar != null) {
                                downloadProgressBar.setShakeStyle(text, shakeEnabled);
                            }
                        } catch (Throwable throwable) {
                            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
                        }
                    }

                    @Override
                    public void onDownloadSuccess(String filePath) {
                        try {
                            LogEvvitra.e("EvvitraCustomFeedAdLayout onDownloadSuccess " + filePath);
                            // The file has downloaded but is not yet installed, so shake stays off
                            // and the button asks for install.
                            downloadActive = true;
                            stopShakeListening();
                            if (downloadProgressBar != null) {
                                downloadProgressBar.setShakeStyle(
                                        getResources().getString(R.string.evvitra_custom_ad_click_install), false);
                            }
                        } catch (Throwable throwable) {
                            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
                        }
                    }

                    @Override
                    public void onInstallComplete() {
                        try {
                            LogEvvitra.e("EvvitraCustomFeedAdLayout onInstallComplete ");
                            // Install completion is the only callback that registers shake
                            // straight away, without waiting for a visibility change.
                            downloadActive = false;
                            try {
                                if (shakeEnabled) {
                                    EvvitraSensorManagerHelper.getInstance().registerShakeListener(
                                            EvvitraSDkManager.getInstance().getApplication(), shakeSensorBean);
                                    LogEvvitra.e("端策略 :  ---注册摇一摇监听---= ");
                                }
                            } catch (Throwable throwable) {
                                EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
                            }

                            String text = shakeEnabled
                                    ? getResources().getString(R.string.evvitra_custom_ad_download_now_shake_open)
                                    : getResources().getString(R.string.evvitra_custom_ad_click_open_now);
                            if (downloadProgressBar != null) {
                                downloadProgressBar.setShakeStyle(text, shakeEnabled);
                            }
                        } catch (Throwable throwable) {
                            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
                        }
                    }

                    @Override
                    public void onDownloadStatusChanged(int status) {
                        try {
                            // Shake stops while the hold dialog is shown. Confirming resumes the
                            // download through this layout's helper, if it still exists.
                            stopShakeListening();
                            EvvitraDownloadHoldDialogActivity.show(getContext(), status,
                                    new EvvitraDownloadHoldDialogActivity.Callback() {
                                        @Override
                                        public void onConfirm() {
                                            if (downloadHelper != null) {
                                                downloadHelper.continueDownload(getContext());
                                            }
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                        } catch (Throwable throwable) {
                            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
                        }
                    }
                });
            }
            // A target is recorded only when the helper exists and returned one. With a null
            // helper, the click is still forwarded to the listener.
            if (clickTarget != null && clickType != null) {
                clickType.setTarget(clickTarget.toString());
            }
            if (clickType != null) {
                clickType.setIsCanOpenDp(DownloadHelper.canOpenDeeplink(getContext(), adData));
            }
            if (clickCallback != null) {
                ((AdClickListener) clickCallback).onAdClick(clickType);
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }

    /**
     * Playback and shake run only when the view is both visible and inside the visible rectangle.
     * In any other case both stop. Video and shake have separate try blocks, so a video error does
     * not stop the shake registration.
     */
    @Override
    public final void onVisibilityChanged(boolean visible) {
        try {
            super.onVisibilityChanged(visible);
            LogEvvitra.e("EvvitraCustomDrawAdLayout isResume=" + visible + " isRectVisible=" + isRectVisible());
            if (visible && isRectVisible()) {
                try {
                    if (adView != null && adView instanceof DrawVideoLayout) {
                        DrawVideoLayout videoLayout = (DrawVideoLayout) adView;
                        videoLayout.setExposurePlay(true);
                        videoLayout.resumePlay();
                    }
                } catch (Throwable throwable) {
                    EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
                }

                try {
                    // Shake is not registered while a download is pending, in progress, paused or
                    // finished but not installed.
                    if (shakeEnabled && !downloadActive) {
                        EvvitraSensorManagerHelper.getInstance().registerShakeListener(
                                EvvitraSDkManager.getInstance().getApplication(), shakeSensorBean);
                        LogEvvitra.e("端策略 :  ---注册摇一摇监听---= ");
                    }
                } catch (Throwable throwable) {
                    EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
                }
            } else {

                try {
                    if (adView != null && adView instanceof DrawVideoLayout) {
                        DrawVideoLayout videoLayout = (DrawVideoLayout) adView;
                        videoLayout.setExposurePlay(false);
                        videoLayout.pausePlay();
                    }
                } catch (Throwable throwable) {
                    EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
                }
                stopShakeListening();
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }
    /**
     * Uses the same sensor bean instance that was registered. It does nothing when shake was never
     * enabled for this bind.
     */
    public final void stopShakeListening() {
        try {
            if (shakeEnabled) {
                EvvitraSensorManagerHelper.getInstance().unregisterShakeListener(shakeSensorBean);
                LogEvvitra.e("端策略 :  ---移除摇一摇监听---= ");
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }

    /**
     * Shuts down in order: the visibility check (run before the try), then shake, exposure
     * tracking, the creative view, the children, the apk data and finally the helper.
     */
    @Override
    public final void destroy() {
        stopVisibilityCheck();
        try {
            stopShakeListening();
            if (exposureTracker != null) {
                exposureTracker.release();
                exposureTracker = null;
            }

            if (adView != null) {
                if (adView instanceof DrawImageLayout) {
                    LogEvvitra.e(" 222 destroy--=");
                    ((DrawImageLayout) adView).destroy();
                } else if (adView instanceof DrawVideoLayout) {
                    LogEvvitra.e(" 1111 destroy--=");
                    ((DrawVideoLayout) adView).destroy();
                }
            }
            removeAllViews();

            if (downloadApkData != null) {
                downloadApkData.cancelSchedule();
                downloadApkData.setAdClosed(true);
                // The download record is cleared only after an installed app. The ad is still
                // marked closed and its schedule cancelled in any case.
                if (downloadApkData.isInstallComplete()) {
                    DownloadInstallUtil.clearDownload(downloadApkData.getDownloadId());
                }
            }

            if (downloadHelper != null) {
                downloadHelper.release();
                downloadHelper = null;
            }
        } catch (Throwable throwable) {
            EvvitraSDkManager.getInstance().upLoadCatchException(throwable);
        }
    }
}
