/*
 * Wraps the shared OkHttp client to issue GET and POST requests and to hand results back through
 * HttpCallback on the main handler. Each public request method first checks connectivity with the
 * static appContext, then builds a request carrying the SDK User-Agent. It passes that request to
 * execute, which enqueues it asynchronously. Response bytes go to postToMain and every failure
 * goes to notifyFailure, so this class invokes callbacks only through the main handler. appContext
 * must be set through init or setContext before any request, since both the network check and the
 * User-Agent read it.
 */
package com.bririvan.sdk.http;

import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.common.code.ErrorResult;
import com.bririvan.sdk.config2.SdkGlobals;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import com.bririvan.sdk.util.DeviceUtils2;
import com.bririvan.sdk.util.Logger2;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求封装: 支持get 和 post
 */
public class HttpClient2 {

    /**
     * Static, so setting it on any instance affects the singleton and every other instance. When
     * it is null, the network check catches the resulting error and reports no network, so every
     * request fails with the network error code.
     */
    public static Context appContext;

    public HttpClient2() { }

    public void setContext(Context appContext) {
        HttpClient2.appContext = appContext;
    }

    public void init(Context appContext) {
        setContext(appContext);
    }

    // 内部类实现单例模式（延迟加载，线程安全）
    public static class HttpClientHolder {

        /**
         * Created when this holder class is first initialized, which happens on the first
         * getInstance call; JVM class initialization makes that creation happen once across
         * threads.
         */
        public static final HttpClient2 INSTANCE = new HttpClient2();

        public static HttpClient2 getInstance() {
            return INSTANCE;
        }

    }

    /**
     * 外部访问入口（单例获取）
     */
    public static HttpClient2 getInstance() {
        return HttpClientHolder.getInstance();
    }

    /**
     * get请求
     */
    public void get(String url, HttpCallback httpCallback) {
        getWithParams(url, null, httpCallback);
    }

    public void request(String url, HttpCallback httpCallback) {
        getRequest(url, httpCallback);
    }

    /**
     * 下载请求
     */
    public void getRequest(String url, HttpCallback httpCallback) {
        try {
            if(!NetworkUtils.isNetworkAvailable(appContext)) {
                notifyFailure(url, ErrorResult.netError(), ErrorResult.netErrorMsg(), httpCallback);
                return;
            }
            // No method is set, so the builder's default GET is used.
            Request request = getBaseHttpRequestBuilder(url)
                    .build();
            execute(url, request, httpCallback);
        } catch (Throwable e) {
            if (!TextUtils.isEmpty(url)) {
                Logger2.logErrorTagged(
                        "DM_SDK_HTTP", "下载异常,Url:" + url + ",Exception:" + e);
            } else {
                Logger2.logErrorTagged("DM_SDK_HTTP", "下载异常:" + e);
            }
            notifyFailure(url, ErrorResult.reqFail(), ErrorResult.reqFailMsg(), httpCallback);
        }
    }

    /**
     * post请求
     */
    public void postRequest(String url, byte[] data, HttpCallback httpCallback) {
        try {
            if(!NetworkUtils.isNetworkAvailable(appContext)) {
                notifyFailure(url, ErrorResult.netError(), ErrorResult.netErrorMsg(), httpCallback);
                return;
            }
            // Body bytes are sent as given with a protobuf content type, and the Connection: close
            // header asks the server not to keep this connection alive.
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/x-protobuf;charset=UTF-8"), data);
            Request request = getBaseHttpRequestBuilder(url)
                    .addHeader("Connection", "close")
                    .post(requestBody).build();
            execute(url, request, httpCallback);
        } catch (Throwable e) {
            if (!TextUtils.isEmpty(url)) {
                Logger2.logErrorTagged(
                        "DM_SDK_HTTP", "请求异常,Url:" + url + ",Exception:" + e);
            } else {
                Logger2.logErrorTagged("DM_SDK_HTTP", "请求异常:" + e);
            }
            notifyFailure(url, ErrorResult.reqFail(), ErrorResult.reqFailMsg(), httpCallback);
        }
    }

