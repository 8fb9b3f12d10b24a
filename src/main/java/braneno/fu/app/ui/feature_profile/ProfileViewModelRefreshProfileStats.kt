package braneno.fu.app.ui.feature_profile

import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Severity
import kotlinx.coroutines.launch
import logging.AppLogger
import logging.LogConfig
import braneno.fu.app.data.repository.impl.AuthRepositoryImpl

fun ProfileViewModel.refreshProfileStats() {
    viewModelScope.launch {
        val authImpl = authRepository as AuthRepositoryImpl
        // The id is taken from the token storage first, then preferences, then the session; a
        // blank value moves to the next source.
        var userId = authImpl.tokenManager.storage.getUserId().orEmpty()
        // Fall back to the stored user id, then to the session's one
        if (userId.isBlank()) {
            userId = userPreferences.userIdFlow().value.orEmpty()
        }
        if (userId.isBlank()) {
            userId = sessionStateResolver.currentUserId().orEmpty()
        }
        // A blank book id from the session falls back to preferences; blank in both yields null.
        val bookId = sessionStateResolver.currentBookId().takeIf { !it.isBlank() }
            ?: userPreferences.currentBookIdFlow().value.takeIf { !it.isBlank() }
        // Nothing is synced when no source gave a user id.
        if (userId.isBlank()) return@launch

        // A failed sync is logged and counted as not synced, so the profile refresh below still
        // runs.
        val progressSynced = runCatching {
            userProgressSyncManager.syncOnce(
                userId = userId,
                restoreBookId = bookId,
                includeRemotePull = !bookId.isNullOrBlank(),
                triggerSource = "profile_refresh"
            )
        }.onFailure { error ->
            val logger = AppLogger.Companion
            if ((logger.a as LogConfig).minSeverity <= Severity.Warn) {
                logger.e(Severity.Warn, "ProfileViewModel", "profile progress sync failed", error)
            }
        }.getOrDefault(false)

        runCatching { authImpl.syncUserProfile() }
            .onFailure { error ->
                val logger = AppLogger.Companion
                if ((logger.a as LogConfig).minSeverity <= Severity.Warn) {
                    logger.e(Severity.Warn, "ProfileViewModel", "profile remote refresh failed", error)
                }
            }

        // Runs even if both syncs failed, passing whether progress sync succeeded.
        reconcileLifetimeWordsFromLocalProgress(userId, hasSynced = progressSynced)
    }
}
