package braneno.app.data.cache

/**
 * Cache of word pronunciation audio files.
 */
interface WordAudioCache {
    /**
     * Ensure the audio of a word is cached locally.
     * If it is not cached yet, the audio is downloaded from [audioUrl].
     *
     * @param wordName The word name
     * @param audioUrl Remote audio URL
     * @return The local file path, or null when there is no URL or the download failed
     */
    suspend fun ensureCached(wordName: String, audioUrl: String?): String?

    /**
     * Queue the given audio entries for caching.
     *
     * @param words Audio entries to cache
     */
    fun cacheWords(words: ArrayList<CachedWordAudio>)

    /**
     * Returns whether audio for the word is recorded and its local file is readable.
     */
    fun isCached(wordName: String): Boolean
}
