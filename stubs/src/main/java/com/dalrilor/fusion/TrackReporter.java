// Stand-in for the fusion SDK's tracking reporter: each tracking URL is requested once, off the main thread.
package com.dalrilor.fusion;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public final class TrackReporter {
    public static void report(List<String> urls) {
        if (urls == null || urls.isEmpty()) return;
        List<String> copy = new ArrayList<>(urls);
        new Thread(() -> {
            for (String url : copy) {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.getResponseCode();
                    connection.disconnect();
                } catch (Exception ignored) {
                }
            }
        }, "fusion-track").start();
    }
}
