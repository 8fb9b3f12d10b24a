package braneno.fu.app.data.repository.impl

import app.common.AuthRepository
import app.common.UserRepository
import app.model.UserProfile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.Clock
import braneno.app.data.local.db.dao.UserProfileDao
import braneno.app.data.local.db.dao.UserWordProgressDao
import braneno.app.data.local.db.dao.VocabularyBookDao
import braneno.fu.app.data.local.db.entity.UserProfileEntity
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.fu.app.domain.config.AppConfig

/** 用户数据仓库 - 处理用户资料获取 */
class UserRepositoryImpl(
        private val userProfileDao: UserProfileDao,
        private val userWordProgressDao: UserWordProgressDao,
        private val vocabularyBookDao: VocabularyBookDao,
        private val appKVManager: SharedAppKVManager,
        private val authRepository: AuthRepository,
) : UserRepository {
    private fun currentTimeMillis(): Long = (Clock.System.now().toEpochMilliseconds())

    // Holds the stored user id; KV cache updates only apply when it matches the target user
    private val currentBookIdFlow = MutableStateFlow<String?>(appKVManager.getUserId())

    override fun setCurrentBookId(bookId: String?) {
        // Blank or whitespace-only ids become null, so null is the one value stored for "no
        // selection" in both the KV store and the flow.
        val normalized = bookId?.trim()?.takeIf { it.isNotBlank() }
        // The KV store is written before the flow, so a reader that falls back to the KV store
        // never sees an older value than the flow holds.
        appKVManager.setUserId(normalized)
        currentBookIdFlow.value = normalized
    }

    override fun getCurrentBookId(): String {
        // Falls back to the KV user id when the flow holds null.
        return currentBookIdFlow.value ?: appKVManager.getUserId()
    }

    override suspend fun getUserProfile(userId: String): UserProfile? {
        val entity = userProfileDao.getByUserId(userId)
        return entity?.toUserProfile()
    }

    override suspend fun updateEnergyCount(energyCount: Int, userId: String) {
        // Negative counts are clamped to 0, e.g. -3 is stored as 0; the same clamped value goes to
        // the KV cache.
        val safeCount = if (energyCount < 0) 0 else energyCount
        val now = currentTimeMillis()
        userProfileDao.updateEnergy(userId, safeCount, now)
        // The KV cache mirrors only the user whose id the flow holds; other users change the
        // database row alone.
        if (currentBookIdFlow.value == userId) {
            appKVManager.setEnergyCount(safeCount)
        }
    }

    override suspend fun updateCurrentBook(userId: String, bookId: String) {
        // With no stored profile nothing is written, so this never creates a profile.
        val existingProfile = userProfileDao.getByUserId(userId) ?: return
        val updatedProfile =
                existingProfile.copy(
                        currentExamType = bookId,
                        currentBookId = bookId,
                        updatedAt = currentTimeMillis()
                )
        // The whole copied row is written back, so every other field keeps the value just read.
        userProfileDao.insert(updatedProfile)
        // Same rule as the energy update: the KV copy follows only the user the flow holds.
        if (currentBookIdFlow.value == userId) {
            appKVManager.setCurrentBookId(bookId)
        }
    }

    /**
     * Blank strings become null and a lastSyncTime of 0 or less becomes null, so callers test only
     * for null.
     */
    private fun UserProfileEntity.toUserProfile(): UserProfile {
        return UserProfile(
                userId = userId,
                nickname = nickname?.takeIf { it.isNotBlank() },
                avatarUrl = AppConfig.resolveAvatarUrl(avatarUrl),
                phone = phone?.takeIf { it.isNotBlank() },
                level = level,
                isVip = isVip,
                currentExamType = currentExamType?.takeIf { it.isNotBlank() },
                currentBookId = currentBookId?.takeIf { it.isNotBlank() },
                dailyNewWordsGoal = dailyNewWordsGoal,
                dailyReviewWordsGoal = dailyReviewWordsGoal,
                wordsPerGroup = wordsPerGroup,
                autoMarkMasteredThreshold = autoMarkMasteredThreshold,
                vipExpireTime = vipExpireTime,
                vipType = vipType?.takeIf { it.isNotBlank() },
                energyCount = energyCount,
                validStudyDays = validStudyDays,
                consecutiveDays = consecutiveDays,
                maxConsecutiveDays = maxConsecutiveDays,
                lifetimeWords = lifetimeWords,
                bookSwitchRemaining = bookSwitchRemaining,
                lastSyncTime = lastSyncTime.takeIf { it > 0 },
                updatedAt = updatedAt
        )
    }
}
