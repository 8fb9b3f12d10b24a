/*
 * Checks connectivity before requests and starts cached video downloads. isNetworkAvailable is the
 * gate HttpClient2 uses. downloadVideo pairs the SDK's HttpClient2 with a CacheDownloadCallback so
 * the fetched bytes end up as a file for the listener.
 */
package com.bririvan.sdk.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.bririvan.sdk.config2.SdkGlobals;
import com.bririvan.sdk.util.Logger2;

public class NetworkUtils {
    public static boolean isNetworkAvailable(Context context) {
        // Stays false unless every lookup succeeds, so a null context, a missing service, no
        // active network or any thrown error all report unavailable.
        boolean available = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
            if (cm != null) {
                Network network = cm.getActiveNetwork();
                if (network != null) {
                    NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
                    if (capabilities != null) {
                        // Both capability codes must be present on the active network; one alone
                        // is not enough.
                        available = capabilities.hasCapability(12)
                                && capabilities.hasCapability(16);
                    }
                }
            }
        } catch (Throwable exception) {
            Logger2.logErrorTagged(
                    "DM_SDK_HTTP", "检查网络状态异常 :" + exception);
        }


        return available;
    }

    /**
     * 下载缓存视频（创建视频文件）
     */
    public static void downloadVideo(Context context, String url, final DownloadResultListener listener) {
        HttpClient2 client = SdkGlobals.getHttpClient();
        HttpCallback httpCallback = new CacheDownloadCallback(context, url, listener);
        // Goes through getRequest, so the download gets the same connectivity check and retries as
        // other requests.
        client.getRequest(url, httpCallback);
    }
}
