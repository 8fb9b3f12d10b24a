/*
 * Holds optional profile values (nickname, daily goals, the easy-mark threshold, exam type, book
 * id, and study-day and word counters), each defaulting to null so a caller sets only the ones it
 * passes. Nulls count as matching in equals and as 0 in hashCode. Both hashCode and toString also
 * carry a wordsPerGroup slot that has no backing property.
 */
package app.common

class UpdateUserProfileRequest(
    val nickname: String? = null,
    val dailyNewWordsGoal: Int? = null,
    val dailyReviewWordsGoal: Int? = null,
    val autoMarkEasyThreshold: Int? = null,
    val currentExamType: String? = null,
    val currentBookId: String? = null,
    val validStudyDays: Int? = null,
    val consecutiveDays: Int? = null,
    val maxConsecutiveDays: Int? = null,
    val lifetimeWords: Int? = null
) {
    /**
     * Nullable fields compare through Kotlin's null-aware !=, so two nulls match, while null and
     * any value do not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateUserProfileRequest) return false
        if (nickname != other.nickname) return false
        if (dailyNewWordsGoal != other.dailyNewWordsGoal) return false
        if (dailyReviewWordsGoal != other.dailyReviewWordsGoal) return false
        if (autoMarkEasyThreshold != other.autoMarkEasyThreshold) return false
        if (currentExamType != other.currentExamType) return false
        if (currentBookId != other.currentBookId) return false
        if (validStudyDays != other.validStudyDays) return false
        if (consecutiveDays != other.consecutiveDays) return false
        if (maxConsecutiveDays != other.maxConsecutiveDays) return false
        if (lifetimeWords != other.lifetimeWords) return false
        return true
    }
    override fun hashCode(): Int {
        // A request built with no arguments hashes to 0, because every step multiplies 0 by 31 and
        // adds 0.
        var r = nickname?.hashCode() ?: 0
        r = 31 * r + (dailyNewWordsGoal?.hashCode() ?: 0)
        r = 31 * r + (dailyReviewWordsGoal?.hashCode() ?: 0)
        // wordsPerGroup is always null and contributes 0
        r = 31 * r
        r = 31 * r + (autoMarkEasyThreshold?.hashCode() ?: 0)
        r = 31 * r + (currentExamType?.hashCode() ?: 0)
        r = 31 * r + (currentBookId?.hashCode() ?: 0)
        r = 31 * r + (validStudyDays?.hashCode() ?: 0)
        r = 31 * r + (consecutiveDays?.hashCode() ?: 0)
        r = 31 * r + (maxConsecutiveDays?.hashCode() ?: 0)
        r = 31 * r + (lifetimeWords?.hashCode() ?: 0)
        return r
    }
    /**
     * buildString writes a null Int or String as the text null. wordsPerGroup is written as a
     * literal null between dailyReviewWordsGoal and autoMarkEasyThreshold, matching its zero slot
     * in hashCode.
     */
    override fun toString(): String = buildString { append("UpdateUserProfileRequest(nickname="); append(nickname); append(", dailyNewWordsGoal="); append(dailyNewWordsGoal); append(", dailyReviewWordsGoal="); append(dailyReviewWordsGoal); append(", wordsPerGroup=null, autoMarkEasyThreshold="); append(autoMarkEasyThreshold); append(", currentExamType="); append(currentExamType); append(", currentBookId="); append(currentBookId); append(", validStudyDays="); append(validStudyDays); append(", consecutiveDays="); append(consecutiveDays); append(", maxConsecutiveDays="); append(maxConsecutiveDays); append(", lifetimeWords="); append(lifetimeWords); append(")") }
}
