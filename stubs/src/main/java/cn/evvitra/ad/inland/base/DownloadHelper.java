// Stand-in for the ad SDK's click handler of its layouts: opens what an ad click leads to (the deeplink's
// app, else the landing page in the SDK's web page, else for a download ad its download page) and says
// which; app downloads are the SDK's work and are not rebuilt, so no download progress is reported.
package cn.evvitra.ad.inland.base;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.evvitra.ad.inland.ad.config.EvvitraCustomAdActiveType;
import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomParseAdData;
import cn.evvitra.ad.inland.ad.utils.apkdownload.DownloadApkData;
import cn.evvitra.ad.inland.ad.view.web.EvviTraWebViewActivity;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;

public class DownloadHelper {
    /** What an area click goes on to: a plain click or, on a download ad, a tap on its download area. */
    public interface ClickCallback {
        void onDismiss();

        default void handleClick() {
        }

        default void handleHotspotClick() {
        }

        default void onClickAction() {
        }

        default void onDownloadClick() {
        }
    }

    /** The download record of a download ad (the feed layout and the draw layout set it under these names). */
    public DownloadApkData apkData, downloadApkData;
    private boolean released;

    public static boolean canOpenDeeplink(Context context, EvvitraCustomParseAdData adData) {
        return adData != null && DeeplinkUtil.canOpen(context, adData.getDp());
    }

    public static boolean canOpenDp(Context context, EvvitraCustomParseAdData adData) {
        return canOpenDeeplink(context, adData);
    }

    /**
     * Opens what the ad leads to. progressListener is the layout's download progress listener; no
     * download runs here, so it hears nothing.
     */
    public EvvitraCustomAdActiveType.EvvitraCustomTarget handleClick(Context context, EvvitraAdapterADConfig config,
                                                                     EvvitraCustomParseAdData adData, Object progressListener) {
        if (released || context == null || adData == null) return null;
        if (canOpenDeeplink(context, adData)) {
            open(context, adData.getDp());
            return EvvitraCustomAdActiveType.EvvitraCustomTarget.deeplink;
        }
        String page = adData.getBidBean() == null ? null : adData.getBidBean().getLdp();
        if (TextUtils.isEmpty(page)) return null;
        if (adData.isIs_download()) {
            DownloadApkData record = apkData != null ? apkData : downloadApkData;
            if (record != null) DownloadInstallUtil.downloads.add(record.getDownloadId());
            open(context, page);
            return EvvitraCustomAdActiveType.EvvitraCustomTarget.download;
        }
        EvviTraWebViewActivity.start(context, 0, page, adData.getTitle(), "", "", null);
        return EvvitraCustomAdActiveType.EvvitraCustomTarget.landingpage;
    }

    public EvvitraCustomAdActiveType.EvvitraCustomTarget handleAction(Context context, EvvitraAdapterADConfig config,
                                                                      EvvitraCustomParseAdData adData, Object progressListener) {
        return handleClick(context, config, adData, progressListener);
    }

    /** A tap on a download ad whose app is not there to open is a tap on its download area. */
    public void handleAreaClick(Context context, String deeplink, boolean isDownload, ClickCallback callback) {
        if (isDownload && !DeeplinkUtil.canOpen(context, deeplink)) callback.handleHotspotClick();
        else callback.handleClick();
    }

    /** "Keep downloading" opens the download page again. */
    public void continueDownload(Context context) {
        DownloadApkData record = apkData != null ? apkData : downloadApkData;
        if (!released && record != null && !TextUtils.isEmpty(record.downloadUrl)) open(context, record.downloadUrl);
    }

    public void cancel() {
        apkData = downloadApkData = null;
    }

    public void release() {
        cancel();
        released = true;
    }

    private static void open(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
