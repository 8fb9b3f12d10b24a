package braneno.app.data.cache

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import braneno.app.ModuleDefinitions

/**
 * Keeps an LRU index of downloaded word audio, at most maxEntries, backed by files from fileStore.
 */
class WordAudioCacheCore(
    private val maxEntries: Int,
    val fileStore: ContentCache,
    private val onError: ModuleDefinitions,
) {
    /**
     * SupervisorJob keeps one failed prefetch from cancelling the other prefetches.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Downloads run one at a time.
     */
    private val downloadLock = Mutex()

    // Access-ordered so the least recently used entry is evicted first
    private val entries = LinkedHashMap<String, CachedWordAudio>(maxEntries, 0.75f, true)

    suspend fun ensureCached(wordName: String, audioUrl: String): Boolean {
        if (isCached(wordName)) return true
        return downloadAndCacheAudio(wordName, audioUrl) != null
    }

    fun cacheWords(words: ArrayList<CachedWordAudio>) {
        words.forEach { schedulePrefetchIfNeeded(it) }
    }

    fun isCached(wordName: String): Boolean {
        // The index can be read from several threads, so access is synchronized; an entry whose
        // file is gone counts as not cached.
        val localPath = synchronized(entries) { entries[wordName]?.localPath } ?: return false
        return fileStore.isReadableCacheFile(localPath)
    }

    private suspend fun downloadAndCacheAudio(wordName: String, audioUrl: String): CachedWordAudio? {
        val normalizedUrl = audioUrl.trim()
        if (normalizedUrl.isEmpty()) return null
        // The file name comes from the URL hash, so the same URL always maps to the same file,
        // while different URLs with equal hashes share one file.
        val localPath = fileStore.resolveCachePath("${normalizedUrl.hashCode().toUInt()}.audio")
        return downloadLock.withLock {
            try {
                withContext(Dispatchers.IO) {
                    fileStore.downloadToFile(normalizedUrl, localPath)
                }
                CachedWordAudio(wordName, normalizedUrl, localPath).also(::putWithEviction)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
        }
    }

    private fun schedulePrefetchIfNeeded(audio: CachedWordAudio) {
        if (isCached(audio.wordName)) return
        // Prefetches run in the background; their failures are dropped.
        scope.launch { downloadAndCacheAudio(audio.wordName, audio.audioUrl) }
    }

    private fun putWithEviction(entry: CachedWordAudio) {
        synchronized(entries) {
            entries[entry.wordName] = entry
            // The map is access-ordered, so the first key is the least recently used one.
            while (entries.size > maxEntries) {
                entries.remove(entries.keys.first())
            }
        }
    }
}
