/*
 * Shows an app-download dialog for one ad, whose data, link mode and download callback are stored
 * in static fields by setAdData before the activity starts. onCreate runs initView, initData and
 * initEvent in that order, because the later two use the views the first one looks up, and then
 * slides the dialog in. The dialog shows the app's name, version and developer and three optional
 * link rows. Tapping a row opens its link through AdClickHandler, and the start button hands the
 * ad to ApkDownloader and closes the dialog. A failure while building the page is logged and ends
 * the activity.
 */
package com.bririvan.sdk.ads.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.sdk.ads.R;
import com.bririvan.sdk.click.AdClickHandler;
import com.bririvan.sdk.common.base.BaseActivity;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.download.ApkDownloader;
import com.bririvan.sdk.download.DownloadCallback;
import com.bririvan.sdk.http.NetworkUtils;
import com.bririvan.sdk.util.DeviceUtils2;
import com.bririvan.sdk.util.ImageLoader;
import com.bririvan.sdk.util.Logger2;
import ComposeNodeHelpers.ComposeNodeHelper;

public class DownloadActivity extends BaseActivity {

    public LinearLayout dialogLayout;
    public ImageView logo;
    public TextView appName;
    public TextView appVersion;
    public TextView developer;
    public TextView privacyText;
    public TextView permissionsText;
    public TextView introduceText;

    /**
     * These are static, so every instance shares one value, which stays set until setAdData runs
     * again. setAdData must run before launch, or initData finds no ad and closes the page.
     */
    public static boolean openInBrowser;
    public static DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad;
    public static DownloadCallback downloadListener;

    public static void setAdData(DMAdsApi.RTBAdsResponseInfo.Seat.Ad adData, boolean inBrowser, DownloadCallback listener) {
        ad = adData;
        openInBrowser = inBrowser;
        downloadListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each init step catches its own errors and calls finish, so a failure in one step does
        // not stop the next steps from running.
        try {
            initView();
            initData();
            initEvent();

            //进行动画
            if (dialogLayout != null) {
                // This only runs with a non-null layout, so if the dialog layout was not found the
                // page opens without the slide-in.
                Animation animation = AnimationUtils.loadAnimation(DownloadActivity.this, R.anim.dm_ads_anim_translate_in);
                dialogLayout.startAnimation(animation);
            }
        } catch (Throwable e) {
            Logger2.logError("DownloadActivity 页面打开异常,直接关闭: " + e);
            finish();
        }
    }

    /**
     * Any failure here leaves the view fields null, so later steps that use them throw inside
     * their own try blocks.
     */
    public final void initView() {
        try {
            setContentView(R.layout.dm_ads_download_dialog);

            //布局
            dialogLayout = findViewById(R.id.dm_ads_download_dialog_layout);

            //logo
            logo = findViewById(R.id.dm_ads_download_dialog_logo);

            //应用名
            appName = findViewById(R.id.dm_ads_download_dialog_app_name);
            //版本
            appVersion = findViewById(R.id.dm_ads_download_dialog_app_version);
            //开发者
            developer = findViewById(R.id.dm_ads_download_dialog_app_develop);

            //权限-隐私
            privacyText = findViewById(R.id.dm_ads_download_dialog_privacy);
            //权限-权限
            permissionsText = findViewById(R.id.dm_ads_download_dialog_permissions);
            //权限-说明
            introduceText = findViewById(R.id.dm_ads_download_dialog_introduce);

        } catch (Throwable e) {
            Logger2.logError("DownloadActivity initEvent() 出现异常: " + e);
            finish();
        }
    }

