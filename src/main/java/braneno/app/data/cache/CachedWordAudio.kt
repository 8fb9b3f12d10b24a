/*
 * Record of a word's audio URL and optional local file path, stamped with the time it was cached.
 */
package braneno.app.data.cache

import kotlinx.datetime.Clock

data class CachedWordAudio(
    val wordName: String,
    val audioUrl: String,
    val localPath: String?,
    val cachedAt: Long
) {
    /**
     * Stamps cachedAt with the current epoch milliseconds.
     */
    constructor(wordName: String, audioUrl: String, localPath: String?) : this(
        wordName = wordName,
        audioUrl = audioUrl,
        localPath = localPath,
        cachedAt = Clock.System.now().toEpochMilliseconds(),
    )
}
