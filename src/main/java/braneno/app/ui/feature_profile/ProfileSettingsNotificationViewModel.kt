/*
 * Backs a profile settings screen that edits the signed-in user's nickname and avatar and
 * publishes the result as a UI state flow. Construction seeds the state from the in-memory session
 * and the stored push token. reloadProfileFields then replaces the nickname and avatar with the
 * locally stored profile row when a user id resolves. The two save methods each return null on
 * success or a message to show, and raise a saving flag while they work. On success they write the
 * new value into the local profile row, creating one from session values if none exists, before
 * updating the UI state. The nickname path also sends the change to the server first, then updates
 * the session state and saves a snapshot.
 */
package braneno.app.ui.feature_profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ApiError
import app.common.AuthSuccess
import app.common.UpdateUserProfileRequest
import kotlin.time.Clock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import validation.validateNickname
import braneno.app.data.local.db.dao.UserProfileDao
import braneno.fu.app.data.local.db.entity.UserProfileEntity
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.app.data.remote.api.AvatarUploadApi
import braneno.fu.app.data.state.AppStateHolder
import braneno.app.domain.usecase.AppSessionStateResolver
import braneno.app.domain.usecase.AppStatePersistenceCoordinator
import braneno.app.domain.usecase.UserProfileSyncManager
import braneno.ads.app.platform.PickedImage

