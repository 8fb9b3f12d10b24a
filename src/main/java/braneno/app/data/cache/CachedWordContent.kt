/*
 * Pairs a word's full content with its cache time.
 */
package braneno.app.data.cache

import app.model.WordContent

data class CachedWordContent(
    val wordId: Long,
    val fullContent: WordContent,
    val cachedAt: Long
)
