/*
 * Immutable snapshot of what the study screen shows: book, energy, VIP and streak, word and root
 * progress, today's plan counts and top students, with defaults giving an empty, not-loading
 * screen.
 */
package braneno.app.ui.feature_study

data class StudyUiState(
    val isLoading: Boolean = false,
    val bookName: String = "",
    val energy: Int = 0,
    val isVip: Boolean = false,
    val consecutiveDays: Int = 0,
    val masteredWords: Int = 0,
    val totalWords: Int = 0,
    val totalRoots: Int = 0,
    val todayNewWordsCompleted: Int = 0,
    val todayNewWordsTotal: Int = 0,
    val todayPrimaryRootCount: Int = 0,
    val todayPrimaryRootLearned: Int = 0,
    val todayFirstPrimaryRoot: Any? = null,
    val topStudents: List<Student> = emptyList(),
)
