/*
 * Holds the current and previous book ids, the remaining switch count and the switch limit, the
 * cleared progress and leaderboard counts, and the progressGeneration and progressResetAt longs.
 * equals compares all eight fields, and hashCode folds them in the same order with the factor 31.
 */
package app.common

class SwitchBookResult(
    val currentBookId: String,
    val previousBookId: String,
    val bookSwitchRemaining: Int,
    val switchLimit: Int,
    val clearedProgressCount: Int,
    val clearedLeaderboardCount: Int,
    val progressGeneration: Long,
    val progressResetAt: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwitchBookResult) return false
        if (currentBookId != other.currentBookId) return false
        if (previousBookId != other.previousBookId) return false
        if (bookSwitchRemaining != other.bookSwitchRemaining) return false
        if (switchLimit != other.switchLimit) return false
        if (clearedProgressCount != other.clearedProgressCount) return false
        if (clearedLeaderboardCount != other.clearedLeaderboardCount) return false
        if (progressGeneration != other.progressGeneration) return false
        if (progressResetAt != other.progressResetAt) return false
        return true
    }
    override fun hashCode(): Int {
        var r = currentBookId.hashCode()
        r = 31 * r + previousBookId.hashCode()
        // The Int fields enter the hash as their raw values. For example, if r were 7, a
        // bookSwitchRemaining of 2 would give 31 * 7 + 2 = 219.
        r = 31 * r + bookSwitchRemaining
        r = 31 * r + switchLimit
        r = 31 * r + clearedProgressCount
        r = 31 * r + clearedLeaderboardCount
        // Long.hashCode XORs the upper and lower halves, so any value from 0 up to 2^31 - 1 adds
        // itself unchanged.
        r = 31 * r + progressGeneration.hashCode()
        r = 31 * r + progressResetAt.hashCode()
        return r
    }
    override fun toString(): String = "SwitchBookResult(currentBookId=$currentBookId, previousBookId=$previousBookId, bookSwitchRemaining=$bookSwitchRemaining, switchLimit=$switchLimit, clearedProgressCount=$clearedProgressCount, clearedLeaderboardCount=$clearedLeaderboardCount, progressGeneration=$progressGeneration, progressResetAt=$progressResetAt)"
}
