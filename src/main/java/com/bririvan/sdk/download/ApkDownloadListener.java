/*
 * Relays download events from an AppDownloadTask for an ad-driven download to the caller's
 * DownloadCallback and to the owning ApkDownloader. Progress and result work are posted onto the
 * downloader, which is a Handler, so callbacks and notification updates run on its thread rather
 * than on the download thread. On completion it reports a tracking event and renames the temporary
 * file through the downloader. It then queues the install report and the success result and opens
 * the install screen; failures go to the downloader's failure or finish path.
 */
package com.bririvan.sdk.download;

import android.content.Intent;
import android.net.Uri;

import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.report.AdTrackingReporter;
import com.bririvan.sdk.util.DeviceUtils2;
import com.bririvan.sdk.util.FileUriUtil;
import com.bririvan.sdk.util.Logger2;

public class ApkDownloadListener implements DownloadCallback {
    public final ApkDownloader downloader;
    public final DownloadCallback callback;
    public final DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad;
    public final String fileName;

    public ApkDownloadListener(ApkDownloader downloader, DownloadCallback callback, DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, String fileName) {
        this.downloader = downloader;
        this.callback = callback;
        this.ad = ad;
        this.fileName = fileName;
    }

    @Override
    public void onStarted() {
        if (callback != null) {
            callback.onStarted();
        }
    }

    @Override
    public void onProgress(int progress) {
        // Only a higher value is stored and posted, so repeated or lower values cause no extra
        // posts; for example, reports of 10, 10 and 12 post twice.
        if (progress > ApkDownloader.getProgress(downloader)) {
            ApkDownloader.setProgress2(downloader, progress);
            downloader.post(() -> reportProgress(callback));
        }
    }

    private void reportProgress(DownloadCallback callback) {
        if (callback != null) {
            // Reads the stored value when the post runs, which may already be newer than the value
            // that triggered the post.
            callback.onProgress(ApkDownloader.getProgress(downloader));
        }

        ApkDownloader.updateProgress(downloader, ApkDownloader.getProgress(downloader));
    }

    @Override
    public void onFailed() {
        downloader.failDownloadOf(downloader, callback);
    }

    @Override
    public void onComplete() {
        try {
            Logger2.logInfo("apk下载完成,filePath= " + ApkDownloader.getApkFile(downloader).getAbsolutePath());
            AdTrackingReporter.reportDownloadEvents(ad, 5);
            /**
             * 下载成功后改名,然后提示安装
             */
            if (downloader.renameSucceeded(downloader)) {
                // Posted before the finish result, so on the same handler the install report runs
                // first.
                downloader.post(new InstallRunnable(this));

                Uri apkUri = FileUriUtil.getUriForFileSafe(downloader.getContext(downloader), ApkDownloader.getApkFile(downloader));
                Logger2.logDebug("文件名称修改完成, uri= " + apkUri);
                /**
                 * 1.将安装信息发送给handler展示
                 */
                downloader.finishDownload(downloader, true, apkUri, callback);
                //2.直接跳转安装
                Intent installIntent = DeviceUtils2.createInstallIntent(apkUri);
                downloader.getContext(downloader).startActivity(installIntent);
            } else {
                Logger2.logError(fileName + " 重命名失败,安装失败");
                // Unlike onFailed, a failed rename reports failure without deleting the file.
                downloader.finishDownload(downloader, false, null, callback);
            }
        } catch (Throwable t) {
            Logger2.logError(downloader.getAppName(downloader) + "安装异常 : " + t);
            downloader.finishDownload(downloader, false, null, callback);
        }
    }
}
