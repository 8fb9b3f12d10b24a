package braneno.fu.app.ui.feature_profile

import app.common.ApiError
import app.common.AuthSuccess
import app.common.UpdateUserProfileRequest
import kotlin.time.Clock
import app.model.UsernameValidationResult
import braneno.fu.app.data.local.db.entity.UserProfileEntity
import braneno.fu.app.data.repository.impl.AuthRepositoryImpl
import braneno.fu.app.util.AppLogger

private suspend fun ProfileViewModel.applyNicknameUpdate(
    validated: UsernameValidationResult,
    onResult: (Boolean, String) -> Unit,
) {
    // Cleared in finally, so the flag resets on success, API error and thrown exception alike.
    syncingProfile.value = true
    try {
        when (
            val remote = (authRepository as AuthRepositoryImpl).syncUserProfileFields(
            UpdateUserProfileRequest(nickname = validated.normalizedUsername),
        )
        ) {
            is AuthSuccess -> {
                // Resolve the user id from the token store, then app state, then the session resolver.
                val userId = (authRepository as AuthRepositoryImpl).tokenManager.store.getUserId().orEmpty()
                    .ifBlank { appState.userIdFlow().value.orEmpty() }
                    .ifBlank { sessionStateResolver.currentUserId().orEmpty() }
                // The local row is written only when some source yields an id. The session
                // nickname below is updated regardless.
                if (userId.isNotBlank()) {
                    val now = Clock.System.now().toEpochMilliseconds()
                    // Copying the existing row keeps its other fields, so only nickname and
                    // updatedAt change. A new row is built when none exists.
                    val current = userProfileDao.getByUserId(userId)
                    userProfileDao.insert(
                        current?.copy(
                            nickname = validated.normalizedUsername,
                            updatedAt = now,
                        ) ?: UserProfileEntity(
                            userId = userId,
                            nickname = validated.normalizedUsername,
                            updatedAt = now,
                        ),
                    )
                }
                appState.sessionHolder.sessionFlow.value =
                    appState.sessionHolder.sessionFlow.value.copy(nickname = validated.normalizedUsername)
                onResult(true, "用户名已更新")
            }
            is ApiError -> onResult(false, remote.message.ifBlank { "用户名更新失败" })
        }
    } catch (e: Exception) {
        AppLogger.e("ProfileViewModel", "nickname update crashed", e)
        // Falls back to the default failure text when the exception carries no message.
        onResult(false, e.message ?: "用户名更新失败")
    } finally {
        syncingProfile.value = false
    }
}