    /**
     * get请求（带参数）
     */
    public void getWithParams(String url, HashMap<String, String> params, HttpCallback httpCallback) {
        String newUrl = url;
        try {
            if (!NetworkUtils.isNetworkAvailable(appContext)) {
                notifyFailure(url, ErrorResult.netError(), ErrorResult.netErrorMsg(), httpCallback);
                return;
            }
            if (params != null && params.size() > 0) {
                StringBuilder sb = new StringBuilder(url);
                sb.append("?");
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
                }
                String paramStr = sb.substring(0, sb.length() - 1) ;
                newUrl = paramStr;
            }

            Request request = getBaseHttpRequestBuilder(newUrl)
                    .get().build();
            // The original url, not newUrl, is passed on, so later failure logs and callbacks show
            // the URL without its query.
            execute(url, request, httpCallback);
        } catch (Throwable e) {
            if (!TextUtils.isEmpty(newUrl)) {
                Logger2.logErrorTagged(
                        "DM_SDK_HTTP", "请求异常,Url:" + newUrl + ",Exception:" + e);
            } else {
                Logger2.logErrorTagged("DM_SDK_HTTP", "请求异常:" + e);
            }
            notifyFailure(url, ErrorResult.reqFail(), ErrorResult.reqFailMsg(), httpCallback);
        }
    }

    /**
     * 构造通用配置
     */
    private Request.Builder getBaseHttpRequestBuilder(String url) {
        // Removing before adding leaves a single User-Agent value, taken from the device.
        Request.Builder builder = new Request.Builder()
                .url(url)
                .removeHeader("User-Agent")
                .addHeader("User-Agent", DeviceUtils2.getUserAgent(appContext));
        return builder;
    }


    /**
     * Enqueues the request on OkHttp's dispatcher and returns at once; the url argument is used
     * only for logging and failure reports. Transport errors, including those left after the retry
     * interceptor, arrive in onFailure with ErrorResult.failed(). HTTP status failures pass the
     * server's code and message instead.
     */
    public final void execute(String url, Request request, HttpCallback httpCallback) {
        try {
            OkHttpClient client = OkHttpUtils.getSharedClient();
            Call call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call1, IOException e) {
                    Logger2.logError("okhttp请求失败->onFailure()->" +e.toString() + " ,url= " + url);
                    notifyFailure(url, ErrorResult.failed(), e.getMessage(), httpCallback);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        if(response == null) {
                            notifyFailure(url, ErrorResult.failed(), "response对象为空", httpCallback);
                            return;
                        }
                        // A 2xx response with a body is read fully into memory on the OkHttp
                        // thread before being posted, so a large download occupies that thread
                        // until it completes.
                        if (response != null && response.isSuccessful()) {
                            ResponseBody body = response.body();
                            if (body != null) {
                                InputStream is = body.byteStream();
                                byte[] bt = DeviceUtils2.readAllBytes(is);
                                postToMain(bt, httpCallback);
                            } else {
                                notifyFailure(url, response.code(), response.message(), httpCallback);
                            }
                        } else {
                            notifyFailure(url, response.code(), response.message(), httpCallback);
                        }
                    } catch (Throwable e) {
                        // Errors while reading the body, such as a dropped stream, are reported
                        // with the generic failed code.
                        notifyFailure(url, ErrorResult.failed(), "数据解析异常 : " + e, httpCallback);
                    } finally {
                        // Closing the body in finally releases the connection back to the pool on
                        // every path, including after a full read.
                        if (response != null && response.body() != null) {
                            response.body().close();
                        }
                    }
                }
            });
        } catch (Throwable e) {
            notifyFailure(url, ErrorResult.failed(), "发起网络请求异常: " + e, httpCallback);
        }
    }

    /**
     * Success is delivered only when both a callback and a main handler exist; otherwise the data
     * is dropped without notice.
     */
    public final void postToMain(byte[] data, HttpCallback callback) {
        if(callback != null && SdkGlobals.getMainHandler() != null) {
            SdkGlobals.getMainHandler().post(() -> invokeSuccess(callback, data));
        }
    }

    /**
     * Always logs the failure, then posts onFailed to the main thread under the same conditions as
     * postToMain.
     */
    public final void notifyFailure(String url, int code, String msg, HttpCallback callback) {
        StringBuilder sb = new StringBuilder();
        sb.append("请求失败,url= ").append(url).append(" ,code: ").append(code).append(", msg: ").append(msg);
        Logger2.logErrorTagged("DM_SDK_HTTP", sb.toString());
        if(callback != null && SdkGlobals.getMainHandler() != null) {
            SdkGlobals.getMainHandler().post(() -> invokeFailure(callback, code, msg));
        }
    }

    /**
     * Called from tasks posted by notifyFailure, so onFailed runs on the main handler's thread.
     */
    public static void invokeFailure(HttpCallback callback, int code, String msg) {
        callback.onFailed(code, msg);
    }

    public static void invokeSuccess(HttpCallback callback, byte[] bytes) {
        callback.onSuccess(bytes);
    }
}
