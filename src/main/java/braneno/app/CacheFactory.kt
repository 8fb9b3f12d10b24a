package braneno.app

import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import kotlin.coroutines.EmptyCoroutineContext
import okio.Path.Companion.toOkioPath

/**
 *
 * Cache初始化工厂
 **/
internal class CacheFactory(
    private val application: WordsApplication,
    private val mode: Int,
) : () -> Any {
    /**
     * Mode 0 builds the in-memory cache sized at 0.25 of the app's available memory; any other mode
     * builds Coil's disk cache.
     */
    override fun invoke(): Any =
        when (mode) {
            0 ->
                MemoryCache.Builder()
                    .maxSizePercent(application, 0.25)
                    .build()

            else ->
                DiskCache.Builder()
                    .directory(application.cacheDir.resolve("coil_image_cache").toOkioPath())
                    .maxSizeBytes(268435456L)
                    .cleanupCoroutineContext(EmptyCoroutineContext)
                    .build()
        }
}
