package braneno.fu.app.ui.feature_profile

import app.model.ProfilePageData

fun combinePageData(
    identity: ProfileIdentitySnapshot,
    progress: ProfileProgressSnapshot,
    stats: ProfileStatsSnapshot
): ProfilePageData {
    // Without a user id the page falls back to an all-default ProfilePageData rather than a
    // partial one.
    val userId = identity.userId ?: return ProfilePageData()
    // A missing nickname is shown as the fixed prefix plus the id, e.g. id 42 gives "用户_42".
    val nickname = identity.nickname ?: "用户_$userId"
    return ProfilePageData(
        id = userId,
        name = nickname,
        avatarUrl = identity.avatarUrl,
        avatarUpdatedAt = identity.avatarUpdatedAt,
        level = identity.level,
        learnedWords = stats.lifetimeWords,
        streakDays = stats.consecutiveDays,
        isVip = identity.isVip,
        vipExpireTime = identity.vipExpireTime,
        studyDays = stats.validStudyDays,
        boosters = progress.energyCount,
        currentBookId = progress.currentBookId,
        currentBookName = progress.currentBookName
    )
}
