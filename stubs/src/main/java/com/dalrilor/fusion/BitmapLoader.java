// Stand-in for the fusion SDK's image loader: fetches a URL off the main thread and answers on it.
package com.dalrilor.fusion;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;

public final class BitmapLoader {
    public interface Callback {
        void onFailed();

        void onLoaded(Bitmap bitmap);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static BitmapLoader with(Context context) {
        return new BitmapLoader();
    }

    public void load(String url, Callback callback) {
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
            Bitmap loaded = bitmap;
            MAIN.post(() -> {
                if (loaded == null) callback.onFailed();
                else callback.onLoaded(loaded);
            });
        }, "fusion-bitmap").start();
    }
}
