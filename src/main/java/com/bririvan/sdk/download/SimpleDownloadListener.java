/*
 * Handles plain APK downloads with no caller callback and no tracking. It keeps the downloader's
 * notification progress current, deletes the file on failure, and on success renames the temporary
 * file, posts the finished result and opens the install screen. Progress and results are posted to
 * the downloader's handler.
 */
package com.bririvan.sdk.download;

import android.content.Intent;
import android.net.Uri;

import com.bririvan.sdk.util.DeviceUtils2;
import com.bririvan.sdk.util.FileUriUtil;
import com.bririvan.sdk.util.Logger2;

public class SimpleDownloadListener implements DownloadCallback {
    public final ApkDownloader downloader;
    public final String fileName;

    public SimpleDownloadListener(ApkDownloader downloader, String fileName) {
        this.downloader = downloader;
        this.fileName = fileName;
    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onProgress(int progress) {
        // Only a higher value is stored and posted, so duplicate updates add no work.
        if (progress > ApkDownloader.getProgress(downloader)) {
            ApkDownloader.setProgress2(downloader, progress);
            downloader.post(() -> syncProgress());
        }
    }

    private void syncProgress() {
        // Uses the stored value at run time, so a later increase may already be shown.
        ApkDownloader.updateProgress(downloader, ApkDownloader.getProgress(downloader));
    }

    @Override
    public void onFailed() {
        downloader.failDownloadOf(downloader, null);
    }

    @Override
    public void onComplete() {
        try {
            Logger2.logInfo("apk下载完成,filePath= " + ApkDownloader.getApkFile(downloader).getAbsolutePath());
            /**
             * 下载成功后改名,然后提示安装
             */
            if (downloader.renameSucceeded(downloader)) {
                Uri apkUri = FileUriUtil.getUriForFileSafe(downloader.getContext(downloader), ApkDownloader.getApkFile(downloader));
                Logger2.logDebug("文件名称修改完成, uri= " + apkUri);
                // A null callback means the posted result only updates pendingUrls and the
                // notification.
                downloader.finishDownload(downloader, true, apkUri, null);
                //2.直接跳转安装
                Intent installIntent = DeviceUtils2.createInstallIntent(apkUri);
                downloader.getContext(downloader).startActivity(installIntent);
            } else {
                Logger2.logError(fileName + " 重命名失败,安装失败");
                // A failed rename reports failure without deleting the file, unlike onFailed.
                downloader.finishDownload(downloader, false, null, null);
            }
        } catch (Throwable t) {
            Logger2.logError(downloader.getAppName(downloader) + "安装异常 : " + t);
            downloader.finishDownload(downloader, false, null, null);
        }
    }
}
