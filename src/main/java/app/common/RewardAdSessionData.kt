/*
 * Holds a rewarded-ad session id with its reward energy, daily limit, and watched and remaining
 * daily counts. There is no adSlotId property, yet hashCode and toString both include a fixed
 * adSlotId term.
 */
package app.common

class RewardAdSessionData(val rewardEnergy: Int, val dailyLimit: Int, val watchedDailyCount: Int, val remainingDailyCount: Int, val sessionId: String) {
    override fun equals(other: Any?): Boolean {
        // No adSlotId check is needed here, since the fixed term is the same for every instance;
        // equality rests on the five stored fields alone.
        if (this === other) return true
        if (other !is RewardAdSessionData) return false
        if (sessionId != other.sessionId) return false
        if (rewardEnergy != other.rewardEnergy) return false
        if (dailyLimit != other.dailyLimit) return false
        if (watchedDailyCount != other.watchedDailyCount) return false
        if (remainingDailyCount != other.remainingDailyCount) return false
        return true
    }
    override fun hashCode(): Int {
        var r = sessionId.hashCode()
        // contribution of the constant adSlotId
        r = 31 * r + 903610868
        r = 31 * r + rewardEnergy
        r = 31 * r + dailyLimit
        r = 31 * r + watchedDailyCount
        r = 31 * r + remainingDailyCount
        return r
    }
    override fun toString(): String = "RewardAdSessionData(sessionId=$sessionId, adSlotId=rewarded_ad, rewardEnergy=$rewardEnergy, dailyLimit=$dailyLimit, watchedDailyCount=$watchedDailyCount, remainingDailyCount=$remainingDailyCount)"
}
