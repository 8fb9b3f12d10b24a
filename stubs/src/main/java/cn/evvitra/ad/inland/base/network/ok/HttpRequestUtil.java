// Stand-in for the ad SDK's HTTP helper: its main-thread handler and tracking-URL reports.
package cn.evvitra.ad.inland.base.network.ok;

import android.os.Handler;
import android.os.Looper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class HttpRequestUtil {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void submitBehavior(String url, String event, String adId, long delayMs) {
        submitBehavior(java.util.Collections.singletonList(url), event, adId, delayMs);
    }

    public static void submitBehavior(List<String> urls, String event, String adId, long delayMs) {
        new Thread(() -> {
            for (String url : urls) {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.getResponseCode();
                    connection.disconnect();
                } catch (Exception ignored) {
                }
            }
        }, "evvitra-" + event).start();
    }
}
