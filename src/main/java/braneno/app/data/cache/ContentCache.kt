package braneno.app.data.cache

/**
 * Files of the audio cache: where a file goes, whether it is usable, and the download into it.
 */
interface ContentCache {
    fun isReadableCacheFile(path: String): Boolean

    fun resolveCachePath(fileName: String): String

    /**
     * Suspends, so it must be called from a coroutine or another suspend function.
     */
    suspend fun downloadToFile(audioUrl: String, localPath: String)
}
