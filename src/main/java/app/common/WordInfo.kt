package app.common

/** A word as one flat record: its level and root in a book, and its full content as JSON. */
data class WordInfo(
    val wordLevel: Int,
    val wordId: Long,
    val wordName: String,
    val phonetic: String?,
    val simpleMeaning: String?,
    val primaryRoot: String?,
    val fullContent: String,
)
