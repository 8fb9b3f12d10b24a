/*
 * Downloads a file over HTTP and streams it to a local file, reporting start, progress, completion
 * or failure to a DownloadCallback. run adds url to the shared urls list, builds an OkHttp client
 * with a RetryInterceptor and a device User-Agent, then enqueues the request, so the body is read
 * on OkHttp's callback thread rather than on this thread. Every failure path ends in onFailed: a
 * network error, a non-successful status, or an exception while writing.
 */
package com.bririvan.sdk.download;

import android.content.Context;

import com.bririvan.sdk.http.OkHttpUtils.RetryInterceptor;
import com.bririvan.sdk.util.DeviceUtils2;
import com.bririvan.sdk.util.Logger2;
import ComposeNodeHelpers.ComposeNodeHelper;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 自定义线程download
 */
public class AppDownloadTask extends Thread {
    public Context context;
    public File file;
    public String url;
    /**
     * When non-null, run appends url to this list, so the caller's own list records every url this
     * task has started.
     */
    public List<String> urls;
    public DownloadCallback callback;

    public AppDownloadTask(Context context, File file, String url, List<String> urls, DownloadCallback callback) {
        this.context = context;
        this.file = file;
        this.url = url;
        this.urls = urls;
        this.callback = callback;
    }

    /**
     * Static accessor that the anonymous Callback uses to reach this task's fields through
     * AppDownloadTask.this.
     */
    public static DownloadCallback getCallback(AppDownloadTask task) {
        return task.callback;
    }

    public static File getFile(AppDownloadTask task) {
        return task.file;
    }

    @Override
    public void run() {
        super.run();
        try {
            if (null != urls) {
                urls.add(url);
            }
            // The header is removed before it is added, so only one User-Agent value goes out: the
            // one from DeviceUtils2.
            Call call = new OkHttpClient.Builder()
                    .addInterceptor(new RetryInterceptor())
                    .build().newCall(new Request.Builder()
                            .url(url)
                            .removeHeader("User-Agent")
                            .addHeader("User-Agent", DeviceUtils2.getUserAgent(context))
                            .build());
            // enqueue returns at once, so run ends here, and the outer catch only covers errors
            // thrown while building or enqueuing the call.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Logger2.logError("下载app失败: " + e.toString());
                    if (getCallback(AppDownloadTask.this) != null) {
                        getCallback(AppDownloadTask.this).onFailed();
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        if (response == null) {
                            Logger2.logError("下载app失败,Response为空");
                            if (getCallback(AppDownloadTask.this) != null) {
                                getCallback(AppDownloadTask.this).onFailed();
                            }
                        } else if (response.isSuccessful()) {
                            ResponseBody responseBody = response.body();
                            long total = responseBody.contentLength();
                            BufferedSink sink = Okio.buffer(Okio.sink(getFile(AppDownloadTask.this)));
                            Source source = responseBody.source();
                            Buffer buffer = new Buffer();
                            if (getCallback(AppDownloadTask.this) != null) {
                                getCallback(AppDownloadTask.this).onStarted();
                                long step;
                                long read;
                                long current = 0;
                                // Each pass reads at most 4 KiB, writes exactly the bytes read,
                                // and stops when the source returns -1 at end of stream.
                                while ((read = source.read(buffer, 4 * 1024)) != -1) {
                                    sink.write(buffer, read);
                                    /**
                                     * content-length为-1，会导致出现负数
                                     */
                                    current += read;
                                    // Integer percentage of bytes written so far. For example,
                                    // with a total of 10000, the first 4096-byte read gives
                                    // 4096*100/10000 = 40. A total of 0 throws
                                    // ArithmeticException, which the catch below reports as
                                    // onFailed.
                                    step = (current * 100 / total);
                                    int finalProgress = (int) step;
                                    getCallback(AppDownloadTask.this).onProgress(finalProgress);
                                }
                            }
                            // Flushing before close writes the buffered bytes to the file before
                            // onComplete tells the caller it is done.
                            sink.flush();
                            sink.close();
                            if (getCallback(AppDownloadTask.this) != null) {
                                getCallback(AppDownloadTask.this).onComplete();
                            }
                        } else {
                            Logger2.logError("下载app失败: " + response.message());
                            if (getCallback(AppDownloadTask.this) != null) {
                                getCallback(AppDownloadTask.this).onFailed();
                            }
                        }
                    } catch (Throwable throwable) {
                        // Catches anything thrown while reading or writing, including a null body,
                        // so the caller still gets onFailed.
                        ComposeNodeHelper.logException("下载app时onResponse方法出现异常: ", throwable);
                        if (getCallback(AppDownloadTask.this) != null) {
                            getCallback(AppDownloadTask.this).onFailed();
                        }
                    } finally {
                        // Closing the body releases the connection in every branch, whether the
                        // download succeeded or failed.
                        if (response != null && response.body() != null) {
                            response.body().close();
                        }
                    }

                }
            });
        } catch (Throwable t) {
            // Failures before the request is queued are reported here directly through the field.
            ComposeNodeHelper.logException("下载app异常: ", t);
            if (callback != null) {
                callback.onFailed();
            }
        }
    }
}
