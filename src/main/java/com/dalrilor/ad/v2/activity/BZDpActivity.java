/*
 * Handles an ad click. It first tries the deep link, and if there is none or it fails it falls
 * back to an app download or launch, a mini program launch, or rendering the landing page in a
 * WebView. onCreate fixes the order: readIntentExtras, bindViews, then tryDeepLink(true). The
 * lifecycle callbacks share flags (firstLaunch, hasJumped, stopped, webViewStarted,
 * downloadDialogShown) so that onResume can tell whether the user left for another app and whether
 * to close, render the page or retry the jump. Each tracking URL list in followTrack is reported
 * once, by taking the list and nulling its field. The object is stored back in FollowTrackCache
 * under requestUUID when the activity is destroyed. Once the landing page has loaded, an image
 * overlay configured by lpOptimizeModule can retry the deep link on tap or on its own.
 */
package com.dalrilor.ad.v2.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.dalrilor.ad.internal.activity.DalriLorDownloadDialogActivity;
import com.dalrilor.ad.lance.ApkBean;
import com.dalrilor.fusion.R;
import com.dalrilor.fusion.WebHeaderHelper;
import com.dalrilor.fusion.FollowTrackCache;
import com.dalrilor.fusion.MiniProgramLauncher;
import com.dalrilor.fusion.WebViewSettingsHelper;
import com.dalrilor.fusion.LpOptimizeModule;
import com.dalrilor.fusion.SwitchUtil;
import com.dalrilor.fusion.StringUtil;
import com.dalrilor.fusion.BitmapLoader;
import com.dalrilor.fusion.IntentUtil;
import com.dalrilor.fusion.BaseWebChromeClient;
import com.dalrilor.fusion.AdResponse;
import com.dalrilor.fusion.DpConfig;
import com.dalrilor.fusion.AppUtil;
import com.dalrilor.fusion.TrackReporter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 外跳页
 */
public class BZDpActivity extends Activity {
    // 内容容器
    private LinearLayout contentContainer;
    // WebView容器
    private FrameLayout containerLayout;
    // 进度条
    private ProgressBar progressBar;
    // 加载WebView页面
    private WebView webView;
    // 自定义参数
    private String wechatCanvas;
    /**
     * Key into FollowTrackCache, used both when reading extras and when storing followTrack back
     * in onDestroy.
     */
    private String requestUUID;
    private String deeplinkUrl;
    private String landingPageUrl;
    private LpOptimizeModule lpOptimizeModule;
    private String miniProgramId;
    private String miniProgramPath;
    private String miniProgramExt;
    private String apkName;
    private String packageName;
    private String fallbackPackageName;
    private String appDeveloper;
    private String appVersion;
    private String appPrivacyUrl;
    private String appIntro;
    private String appPermissionsDesc;
    private String appPermissionsUrl;
    private String appDownloadUrl;
    private String appDesc;
    private String appIconUrl;
    /**
     * Only the values 2 and 5 count as download interactions in isAppInfoComplete and
     * isDownloadUrlValid.
     */
    private int interactType;
    /**
     * 0 means render the landing page; any other value takes the mini program branch of
     * handleInstallOrLaunch.
     */
    private int isMiniProgram;
    private int isAddDpPrefix;
    private int isForceRenderLp;
    private int isForceCloseDp;
    private int clickType;
    /**
     * In milliseconds. A pause shorter than this is treated in onResume as not having left the
     * app; it is set to 200 when missing or non-positive.
     */
    private long leaveTime;
    /**
     * Delay in milliseconds before rendering the landing page after a short pause; also set to 200
     * when missing or non-positive.
     */
    private long delayRenderLpTime;
    private boolean isCloseConfirmDialog;
    private boolean isRedirectionCanJump;
    /**
     * Set once the download dialog activity has been started, so the next onResume renders the
     * landing page.
     */
    private boolean downloadDialogShown;
    /**
     * True only until the end of the first onResume, which lets onResume skip its return-from-jump
     * logic on the initial show.
     */
    private boolean firstLaunch = true;
    // 跟踪数据
    private AdResponse.AdItem.FollowTrackExt followTrack;
    /**
     * Set when an external launch is attempted and cleared when it throws or the user returns;
     * while true, onStopCleanup reports the leave URLs.
     */
    private boolean deepLinkOpened;
    /**
     * Time of the last onStop. onResume resets it to 0, so an auto-jump check without an
     * intervening stop never matches.
     */
    private long stopTime;
    /**
     * Time of the last onPause, compared in onResume against leaveTime.
     */
    private long lastPauseTime;
    // 遮罩
    private View maskView;
    // Dialog弹窗功能
    private boolean dialogEnabled;
    /**
     * Makes showLandingDialog run its setup once even though onPageFinished fires for every page
     * load.
     */
    private boolean infoLoaded;
    /**
     * Set whenever an outbound jump or app launch is attempted. onResume uses it to tell a return
     * from another app apart from an ordinary resume.
     */
    private boolean hasJumped;
    /**
     * Guards loadWebPage so the WebView is built and loaded once; later calls do nothing.
     */
    private boolean webViewStarted;
    /**
     * True between onStop and the following onResume, separating a real leave from a pause alone,
     * such as a system dialog.
     */
    private boolean stopped;
    /**
     * Set on the first touch-down in the WebView; openUri requires it before allowing a second
     * jump while the overlay is enabled.
     */
    private boolean userTouched;
    private RelativeLayout dialogContainer;
    private ImageView dialogImageView;
    /**
     * The overlay settings stay -1 (not configured) until showLandingDialog copies them from
     * lpOptimizeModule.
     */
    private int dialogMode = -1;
    private int dialogType = -1;
    private int retryMode = -1;
    private int retryLimit = -1;
    private int autoJumpType = -1;
    private int autoJumpDelay = -1;
    /**
     * Counts every non-retrying tryDeepLink call, whether or not it threw, and is compared against
     * retryLimit.
     */
    private int failCount = 0;

