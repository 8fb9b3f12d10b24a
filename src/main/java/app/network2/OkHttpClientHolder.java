/*
 * Lazily builds the single shared OkHttpClient. getClient uses double-checked locking on the
 * volatile client field, so concurrent first callers build it only once and later callers skip the
 * lock. The build adds a request interceptor, the shared logging interceptor, a DNS proxy selector
 * and an EncryptedRequestInterceptor for a configured host list, and records in dnsOpen the cache
 * manager's status at that moment.
 */
package app.network2;

import android.text.TextUtils;

import com.zeus.gmc.sdk.mobileads.columbus.remote.module.network.HttpLoggingInterceptor$Level;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.player.AdConfigManager;

import m9.ApiHosts;

import app.util.AppExecutors;

import okhttp3.Cache;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import media.cache.XoutTask;

import ad.cache.AdCacheManager;

import db.AdLogger;

import encryption.EncryptedRequestInterceptor;

public abstract class OkHttpClientHolder {

    /**
     * Volatile so that a thread reading a non-null client also sees it fully built.
     */
    public static volatile OkHttpClient client;

    public static volatile boolean dnsOpen;

    public static String cacheDir;

    public static final LoggingConfig loggingInterceptor = new LoggingConfig(new AdConfigManager(11, false));

    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (OkHttpClient.class) {
                if (client == null) {
                    HttpLoggingInterceptor$Level level = HttpLoggingInterceptor$Level.NONE;
                    if (level == null) {
                        throw new NullPointerException("level == null. Use Level.NONE instead.");
                    }
                    loggingInterceptor.level = level;
                    // 创建JSONInterceptor
                    XoutTask jSONInterceptorConfig = new XoutTask(16, false);
                    // The list is attached to the config before it is filled; hosts added by
                    // addAll below reach the config through this same reference.
                    ArrayList encryptedHosts = new ArrayList<>();
                    jSONInterceptorConfig.encryptedHosts = encryptedHosts;
                    jSONInterceptorConfig.encryptedPrefixes = new String[]{"r"};
                    ArrayList defaultHosts = new ArrayList<>();
                    defaultHosts.add(ApiHosts.mainHost);
                    defaultHosts.add("api.adserver.example");
                    encryptedHosts.addAll(defaultHosts);
                    EncryptedRequestInterceptor jsonInterceptor = new EncryptedRequestInterceptor(jSONInterceptorConfig);
                    // Each timeout is 30 seconds and asynchronous calls run on the urgent
                    // executor; application interceptors run in the order added, while the network
                    // interceptor sees each request as it is sent over the connection.
                    OkHttpClient.Builder builder = new OkHttpClient.Builder()
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .dispatcher(new Dispatcher(AppExecutors.urgentExecutor))
                            .addInterceptor(new RequestInterceptor())
                            .addInterceptor(loggingInterceptor)
                            .proxySelector(new DnsProxySelector())
                            .addNetworkInterceptor(jsonInterceptor);
                    // Read only during the first build, so later status changes do not update
                    // dnsOpen.
                    if (AdCacheManager.getInstance().statusCode == 1) {
                        dnsOpen = true;
                        AdLogger.log("DnsOptimizerApi", "OkHttpClientHolder init, dnsOpen: true");
                    } else {
                        AdLogger.log("DnsOptimizerApi", "OkHttpClientHolder init, dnsOpen: false");
                    }
                    if (!TextUtils.isEmpty("")) {
                        builder.cache(new Cache(new File(""), 50 * 1024 * 1024));
                    }
                    client = builder.build();
                }
            }
        }
        return client;
    }
}
