/*
 * Loads images into ImageViews through Glide, always bound to the application context, with disk
 * caching of all data and no placeholder, error or fallback image except for the shake GIF. The
 * URL loaders report back through LoadCallback. Success is signalled from onResourceReady. Failure
 * carries Glide's exception text, or, when building the request throws, the caught exception plus
 * the path. The rounded loader turns a dp radius into pixels and runs at high priority. Memory
 * clearing is routed to the main thread, and preloading fills the cache without a view.
 */
package com.bririvan.sdk.util;

import ComposeNodeHelpers.ComposeNodeHelper;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bririvan.sdk.ads.R;
import com.bririvan.sdk.config2.SdkGlobals;
import com.bririvan.sdk.platform.utils.OpenUtils;

public class ImageLoader {

    /**
     * Empties Glide's in-memory cache for the whole app. Glide requires this call on the main
     * thread, so callers off it should go through clearMemoryOnUiThread. Any Throwable, including
     * one from a null context, is logged rather than thrown.
     */
    public static void clearMemory2(Context context) {
        try {
            Glide.get(context.getApplicationContext()).clearMemory();
        } catch (Throwable th) {
            ComposeNodeHelpers.ComposeNodeHelper.logError("Glide清理内存缓存出现异常: ", th);
        }
    }

    public static void clearMemoryOnUiThread(Context context) {
        // A null context does nothing at all, not even a log line.
        if (context != null) {
            try {
                Runnable clearTask = () -> clearMemory2(context);
                // An Activity runs the task at once if already on its UI thread, or posts it
                // otherwise. Any other context falls back to the SDK's main handler.
                if (context instanceof Activity) {
                    ((Activity) context).runOnUiThread(clearTask);
                } else if (SdkGlobals.getMainHandler() != null) {
                    SdkGlobals.getMainHandler().post(clearTask);
                } else {
                    // With neither route available, the cache is left as is and only an error is
                    // logged.
                    Logger2.logError("Glide清理内存缓存失败,无法切换主线程");
                }
            } catch (Throwable th2) {
                ComposeNodeHelpers.ComposeNodeHelper.logError("Glide清理内存缓存异常: ", th2);
            }
        }
    }

    /**
     * Shows the image at str cropped to a circle. Returning true from the callback tells Glide the
     * event was handled, so on success the drawable is then not set into imageView by Glide
     * itself.
     */
    public static void loadCircleImage(Context context, String str, ImageView imageView, final LoadCallback loadCallback) {
        try {
            // The application context ties the request to the app's lifetime, so it is not
            // cancelled when an Activity stops.
            Context applicationContext = context.getApplicationContext();
            Glide.with(applicationContext).
                    load(str).
                    apply((RequestOptions) ((RequestOptions) new RequestOptions()
                            .placeholder(null)
                            .error(null)
                            .fallback(null)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()).
                            circleCrop()).
                    listener(new RequestListener<Drawable>() {

                        // Not a Glide override. It is reached only from onResourceReady below.
                        public boolean notifySuccess() {
                            return loadCallback.onSuccess();
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException glideException, Object obj, Target<Drawable> target, boolean z) {
                            return loadCallback.onFailure(glideException.toString());
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object obj,
                                                       Target<Drawable> target, DataSource dataSource, boolean z) {
                            return notifySuccess();
                        }
                    }).
                    into(imageView);
        } catch (Throwable th) {
            // Errors thrown on this thread while the request is built or started land here, so
            // onFailure may run before this method returns. Glide's own load failures arrive later
            // through onLoadFailed instead.
            loadCallback.onFailure("加载圆形图片异常 : " + th + " , ImagePath : " + str);
        }
    }

    /**
     * Uses a fixed radius of 6, in dp, which loadRoundedImage converts to pixels for the current
     * screen.
     */
    public static void loadDefaultRoundedImage(Context context, String str, ImageView imageView, LoadCallback loadCallback) {
        loadRoundedImage(context, str, imageView, 6, loadCallback);
    }

