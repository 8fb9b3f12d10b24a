package braneno.app.ui.main

/** A word book as the book picker shows it, with the learner's progress in it. */
data class VocabularyBook(
    val id: String,
    val name: String,
    val description: String,
    val totalWords: Int,
    val mastered: Int,
    val toReview: Int,
    val unseen: Int,
    val currentLevel: Int,
    val selected: Boolean,
    val updatedAt: Long,
)
