package com.bririvan.sdk.download;

/**
 * The progress of an app download.
 */
public interface DownloadCallback {
    void onStarted();

    void onProgress(int progress);

    void onComplete();

    void onFailed();
}
