/*
 * Immutable record of one word placed in a user's review plan for a book on a plan date, with its
 * round, order, status and optional review time.
 */
package app.model

data class ReviewPlanItem(
    val id: Long,
    val userId: String,
    val bookId: String,
    val wordId: Long,
    val wordLevel: Int,
    val planDate: Int,
    val round: Int,
    val orderIndex: Int,
    val shuffleSeed: Long?,
    val primaryRoot: String?,
    val batchId: Long?,
    val status: Int,
    val reviewedAt: Long?
)
