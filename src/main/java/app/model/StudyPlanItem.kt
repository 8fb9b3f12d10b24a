/*
 * Immutable record of one word placed in a user's study plan for a book on a plan date; unlike the
 * review item, it has no round or shuffle seed.
 */
package app.model

data class StudyPlanItem(
    val id: Long,
    val userId: String,
    val bookId: String,
    val wordId: Long,
    val wordLevel: Int,
    val planDate: Int,
    val orderIndex: Int,
    val primaryRoot: String?,
    val batchId: Long?,
    val status: Int,
    val completedAt: Long?
)
