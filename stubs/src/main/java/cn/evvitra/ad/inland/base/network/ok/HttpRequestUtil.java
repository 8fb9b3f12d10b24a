// Stand-in for the ad SDK's HTTP helper: its main-thread handler, tracking-URL reports, report posts,
// image downloads (kept in the SDK's bitmap cache) and the auto-download config request.
package cn.evvitra.ad.inland.base.network.ok;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import cn.evvitra.ad.inland.base.AdxEvent;
import cn.evvitra.ad.inland.base.WordItem;
import cn.evvitra.ad.inland.base.javabean.EvvitraADNetBodyParameter;
import cn.evvitra.ad.inland.base.network.EvvitraHttpNetCallBack;
import cn.evvitra.ad.inland.base.network.ImageCallback;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.data.EvvitraImageSuccessData;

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

    /** Requests a queued tracking event's URL now; its body says whether it went out ("1"). */
    public static EvvitraADNetBodyParameter submitBehaviorRetry(AdxEvent event) {
        EvvitraADNetBodyParameter parameter = new EvvitraADNetBodyParameter(event.apiType, event.url);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(event.url).openConnection();
            parameter.setStatus(connection.getResponseCode());
            connection.disconnect();
            if (parameter.status / 100 == 2) parameter.api_status = "1";
        } catch (Exception ignored) {
        }
        return parameter;
    }

    /** The report body for a tracking event dropped unsent because it or its material expired. */
    public static EvvitraADNetBodyParameter getsubmitDueParameter(AdxEvent event) {
        return new EvvitraADNetBodyParameter(event.apiType + "_due", event.url);
    }

    /** Posts a JSON body; the answer's text, or null when the post failed. */
    public static String post(String url, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() / 100 != 2) return null;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream text = new ByteArrayOutputStream();
                in.transferTo(text);
                return text.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static void getGyData(String url, String body, EvvitraHttpNetCallBack callBack) {
        EvvitraADNetBodyParameter parameter = new EvvitraADNetBodyParameter("gy_config", url);
        if (TextUtils.isEmpty(url)) {
            mainHandler.post(() -> callBack.onFail(new EvvitraAdBaseError(10001, "no config url"), parameter));
            return;
        }
        new Thread(() -> {
            String answer = post(url, body);
            mainHandler.post(() -> {
                if (answer == null) callBack.onFail(new EvvitraAdBaseError(10001, "request failed"), parameter);
                else callBack.onSuccess(answer, parameter);
            });
        }, "evvitra-gy").start();
    }

    public static void downloadBitmap(ImageView imageView, String url, ImageCallback callback) {
        load(url, bitmap -> {
            if (imageView != null) imageView.setImageBitmap(bitmap);
        }, callback);
    }

    public static void downloadBitmapNeedCacheFile(ImageView imageView, String url, ImageCallback callback) {
        downloadBitmap(imageView, url, callback);
    }

    public static void downloadBitmapNeedCache(Context context, String url, ImageCallback callback) {
        load(url, null, callback);
    }

    private interface Shown {
        void show(Bitmap bitmap);
    }

    /** Fetches an image (from the cache when it is there) and answers on the main thread. */
    private static void load(String url, Shown shown, ImageCallback callback) {
        if (TextUtils.isEmpty(url)) {
            mainHandler.post(() -> callback.onFail(new EvvitraAdBaseError(10003, "no image url")));
            return;
        }
        Bitmap cached = WordItem.getInstance().get(url);
        if (cached != null) {
            mainHandler.post(() -> answer(url, cached, shown, callback));
            return;
        }
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
            WordItem.getInstance().put(url, bitmap);
            Bitmap loaded = bitmap;
            mainHandler.post(() -> answer(url, loaded, shown, callback));
        }, "evvitra-image").start();
    }

    private static void answer(String url, Bitmap bitmap, Shown shown, ImageCallback callback) {
        if (bitmap == null) {
            callback.onFail(new EvvitraAdBaseError(10004, "image failed to load"));
            return;
        }
        if (shown != null) shown.show(bitmap);
        callback.onSuccess(new EvvitraImageSuccessData(url, bitmap));
    }
}
