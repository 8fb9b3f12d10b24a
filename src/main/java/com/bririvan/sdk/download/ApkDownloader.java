/*
 * Downloads an APK into the SDK download directory, shows progress in its own notification and
 * hands the finished file to the install screen. A download starts with downloadAd (ad-driven,
 * with tracking and a caller callback) or with downloadApk (plain). Each one resets the
 * per-download fields, creates the notification, resolves a temporary ".apk.temp" file and starts
 * an AppDownloadTask. That task's listener calls back into the static helpers here. The class is a
 * Handler built with no looper argument, so posted work runs on the looper of the thread that
 * created it.
 */
package com.bririvan.sdk.download;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bririvan.sdk.ads.R;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.report.AdTrackingReporter;
import com.bririvan.sdk.util.CacheFileStore;
import com.bririvan.sdk.util.DeviceUtils2;
import com.bririvan.sdk.util.Logger2;
import ComposeNodeHelpers.ComposeNodeHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 请求的apk下载
 */
public class ApkDownloader extends Handler {
    public NotificationManagerCompat notificationManager;
    public NotificationCompat.Builder notificationBuilder;
    public Context context;
    public File apkFile;
    /**
     * Highest percent reported so far; it is reset to 0 at each start, and the listeners store a
     * value only when it is larger.
     */
    public int progress = 0;
    /**
     * Serves as the notification id, as the channel id in text form and as the PendingIntent
     * request code, so each download gets its own notification and install intent.
     */
    public int notificationId;
    public String downloadUrl;
    public String appName;
    /**
     * sdk保存临时下载地址
     */
    public static List<String> pendingUrls = new ArrayList<>();

    public static int getProgress(ApkDownloader downloader) {
        return downloader.progress;
    }

    public static int setProgress2(ApkDownloader downloader, int progress) {
        downloader.progress = progress;
        return progress;
    }

    public static File getApkFile(ApkDownloader downloader) {
        return downloader.apkFile;
    }

    public static void failDownloadOf(ApkDownloader downloader, DownloadCallback callback) {
        downloader.failDownload(callback);
    }

    public static void updateProgress(ApkDownloader downloader, int progress) {
        downloader.updateNotificationProgress(progress);
    }

    public static void finishDownload(ApkDownloader downloader, boolean success, Uri apkUri, DownloadCallback callback) {
        downloader.postFinish(success, apkUri, callback);
    }

    public static boolean renameSucceeded(ApkDownloader downloader) {
        return downloader.renameTempFile();
    }

    public static Context getContext(ApkDownloader downloader) {
        return downloader.context;
    }

    public static String getAppName(ApkDownloader downloader) {
        return downloader.appName;
    }

    /*
     * @param context  上下文
     * @param ad       广告
     * @param callback 下载情况回调
     */
    public void downloadAd(final Context context, final DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, final DownloadCallback callback) {
        try {
            this.context = context;
            String mAppName = ad.getAppName();
            downloadUrl = ad.getDownloadUrl();
            // An empty app name falls back to the current time in milliseconds written as digits,
            // so the file and the notification still get a non-empty name.
            appName = TextUtils.isEmpty(mAppName) ? "" + System.currentTimeMillis() : mAppName;
            progress = 0;

            String fileName = appName + ".apk.temp";
            notificationId = DeviceUtils2.randomInt(10000);

            //在通知栏显示下载状态
            createNotification();
            Logger2.logInfo(fileName + " 开始下载,notificationId = " + notificationId);
            DeviceUtils2.showToast(context, "开始下载");

            //上报开始下载事件
            AdTrackingReporter.reportDownloadEvents(ad, 4);
            //保存sdk临时文件的地址
            apkFile = resolveDownloadFile(context, fileName);
            //下载app
            AppDownloadTask task = new AppDownloadTask(context, apkFile, downloadUrl, pendingUrls, new ApkDownloadListener(this, callback, ad, fileName));
            task.start();
        } catch (Throwable t) {
            Logger2.logError(appName + ".apk 下载异常 : " + t);
            // Any failure here, including a rejected file name, posts a failed result to the
            // callback and deletes apkFile if it exists.
            failDownload(callback);
        }
    }

    public void downloadApk(Context context, String name, String downloadUrl) {
        try {
            this.context = context;
            this.downloadUrl = downloadUrl;
            this.appName = TextUtils.isEmpty(name) ? "" + System.currentTimeMillis() : name;
            this.progress = 0;

            String fileName = appName + ".apk.temp";
            notificationId = DeviceUtils2.randomInt(10000);

            //在通知栏显示下载状态
            createNotification();
            Logger2.logInfo(fileName + " 开始下载,notificationId = " + notificationId);
            DeviceUtils2.showToast(context, "开始下载");

            //保存sdk临时文件的地址
            apkFile = resolveDownloadFile(context, fileName);
            //下载app
            AppDownloadTask task = new AppDownloadTask(context, apkFile, this.downloadUrl, pendingUrls, new SimpleDownloadListener(this, fileName));
            task.start();
        } catch (Throwable t) {
            Logger2.logError(appName + ".apk 下载异常 : " + t);
            failDownload(null);
        }
    }

