package braneno.app.domain.usecase

import app.common.SwitchBookResult
import braneno.fu.app.data.local.db.entity.UserProfileEntity

internal suspend fun BookSwitchUseCase.applySwitchResult(
    userId: String,
    switchResult: SwitchBookResult,
    normalizedTargetBookId: String,
    now: Long,
) {
    // With no stored profile, a new one is built from the user id and an empty string.
    val current = userProfileDao.getByUserId(userId) ?: UserProfileEntity(userId, "")
    // Switching resets the last sync time and sets the current book to the target.
    userProfileDao.insert(
        current.copy(
            currentBookId = normalizedTargetBookId,
            bookSwitchRemaining = switchResult.bookSwitchRemaining,
            lastSyncTime = 0L,
            updatedAt = now,
        )
    )
}
