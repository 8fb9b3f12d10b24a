/*
 * Bounded in-memory map from word id to CachedWordContent, capped at 100 entries. All writes go
 * through put. put moves the id to the end of insertion order and keeps the first cachedAt ever
 * stored for that id, so refreshing content never resets its age.
 */
package braneno.app.data.cache

import kotlinx.datetime.Clock
import app.model.WordContent

class SharedWordContentMemoryCache {
    /**
     * Insertion-ordered, not access-ordered, so reads through getOrNull do not save an entry from
     * eviction.
     */
    private val entries = LinkedHashMap<Long, CachedWordContent>(maxCacheSize, 0.75f)

    /**
     * Cache a full [WordContent], keeping the existing timestamp when the word is already cached
     * and using the current time otherwise.
     */
    fun putFromWord(word: WordContent) {
        val cachedAt = entries[word.wordId]?.cachedAt ?: Clock.System.now().toEpochMilliseconds()
        val cached = CachedWordContent(
            wordId = word.wordId,
            fullContent = word,
            cachedAt = cachedAt,
        )
        put(cached)
    }

    fun putAllWords(words: ArrayList<WordContent>) {
        words.map { word ->
            val cachedAt = entries[word.wordId]?.cachedAt ?: Clock.System.now().toEpochMilliseconds()
            CachedWordContent(
                wordId = word.wordId,
                fullContent = word,
                cachedAt = cachedAt,
            )
        }.forEach(::put)
    }

    fun getOrNull(wordId: Long): CachedWordContent? = entries[wordId]

    fun put(content: CachedWordContent) {
        val id = content.wordId
        // Removing first moves a rewritten id to the end. With ids 1, 2, 3, rewriting 1 gives 2,
        // 3, 1, so 2 is evicted next.
        val existing = entries.remove(id)
        val cachedAt = existing?.cachedAt ?: content.cachedAt

        val normalised = CachedWordContent(
            wordId = id,
            fullContent = content.fullContent,
            cachedAt = cachedAt,
        )
        // Only a new id can evict, and it drops the oldest-inserted entry. An existing id was just
        // removed, so the size is already below the cap.
        if (entries.size >= maxCacheSize && existing == null) {
            entries.entries.firstOrNull()?.key?.let { entries.remove(it) }
        }
        entries[id] = normalised
    }

    internal companion object {
        internal const val maxCacheSize: Int = 100
    }
}
