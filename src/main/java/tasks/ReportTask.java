/*
 * Requests each URL in turn on whatever thread runs this task, with 10-second connect and read
 * timeouts; run stores kind but never reads it.
 */
package tasks;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/** Sends each tracking url once (a plain GET); kind tells which SDK's trackers they are. */
public final class ReportTask implements Runnable {
    public final List<String> urls;
    public final int kind;

    public ReportTask(List<String> urls, int kind) {
        this.urls = urls;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A null list sends nothing.
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10_000);
                connection.setReadTimeout(10_000);
                // Reading the response code is what sends the request; an exception for one URL is
                // swallowed, so the remaining URLs are still sent.
                connection.getResponseCode();
                connection.disconnect();
            } catch (Exception ignored) {
            }
        }
    }
}
