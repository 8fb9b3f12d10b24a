/*
 * Describes one vocabulary book: word counts by category, version, download flag and update time.
 */
package app.model

data class VocabularyBook(
    val bookId: String,
    val name: String,
    val totalWords: Int,
    val basicWordsCount: Int,
    val coreWordsCount: Int,
    val extensionWordsCount: Int,
    val description: String?,
    val version: Int,
    val isDownloaded: Boolean,
    val updatedAt: Long
)
