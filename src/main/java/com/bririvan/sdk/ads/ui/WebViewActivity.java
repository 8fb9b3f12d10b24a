/*
 * Shows one web page, given by the web_url intent extra, in a WebView with a back icon, a title
 * bar, a loading layout and an error layout. initView finds the views, initData reads the extras,
 * sets up the WebView and starts the load, and initEvent wires the back and retry buttons. The
 * webViewClient field handles every link the page opens: links ending in .apk go to AdClickHandler
 * as downloads, http and https links load in the same WebView, and other schemes go to an
 * installed app through an ACTION_VIEW intent. finish destroys the WebView and clears the stored
 * URL, and the retry button checks both before it reloads.
 */
package com.bririvan.sdk.ads.ui;

import ComposeNodeHelpers.ComposeNodeHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bririvan.sdk.ads.R;
import com.bririvan.sdk.click.AdClickHandler;
import com.bririvan.sdk.common.base.BaseActivity;
import com.bririvan.sdk.util.DeviceUtils2;
import com.bririvan.sdk.util.ImageLoader;
import com.bririvan.sdk.util.Logger2;
import com.bririvan.sdk.util.OnViewClickListener;

public class WebViewActivity extends BaseActivity {

    public LinearLayout webLayout;
    public ImageView backIcon;
    public TextView titleText;
    public WebView webView;
    public String webUrl;
    /**
     * Set from the optional dp_switch extra. When true, links to other apps open through the
     * system chooser instead of starting directly.
     */
    public boolean dpSwitch = false;

    public LinearLayout loadingLayout;
    public ImageView loadingImage;

    public LinearLayout errorLayout;
    public ImageView errorImage;
    public TextView errorText;
    public Button errorBackButton;
    public Button retryButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            initView();

            initData();

