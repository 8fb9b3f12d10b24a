package braneno.app.domain.usecase

import app.common.SwitchBookResult
import braneno.fu.app.data.local.db.entity.UserProfileEntity

private suspend fun BookSwitchUseCase.applySwitchResult(
    userId: String,
    switchResult: SwitchBookResult,
    normalizedTargetBookId: String,
    now: Long,
) {
    // With no stored profile, a new one is built from the user id and an empty string.
    val current = userProfileDao.getByUserId(userId) ?: UserProfileEntity(userId, "")
    // Switching resets the learning day and last sync time, and sets current and pending book to
    // the target.
    userProfileDao.insert(
        current.copy(
            currentBookId = normalizedTargetBookId,
            pendingBookId = normalizedTargetBookId,
            currentLearningDay = 0,
            switchBookLearningDaysCycle = switchResult.bookSwitchRemaining,
            lastSyncAtMs = 0L,
            updatedAtMs = now,
        )
    )
}