@OptIn(kotlin.time.ExperimentalTime::class)
class ProfileSettingsNotificationViewModel(
    private val appState: AppStateHolder,
    internal val appSessionStateResolver: AppSessionStateResolver,
    private val userProfileDao: UserProfileDao,
    internal val sharedAppKVManager: SharedAppKVManager,
    private val appStatePersistenceCoordinator: AppStatePersistenceCoordinator,
    private val userProfileSyncManager: UserProfileSyncManager,
    private val avatarUploadApi: AvatarUploadApi,
) : ViewModel() {

    /**
     * Starts with an empty avatar and both saving flags false. hasNotificationPermission and
     * umengConfigured are set false here and nothing in this class changes them.
     */
    internal val mutableUiState =
        MutableStateFlow(
            ProfileSettingsNotificationUiState(
                nickname = appState.createSessionRecordView().value.orEmpty(),
                avatarUrl = "",
                hasNotificationPermission = false,
                pushDeviceToken = sharedAppKVManager.getPushDeviceToken(),
                umengConfigured = false,
                isSavingNickname = false,
                isSavingAvatarUrl = false,
            )
        )
    val uiState = mutableUiState.asStateFlow()

    init {
        // The reload runs in a coroutine, so the first emitted state is the seeded one and the
        // stored profile arrives in a later emission.
        reloadProfileFields()
    }

    fun reloadProfileFields() {
        viewModelScope.launch {
            // A null or blank user id skips the database read, so the nickname falls back to the
            // session value and the avatar becomes empty.
            val userId = appSessionStateResolver.resolveUserId()
            val profile =
                if (userId.isNullOrBlank()) {
                    null
                } else {
                    withContext(Dispatchers.IO) { userProfileDao.getByUserId(userId) }
                }
            // Uses update with copy so the saving flags and other fields set meanwhile are kept;
            // only nickname, avatar and token are replaced.
            mutableUiState.update {
                it.copy(
                    nickname = profile?.nickname ?: appState.createSessionRecordView().value.orEmpty(),
                    avatarUrl = profile?.avatarUrl.orEmpty(),
                    pushDeviceToken = sharedAppKVManager.getPushDeviceToken(),
                )
            }
        }
    }

    /**
     * Returns null on success or a message for the user. Validation failure and a missing user id
     * return before isSavingNickname is raised, so the flag only turns on once a server call is
     * about to be made.
     */
    suspend fun updateNickname(nickname: String): String? {
        val validation = validateNickname(nickname)
        if (!validation.isValid) {
            return validation.errorMessage
        }
        // From here on the normalized form, not the raw input, is what gets sent, stored and
        // shown.
        val normalized = validation.normalized

        val userId = appSessionStateResolver.resolveUserId()
        if (userId.isNullOrBlank()) return "请先登录"

        mutableUiState.update { it.copy(isSavingNickname = true) }
        return try {
            val result =
                validateNickname(normalized).let { check ->
                    if (check.isValid) {
                        userProfileSyncManager.syncUserProfileFields(
                            UpdateUserProfileRequest(nickname = check.normalized)
                        )
                    } else {
                        ApiError(400, check.errorMessage.orEmpty())
                    }
                }

            // An ApiError with a blank message yields the fallback text instead of an empty
            // string.
            when (result) {
                is ApiError ->
                    result.message.ifBlank { "用户名保存失败，请稍后重试" }

                is AuthSuccess<*> -> {
                    // The local row is written only after the server accepted the change. An
                    // existing row is copied, so every field except nickname and updatedAt keeps
                    // its stored value.
                    val existingProfile = withContext(Dispatchers.IO) { userProfileDao.getByUserId(userId) }
                    withContext(Dispatchers.IO) {
                        val baseProfile = existingProfile ?: buildProfileEntity(userId)
                        userProfileDao.insert(
                            baseProfile.copy(
                                nickname = normalized,
                                updatedAt = Clock.System.now().toEpochMilliseconds(),
                            )
                        )
                    }
                    val sessionFlow = appState.sessionHolder.mutableState
                    // Writing the session state lets other observers of the session see the new
                    // nickname, and the snapshot is saved afterwards so it includes it.
                    sessionFlow.value = sessionFlow.value.copy(nickname = normalized)
                    appStatePersistenceCoordinator.saveSnapshotSuspend(userId)
                    mutableUiState.update { it.copy(nickname = normalized) }
                    null
                }
            }
        } finally {
            // The flag is cleared even when a call throws. With no catch here, the exception still
            // reaches the caller.
            mutableUiState.update { it.copy(isSavingNickname = false) }
        }
    }

    suspend fun uploadAndUpdateAvatar(image: PickedImage): String? {
        // 5 * 1024 * 1024 = 5,242,880 bytes. An image of exactly that size passes, and one byte
        // more is rejected.
        val maxAvatarBytes = 5 * 1024 * 1024
        if (image.bytes.size > maxAvatarBytes) return "图片不能超过 5MB"
        if (!"image/jpeg".startsWith("image/", ignoreCase = true)) return "请选择图片文件"

        val userId = appSessionStateResolver.resolveUserId()
        if (userId.isNullOrBlank()) return "请先登录"

        mutableUiState.update { it.copy(isSavingAvatarUrl = true) }
        return try {
            // The upload always declares image/jpeg, whatever file was picked.
            val response =
                avatarUploadApi.uploadAvatar(
                    fileName = image.fileName,
                    mimeType = "image/jpeg",
                    bytes = image.bytes,
                )
            val uploadedAvatarUrl = response.data?.avatarUrl.orEmpty()
            // Success needs both the success flag and a non-blank URL. A successful response
            // without data takes the error branch and shows the server message if it is non-blank.
            if (!response.isSuccess || uploadedAvatarUrl.isBlank()) {
                response.message?.takeIf { it.isNotBlank() } ?: "头像上传失败，请稍后重试"
            } else {
                persistAvatarUrl(userId, uploadedAvatarUrl)
                mutableUiState.update { it.copy(avatarUrl = uploadedAvatarUrl) }
                null
            }
        } catch (e: Exception) {
            // Exceptions from the upload or the local write come back as a returned message
            // instead of propagating, unlike the nickname path.
            e.message ?: "头像上传失败，请稍后重试"
        } finally {
            mutableUiState.update { it.copy(isSavingAvatarUrl = false) }
        }
    }

    /**
     * Follows the same read-then-copy-then-insert pattern as the nickname save, and stores a blank
     * URL as null.
     */
    private suspend fun persistAvatarUrl(userId: String, avatarUrl: String) {
        val existingProfile = withContext(Dispatchers.IO) { userProfileDao.getByUserId(userId) }
        withContext(Dispatchers.IO) {
            val baseProfile = existingProfile ?: buildProfileEntity(userId)
            userProfileDao.insert(
                baseProfile.copy(
                    avatarUrl = avatarUrl.takeIf { it.isNotBlank() },
                    updatedAt = Clock.System.now().toEpochMilliseconds(),
                )
            )
        }
    }

    /**
     * Used only when the user has no stored row. It fills fields from the current session views,
     * and callers then overwrite the field being saved and updatedAt.
     */
    private fun buildProfileEntity(userId: String): UserProfileEntity =
        UserProfileEntity(
            userId = userId,
            nickname = appState.createSessionRecordView().value.orEmpty(),
            avatarUrl = null,
            level = appState.createSessionLevelView().value,
            currentBookId = appState.currentBookId.value,
            dailyNewWordsGoal = appState.createDailyPlanView().value,
            dailyReviewWordsGoal = 60,
            isVip = appState.createSessionVipView().value,
            vipExpireTime = appState.sessionHolder.state.value.vipExpireTime,
            consecutiveDays = appState.createSessionDaysView().value,
            validStudyDays = appState.createSessionStudyView().value,
            lifetimeWords = appState.createSessionCountView().value,
            updatedAt = Clock.System.now().toEpochMilliseconds(),
        )
}
