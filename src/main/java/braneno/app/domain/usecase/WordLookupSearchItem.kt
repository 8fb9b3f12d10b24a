/*
 * Immutable word-lookup search result; wordId and phonetic may be null.
 */
package braneno.app.domain.usecase

data class WordLookupSearchItem(
    val wordId: Long?,
    val wordName: String,
    val phonetic: String?,
    val meaningPreview: String,
    val hasWordContent: Boolean,
)
