/*
 * Holds a full user profile: id, nickname, avatar and phone, level and VIP state, study goals and
 * threshold, energy, study-day and word counters, remaining book switches, current exam type and
 * book, sync and update times, and the progressGeneration and progressResetAt pair. Equality,
 * hashing and toString each cover all 24 constructor properties in declaration order.
 */
package app.common

class UserProfileDto(
    val userId: String,
    val nickname: String?,
    val avatarUrl: String?,
    val phone: String?,
    val level: Int,
    val isVip: Boolean,
    val dailyNewWordsGoal: Int,
    val dailyReviewWordsGoal: Int,
    val wordsPerGroup: Int,
    val autoMarkEasyThreshold: Int,
    val vipExpireTime: Long?,
    val vipType: String?,
    val energyCount: Int,
    val validStudyDays: Int,
    val consecutiveDays: Int,
    val maxConsecutiveDays: Int,
    val lifetimeWords: Int,
    val bookSwitchRemaining: Int,
    val currentExamType: String?,
    val currentBookId: String?,
    val lastSyncTime: Long?,
    val updatedAt: Long,
    val progressGeneration: Long,
    val progressResetAt: Long
) {
    /**
     * Compares fields one by one and returns false at the first mismatch, so a differing userId
     * ends the check before the other 23 comparisons. Nullable fields match when both sides are
     * null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserProfileDto) return false
        if (userId != other.userId) return false
        if (nickname != other.nickname) return false
        if (avatarUrl != other.avatarUrl) return false
        if (phone != other.phone) return false
        if (level != other.level) return false
        if (isVip != other.isVip) return false
        if (dailyNewWordsGoal != other.dailyNewWordsGoal) return false
        if (dailyReviewWordsGoal != other.dailyReviewWordsGoal) return false
        if (wordsPerGroup != other.wordsPerGroup) return false
        if (autoMarkEasyThreshold != other.autoMarkEasyThreshold) return false
        if (vipExpireTime != other.vipExpireTime) return false
        if (vipType != other.vipType) return false
        if (energyCount != other.energyCount) return false
        if (validStudyDays != other.validStudyDays) return false
        if (consecutiveDays != other.consecutiveDays) return false
        if (maxConsecutiveDays != other.maxConsecutiveDays) return false
        if (lifetimeWords != other.lifetimeWords) return false
        if (bookSwitchRemaining != other.bookSwitchRemaining) return false
        if (currentExamType != other.currentExamType) return false
        if (currentBookId != other.currentBookId) return false
        if (lastSyncTime != other.lastSyncTime) return false
        if (updatedAt != other.updatedAt) return false
        if (progressGeneration != other.progressGeneration) return false
        if (progressResetAt != other.progressResetAt) return false
        return true
    }
    /**
     * Mirrors equals field for field. When adding a property, keep equals, hashCode and toString
     * in step, because a field that is hashed but not compared would let equal profiles hash
     * differently.
     */
    override fun hashCode(): Int {
        var r = userId.hashCode()
        r = 31 * r + (nickname?.hashCode() ?: 0)
        r = 31 * r + (avatarUrl?.hashCode() ?: 0)
        r = 31 * r + (phone?.hashCode() ?: 0)
        r = 31 * r + level
        // isVip adds 1231 when true and 1237 when false.
        r = 31 * r + isVip.hashCode()
        r = 31 * r + dailyNewWordsGoal
        r = 31 * r + dailyReviewWordsGoal
        r = 31 * r + wordsPerGroup
        r = 31 * r + autoMarkEasyThreshold
        // A null vipExpireTime adds 0, the same as a vipExpireTime of 0L, since that Long hashes
        // to 0. equals still tells the two apart.
        r = 31 * r + (vipExpireTime?.hashCode() ?: 0)
        r = 31 * r + (vipType?.hashCode() ?: 0)
        r = 31 * r + energyCount
        r = 31 * r + validStudyDays
        r = 31 * r + consecutiveDays
        r = 31 * r + maxConsecutiveDays
        r = 31 * r + lifetimeWords
        r = 31 * r + bookSwitchRemaining
        r = 31 * r + (currentExamType?.hashCode() ?: 0)
        r = 31 * r + (currentBookId?.hashCode() ?: 0)
        r = 31 * r + (lastSyncTime?.hashCode() ?: 0)
        // Long.hashCode XORs the two 32-bit halves. For example, updatedAt 5 adds 5, while (1L shl
        // 32) + 5 adds 4, because its high half 1 is XORed into the low bits.
        r = 31 * r + updatedAt.hashCode()
        r = 31 * r + progressGeneration.hashCode()
        r = 31 * r + progressResetAt.hashCode()
        return r
    }
    /**
     * Prints every property in declaration order and writes a null one as null.
     */
    override fun toString(): String = "UserProfileDto(userId=$userId, nickname=$nickname, avatarUrl=$avatarUrl, phone=$phone, level=$level, isVip=$isVip, dailyNewWordsGoal=$dailyNewWordsGoal, dailyReviewWordsGoal=$dailyReviewWordsGoal, wordsPerGroup=$wordsPerGroup, autoMarkEasyThreshold=$autoMarkEasyThreshold, vipExpireTime=$vipExpireTime, vipType=$vipType, energyCount=$energyCount, validStudyDays=$validStudyDays, consecutiveDays=$consecutiveDays, maxConsecutiveDays=$maxConsecutiveDays, lifetimeWords=$lifetimeWords, bookSwitchRemaining=$bookSwitchRemaining, currentExamType=$currentExamType, currentBookId=$currentBookId, lastSyncTime=$lastSyncTime, updatedAt=$updatedAt, progressGeneration=$progressGeneration, progressResetAt=$progressResetAt)"
}