            initEvent();
        } catch (Throwable e) {
            Logger2.logError("WebViewActivity 页面打开异常,直接关闭: " + e);
            finish();
        }
    }

    public final void initView() {
        try {
            setContentView(R.layout.dm_ads_webview);

            //外层 layout
            webLayout = findViewById(R.id.dm_ads_webveiw_layout);

            //返回
            backIcon = findViewById(R.id.dm_ads_webveiw_back);
            DeviceUtils2.postInvalidateParent(backIcon);

            //中间 title
            titleText = findViewById(R.id.dm_ads_webveiw_title);

            //webview
            webView = findViewById(R.id.dm_ads_web_view);

            //loading 界面
            loadingLayout = findViewById(R.id.dm_ads_webview_loading_layout);
            loadingImage = findViewById(R.id.dm_ads_webview_loading_img);
            ImageLoader.loadImageResource(mContext, R.drawable.dm_ads_loading, loadingImage);

            //错误界面
            errorLayout = findViewById(R.id.dm_ads_webview_error_layout);
            errorImage = findViewById(R.id.dm_ads_webview_error_img);
            errorText = findViewById(R.id.dm_ads_webview_error_text);
            errorBackButton = findViewById(R.id.dm_ads_webview_error_back);
            retryButton = findViewById(R.id.dm_ads_webview_error_retry);

        } catch (Throwable e) {
            Logger2.logError("WebViewActivity initView 异常: " + e);
            finish();
        }
    }

    public final void initData() {
        try {
            Intent intent = getIntent();
            // Without a web_url extra there is nothing to load, so the else branch closes the
            // page.
            if (intent != null && intent.hasExtra("web_url")) {

                //webUrl
                String tempUrl = intent.getStringExtra("web_url");
                webUrl = tempUrl;
                Logger2.logInfo("WebViewActivity收到的Url : " + webUrl);

                //深度优化开关
                if (intent.hasExtra("dp_switch")) {
                    // The extra is only read when present, so a missing extra keeps the default of
                    // false.
                    dpSwitch = intent.getBooleanExtra("dp_switch", false);
                }

                WebSettings webSetting = webView.getSettings();

                //js支持
                webSetting.setJavaScriptEnabled(true);

                //水平滚动条是否显示
                webView.setHorizontalScrollBarEnabled(false);

                //Web缓存相关
                //设置缓存
                webSetting.setAppCacheEnabled(true);
                webSetting.setAppCachePath(getCacheDir().getAbsolutePath());
                //设置缓存模式
                webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
                //开启DOM存储API
                webSetting.setDomStorageEnabled(true);
                //开启数据库存储API
                webSetting.setDatabaseEnabled(true);

                //字体缩放
                webSetting.setTextZoom(100);

                //自适应屏幕
                webSetting.setLoadWithOverviewMode(true);
                // Together with overview mode, this lays the page out at its declared viewport
                // width and zooms it out to fit the screen.
                webSetting.setUseWideViewPort(true);

                //设置重定向
                webView.setWebViewClient(webViewClient);

                //加载webUrl
                webView.loadUrl(webUrl);

            } else {
                finish();
            }
        } catch (Throwable e) {
            Logger2.logError("WebViewActivity initData() 出现异常: " + e);
            finish();
        }
    }

    public final void initEvent() {
        try {
            //标题栏 返回
            backIcon.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    finish();
                }
            });

            //错误界面返回
            errorBackButton.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    finish();
                }
            });

            //错误界面重试
            retryButton.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    try {
                        // finish sets both webView and webUrl to null, so a retry after closing
                        // does nothing. Otherwise the stored URL is loaded again from the start.
                        if (webView != null && !TextUtils.isEmpty(webUrl)) {
                            webView.loadUrl(webUrl);
                        }
                    } catch (Throwable e) {
                        ComposeNodeHelper.logException("WebViewActivity 重试 异常: ", e);
                        finish();
                    }
                }
            });

        } catch (Throwable e) {
            Logger2.logError("WebViewActivity initEvent() 出现异常: " + e);
            finish();
        }
    }

    /**
     * super.finish runs first, and then the WebView is stopped, has JavaScript turned off and is
     * destroyed. Setting webView to null means a second finish call, which happens when several
     * init steps fail in turn, skips the teardown instead of using a destroyed view.
     */
    @Override
    public void finish() {
        super.finish();

        try {
            if (webView != null) {
                webView.stopLoading();

                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(false);

                webView.destroy();
                webView = null;
            }

            // Clearing webUrl also makes the retry button do nothing, because it skips empty URLs.
            if (!TextUtils.isEmpty(webUrl)) {
                webUrl = null;
            }
        } catch (Throwable e) {
            ComposeNodeHelper.logException("WebViewActivity finish() 异常: ", e);
        }
    }

    /**
     * 页面加载状态与跳转处理
     */
    public WebViewClient webViewClient = new WebViewClient() {

        // When a load starts, errorLayout is passed to postShowCheck and the loading and page
        // layouts to postHideCheck. onReceivedError later passes errorLayout to postHideCheck and
        // webLayout to postShowCheck instead.
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            DeviceUtils2.postShowCheck(errorLayout);

            DeviceUtils2.postHideCheck(loadingLayout);
            DeviceUtils2.postHideCheck(webLayout);
        }

        // Always returns true, so the WebView never navigates on its own. Every link is handled
        // below, and http or https links are loaded back into the same view explicitly. An
        // exception is logged, true is still returned, and that link is dropped.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                if (url.endsWith(".apk")) { //apk下载链接
                    String fileName = "";

                    String[] splitUrlArray = url.split("/");
                    if (splitUrlArray != null && splitUrlArray.length > 0) {
                        // The last path segment becomes the file name. A segment of game.apk gives
                        // game; every .apk inside the segment is removed, not only the ending.
                        String fullName = splitUrlArray[splitUrlArray.length - 1];

                        if (!TextUtils.isEmpty(fullName)) {
                            fileName = fullName.replace(".apk", "");
                        }
                    }

                    AdClickHandler.startH5Download(getHostActivity(WebViewActivity.this), fileName, url);
                } else if (url.startsWith("http://") || url.startsWith("https://")) { //普通http跳转
                    if (view != null) {
                        view.loadUrl(url);
                    }
                } else { //第三方app拉起
                    Logger2.logInfo("WebView打开三方应用 : " + url);

                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing the component and selector leaves only the action, data and
                    // category to choose the target app, so the link cannot name a specific
                    // component.
                    intent.setComponent(null);
                    intent.setSelector(null);

                    // resolveActivity returns null when no installed app handles the URI, and then
                    // the link is only logged.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        String host = uri.getHost();
                        if (!TextUtils.isEmpty(host) && (host.endsWith("taobao.com") || host.endsWith("tmall.com"))) {
                            // For these two host suffixes, setFlags replaces any earlier flags, so
                            // the target app starts in a new, cleared task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        }

                        Logger2.logInfo("WebView打开K应用,优化是否开启 : " + dpSwitch);
                        if (dpSwitch) {
                            //开关开启时使用系统选择框
                            Intent newIntent = Intent.createChooser(intent, "");
                            startActivity(newIntent);
                        } else {
                            //开关关闭
                            startActivity(intent);
                        }
                    } else {
                        Logger2.logError("WebView打开三方应用失败,该APP手机未安装");
                    }
                }
            } catch (Throwable e) {
                Logger2.logError("WebView-重定向异常,url: " + url + " ,Exception: " + e);
            }

            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                //设置标题
                if (view != null) {
                    if (titleText != null && !TextUtils.isEmpty(view.getTitle())) {
                        titleText.setText(view.getTitle());
                    }
                }

                // After a page finishes, its title replaces the bar text when the title is
                // non-empty, and then loadingLayout is passed to postShowCheck.
                DeviceUtils2.postShowCheck(loadingLayout);
            } catch (Throwable e) {
                ComposeNodeHelper.logException("WebViewActivity onPageFinished() 出现异常: ", e);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            try {
                //特殊错误
                if (errorCode == -1 && !TextUtils.isEmpty(description)
                        && description.contains("ERR_BLOCKED_BY_ORB")) {
                    // An unknown error (-1) whose description mentions ERR_BLOCKED_BY_ORB is
                    // ignored. The page stays as it is, with no log and no error screen.
                    return;
                }

                Logger2.logError("WebViewActivity->加载页面出现错误: "
                        + errorCode + " ,msg: "
                        + (TextUtils.isEmpty(description) ? "" : description));

                //网络断开 设置文案
                if (errorCode == WebViewClient.ERROR_TIMEOUT
                        || errorCode == WebViewClient.ERROR_HOST_LOOKUP
                        || errorCode == WebViewClient.ERROR_CONNECT) {

                    // Only timeout, host-lookup and connect errors switch the image and text to
                    // the network-failure version. Other codes keep whatever the error layout
                    // already shows.
                    if (mContext != null && errorImage != null) {
                        ImageLoader.loadImageResource(mContext, R.drawable.dm_ads_img_network_error, errorImage);
                    }

                    if (errorText != null) {
                        errorText.setText("网络连接失败，请检查网络后重试");
                    }
                }

                // Every error that reaches this point passes errorLayout to postHideCheck and
                // webLayout to postShowCheck.
                DeviceUtils2.postHideCheck(errorLayout);
                DeviceUtils2.postShowCheck(webLayout);

            } catch (Throwable e) {
                ComposeNodeHelper.logException("WebViewActivity onReceivedError() 出现异常: ", e);
            }
        }

    };

    @Override
    public void onBackPressed() {
        // Back closes the page at once instead of stepping back through the WebView's history.
        finish();
    }

    /**
     * Returns the base class's mActivity, which shouldOverrideUrlLoading passes as the host for
     * APK downloads.
     */
    public static Activity getHostActivity(WebViewActivity refClass) {
        return refClass.mActivity;
    }

    public static boolean isDpSwitch(WebViewActivity refClass) {
        return refClass.dpSwitch;
    }

    public static WebView getWebView(WebViewActivity refClass) {
        return refClass.webView;
    }

    public static String getWebUrl(WebViewActivity refClass) {
        return refClass.webUrl;
    }

    public static LinearLayout getErrorLayout(WebViewActivity refClass) {
        return refClass.errorLayout;
    }

    public static LinearLayout getLoadingLayout(WebViewActivity refClass) {
        return refClass.loadingLayout;
    }

    public static LinearLayout getWebLayout(WebViewActivity refClass) {
        return refClass.webLayout;
    }

    public static TextView getTitleText(WebViewActivity refClass) {
        return refClass.titleText;
    }

    public static Context getActivityContext(WebViewActivity refClass) {
        return refClass.mContext;
    }

    public static ImageView getErrorImage(WebViewActivity refClass) {
        return refClass.errorImage;
    }

    public static Context getImageContext(WebViewActivity refClass) {
        return refClass.mContext;
    }

    public static TextView getErrorText(WebViewActivity refClass) {
        return refClass.errorText;
    }
}
