package com.bririvan.sdk.http;

import java.io.File;

/**
 * The result of a file download: the file, or why it failed.
 */
public interface DownloadResultListener {
    void onSuccess(File file);

    void onFailed(String msg);
}
