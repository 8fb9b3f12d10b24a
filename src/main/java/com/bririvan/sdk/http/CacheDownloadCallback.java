/*
 * Turns a downloaded response body into a cached video file for a DownloadResultListener. On
 * success it moves the write to the SDK executor, where saveVideo writes the bytes, trims the file
 * name and reports the resulting File. Transport failures and errors while saving both reach
 * listener.onFailed as text. A null listener means results are dropped.
 */
package com.bririvan.sdk.http;

import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.config2.SdkGlobals;
import com.bririvan.sdk.util.CacheFileStore;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 视频下载回调
 */
public final class CacheDownloadCallback implements HttpCallback {

    public final Context context;

    public final String url;

    public final DownloadResultListener listener;

    public CacheDownloadCallback(
            Context context, String url, DownloadResultListener listener) {
        this.context = context;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void onSuccess(byte[] data) {
        // The write runs on the executor rather than on the calling thread, so the listener's
        // onSuccess is called from an executor thread.
        SdkGlobals.getExecutor().submit(() -> saveVideo(context, url, data, listener));

    }

    @Override
    public void onFailed(int i, String s) {

        if(listener != null) {
            StringBuilder exStr = new StringBuilder();
            exStr.append("下载视频失败: ");
            // A null or empty message yields just the prefix.
            exStr.append(TextUtils.isEmpty(s) ? "" : s);
            listener.onFailed(exStr.toString());
        }
    }

    public static void saveVideo(
            Context context, String url, byte[] data, DownloadResultListener listener) {
        try {
            File file = CacheFileStore.createVideoFile(context, url);
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(data);
            fos.close();

            // 去掉文件名末尾9个字符的后缀
            String name = file.getName();
            if(!TextUtils.isEmpty(name)) {
                // For a 20-character name this keeps the first 11 characters; if the rename fails,
                // the listener still gets the file under its written name.
                String newFileName = name.substring(0, name.length() - 9);
                File newFile = new File(file.getParentFile(), newFileName);
                boolean status = file.renameTo(newFile);
                if(status) {
                    file = newFile;
                }
            }

            if (listener != null) {
                listener.onSuccess(file);
            }
        } catch (Throwable e) {
            if (listener != null) {
                StringBuilder exStr = new StringBuilder();
                exStr.append("下载视频失败,数据解析异常 : ");
                exStr.append(e);
                listener.onFailed(exStr.toString());
            }
        }

    }
}
