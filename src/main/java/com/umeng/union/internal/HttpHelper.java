/*
 * Sends JSON requests to a server and fetches URLs and images over HttpURLConnection. Both
 * postJson variants turn the JSON into a string, compress it with CompressUtils, pass it through
 * CipherUtils.transform keyed by the appkey bytes, and POST the result as an octet stream. On HTTP
 * 200 they run the reply back through the same transform, decompress it and parse it as JSON.
 * pingUrl issues a GET to a URL built by UrlBuilder and reports failures to EventReporter.
 * downloadBitmap fetches and downscales an image, and loadBitmap runs that download on a
 * background thread and hands the result to a callback.
 */
package com.umeng.union.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.SystemClock;
import android.text.TextUtils;

import com.umeng.union.common.UMUnionLog;
import com.umeng.union.internal.TimeUtilsPackage.TimeUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class HttpHelper {

    public static final String TAG = "Net";

    /**
     * 15 * 2 * 1000 evaluates to 30000 ms; pingUrl uses it as both its connect and read timeout.
     */
    public static final int SHORT_TIMEOUT_MS = 15 * 2 * 1000;
    /**
     * 60000 ms; the postJson variants use it as their read timeout, and postJson also uses it to
     * connect.
     */
    public static final int LONG_TIMEOUT_MS = 60 * 1000;
    /**
     * Also 30000 ms; downloadBitmap uses it for both connect and read.
     */
    public static final int IMAGE_TIMEOUT_MS = 15 * 2 * 1000;

    /**
     * Delegates with logging switched on, so the exchange is written out whenever UMUnionLog is
     * enabled.
     */
    public static JSONObject postJson(JSONObject json, String url, String appkey) {
        return postJson(json, url, appkey, true);
    }

    /**
     * Any failure, including IOException from the network or JSONException from parsing, is
     * rethrown unchanged through sneakyThrow. The signature therefore declares nothing, yet
     * callers can still receive checked exceptions. A status other than 200 also ends in an
     * exception, raised after the logging.
     */
    public static JSONObject postJson(JSONObject json, String url, String appkey, boolean enableLog) {
        try {
            String req = json.toString();

            // The same appkey bytes key the request transform and the response transform, and the
            // appkey is also sent as a header; a null appkey fails here with a
            // NullPointerException.
            byte[] key = appkey.getBytes();

            // compress
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            CompressUtils.compress(req.getBytes(), bout);

            // encrypt
            byte[] reqByte = CipherUtils.transform(bout.toByteArray(), key);

            // send
            long cost = SystemClock.elapsedRealtime();
            HttpURLConnection urlConnection = null;
            int respCode;
            OutputStream out = null;
            InputStream is = null;
            try {
                urlConnection = (HttpURLConnection) new URL(url).openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setReadTimeout(LONG_TIMEOUT_MS);
                urlConnection.setConnectTimeout(LONG_TIMEOUT_MS);
                urlConnection.addRequestProperty("Content-Type", "application/octet-stream");
                urlConnection.addRequestProperty("appkey", appkey);
                // Fixed-length streaming sends Content-Length up front instead of buffering or
                // chunking the body, and it has to be set before getOutputStream is called.
                urlConnection.setFixedLengthStreamingMode(reqByte.length);
                urlConnection.setDoOutput(true);
                out = urlConnection.getOutputStream();
                out.write(reqByte);

                // For a 4xx or 5xx status getInputStream throws, so the error stream is read
                // instead; getErrorStream can return null, which the check below handles.
                respCode = urlConnection.getResponseCode();
                if (respCode < 400) {
                    is = urlConnection.getInputStream();
                } else {
                    is = urlConnection.getErrorStream();
                }
                // Resetting discards the compressed request bytes so the buffer holds only the
                // response body; when there is no stream the body stays empty.
                bout.reset();
                if (is != null) {
                    // now reuse bout
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = is.read(buffer)) != -1) {
                        bout.write(buffer, 0, len);
                    }
                }
            } finally {
                IoUtils.close(out);
                IoUtils.close(is);
                if (urlConnection != null) {
                    try {
                        urlConnection.disconnect();
                    } catch (Throwable ignored) {
                    }
                }
            }

            // Only a 200 body is decrypted and decompressed. Any other status keeps the raw bytes,
            // so a 500 error page is logged exactly as the server sent it.
            if (respCode == 200) {
                // decrypt
                byte[] dec = CipherUtils.transform(bout.toByteArray(), key);

                // decompress
                bout.reset();
                CompressUtils.decompress(dec, bout);
            }

            // ByteArrayOutputStream.toString decodes with the platform default charset, matching
            // the default-charset req.getBytes used for the request.
            String respStr = bout.toString();

            if (UMUnionLog.isEnable() && enableLog) {
                UMUnionLog.c(TAG, "req: ", url, "\n", req);
                UMUnionLog.c(TAG, "resp:\n", respStr, "\ncost:", SystemClock.elapsedRealtime() - cost);
            }
            // The throw comes after the logging, so failed exchanges still appear in the log with
            // their body and timing.
            if (respCode != 200) {
                throw new Exception(ComposeNodeHelpers.ComposeNodeHelper.formatMessage(respCode, "response code "));
            }

            return new JSONObject(respStr);
        } catch (Throwable e) {
            // checked exceptions pass through without being declared
            throw sneakyThrow(e);
        }
    }

    /**
     * Delegates with logging on; time is the connect timeout in milliseconds.
     */
    public static JSONObject postJsonWithTimeout(JSONObject json, String url, String appkey, int time) throws Exception {
        return postJsonWithTimeout(json, url, appkey, true, time);
    }

    /**
     * Runs the same pipeline as postJson, but the connect timeout comes from the caller while the
     * read timeout stays at LONG_TIMEOUT_MS. For example, time = 5000 gives up connecting after 5
     * s but can still wait 60 s for the reply. Failures are declared and thrown directly, not
     * routed through sneakyThrow.
     */
    public static JSONObject postJsonWithTimeout(JSONObject json, String url, String appkey, boolean enableLog, int time) throws Exception {

        String req = json.toString();

        byte[] key = appkey.getBytes();

        // compress
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        CompressUtils.compress(req.getBytes(), bout);

        // encrypt
        byte[] reqByte = CipherUtils.transform(bout.toByteArray(), key);

        // send
        long cost = SystemClock.elapsedRealtime();
        HttpURLConnection urlConnection = null;
        int respCode;
        OutputStream out = null;
        InputStream is = null;
        try {
            urlConnection = (HttpURLConnection) new URL(url).openConnection();
            urlConnection.setRequestMethod("POST");
            urlConnection.setReadTimeout(LONG_TIMEOUT_MS);
            urlConnection.setConnectTimeout(time);
            urlConnection.addRequestProperty("Content-Type", "application/octet-stream");
            urlConnection.addRequestProperty("appkey", appkey);
            urlConnection.setFixedLengthStreamingMode(reqByte.length);
            urlConnection.setDoOutput(true);
            out = urlConnection.getOutputStream();
            out.write(reqByte);

            respCode = urlConnection.getResponseCode();
            if (respCode < 400) {
                is = urlConnection.getInputStream();
            } else {
                is = urlConnection.getErrorStream();
            }
            bout.reset();
            if (is != null) {
                // now reuse bout
                byte[] buffer = new byte[8192];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    bout.write(buffer, 0, len);
                }
            }
        } finally {
            IoUtils.close(out);
            IoUtils.close(is);
            if (urlConnection != null) {
                try {
                    urlConnection.disconnect();
                } catch (Throwable ignored) {
                }
            }
        }

        if (respCode == 200) {
            // decrypt
            byte[] dec = CipherUtils.transform(bout.toByteArray(), key);

            // decompress
            bout.reset();
            CompressUtils.decompress(dec, bout);
        }

        String respStr = bout.toString();

        if (UMUnionLog.isEnable() && enableLog) {
            UMUnionLog.c(TAG, "req: ", url, "\n", req);
            UMUnionLog.c(TAG, "resp:\n", respStr, "\ncost:", SystemClock.elapsedRealtime() - cost);
        }
        if (respCode != 200) {
            // The message is formatted with an empty prefix here, unlike the "response code "
            // prefix in postJson.
            throw new Exception(ComposeNodeHelpers.ComposeNodeHelper.formatMessage(respCode, ""));
        }

        return new JSONObject(respStr);
    }

    /**
     * Returns true only for an empty url or an HTTP 200. Every other outcome returns false and,
     * through the finally block, calls reportFailed.
     */
    public static boolean pingUrl(int evtType, ReportListener reportListener, String url) {
        // A null or empty url counts as success: no request is made and nothing is reported.
        if (TextUtils.isEmpty(url)) {
            return true;
        }

        long cost = SystemClock.elapsedRealtime();
        // Stays -1 when an exception occurs before a response arrives, so the failure report
        // carries code -1. host stays "unknown" if building or parsing the URL fails.
        int respCode = -1;
        String host = "unknown";
        try {
            String request_url = UrlBuilder.build(evtType, url, reportListener);
            URL requestUrl = new URL(request_url);
            host = requestUrl.getHost();
            HttpURLConnection urlConnection = (HttpURLConnection) requestUrl.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setConnectTimeout(SHORT_TIMEOUT_MS);
            urlConnection.setReadTimeout(SHORT_TIMEOUT_MS);
            respCode = urlConnection.getResponseCode();
            InputStream is;
            if (respCode < 400) {
                is = urlConnection.getInputStream();
            } else {
                is = urlConnection.getErrorStream();
            }
            // The body is never read; only the status code matters, and the stream is closed
            // straight away.
            IoUtils.close(is);
            try {
                urlConnection.disconnect();
            } catch (Throwable ignored) {
            }
            UMUnionLog.c(TAG, "evt:", evtType, " host:" + host, " code:", respCode, " cost:", SystemClock.elapsedRealtime() - cost);
            if (respCode != 200) {
                return false;
            }

        } catch (Throwable e) {
            UMUnionLog.b(TAG, "evt:", evtType, " host:" + host, " error:", e.getMessage(), " cost:", SystemClock.elapsedRealtime() - cost);
            return false;
        } finally {
            // finally runs on every path, including the return false in the try and in the catch,
            // so each non-200 outcome is reported once.
            if (respCode != 200) {
                EventReporter.getInstance().reportFailed(reportListener, evtType, respCode, host);
            }
        }

        return true;
    }

    /**
     * 加载图片
     */
    public static Bitmap downloadBitmap(Context context, String url, ReportListener reportListener) {
        // Returns null when the status is 400 or higher, when decoding yields no image, or when an
        // exception occurs; errors are logged, never thrown.
        long cost = SystemClock.elapsedRealtime();
        InputStream is = null;
        Bitmap bitmap = null;
        HttpURLConnection urlConnection = null;
        try {
            urlConnection = (HttpURLConnection) new URL(url).openConnection();
            urlConnection.setConnectTimeout(IMAGE_TIMEOUT_MS);
            urlConnection.setReadTimeout(IMAGE_TIMEOUT_MS);
            int status = urlConnection.getResponseCode();
            if (status < 400) {
                is = urlConnection.getInputStream();
                Bitmap webImage = BitmapFactory.decodeStream(is);
                if (webImage != null) {
                    // scale down to the shorter screen side
                    Point point = ScreenUtils.getScreenSize(context);
                    // For a 1080x2340 screen the target is 1080, so a 2160x1000 image becomes 1080
                    // x (1000*1080/2160) = 1080x500.
                    int targetWidth = Math.min(point.x, point.y);
                    // Only images wider than the target are scaled, and the aspect ratio is kept;
                    // narrower images are returned at their own size.
                    if (webImage.getWidth() > targetWidth && webImage.getHeight() > 0) {
                        Bitmap newWebImage = Bitmap.createScaledBitmap(webImage, targetWidth, webImage.getHeight() * targetWidth / webImage.getWidth(), true);
                        // The full-size original is recycled right after scaling to free its pixel
                        // memory, since only the scaled copy is returned.
                        webImage.recycle();
                        bitmap = newWebImage;
                    } else {
                        bitmap = webImage;
                    }
                }
            } else {
                UMUnionLog.b(TAG, "image download failed. url:", url, " code:", status);
            }
        } catch (Throwable e) {
            UMUnionLog.b(TAG, UMUnionLog.a(e));
        } finally {
            IoUtils.close(is);
            if (urlConnection != null) {
                try {
                    urlConnection.disconnect();
                } catch (Throwable ignored) {
                }
            }
            UMUnionLog.c(TAG, "image download cost:", TimeUtils.formatElapsed(cost));

            // Event 2028 and the elapsed cost go through reportSuccess whenever a listener is
            // passed, whether or not a bitmap was produced; loadBitmap passes null, so its
            // downloads are not reported.
            if (reportListener != null) {
                JSONObject extra = new JSONObject();
                try {
                    extra.put("cost", SystemClock.elapsedRealtime() - cost);
                } catch (Exception ignored) {
                }
                EventReporter.getInstance().reportSuccess(reportListener, 2028, extra);
            }
        }

        return bitmap;
    }

    /**
     * Invoked only with a non-null bitmap, on the background thread that ran the download.
     */
    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }

    public static void loadBitmap(Context context, final String url, BitmapCallback callback) {
        // Held until the download ends so the caller is always notified; the callback runs on
        // the background thread.
        final BitmapCallback callbackRef = callback;

        // The task captures only the application context, so a short-lived context passed in is
        // not kept alive for the length of the download.
        final Context appContext = context.getApplicationContext();

        ThreadUtils.runInBackground(new Runnable() {

            @Override
            public void run() {
                Bitmap bitmap = downloadBitmap(appContext, url, null);
                // When the download yields null the callback is not invoked at all.
                if (bitmap != null) {
                    BitmapCallback cb = callbackRef;
                    if (cb != null) {
                        cb.onBitmapLoaded(bitmap);
                    } else {
                        // With no callback nothing else references the bitmap, so its memory is
                        // released here.
                        bitmap.recycle();
                    }
                }
            }
        });
    }

    /**
     * T is inferred as RuntimeException at the call site, so the compiler requires no throws
     * clause. The cast is erased at runtime, so the original throwable propagates unchanged. The
     * RuntimeException return type only lets callers write throw sneakyThrow(e); the method never
     * returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
