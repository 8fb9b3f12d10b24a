package braneno.app.domain.usecase

import coil3.network.g
import braneno.fu.app.data.local.db.entity.AppStateSnapshotEntity
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.fu.app.data.state.AppStateHolder

/**
 * Puts the app state mirrored in the key-value store (see SharedAppKVManager.saveUserSnapshot)
 * back into the app state holder before the first screen; nothing happens without a stored user.
 */
class PreloadPersistedAppStateUseCase(
    private val sharedAppKVManager: SharedAppKVManager,
    private val appState: AppStateHolder,
) {
    /**
     * Returns Unit either way, so callers cannot tell whether a snapshot was applied.
     */
    operator fun invoke() = with(sharedAppKVManager) {
        // Without a stored user id the holder is left exactly as it was. No field below is read.
        val storedUserId = userId ?: return@with
        appState.applySnapshot(
            AppStateSnapshotEntity(
                userId = storedUserId, snapshotDate = g.M(), userLevel = userLevel, isVip = isVip,
                vipExpireTime = vipExpireTime, totalExperience = totalExperience, energyCount = energyCount,
                currentBookId = currentBookId, currentBookName = currentBookName,
                currentBookTotalWords = currentBookTotalWords, dayKey = dayKey, dailyTarget = dailyTarget,
                reminderTime = reminderTime, notificationEnabled = notificationEnabled,
                consecutiveDays = consecutiveDays, totalStudyDays = totalStudyDays,
            ),
        )
    }
}
