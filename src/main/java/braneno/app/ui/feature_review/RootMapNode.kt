/*
 * Describes one root on a map, with its word count, mastery and progress per mini game, from which
 * the star average and pass count are computed.
 */
package braneno.app.ui.feature_review

data class RootMapNode(
    val levelIndex: Int,
    val root: String,
    val meaning: String,
    val explanation: String,
    val wordCount: Int,
    val averageMastery: Int,
    val unlocked: Boolean = true,
    val miniGameProgress: List<MiniGameProgress>
) {
    fun averageStars(): Int {
        // With no progress entries this returns 0, which avoids dividing by zero.
        if (miniGameProgress.isEmpty()) return 0
        // Integer division truncates: stars 3, 2 and 2 sum to 7, and 7 / 3 gives 2.
        return miniGameProgress.sumOf { it.stars } / miniGameProgress.size
    }

    fun passedCount(): Int = miniGameProgress.count { it.passed }

    /** True once every mini game of this root has been passed. */
    fun isCompleted(): Boolean = passedCount() == RootMiniGameType.ordered.size
}