    /**
     * Rejects names that escape the download directory: both paths are made canonical, and the
     * target must start with the directory path plus a separator. For example, appName "../x"
     * gives "../x.apk.temp", which resolves to the parent directory and fails. The trailing
     * separator also stops a sibling directory whose name merely begins with the same text.
     */
    private static File resolveDownloadFile(Context context, String fileName) throws IOException {
        File base = new File(CacheFileStore.getDownloadDir(context), ".");
        File target = new File(CacheFileStore.getDownloadDir(context), fileName);
        String basePath = base.getCanonicalPath() + File.separator;
        if (!target.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Invalid file name: " + fileName);
        }
        return target;
    }

    /**
     * Strips the trailing ".temp" (5 characters), so "/d/Foo.apk.temp" becomes "/d/Foo.apk", and
     * points apkFile at the new file for later getApkFile calls. Returns true if the name already
     * lacks ".temp", and false if there is no file or the rename does not leave an existing file.
     */
    public final boolean renameTempFile() {
        /**
         * 下载成功后改名,更改文件后缀
         */
        if (apkFile != null) {
            String childPath = apkFile.getAbsolutePath();
            if (childPath.endsWith(".temp")) {
                String parentPath = childPath.substring(0, childPath.length() - 5);
                File newFile = new File(parentPath);
                boolean isRenamed = apkFile.renameTo(newFile);
                Logger2.logDebug(apkFile.getName() + " 重命名结果: " + isRenamed);
                if (isRenamed && newFile.exists()) {
                    apkFile = newFile;
                    return true;
                }
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * The result is only queued on the handler, while the file is deleted at once on the calling
     * thread.
     */
    public final void failDownload(DownloadCallback callback) {
        postFinish(false, null, callback);

        //删除文件
        if (apkFile != null && apkFile.exists()) {
            apkFile.delete();
            Logger2.logError("app下载失败,文件已删除");
        }
    }

    public void createNotification() {
        try {
            String channelId = notificationId + "";
            NotificationChannel notificationChannel = new NotificationChannel(channelId, appName, NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(notificationChannel);
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.drawable.dm_ads_img_download_small_icon)
                    .setContentTitle(appName)
                    .setContentText("准备下载")
                    .setProgress(100, 0, false)
                    .setVisibility(NotificationCompat.VISIBILITY_SECRET)
                    .setPriority(NotificationCompat.PRIORITY_MAX);
            notificationBuilder = builder;
            notificationManager = NotificationManagerCompat.from(context);
            notificationManager.notify(notificationId, builder.build());
        } catch (Throwable t) {
            // If creation fails before the fields are assigned, later progress and result updates
            // find them unset and skip the notification.
            ComposeNodeHelper.logException("下载通知创建异常: ", t);
        }
    }

    public final void updateNotificationProgress(int progress) {
        if (notificationManager != null && notificationBuilder != null) {
            notificationBuilder
                    .setContentText("已下载 " + progress + "%")
                    .setProgress(100, progress, false);
            notificationManager.notify(notificationId, notificationBuilder.build());
        }
    }

    public final void postFinish(boolean success, Uri apkUri, DownloadCallback callback) {
        // Defers the result to the handler, so the pendingUrls removal, the callback and the
        // notification change run there in post order.
        post(() -> showResult(callback, success, apkUri));
    }

    private void showResult(DownloadCallback callback, boolean success, Uri apkUri) {
        if (null != pendingUrls) {
            pendingUrls.remove(downloadUrl);
        }
        if (null != callback) {
            if (success) {
                callback.onComplete();
            } else {
                callback.onFailed();
            }
        }
        if (notificationBuilder != null && notificationManager != null) {
            String resultText;
            if (success) {
                if (context != null && apkUri != null) {
                    Intent installIntent = DeviceUtils2.createInstallIntent(apkUri);
                    // notificationId as the request code, together with FLAG_CANCEL_CURRENT, keeps
                    // each download's install intent separate and current; FLAG_ONE_SHOT lets it
                    // fire once.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, installIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    notificationBuilder.setContentIntent(pendingIntent).setAutoCancel(true);
                    resultText = "下载完成，点击安装";
                } else {
                    resultText = "下载完成";
                }
            } else {
                resultText = "下载失败，请稍后重试";
            }
            // The bar is drawn full for every outcome, including failure.
            notificationBuilder.setContentText(resultText).setProgress(100, 100, false);
            notificationManager.notify(notificationId, notificationBuilder.build());
        } else {
            Logger2.logError("通知为空,无法设置下载完成状态");
        }

    }

}