    /**
     * No transformation is set, so Glide picks its default crop from the ImageView's scale type.
     */
    public static void loadImage(Context context, String str, ImageView imageView, final LoadCallback loadCallback) {
        try {
            RequestOptions requestOptions = new RequestOptions();
            // A RequestOptions made with new is not locked, so each setter changes this same
            // instance and the returned value can be ignored.
            requestOptions.placeholder(null);
            requestOptions.error(null);
            requestOptions.fallback(null);
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(context.getApplicationContext()).
                    load(str).
                    apply(requestOptions).
                    listener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException glideException, Object obj, Target<Drawable> target, boolean z) {
                            return loadCallback.onFailure(glideException.toString());
                        }

                        public boolean notifySuccess() {
                            return loadCallback.onSuccess();
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object obj,
                                                       Target<Drawable> target, DataSource dataSource, boolean z) {
                            return notifySuccess();
                        }
                    }).
                    into(imageView);
        } catch (Throwable th) {
            loadCallback.onFailure("图片加载异常 : " + th + " , ImageUrl : " + str);
        }
    }

    /**
     * Loads a drawable resource id with no callback; any thrown error is only logged.
     */
    public static void loadImageResource(Context context, int i, ImageView imageView) {
        try {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(null);
            requestOptions.error(null);
            requestOptions.fallback(null);
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context.getApplicationContext()).
                    load(i).
                    apply(requestOptions).
                    into(imageView);
        } catch (Throwable th) {
            Logger2.logError("图片加载异常 : " + th + " , ImageResourceId : " + i);
        }
    }

    /**
     * Centre-crops to the view's size, then rounds the corners with radius i given in dp. HIGH
     * priority lets this request go ahead of normal-priority ones waiting in Glide's queue.
     */
    public static void loadRoundedImage(Context context, String str, ImageView imageView, int i, final LoadCallback loadCallback) {
        try {
            Context applicationContext = context.getApplicationContext();
            RequestOptions priority = new RequestOptions().
                    placeholder(null).
                    error(null).
                    fallback(null).
                    diskCacheStrategy(DiskCacheStrategy.ALL).
                    priority(Priority.HIGH);
            Glide.with(applicationContext).
                    load(str).
                    apply(priority.transform(new CenterCrop(), new RoundedCorners(OpenUtils.dp2px(applicationContext, i)))).
                    listener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException glideException, Object obj, Target<Drawable> target, boolean z) {
                            return loadCallback.onFailure(glideException.toString());
                        }

                        public boolean notifySuccess() {
                            return loadCallback.onSuccess();
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object obj,
                                                       Target<Drawable> target, DataSource dataSource, boolean z) {
                            return notifySuccess();
                        }
                    }).
                    into(imageView);
        } catch (Throwable th) {
            loadCallback.onFailure("加载圆角图片异常 : " + th + " , ImagePath : " + str);
        }
    }

    public static void loadShakeGif(Context context, ImageView imageView) {
        try {
            // Returns before touching Glide when either argument is null.
            if (context == null || imageView == null) {
                Logger2.logError("加载摇一摇动图失败,ImageView为空");
                return;
            }
            RequestOptions requestOptions = new RequestOptions();

            // The same static image shows while the GIF decodes, if decoding fails, and if the
            // model is null.
            requestOptions.placeholder(R.drawable.dm_ads_img_shake);
            requestOptions.error(R.drawable.dm_ads_img_shake);
            requestOptions.fallback(R.drawable.dm_ads_img_shake);
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);

            //动图来自 drawable 资源
            Glide.with(context.getApplicationContext())
                    .asGif()
                    .load(R.drawable.dm_ads_shake_gif)
                    .apply(requestOptions)
                    .into(imageView);
        } catch (Throwable th) {
            ComposeNodeHelpers.ComposeNodeHelper.logError("加载摇一摇动图异常 : ", th);
        }
    }

    /**
     * Fetches and caches the image at str with no view or callback. Because ALL keeps the source
     * data, a later loadImage, loadCircleImage or loadRoundedImage of the same URL can decode from
     * disk rather than the network.
     */
    public static void preloadImage(Context context, String str) {
        try {
            Glide.with(context.getApplicationContext())
                    .load(str)
                    .apply(new RequestOptions()
                            .placeholder(null)
                            .error(null)
                            .fallback(null)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .preload();
        } catch (Throwable th) {
            Logger2.logError("图片预加载异常 : " + th + " , ImageUrl : " + str);
        }
    }

    /**
     * Both methods return the boolean Glide expects from its listener, so true means the caller
     * has handled the result. Glide calls them on the main thread, while the catch paths call
     * onFailure on the caller's thread.
     */
    public interface LoadCallback {

        boolean onFailure(String str);

        boolean onSuccess();
    }
}