    /**
     * Must run after setContentView. If a lookup throws, the fields after it stay null, which is
     * why later code null-checks the views.
     */
    private void bindViews() {
        try {
            contentContainer = (LinearLayout) findViewById(R.id.dp_content_container_ll);
            containerLayout = (FrameLayout) findViewById(R.id.dp_container_fl);
            ImageView ivClose = (ImageView) findViewById(R.id.dp_close_iv);
            // The close button finishes the activity directly, without any tracking report.
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeActivity();
                }
            });
            progressBar = (ProgressBar) findViewById(R.id.dp_progress_bar);
            maskView = findViewById(R.id.dp_mask_view);
            dialogContainer = (RelativeLayout) findViewById(R.id.dp_dialog_container_rl);
            dialogImageView = (ImageView) findViewById(R.id.dp_dialog_iv);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies ad parameters from the "data" bundle into fields. Each key is read only when present,
     * so a missing key leaves the field at its default.
     */
    private void readIntentExtras() {
        try {
            Intent intent = getIntent();
            Bundle bundle = intent.getBundleExtra("data");
            if (bundle != null) {
                if (bundle.containsKey("requestUUID")) {
                    requestUUID = bundle.getString("requestUUID");
                }
                if (bundle.containsKey("isRedirectionCanJump")) {
                    isRedirectionCanJump = bundle.getBoolean("isRedirectionCanJump", false);
                }
                if (bundle.containsKey("deeplinkUrl")) {
                    deeplinkUrl = bundle.getString("deeplinkUrl");
                }
                if (bundle.containsKey("landingPageUrl")) {
                    landingPageUrl = bundle.getString("landingPageUrl");
                }
                if (bundle.containsKey("lpOptimizeModule")) {
                    lpOptimizeModule = (LpOptimizeModule) bundle.getSerializable("lpOptimizeModule");
                }
                if (bundle.containsKey("clickType")) {
                    clickType = bundle.getInt("clickType");
                }
                if (bundle.containsKey("apkName")) {
                    apkName = bundle.getString("apkName");
                }
                if (bundle.containsKey("appDeveloper")) {
                    appDeveloper = bundle.getString("appDeveloper");
                }
                if (bundle.containsKey("appVersion")) {
                    appVersion = bundle.getString("appVersion");
                }
                if (bundle.containsKey("appPrivacyUrl")) {
                    appPrivacyUrl = bundle.getString("appPrivacyUrl");
                }
                if (bundle.containsKey("appintro")) {
                    appIntro = bundle.getString("appintro");
                }
                if (bundle.containsKey("appPermissionsUrl")) {
                    appPermissionsUrl = bundle.getString("appPermissionsUrl");
                }
                if (bundle.containsKey("appPermissionsDesc")) {
                    appPermissionsDesc = bundle.getString("appPermissionsDesc");
                }
                if (bundle.containsKey("interactType")) {
                    interactType = bundle.getInt("interactType");
                }
                if (bundle.containsKey("appDownloadURL")) {
                    appDownloadUrl = bundle.getString("appDownloadURL");
                }
                if (bundle.containsKey("packageName")) {
                    packageName = bundle.getString("packageName");
                }
                if (bundle.containsKey("appDesc")) {
                    appDesc = bundle.getString("appDesc");
                }
                if (bundle.containsKey("appIconURL")) {
                    appIconUrl = bundle.getString("appIconURL");
                }
                if (bundle.containsKey("isCloseConfirmDialog")) {
                    isCloseConfirmDialog = bundle.getBoolean("isCloseConfirmDialog");
                }
                // The mini program fields are read only when isMiniProgram is exactly 1; for other
                // non-zero values they stay null.
                if (bundle.containsKey("isMiniProgram")) {
                    isMiniProgram = bundle.getInt("isMiniProgram");
                    if (isMiniProgram == 1) {
                        if (bundle.containsKey("miniProgramId")) {
                            miniProgramId = bundle.getString("miniProgramId");
                        }
                        if (bundle.containsKey("miniProgramPath")) {
                            miniProgramPath = bundle.getString("miniProgramPath");
                        }
                        if (bundle.containsKey("miniProgramExt")) {
                            miniProgramExt = bundle.getString("miniProgramExt");
                        }
                        if (bundle.containsKey("wechat_canvas")) {
                            wechatCanvas = bundle.getString("wechat_canvas");
                        }
                    }
                }
                // The cached object takes precedence over the bundle copy, so lists already
                // reported and nulled by an earlier instance with the same requestUUID are not
                // reported again.
                if (!TextUtils.isEmpty(requestUUID)) {
                    followTrack = FollowTrackCache.getInstance().get(requestUUID);
                }
                if (followTrack == null && bundle.containsKey("followTrackExt")) {
                    followTrack = (AdResponse.AdItem.FollowTrackExt) bundle.getSerializable("followTrackExt");
                }
                if (bundle.containsKey("isAddDpPrefix")) {
                    isAddDpPrefix = bundle.getInt("isAddDpPrefix");
                }
                if (bundle.containsKey("isForceRenderLp")) {
                    isForceRenderLp = bundle.getInt("isForceRenderLp");
                }
                if (bundle.containsKey("isForceCloseDp")) {
                    isForceCloseDp = bundle.getInt("isForceCloseDp");
                }
                if (bundle.containsKey("leaveTime")) {
                    leaveTime = bundle.getLong("leaveTime");
                }
                if (bundle.containsKey("delayRenderLpTime")) {
                    delayRenderLpTime = bundle.getLong("delayRenderLpTime");
                }
                // Non-positive or absent timings fall back to 200 ms, so the short-pause check in
                // onResume is always active.
                if (leaveTime <= 0) {
                    leaveTime = 200;
                }
                if (delayRenderLpTime <= 0) {
                    delayRenderLpTime = 200;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭页面
     */
    private void closeActivity() {
        // The WebView is destroyed before finish so page loading and scripts stop even if the
        // activity lingers.
        try {
            if (webView != null) {
                webView.destroy();
            }
            this.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载H5页面
     */
    private void loadWebPage() {
        // An empty landing page URL leaves nothing to show, so the activity closes instead.
        if (!TextUtils.isEmpty(landingPageUrl)) {
            if (!webViewStarted) {
                // Set before building the view so that re-entry from onResume or the delayed
                // handler cannot add a second WebView.
                webViewStarted = true;
                if (contentContainer != null) {
                    contentContainer.setVisibility(View.VISIBLE);
                    // The container is shown with a white background only when a page is actually
                    // rendered.
                    contentContainer.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
                if (webView == null) {
                    webView = new WebView(this);
                    WebViewSettingsHelper.apply(webView);
                    // Returns false so the WebView still receives the touch; only the first
                    // touch-down matters for the userTouched gate.
                    webView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                userTouched = true;
                            }
                            return false;
                        }
                    });
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                            try {
                                Uri redirect = request.getUrl();
                                if (redirect == null) {
                                    return false;
                                }
                                String schemeUrl = redirect.toString();
                                if (schemeUrl.startsWith("http")) {
                                    Map<String, String> headers = request.getRequestHeaders();
                                    // When the request carries no headers, a fresh map is used so
                                    // the put below has somewhere to go.
                                    if (headers == null || headers.size() == 0) {
                                        headers = new HashMap<>();
                                    }
                                    headers.put("X-Requested-With", "");
                                    view.loadUrl(schemeUrl, headers);
                                } else if (checkUrlAllowed(schemeUrl) && !isInBlockList(schemeUrl)) {
                                    openUri(schemeUrl);
                                }
                                return true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return true;
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            if (url.startsWith("http")) {
                                return false;
                            }
                            if (checkUrlAllowed(url) && !isInBlockList(url)) {
                                openViewIntent(url);
                            }
                            return true;
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            showLandingDialog();
                        }

                    });
                    webView.setWebChromeClient(new BaseWebChromeClient(this) {

                        @Override
                        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                            // Returning true marks console messages as handled, so they are
                            // dropped.
                            return true;
                        }

                        @Override
                        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                            // Geolocation is always denied without asking, and the denial is not
                            // remembered.
                            if (callback != null) {
                                try {
                                    // 拒绝定位权限
                                    callback.invoke(origin, false, false);
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                            // Alerts are confirmed at once without showing any UI, so page scripts
                            // continue.
                            result.confirm();
                            return true;
                        }

                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                            if (progressBar != null) {
                                // The bar reappears for a new load and hides at 100, so it shows
                                // only while a page is loading.
                                if (newProgress < 100 && progressBar.getVisibility() == View.GONE) {
                                    progressBar.setVisibility(View.VISIBLE);
                                }
                                progressBar.setProgress(newProgress);
                                if (newProgress == 100) {
                                    progressBar.setVisibility(View.GONE);
                                }
                            }
                        }

                        @Override
                        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                            super.onShowCustomView(view, callback);

                            // If the fullscreen view's focused child is a VideoView, it is taken
                            // out and made the whole content view, replacing the activity layout.
                            if (view instanceof FrameLayout) {
                                FrameLayout frameLayout = (FrameLayout) view;
                                if (frameLayout.getFocusedChild() instanceof VideoView) {
                                    VideoView videoView = (VideoView) frameLayout.getFocusedChild();
                                    frameLayout.removeView(videoView);
                                    BZDpActivity.this.setContentView(videoView);
                                    videoView.start();
                                }
                            }
                        }
                    });

                }
                // Reached once per activity because of the webViewStarted guard; the request uses
                // the headers from WebHeaderHelper.
                if (webView != null && containerLayout != null) {
                    containerLayout.addView(webView);
                    webView.loadUrl(landingPageUrl, WebHeaderHelper.getHeaders());
                }
            }
        } else {
            closeActivity();
        }
    }

    /**
     * 检测是否允许打开
     * 如果url不在openList中，则允许打开
     * 如果在openList中，则判断isRedirectionCanJump
     * 如果为true，则允许打开
     * 如果为false，则不允许打开
     */
    private boolean checkUrlAllowed(String url) {
        // Example: a URL on the open list is allowed only when isRedirectionCanJump is true, while
        // a URL not on the list is always allowed.
        boolean canJump = false;
        if (!matchesOpenList(url)) {
            canJump = true;
        } else {
            if (isRedirectionCanJump) {
                canJump = true;
            }
        }
        return canJump;
    }

    /**
     * openUri系统链接跳转方式
     */
    private void openUri(String deeplinkUrl) {
        // While the overlay is enabled, only the first jump goes through until the user has
        // touched the page; later automatic redirects return early.
        try {
            if (dialogEnabled) {
                if (hasJumped && !userTouched) {
                    return;
                }
                hasJumped = true;
            }
            Uri uri = null;
            if (!StringUtil.isBlank(deeplinkUrl)) {
                uri = Uri.parse(deeplinkUrl);
            }
            if (uri != null) {
                // 直跳
                deepLinkOpened = true;
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // Reached only when startActivity did not throw; it reports the success and start
                // URLs and nulls them.
                releaseJumpTrack();
            }
        } catch (Exception e) {
            deepLinkOpened = false;
        }
    }

    /**
     * 检测当前链接是否在openList中
     */
    private boolean matchesOpenList(String url) {
        List<String> openList = DpConfig.getInstance().getOpenList();
        if (openList != null && openList.size() > 0) {
            for (String value : openList) {
                if (url.contains(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 检测当前DeepLink是否在黑名单中
     */
    private boolean isInBlockList(String url) {
        // Same substring test against the forbid list. An exception while reading the list counts
        // as not blocked.
        try {
            List<String> forbidList = DpConfig.getInstance().getForbidList();
            if (forbidList != null && forbidList.size() > 0) {
                for (String value : forbidList) {
                    if (url.contains(value)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 隐式跳转
     */
    private void openViewIntent(String url) {
        // Failures, for example no activity to handle the URL, are swallowed without any report.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * All app metadata must be present. Permissions need either the URL or the description, and
     * interactType must be 2 or 5.
     */
    private boolean isAppInfoComplete() {
        if (TextUtils.isEmpty(apkName)) {
            return false;
        }
        if (TextUtils.isEmpty(appDeveloper)) {
            return false;
        }
        if (TextUtils.isEmpty(appVersion)) {
            return false;
        }
        if (TextUtils.isEmpty(appPrivacyUrl)) {
            return false;
        }
        if (TextUtils.isEmpty(appIntro)) {
            return false;
        }
        if (TextUtils.isEmpty(appPermissionsUrl) && TextUtils.isEmpty(appPermissionsDesc)) {
            return false;
        }
        if (interactType != 2 && interactType != 5) {
            return false;
        }
        return true;
    }

    /**
     * For type 2 the URL must start with "http", so a scheme link fails. For type 5 any non-empty
     * string passes; its handling is decided later by canHandleUrl.
     */
    private boolean isDownloadUrlValid() {
        if (interactType == 2) {
            if (TextUtils.isEmpty(appDownloadUrl)) {
                return false;
            }
            if (!appDownloadUrl.startsWith("http")) {
                return false;
            }
            return true;
        } else if (interactType == 5) {
            if (TextUtils.isEmpty(appDownloadUrl)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * 弹出下载弹窗
     */
    private void startDownloadDialog(int type) {
        // Type 1 is the plain download dialog from interactType 2. Type 2 comes from interactType
        // 5 and also passes the open URLs and the landing page URL.
        ApkBean apkBean;
        try {
            String dirPath = "";
            File dir = AppUtil.getDownloadDir(BZDpActivity.this);
            if (dir != null) {
                dirPath = dir.getAbsolutePath();
            }
            // The file name comes from packageName; a null package name produces "null.apk".
            String fileName = packageName + ".apk";
            apkBean = new ApkBean(appDownloadUrl, fileName, packageName, dirPath, apkName, appDesc,
                    BZDpActivity.this.getPackageName() + ".bz.fileprovider", followTrack, appVersion,
                    appDeveloper, appPermissionsDesc, appPermissionsUrl, appPrivacyUrl, appIconUrl, appIntro);
            apkBean.setSendLocalBroadcast(true);
            Bundle bundle = new Bundle();
            bundle.putSerializable("apkBean", apkBean);
            bundle.putInt("type", type);
            bundle.putBoolean("isCanJump", isRedirectionCanJump);
            bundle.putBoolean("isDownload", isAppInfoComplete());
            if (type == 2) {
                if (followTrack != null) {
                    bundle.putStringArrayList("openList", (ArrayList<String>) followTrack.getOpenUrls());
                }
                bundle.putString("landingPageUrl", landingPageUrl);
            }
            if (!TextUtils.isEmpty(deeplinkUrl)) {
                bundle.putString("deeplinkUrl", deeplinkUrl);
            }
            if (lpOptimizeModule != null) {
                bundle.putSerializable("lpOptimizeModule", lpOptimizeModule);
            }
            // Always tells the dialog not to open the landing page itself; this activity renders
            // it on resume through downloadDialogShown.
            bundle.putBoolean("isForbidOpenLandingPage", true);
            Intent intent = new Intent(this, DalriLorDownloadDialogActivity.class);
            intent.putExtra("data", bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            // Set only after startActivity succeeds; the catch resets it so onResume does not
            // render the page.
            downloadDialogShown = true;
        } catch (Exception e) {
            downloadDialogShown = false;
            e.printStackTrace();
        }
    }

    /**
     * 触发激活
     */
    private void handleDownload() {
        // Fallback after a missing or failed deep link. Incomplete info or an invalid URL goes to
        // handleInstallOrLaunch. Otherwise interactType 2 launches the installed app or shows
        // dialog type 1. interactType 5 launches the fallback package if installed, else opens the
        // URL directly or through dialog type 2.
        try {
            if (isAppInfoComplete() && isDownloadUrlValid()) {
                if (interactType == 2) {
                    // 直接激活
                    if (AppUtil.isInstalled(BZDpActivity.this, packageName)) {
                        hasJumped = true;
                        AppUtil.launchApp(BZDpActivity.this, packageName);
                        releaseOpenTrack();
                    } else {
                        startDownloadDialog(1);
                    }
                } else if (interactType == 5) {
                    // 已安装则直接拉起
                    if (!TextUtils.isEmpty(fallbackPackageName) && AppUtil.isInstalled(BZDpActivity.this, fallbackPackageName)) {
                        AppUtil.launchApp(BZDpActivity.this, fallbackPackageName);

                    } else {
                        if (IntentUtil.canHandleUrl(BZDpActivity.this, appDownloadUrl)) {
                            // Example: with interactType 5, a resolvable URL and clickType 0, the
                            // URL opens directly and the open URLs are reported. With clickType 1
                            // and no close confirmation, dialog type 2 is shown instead.
                            if (isCloseConfirmDialog || clickType == 0) {
                                hasJumped = true;
                                openViewIntent(appDownloadUrl);
                                releaseOpenTrack();
                            } else {
                                startDownloadDialog(2);
                            }
                        } else {
                            // A URL that no installed activity can handle falls through to the
                            // mini program or landing page path.
                            handleInstallOrLaunch();
                        }
                    }
                }
            } else {
                handleInstallOrLaunch();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 小程序拉起或渲染lp
     */
    private void handleInstallOrLaunch() {
        // isMiniProgram 0 renders the page. Otherwise it tries id plus path first, then the canvas
        // string. On a successful launch it reports and closes; on a failed launch it renders the
        // page. If neither value is set, nothing happens and the activity stays as it is.
        try {
            if (isMiniProgram == 0) {
                loadWebPage();
            } else {
                if (!TextUtils.isEmpty(miniProgramId) && !TextUtils.isEmpty(miniProgramPath)) {
                    if (MiniProgramLauncher.launch(BZDpActivity.this, miniProgramId, miniProgramPath, miniProgramExt)) {
                        releaseHandledTrack();
                        BZDpActivity.this.closeActivity();
                    } else {
                        loadWebPage();
                    }
                } else if (!TextUtils.isEmpty(wechatCanvas)) {
                    if (MiniProgramLauncher.launchCanvas(BZDpActivity.this, wechatCanvas)) {
                        releaseHandledTrack();
                        BZDpActivity.this.closeActivity();
                    } else {
                        loadWebPage();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Each release method takes its list, nulls the field, then reports it. A second call
     * therefore passes null, and the cached object carries the nulled state to later instances.
     */
    private void releaseOpenTrack() {
        if (followTrack != null) {
            List<String> release = followTrack.getOpenUrls();
            followTrack.setOpenUrls(null);
            TrackReporter.report(release);
        }
    }

    /**
     * Reports both the success and the start lists. Nulling the start list also stops
     * releaseDownloadTrack from reporting the fail list afterwards.
     */
    private void releaseJumpTrack() {
        if (followTrack != null) {
            List<String> urlList1 = followTrack.getDpSuccessUrls();
            followTrack.setDpSuccessUrls(null);
            TrackReporter.report(urlList1);

            List<String> urlList2 = followTrack.getDpStartUrls();
            followTrack.setDpStartUrls(null);
            TrackReporter.report(urlList2);
        }
    }

    private void releaseDownloadTrack() {
        // 释放下载链接
        if (followTrack != null) {
            // The fail URLs are reported only while the start list is still non-empty, that is
            // only if releaseJumpTrack has not already run.
            List<String> downStartUrlList = followTrack.getDpStartUrls();
            if (downStartUrlList != null && downStartUrlList.size() > 0) {
                List<String> release = followTrack.getDpFailUrls();
                followTrack.setDpFailUrls(null);
                TrackReporter.report(release);
            }
        }
    }

    private void releaseHandledTrack() {
        // 释放拉起小程序链接
        if (followTrack != null) {
            List<String> handledUrlList = followTrack.getMiniProgramUrls();
            followTrack.setMiniProgramUrls(null);
            TrackReporter.report(handledUrlList);
        }
    }

    /**
     * The stay URLs are reported only while the leave list is non-empty, so they are skipped once
     * onStopCleanup has reported a leave.
     */
    private void releaseFinishTrack() {
        if (followTrack != null) {
            List<String> finishList = followTrack.getAppLeaveUrls();
            if (finishList != null && finishList.size() > 0) {
                List<String> urlList = followTrack.getAppStayUrls();
                followTrack.setAppStayUrls(null);
                TrackReporter.report(urlList);
            }
        }
    }

    /**
     * retrying is true only for the first attempt from onCreate. Dialog taps and automatic retries
     * pass false, and then the jump runs only when the overlay is enabled. With no deep link, only
     * the first attempt falls back to handleDownload.
     */
    private void tryDeepLink(boolean retrying) {
        try {
            if (TextUtils.isEmpty(deeplinkUrl)) {
                if (retrying) {
                    handleDownload();
                }
            } else {
                if (retrying || dialogEnabled) {
                    hasJumped = true;
                    deepLinkOpened = true;
                    Uri uri = Uri.parse(deeplinkUrl);
                    // A "bzopen" link names an explicit target: the host is a package and the
                    // first path segment is an activity class. Links that name this app's own
                    // package fall through to the later branches.
                    if (uri.getScheme() != null && uri.getScheme().equals("bzopen") && !TextUtils.isEmpty(uri.getHost()) && uri.getPathSegments().size() > 0
                            && !getPackageName().equals(uri.getHost())) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.MAIN");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        String flagString = uri.getQueryParameter("flags");
                        if (!TextUtils.isEmpty(flagString)) {
                            try {
                                // Example: flags=0x10000000 is parsed in base 16 from the text
                                // after the prefix, and flags=268435456 in base 10. A parse error
                                // keeps the NEW_TASK flag set above.
                                if (flagString.startsWith("0x") || flagString.startsWith("0X")) {
                                    intent.setFlags(Integer.parseInt(flagString.substring(2), 16));
                                } else {
                                    intent.setFlags(Integer.parseInt(flagString));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Whatever flags were parsed, the URI grant bits are cleared and NEW_TASK
                        // is forced, since the launch starts from an activity in a separate task.
                        intent.setFlags((intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION)) | Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(new ComponentName(uri.getHost(), uri.getPathSegments().get(0)));
                        String rectToString = uri.getQueryParameter("rect");
                        if (!TextUtils.isEmpty(rectToString)) {
                            try {
                                // rect is "left:top:right:bottom", for example "0:0:100:200"; any
                                // other part count is ignored and a non-number is caught below.
                                String[] rectArr = rectToString.split(":");
                                if (rectArr.length == 4) {
                                    Rect rect = new Rect();
                                    rect.set(Integer.parseInt(rectArr[0]), Integer.parseInt(rectArr[1]), Integer.parseInt(rectArr[2]), Integer.parseInt(rectArr[3]));
                                    intent.setSourceBounds(rect);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        startActivity(intent);
                    } else if (deeplinkUrl.startsWith("hwpps://landingpage")) {
                        // Only the data URI is set, with no action, so resolution depends on
                        // filters that match the data alone.
                        Intent intent = new Intent();
                        intent.setData(uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else if (deeplinkUrl.startsWith("intent")) {
                        // Component and selector are cleared and BROWSABLE added, so the parsed
                        // intent resolves only by implicit matching; URI grant bits are removed.
                        Intent intent = Intent.parseUri(deeplinkUrl, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // Any other scheme opens as ACTION_VIEW in a new, cleared task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                    // Reached only when startActivity did not throw.
                    releaseJumpTrack();
                }
            }
        } catch (Exception e) {
            // On failure it reports the fail and stay URLs, and only the first attempt falls back
            // to the download or landing page flow.
            e.printStackTrace();
            deepLinkOpened = false;
            releaseDownloadTrack();
            releaseFinishTrack();
            if (retrying) {
                handleDownload();
            }
        } finally {
            // Only non-retrying attempts count. With dialogMode at most 1 and retryMode at most 0
            // the overlay hides after one attempt. With retryMode 1 and retryLimit 2, dialogMode 1
            // hides on the third attempt (3 >= 2 + 1) and other modes hide on the second.
            if (!retrying) {
                failCount++;
                if (dialogMode <= 1 && retryMode <= 0) {
                    hideDialog();
                } else if (retryMode == 1) {
                    if (dialogMode == 1) {
                        if (failCount >= retryLimit + 1) {
                            hideDialog();
                        }
                    } else if (failCount >= retryLimit) {
                        hideDialog();
                    }
                }
            }
        }
    }

    /**
     * Called from onStop. Leave URLs are reported only if a deep link was opened, and the overlay
     * is always hidden.
     */
    private void onStopCleanup() {
        try {
            if (deepLinkOpened) {
                if (followTrack != null) {
                    List<String> release = followTrack.getAppLeaveUrls();
                    followTrack.setAppLeaveUrls(null);
                    TrackReporter.report(release);
                }
            }
            hideDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once, and only when both lpOptimizeModule and a deep link are present. An overlay
     * without an image URL is never enabled.
     */
    private void showLandingDialog() {
        if (lpOptimizeModule != null
                && !TextUtils.isEmpty(deeplinkUrl)
                && !infoLoaded) {
            infoLoaded = true;
            String dialogImageUrl = lpOptimizeModule.getDialogImageUrl();
            if (!TextUtils.isEmpty(dialogImageUrl)) {
                dialogEnabled = SwitchUtil.isOn(lpOptimizeModule.getDialogSwitch());
                if (dialogEnabled) {
                    int hasMask = lpOptimizeModule.getHasMask();
                    if (maskView != null) {
                        // A mask value of 1 shows the mask with an empty click handler, so taps on
                        // it do not reach the page below.
                        if (hasMask == 1) {
                            maskView.setVisibility(View.VISIBLE);
                            maskView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // do nothing
                                }
                            });
                        }
                    }

                    // These settings drive the hide rules in tryDeepLink and the auto-jump check
                    // in onResume.
                    dialogMode = lpOptimizeModule.getDialogMode();
                    dialogType = lpOptimizeModule.getDialogType();
                    retryMode = lpOptimizeModule.getRetryMode();
                    retryLimit = lpOptimizeModule.getRetryLimit();
                    autoJumpType = lpOptimizeModule.getAutoJumpType();
                    autoJumpDelay = lpOptimizeModule.getAutoJumpDelay();
                    if (!TextUtils.isEmpty(dialogImageUrl)) {
                        if (dialogContainer != null) {
                            dialogContainer.setVisibility(View.VISIBLE);
                        }
                        // Each tap on the overlay retries the deep link, counting toward
                        // failCount.
                        dialogContainer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 尝试打开DP
                                tryDeepLink(false);
                            }
                        });
                        BitmapLoader.with(BZDpActivity.this).load(dialogImageUrl, new BitmapLoader.Callback() {
                            @Override
                            public void onFailed() {
                            }

                            @Override
                            public void onLoaded(Bitmap bitmap) {
                                if (bitmap != null) {
                                    if (dialogImageView != null) {
                                        dialogImageView.setImageBitmap(bitmap);
                                    }
                                    // With dialogMode 1 and dialogType 1, a loaded image triggers
                                    // the jump without any tap.
                                    if (dialogMode == 1 && dialogType == 1) {
                                        tryDeepLink(false);
                                    }
                                }
                            }
                        });
                    } else {
                        if (dialogContainer != null) {
                            dialogContainer.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Listeners are cleared only when the view was visible, so a hidden overlay cannot be
     * re-triggered.
     */
    private void hideDialog() {
        try {
            if (dialogContainer != null) {
                if (dialogContainer.getVisibility() == View.VISIBLE) {
                    dialogContainer.setVisibility(View.GONE);
                    dialogContainer.setOnClickListener(null);
                }
            }
            if (maskView != null) {
                if (maskView.getVisibility() == View.VISIBLE) {
                    maskView.setVisibility(View.GONE);
                    maskView.setOnClickListener(null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // While the overlay is visible, back presses are ignored entirely.
            boolean isDialogShow = false;
            if (dialogContainer != null) {
                if (dialogContainer.getVisibility() == View.VISIBLE) {
                    isDialogShow = true;
                }
            }
            if (!isDialogShow) {
                // Back first walks the WebView history and closes only when there is none.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    this.closeActivity();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras must be read before tryDeepLink runs, and the views must be bound before any
        // fallback renders into them. Any exception finishes the activity.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_dalrilor_dp);
            readIntentExtras();
            bindViews();
            tryDeepLink(true);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Stores followTrack, which may be null, under the UUID so a later instance with the
            // same UUID reuses the already-nulled lists.
            if (!TextUtils.isEmpty(requestUUID)) {
                FollowTrackCache.getInstance().put(followTrack, requestUUID);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Read by the next onResume to measure how long the activity was in the background.
        lastPauseTime = System.currentTimeMillis();
    }

    @Override
    public void onResume() {
        // The first onResume only resets the flags, since lastPauseTime is 0, hasJumped is unused
        // and firstLaunch blocks the other branches. Later resumes choose between delayed
        // rendering, return-from-jump handling and an automatic retry.
        super.onResume();
        try {
            if (!firstLaunch) {
                if (contentContainer != null) {
                    contentContainer.setVisibility(View.VISIBLE);
                }
                // Returning from the download dialog renders the landing page directly.
                if (downloadDialogShown) {
                    // DownloadDialogActivity关闭后，直接做加载页面处理
                    loadWebPage();
                }
            }
            // Example: paused at 1000 ms and resumed at 1150 ms with leaveTime 200, so 150 < 200.
            // The jump is taken as not having left the app, and the page renders after
            // delayRenderLpTime unless the activity stopped or is finishing by then.
            if (lastPauseTime > 0 && leaveTime > 0
                    && System.currentTimeMillis() - lastPauseTime < leaveTime) {
                if (delayRenderLpTime > 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (!stopped
                                        && !BZDpActivity.this.isFinishing()
                                        && !BZDpActivity.this.isDestroyed()) {
                                    loadWebPage();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, delayRenderLpTime);
                }
            } else if (!webViewStarted) {
                // No page yet and a jump was attempted. If the activity was not stopped, the jump
                // is counted as failed and the fail and stay URLs are reported.
                if (!firstLaunch && hasJumped) {
                    if (!stopped) {
                        deepLinkOpened = false;
                        releaseDownloadTrack();
                        releaseFinishTrack();
                    }
                    // A forced close wins over a forced render. Without either, the page renders
                    // only if the user never actually left, meaning no onStop; otherwise the
                    // activity closes.
                    if (isForceCloseDp == 1) {
                        closeActivity();
                    } else {
                        if (isForceRenderLp == 1) {
                            loadWebPage();
                        } else {
                            if (!stopped) {
                                loadWebPage();
                            } else {
                                closeActivity();
                            }
                        }
                    }
                }
            } else {
                if (!firstLaunch) {
                    if (hasJumped && !stopped) {
                        deepLinkOpened = false;
                        releaseDownloadTrack();
                        releaseFinishTrack();
                    }
                    // With the page already shown and autoJumpType 1, returning within
                    // autoJumpDelay ms of the stop retries the jump. If no stop happened, stopTime
                    // is 0 and the check fails.
                    if (autoJumpType == 1
                            && System.currentTimeMillis() - stopTime < autoJumpDelay) {
                        tryDeepLink(false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // 清除停止时间
            stopTime = 0;
            firstLaunch = false;
            stopped = false;
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // The flag and time are set before cleanup so the next onResume sees that the user
        // actually left.
        stopped = true;
        stopTime = System.currentTimeMillis();
        onStopCleanup();
    }

}
