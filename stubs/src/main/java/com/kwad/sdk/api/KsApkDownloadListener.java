// Stand-in for the Kuaishou ad SDK's app download listener.
package com.kwad.sdk.api;

public interface KsApkDownloadListener {
    void onIdle();
    void onDownloadStarted();
    void onProgressUpdate(int progress);
    void onPaused(int progress);
    void onDownloadFailed();
    void onDownloadFinished();
    void onInstalled();
}
