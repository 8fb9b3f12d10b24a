/*
 * Builds one shared cache-backed data source factory and uses it to create media sources for URLs.
 * createMediaSource gets the factory from getDataSourceFactory. On first use that calls
 * createDataSourceFactory, which creates the shared cache through createCache. The static cache,
 * factory, listener and length map live for the whole process and are shared with
 * CacheTransferListener. createCache tries the external cache directory, then the internal one,
 * and returns NoOpCache when neither can be made or setup throws, so it never returns null.
 */
package app.cache;

import app.bridge.AdapterHolder;
import app.bridge.Allocator;

import android.content.Context;
import android.net.Uri;

import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.x;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.database.StandaloneDatabaseProvider;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.datasource.DefaultDataSource$Factory;

import ads.dynamic.AdDelegate;

import androidx.activity.compose.b_2;

import app.pageflip.TimedRingBuffer;

import db.AdLogger;

import j6.DefaultUpstreamFactory;

import k6.Cache2;
import k6.CacheDataSourceFactory;
import k6.LeastRecentlyUsedEvictor;
import k6.SimpleCache;

import app.player.AdConfigManager;

import media.cache.OffsetExtractorInput;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

import t6.MediaSource;

import upstream.NetworkStatus;

/**
 * CacheManager provides a centralized caching mechanism for media content,
 * implementing lazy initialization and singleton patterns for both cache and
 * data source factory.
 */
public abstract class CacheManager {
    /**
     * Assigned once, inside the class lock in createDataSourceFactory; CacheTransferListener reads
     * it directly.
     */
    public static Cache2 cache;
    public static CacheDataSourceFactory dataSourceFactory;
    public static final CacheTransferListener transferListener = new CacheTransferListener();
    /**
     * Maps a URI string to the first positive Content-Length seen for it; the concurrent map lets
     * transfer callbacks and readers use it without extra locking.
     */
    public static final ConcurrentHashMap<String, Long> contentLengths = new ConcurrentHashMap();


    /**
     * The outer null test skips locking once the factory exists, and the inner test stops two
     * racing first callers from each building one. The application context is passed so the shared
     * factory holds no shorter-lived context.
     */
    public static CacheDataSourceFactory getDataSourceFactory(Context context) {
        if (dataSourceFactory == null) {
            synchronized (CacheManager.class) {
                if (dataSourceFactory == null) {
                    dataSourceFactory = createDataSourceFactory(context.getApplicationContext());
                }
            }
        }
        return dataSourceFactory;
    }

    public static Cache2 createCache(Context context) {
        try {
            File cacheDir = context.getExternalCacheDir();
            File videoCacheDir = new File(cacheDir, "columbus_video_cache");

            // An existing directory is reused as is; the internal cache directory is tried only
            // when the external one is missing and mkdirs fails.
            if (!videoCacheDir.exists()) {
                if (!videoCacheDir.mkdirs()) {
                    videoCacheDir.getAbsolutePath();
                    cacheDir = context.getCacheDir();
                    if (cacheDir == null) {
                        AdLogger.logMessage("CacheManager",
                                "Internal cache directory is unavailable, returning NoOpCach");
                        return new NoOpCache();
                    }
                    videoCacheDir = new File(cacheDir, "columbus_video_cache");
                    // Same create-or-reuse test on the internal directory; if this fails there is
                    // nowhere to store files, so NoOpCache is returned.
                    if (!videoCacheDir.exists()) {
                        if (!videoCacheDir.mkdirs()) {
                            videoCacheDir.getAbsolutePath();
                            return new NoOpCache();
                        }
                    }
                }
            }

            k6.LeastRecentlyUsedEvictor evictor =
                    new k6.LeastRecentlyUsedEvictor();

            AdDelegate cacheDatabaseProvider =  new AdDelegate(new StandaloneDatabaseProvider(context));

            return new SimpleCache(videoCacheDir, evictor, cacheDatabaseProvider);
        } catch (Exception e) {
            AdLogger.logException("CacheManager","Cache initialization exception", e);
            return new NoOpCache();
        }
    }

    /**
     * Ensures the shared cache exists and builds the upstream DefaultDataSource factory with the
     * network buffer and transfer listener. It then wires cache reads through
     * DefaultUpstreamFactory and writes through an AdapterHolder sink, both on the same cache.
     */
    public static CacheDataSourceFactory createDataSourceFactory(Context context) {
        if (cache == null) {
            synchronized (CacheManager.class) {
                if (cache == null) {
                    CacheManager.cache = createCache(context.getApplicationContext());
                }
            }
        }

        Cache2 cache = CacheManager.cache;
        TimedRingBuffer networkStatus = new TimedRingBuffer(2, false);
        // Creates the OffsetExtractorInput singleton lazily, using the same double-checked lock on
        // that class.
        if (OffsetExtractorInput.instance == null) {
            synchronized (OffsetExtractorInput.class) {
                if (OffsetExtractorInput.instance == null) {
                    OffsetExtractorInput.instance = new OffsetExtractorInput(context);
                }
            }
        }
        // The cast throws ClassCastException if the delegate is not a NetworkStatus; when called
        // from createMediaSource this ends in its catch and a null result.
        networkStatus.values = (NetworkStatus) OffsetExtractorInput.instance.delegate;

        DefaultDataSource$Factory ad = new DefaultDataSource$Factory(context, networkStatus);
        ad.c = CacheManager.transferListener;

        // Configure the cache-backed data source factory
        CacheDataSourceFactory cacheDataSourceFactory = new CacheDataSourceFactory();
        cacheDataSourceFactory.readSourceFactory = new DefaultUpstreamFactory();
        cacheDataSourceFactory.cache = cache;
        // The sink holder gets the same cache, so written data lands where cache reads look.
        AdapterHolder sinkHolder = new AdapterHolder();
        sinkHolder.cache = cache;
        cacheDataSourceFactory.sinkHolder = sinkHolder;
        cacheDataSourceFactory.toggle = false;
        cacheDataSourceFactory.internalHelper = new com.google.gson.internal.b_2(28);
        cacheDataSourceFactory.upstreamFactory = ad;
        cacheDataSourceFactory.flags = 2;

        return cacheDataSourceFactory;
    }

    /**
     * Returns null instead of throwing on any failure, so callers must check the result.
     */
    public static MediaSource createMediaSource(Context context, String url) {
        try {
            CacheDataSourceFactory dataSourceFactory = CacheManager.getDataSourceFactory(context.getApplicationContext());

            Allocator eventDispatcher = new Allocator();
            b_2 eventListener = new b_2(eventDispatcher, 26);
            AdConfigManager loadErrorHandlingPolicy = new AdConfigManager(18,false);

            x mediaItem = x.a(Uri.parse(url));
            // Dereferences the item's b field; if it is null, the NullPointerException is caught
            // below and null is returned.
            mediaItem.b.getClass();

            MediaSource mediaSource = new MediaSource(mediaItem, dataSourceFactory, eventListener, loadErrorHandlingPolicy, 1048576, null);

            return mediaSource;
        } catch (Exception e) {
            AdLogger.logException("CacheManager", "error:" , e);
            return null;
        }
    }
}
