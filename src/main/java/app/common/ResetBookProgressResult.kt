/*
 * Holds a book id, counts of cleared progress, archive and leaderboard entries, and the
 * progressGeneration and progressResetAt longs. Equality, hashing and toString all cover the six
 * fields in declaration order.
 */
package app.common

class ResetBookProgressResult(val bookId: String, val clearedProgressCount: Int, val clearedArchiveCount: Int, val clearedLeaderboardCount: Int, val progressGeneration: Long, val progressResetAt: Long) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResetBookProgressResult) return false
        if (bookId != other.bookId) return false
        if (clearedProgressCount != other.clearedProgressCount) return false
        if (clearedArchiveCount != other.clearedArchiveCount) return false
        if (clearedLeaderboardCount != other.clearedLeaderboardCount) return false
        if (progressGeneration != other.progressGeneration) return false
        if (progressResetAt != other.progressResetAt) return false
        return true
    }
    override fun hashCode(): Int {
        var r = bookId.hashCode()
        r = 31 * r + clearedProgressCount
        r = 31 * r + clearedArchiveCount
        r = 31 * r + clearedLeaderboardCount
        // Long.hashCode folds the value to an Int by XORing its upper and lower 32 bits; e.g.
        // generation 1 contributes 1, and 1L shl 32 also contributes 1.
        r = 31 * r + progressGeneration.hashCode()
        r = 31 * r + progressResetAt.hashCode()
        return r
    }
    override fun toString(): String = "ResetBookProgressResult(bookId=$bookId, clearedProgressCount=$clearedProgressCount, clearedArchiveCount=$clearedArchiveCount, clearedLeaderboardCount=$clearedLeaderboardCount, progressGeneration=$progressGeneration, progressResetAt=$progressResetAt)"
}
