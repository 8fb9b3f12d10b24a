/*
 * Links a word id to a book, with level, ordering and optional root.
 */
package app.model

data class BookWordRef(
    val bookId: String,
    val wordId: Long,
    val wordLevel: Int,
    val sortOrder: Int,
    val primaryRoot: String?,
)
