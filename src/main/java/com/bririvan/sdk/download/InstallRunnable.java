/*
 * Posted by ApkDownloadListener after a successful rename; it reports installation for the
 * listener's ad with the downloader's context.
 */
package com.bririvan.sdk.download;

import com.bririvan.sdk.report.AdTrackingReporter;

public class InstallRunnable implements Runnable {
    public final ApkDownloadListener listener;

    public InstallRunnable(ApkDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        AdTrackingReporter.reportInstallComplete(ApkDownloader.getContext(listener.downloader), listener.ad);
    }
}
