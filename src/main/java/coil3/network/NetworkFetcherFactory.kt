/*
 * Creates network fetchers for http and https URIs and returns null for any other scheme. The
 * network client and cache strategy are created lazily and shared by all fetchers from this
 * factory, while each fetcher gets its own lazy disk cache lookup.
 */
package coil3.network

import android.content.Context
import coil3.ImageLoader
import coil3.Uri
import coil3.fetch.Fetcher
import coil3.request.Options

class NetworkFetcherFactory(
    networkClient: () -> NetworkClient
) : Fetcher.Factory<Uri> {

    private val networkClientLazy = lazy(networkClient)

    private val cacheStrategyLazy = lazy { CacheStrategy.DEFAULT }

    // Built once from the first request's context, then reused.
    private var connectivityCheckerFactory: ((Context) -> ConnectivityChecker)? =
        { context -> ConnectivityChecker(context) }

    private var connectivityChecker: ConnectivityChecker? = null

    override fun create(data: Uri, options: Options, imageLoader: ImageLoader): Fetcher? {
        if (data.scheme != "http" && data.scheme != "https") return null

        // The unlocked read is the fast path. Reading again inside the lock stops two threads from
        // both building a checker, and clearing the factory ensures it runs at most once.
        val checker = connectivityChecker ?: synchronized(this) {
            connectivityChecker ?: connectivityCheckerFactory!!.invoke(options.context).also {
                connectivityChecker = it
                connectivityCheckerFactory = null
            }
        }

        return NetworkFetcher(
            data.toString(),
            options,
            networkClientLazy,
            lazy { imageLoader.diskCache },
            cacheStrategyLazy,
            checker
        )
    }
}
