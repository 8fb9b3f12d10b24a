/*
 * Builds OkHttp clients with 3-second connect, read and write timeouts, one shared connection pool
 * and a retry interceptor, and keeps a single lazily created client for the SDK. getClient builds
 * a fresh client on each call. getSharedClient returns the one created when SharedClientHolder is
 * first initialized.
 */
package com.bririvan.sdk.http;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import com.bririvan.sdk.util.Logger2;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class OkHttpUtils {

    public static int timeout = 3000;

    /**
     * 连接池配置(最大连接数 10, 空闲时间 5分钟)
     */
    public static final ConnectionPool connectionPool = new ConnectionPool(10, 5L, TimeUnit.MINUTES);

    public static OkHttpClient getClient() {
        return buildClient();
    }

    public static OkHttpClient getSharedClient() {
        return SharedClientHolder.getClient();
    }

    public static OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectionPool(connectionPool)
                .connectTimeout(3000L, TimeUnit.MILLISECONDS)
                .readTimeout(3000L, TimeUnit.MILLISECONDS)
                .writeTimeout(3000L, TimeUnit.MILLISECONDS)
                .addInterceptor(new RetryInterceptor());
        OkHttpClient client = builder.build();
        return client;
    }

    /**
     * 重试拦截器
     */
    public static class RetryInterceptor implements Interceptor {
        public int retryCount = 0;

        public int maxRetries = 2;

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            final Interceptor.Chain realchain = chain;
            Request request = realchain.request();
            // An IOException from this first attempt is outside the try, so it reaches OkHttp's
            // onFailure as a transport failure.
            Response response = realchain.proceed(request);
            // 每个请求重新计数
            retryCount = 0;
            try {
                Logger2.logWarnTagged("DM_SDK_HTTP", "请求url= "
                        + request.url()
                        + ", 是否成功 : " + response.isSuccessful()
                        + " ,User-Agent : " + request.header("User-Agent"));
                // Up to maxRetries extra attempts, so at most 3 in total. Earlier responses are
                // closed before being replaced.
                while (!response.isSuccessful() && retryCount < maxRetries) {
                    // Example: a first 503 followed by a 200 on the first retry runs this loop
                    // once and returns the 200.
                    retryCount ++;
                    response.close();
                    response = realchain.proceed(request);
                    Logger2.logErrorTagged("DM_SDK_HTTP",
                            "请求失败,url= " + request.url() + " ,重试第 " + retryCount + " 次");
                }
            } catch (Throwable e) {
                // A failure thrown while retrying is logged here instead of propagating.
                Logger2.logErrorTagged("DM_SDK_HTTP", "OkHttpUtils内部重试出现异常: " + e);
            }
            return response;
        }
    }

    public static class SharedClientHolder {
        public static final OkHttpClient client = OkHttpUtils.getClient();

        public static OkHttpClient getClient() {
            return client;
        }
    }
}