    public final void initData() {
        try {
            // Without an ad there is nothing to show, so the page closes and the rest of setup is
            // skipped.
            if (ad == null) {
                Logger2.logError("应用下载弹框,广告信息为空,关闭页面");
                finish();
                return;
            }
            DMAdsApi.RTBAdsResponseInfo.Seat.Ad.Material material = ad.getMaterial();

            //logo
            if (material != null) {
                // The icon loads asynchronously. Only the failure callback acts: it logs the error
                // and passes the logo view to postShowCheck, the same call made when the ad has no
                // material.
                ImageLoader.loadImage(mContext, material.getIconUrl(), logo, new ImageLoader.LoadCallback() {
                    @Override
                    public boolean onSuccess() {
                        return false;
                    }


                    @Override
                    public boolean onFailure(String errorMsg) {
                        Logger2.logError("应用下载弹框,logo渲染失败: " + errorMsg);
                        DeviceUtils2.postShowCheck(getLogo(DownloadActivity.this));
                        return true;
                    }
                });
            } else {
                Logger2.logError("应用下载弹框,原生广告素材为空");
                DeviceUtils2.postShowCheck(logo);
            }

            //应用名
            if (!TextUtils.isEmpty(ad.getAppName())) {
                // Each text view is only overwritten when the ad supplies a non-empty value;
                // otherwise the layout's own text stays.
                appName.setText(ad.getAppName());
            }
            //版本
            if (!TextUtils.isEmpty(ad.getAppVersion())) {
                // For example, an ad version of 2.1.0 is shown as 版本号： 2.1.0.
                appVersion.setText("版本号： " + ad.getAppVersion());
            }
            //开发者
            if (!TextUtils.isEmpty(ad.getDeveloper())) {
                developer.setText("开发者： " + ad.getDeveloper());
            }
            //隐私
            if (TextUtils.isEmpty(ad.getAppPrivacy())) {
                // An empty link passes its row to postShowCheck, and a non-empty one passes it to
                // postInvalidateParent. The permissions and introduction rows below follow the
                // same split.
                DeviceUtils2.postShowCheck(privacyText);
            } else {
                DeviceUtils2.postInvalidateParent(privacyText);
            }

            //权限
            if (TextUtils.isEmpty(ad.getAppPermission())) {
                DeviceUtils2.postShowCheck(permissionsText);
            } else {
                DeviceUtils2.postInvalidateParent(permissionsText);
            }

            //说明
            if (TextUtils.isEmpty(ad.getIntroduction())) {
                DeviceUtils2.postShowCheck(introduceText);
            } else {
                DeviceUtils2.postInvalidateParent(introduceText);
            }

        } catch (Throwable e) {
            Logger2.logError("DownloadActivity initEvent() 出现异常: " + e);
            finish();
        }
    }

    public final void initEvent() {
        try {
            //事件
            findViewById(R.id.dm_ads_download_dialog_close).setOnClickListener(customClick);
            findViewById(R.id.dm_ads_download_dialog_start).setOnClickListener(customClick);
            privacyText.setOnClickListener(customClick);
            permissionsText.setOnClickListener(customClick);
            introduceText.setOnClickListener(customClick);
            // Setting even a null listener marks the dialog layout clickable, so taps on its empty
            // areas are consumed here and do nothing.
            dialogLayout.setOnClickListener(null);

        } catch (Throwable e) {
            Logger2.logError("DownloadActivity initEvent() 出现异常: " + e);
            finish();
        }
    }

    /**
     * Handles views by id. The three link rows open the matching ad URL, in a browser or in-app as
     * openInBrowser says. The start button downloads only when the network is available; otherwise
     * it shows a toast and keeps the dialog open.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.dm_ads_download_dialog_privacy) {
            //隐私
            AdClickHandler.openWebView(this, ad.getAppPrivacy(), openInBrowser);
        } else if (view.getId() == R.id.dm_ads_download_dialog_permissions) {
            //权限
            AdClickHandler.openWebView(this, ad.getAppPermission(), openInBrowser);
        } else if (view.getId() == R.id.dm_ads_download_dialog_introduce) {
            //说明
            AdClickHandler.openWebView(this, ad.getIntroduction(), openInBrowser);
        } else if (view.getId() == R.id.dm_ads_download_dialog_start) {
            //开始下载
            if (!NetworkUtils.isNetworkAvailable(this)) {
                DeviceUtils2.showToast(this, "网络异常，请稍后重试");
            } else {
                //开起下载
                ApkDownloader downloadManager = new ApkDownloader();
                // This uses the application context rather than this activity, which is finished
                // right after the call.
                downloadManager.downloadAd(getApplicationContext(), ad, downloadListener);

                //关闭页面
                finish();
            }
        } else if (view.getId() == R.id.dm_ads_download_dialog_close) {
            finish();
        }
    }

    /**
     * super.finish runs first, and then the slide-out animation starts if the layout exists. An
     * animation error is only logged and does not stop the close.
     */
    @Override
    public void finish() {
        super.finish();

        try {
            if (dialogLayout != null) {
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.dm_ads_anim_translate_out);
                dialogLayout.startAnimation(animation);
            }
        } catch (Throwable e) {
            ComposeNodeHelper.logException("DownloadActivity finish动画异常: ", e);
        }
    }

    /**
     * Returns the activity's logo view; the icon-load failure callback in initData uses it.
     */
    public static ImageView getLogo(DownloadActivity refClass) {
        return refClass.logo;
    }

}
