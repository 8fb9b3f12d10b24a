/*
 * Keeps a bounded, least-recently-used in-memory map of word audio entries and downloads each
 * word's audio to a local file through the ContentCache. put records an entry, evicts the oldest
 * one when the map is full, and starts a background download when no readable file exists and the
 * word|url key is not cooling down. ensureCached returns a readable cached path or downloads on
 * the caller's coroutine. Downloads for one word run one at a time under a per-word Mutex, and a
 * failure blocks that word|url key for five minutes. Every map is read and written while holding
 * this instance's monitor.
 */
package braneno.app.data.cache

import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock

internal class WordAudioCacheCore(
    maxEntries: Int,
    private val fileStore: ContentCache,
    private val onError: (String, Throwable) -> Unit,
) : WordAudioCache {
    /**
     * SupervisorJob keeps one failed background download from cancelling the others launched here.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * 300,000 ms between a failed attempt and the next allowed try.
     */
    private val cooldownMillis = 5 * 60 * 1000L
    /**
     * A value of 0 or below becomes 1, so there is always room for at least one entry.
     */
    private val maxEntries = maxEntries.coerceAtLeast(1)
    /**
     * Insertion-ordered; getEntry and put reinsert keys, so the first key is always the least
     * recently used.
     */
    private val entries = LinkedHashMap<String, CachedWordAudio>(this.maxEntries, 0.75f)
    private val downloadMutexes = LinkedHashMap<String, Mutex>()
    private val failedAt = LinkedHashMap<String, Long>()

    override fun cacheWords(words: ArrayList<CachedWordAudio>) {
        words.forEach(::put)
    }

    override suspend fun ensureCached(word: String, audioUrl: String?): String? {
        // A null or blank URL returns null without reading the cache.
        val url = audioUrl?.takeIf { it.isNotBlank() } ?: return null
        val cachedPath = getEntry(word)?.localPath
        // An entry's path can be stale, so the file is checked before it is returned.
        return if (cachedPath != null && fileStore.isReadableCacheFile(cachedPath)) {
            cachedPath
        } else {
            downloadAndCacheAudio(word, url)
        }
    }

    override fun isCached(wordName: String): Boolean {
        return getEntry(wordName)?.localPath?.let(fileStore::isReadableCacheFile) == true
    }

    suspend fun downloadAndCacheAudio(word: String, audioUrl: String): String? {
        val url = audioUrl.trim()
        if (url.isEmpty()) return null

        // The key includes the URL, so a new URL for the same word is not blocked by an older
        // failure.
        val attemptKey = "$word|$url"
        if (isOnCooldown(attemptKey)) return null

        val mutex = synchronized(this) { downloadMutexes.getOrPut(word) { Mutex() } }
        mutex.withLock {
            // Checked again after the lock, since the previous holder may have just failed.
            if (isOnCooldown(attemptKey)) return null
            val existing = getEntry(word)
            if (existing?.localPath != null && fileStore.isReadableCacheFile(existing.localPath)) {
                synchronized(this) { failedAt.remove(attemptKey) }
                return existing.localPath
            }

            // The name depends only on word and URL, so a file left by an earlier run is adopted
            // below without downloading.
            val targetPath = fileStore.resolveCachePath(buildFileName(word, url))
            if (fileStore.isReadableCacheFile(targetPath)) {
                put(CachedWordAudio(word, url, targetPath))
                synchronized(this) { failedAt.remove(attemptKey) }
                return targetPath
            }

            return try {
                withContext(Dispatchers.IO) { fileStore.downloadToFile(url, targetPath) }
                // A download that returns without a readable file counts as a failure.
                if (!fileStore.isReadableCacheFile(targetPath)) {
                    File(targetPath).delete()
                    markFailed(attemptKey)
                    null
                } else {
                    put(CachedWordAudio(word, url, targetPath))
                    synchronized(this) { failedAt.remove(attemptKey) }
                    targetPath
                }
            } catch (error: CancellationException) {
                File(targetPath).delete()
                throw error
            } catch (error: Throwable) {
                File(targetPath).delete()
                markFailed(attemptKey)
                onError(url, error)
                null
            }
        }
    }

    @Synchronized
    fun getEntry(wordName: String): CachedWordAudio? {
        // Removing and reinserting moves the key to the end, marking it most recently used.
        val entry = entries.remove(wordName) ?: return null
        entries[wordName] = entry
        return entry
    }

    @Synchronized
    private fun isOnCooldown(attemptKey: String): Boolean {
        val lastFailure = failedAt[attemptKey] ?: return false
        if (cooldownMillis <= 0L) {
            failedAt.remove(attemptKey)
            return false
        }

        val now = Clock.System.now().toEpochMilliseconds()
        // A failure at t blocks calls at t+299,999; at t+300,000 the record is dropped and false
        // is returned.
        return if (now - lastFailure < cooldownMillis) {
            true
        } else {
            failedAt.remove(attemptKey)
            false
        }
    }

    @Synchronized
    fun put(audio: CachedWordAudio) {
        // A non-null existing entry means a replacement, which is why no eviction happens below.
        val existing = entries.remove(audio.wordName)
        // Prefers the incoming readable path, then the old readable path, else null; cachedAt
        // keeps the first value.
        val validLocalPath = audio.localPath?.takeIf(fileStore::isReadableCacheFile)
            ?: existing?.localPath?.takeIf(fileStore::isReadableCacheFile)
        val updatedEntry = CachedWordAudio(
            wordName = audio.wordName,
            audioUrl = audio.audioUrl,
            localPath = validLocalPath,
            cachedAt = existing?.cachedAt ?: audio.cachedAt,
        )

        // With maxEntries 2 holding a and b, putting c removes a.
        if (entries.size >= maxEntries && existing == null) {
            entries.keys.firstOrNull()?.let(entries::remove)
        }
        entries[updatedEntry.wordName] = updatedEntry
        if (updatedEntry.audioUrl.isNotBlank() &&
            !isOnCooldown("${updatedEntry.wordName}|${updatedEntry.audioUrl.trim()}") &&
            updatedEntry.localPath?.let(fileStore::isReadableCacheFile) != true
        ) {
            // A successful download calls put again, which then finds a readable file and launches
            // nothing.
            scope.launch { downloadAndCacheAudio(updatedEntry.wordName, updatedEntry.audioUrl) }
        }
    }

    @Synchronized
    private fun markFailed(attemptKey: String) {
        if (cooldownMillis <= 0L) return
        failedAt[attemptKey] = Clock.System.now().toEpochMilliseconds()
    }

    private fun buildFileName(value: String, url: String): String {
        // "hello world!" becomes "hello_world": runs of other characters become one underscore,
        // and edge underscores are trimmed.
        val basePart = value.trim()
            .ifBlank { "audio" }
            .replace(Regex("[^A-Za-z0-9._-]+"), "_")
            .trim('_')
            .take(48)
            .ifBlank { "audio" }
        // FNV-style hash over the UTF-8 bytes of word and URL keeps file names stable and distinct
        val hash = (value + "|" + url).encodeToByteArray().fold(1469598103934665603L) { acc, byte ->
            (acc xor (byte.toLong() and 0xffL)) * 0x100000001b3L
        }.toString(16).padStart(16, '0').take(12)
        // ".../a.OGG?x=1" gives "ogg"; a missing or unlisted extension falls back to "mp3".
        val extension = url.substringBefore('?').substringBefore('#').substringAfterLast('.', "")
            .lowercase()
            .takeIf { it in setOf("mp3", "m4a", "aac", "ogg", "opus", "wav", "webm") }
            ?: "mp3"
        return "word_${basePart}_$hash.$extension"
    }
}
