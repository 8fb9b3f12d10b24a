/*
 * Keeps a user's profile and word-learning progress in local database tables and mirrors some of
 * the current user's fields into a key-value store. A state flow holds the current user id; it is
 * seeded from the key-value store at construction, and setCurrentUserId updates both. Each write
 * method compares its userId with that flow before touching cached fields, so writes for other
 * users change only the database row. observeCurrentUserProfile switches its database observation
 * whenever the current id changes. Entities become profiles by turning blank strings into null,
 * and profiles become entities by turning nulls back into empty strings.
 */
package braneno.fu.app.data.repository.impl

import app.common.ApiError
import app.common.AuthRepository
import app.common.AuthSuccess
import app.common.UserRepository
import app.model.ProfilePageData
import app.model.UserProfile
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import braneno.app.data.local.db.dao.UserProfileDao
import braneno.app.data.local.db.dao.UserWordProgressDao
import braneno.app.data.local.db.dao.VocabularyBookDao
import braneno.fu.app.data.local.db.entity.UserProfileEntity
import braneno.fu.app.data.local.db.entity.UserWordProgressEntity
import braneno.fu.app.data.local.db.entity.VocabularyBookEntity
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.fu.app.domain.config.AppConfig2

class UserRepositoryImpl(
    private val userProfileDao: UserProfileDao,
    private val userWordProgressDao: UserWordProgressDao,
    private val vocabularyBookDao: VocabularyBookDao,
    private val appKVManager: SharedAppKVManager,
    private val authRepository: AuthRepository,
) : UserRepository {
    /**
     * Seeded once from the key-value store; after that only setCurrentUserId changes it, and the
     * cache checks in the write methods compare against this value rather than the stored one.
     */
    private val currentUserIdFlow = MutableStateFlow<String?>(appKVManager.userId)

    override fun setCurrentUserId(userId: String?) {
        // Trims the id and drops blank ones, so "  " and "" both store and publish null, and the
        // store and the flow hold the same value after this call.
        val normalized = userId?.trim()?.takeIf { it.isNotBlank() }
        appKVManager.userId = normalized
        currentUserIdFlow.value = normalized
    }

    override fun getCurrentUserId(): String {
        // Falls back to the stored id and then to an empty string, so callers get "" rather than
        // null when no user is set.
        return currentUserIdFlow.value ?: appKVManager.userId.orEmpty()
    }

    override suspend fun getUserProfile(userId: String): UserProfile? {
        val entity = userProfileDao.getByUserId(userId)
        return entity?.let(::toUserProfile)
    }

    override suspend fun updateEnergyCount(energyCount: Int, userId: String) {
        // Negative counts are clamped before reaching the database or the cache; for example, -5
        // is stored as 0.
        val safeCount = if (energyCount < 0) 0 else energyCount
        val now = currentTimeMillis()
        userProfileDao.updateEnergy(userId, safeCount, now)
        if (currentUserIdFlow.value == userId) {
            appKVManager.energyCount = safeCount
        }
    }

    override suspend fun updateCurrentBook(userId: String, bookId: String) {
        // Does nothing when no profile row exists; the copy keeps every other field, writes bookId
        // into both the exam type and the book fields, and the whole row is re-inserted.
        val existingProfile = userProfileDao.getByUserId(userId) ?: return
        val updatedProfile =
                existingProfile.copy(
                        currentExamType = bookId,
                        currentBookId = bookId,
                        updatedAt = currentTimeMillis()
                )
        userProfileDao.insert(updatedProfile)
        if (currentUserIdFlow.value == userId) {
            appKVManager.currentBookId = bookId
        }
    }

    /**
     * Blank strings become null so callers can rely on null checks; a lastSyncTime of 0 or less
     * also becomes null, and updateUserProfile turns that null back into the stored value or 0.
     */
    fun toUserProfile(entity: UserProfileEntity): UserProfile = with(entity) {
        UserProfile(
                userId = userId,
                nickname = nickname?.takeIf { it.isNotBlank() },
                avatarUrl = AppConfig2.resolveUrl(avatarUrl, "https://www.studyapp.example/static"),
                phone = phone?.takeIf { it.isNotBlank() },
                level = level,
                isVip = isVip,
                currentExamType = currentExamType?.takeIf { it.isNotBlank() },
                currentBookId = currentBookId?.takeIf { it.isNotBlank() },
                dailyNewWordsGoal = dailyNewWordsGoal,
                dailyReviewWordsGoal = dailyReviewWordsGoal,
                wordsPerGroup = wordsPerGroup,
                autoMarkEasyThreshold = autoMarkMasteredThreshold,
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

    suspend fun getCurrentUserProfile(): UserProfile? {
        // getCurrentUserId returns "" rather than null when no user is set, and that empty id is
        // looked up like any other.
        val userId = getCurrentUserId()
        // A null user id yields no profile.
        return if (userId != null) getUserProfile(userId) else null
    }

    suspend fun getEnergyCount(userId: String): Int {
        // A missing profile reads as 0 energy here and as not VIP in isVip.
        return userProfileDao.getByUserId(userId)?.energyCount ?: 0
    }

    suspend fun isVip(userId: String): Boolean {
        return userProfileDao.getByUserId(userId)?.isVip ?: false
    }

    suspend fun consumeEnergyAtomic(
        userId: String,
        amount: Int
    ): Boolean {
        // Returns false without writing when no row exists or the balance is below amount. With 3
        // energy and amount 5 it returns false; with 5 and 5 it writes 0 and returns true. The
        // read and the write are separate DAO calls.
        val entity = userProfileDao.getByUserId(userId) ?: return false
        if (entity.energyCount < amount) return false

        val nextEnergyCount = (entity.energyCount - amount).coerceAtLeast(0)
        userProfileDao.updateEnergy(userId, nextEnergyCount, currentTimeMillis())
        // The cached energy count is written only when the profile belongs to the current user;
        // other users change the database row alone.
        if (currentUserIdFlow.value == userId) {
            appKVManager.energyCount = nextEnergyCount
        }
        return true
    }

    suspend fun learnWordAtomic(
        userId: String,
        bookId: String,
        wordId: Long
    ) {
        val now = currentTimeMillis()
        // A new row is created as learned. An existing row is stamped only while learnedAt is
        // still null, so learning a word again keeps its first learnedAt time and leaves other
        // fields, wordLevel included, unchanged. Both paths mark the row unsynced.
        val progress = userWordProgressDao.getByUserAndBookAndWord(userId, bookId, wordId)
        if (progress == null) {
            userWordProgressDao.upsert(
                UserWordProgressEntity(
                    userId = userId,
                    bookId = bookId,
                    wordId = wordId,
                    wordLevel = WORD_STATUS_LEARNED,
                    learnedAt = now,
                    isSynced = false,
                    lastReviewTime = now
                )
            )
        } else if (progress.learnedAt == null) {
            userWordProgressDao.upsert(
                progress.copy(
                    learnedAt = now,
                    isSynced = false,
                    lastReviewTime = now
                )
            )
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeCurrentUserProfile(): Flow<UserProfile?> {
        // flatMapLatest drops the previous user's observation when the id changes, so emissions
        // from two users never mix; a null or blank id emits a single null.
        return currentUserIdFlow.flatMapLatest { userId ->
            if (userId.isNullOrBlank()) {
                flowOf(null)
            } else {
                userProfileDao.observeByUserId(userId).map { it?.let(::toUserProfile) }
            }
        }
    }

    suspend fun updateUserProfile(profile: UserProfile) {
        // The existing row is read only to keep its lastSyncTime when the incoming profile carries
        // none.
        val current = userProfileDao.getByUserId(profile.userId)
        userProfileDao.insert(
            UserProfileEntity(
                userId = profile.userId,
                nickname = profile.nickname.orEmpty(),
                avatarUrl = AppConfig2.normalizePath(profile.avatarUrl),
                level = profile.level,
                currentExamType = profile.currentExamType.orEmpty(),
                currentBookId = profile.currentBookId.orEmpty(),
                dailyNewWordsGoal = profile.dailyNewWordsGoal,
                dailyReviewWordsGoal = profile.dailyReviewWordsGoal,
                wordsPerGroup = profile.wordsPerGroup,
                autoMarkMasteredThreshold = profile.autoMarkEasyThreshold,
                phone = profile.phone.orEmpty(),
                isVip = profile.isVip,
                vipExpireTime = profile.vipExpireTime,
                vipType = profile.vipType.orEmpty(),
                energyCount = profile.energyCount,
                validStudyDays = profile.validStudyDays,
                consecutiveDays = profile.consecutiveDays,
                maxConsecutiveDays = profile.maxConsecutiveDays,
                lifetimeWords = profile.lifetimeWords,
                bookSwitchRemaining = profile.bookSwitchRemaining,
                lastSyncTime = profile.lastSyncTime ?: current?.lastSyncTime ?: 0L,
                updatedAt = profile.updatedAt
            )
        )
        // Only the current user's cache is refreshed. The cached level is at least 1, so a level
        // of 0 is cached as 1, and a null book id leaves the cached book unchanged.
        if (currentUserIdFlow.value == profile.userId) {
            appKVManager.userLevel = profile.level.coerceAtLeast(1)
            appKVManager.energyCount = profile.energyCount
            appKVManager.isVip = profile.isVip
            appKVManager.vipExpireTime = profile.vipExpireTime
            profile.currentBookId?.let { appKVManager.currentBookId = it }
        }
    }

    suspend fun syncUserProfile(userId: String) {
        // Blank ids are ignored, and the sync is skipped when a different user is current. With no
        // current user, meaning an empty id, the sync still runs. The auth call takes no id, and
        // both result types end the call without further work.
        if (userId.isBlank()) return
        val currentUserId = getCurrentUserId()
        if (currentUserId.isNotEmpty() && currentUserId != userId) return
        when (authRepository.syncUserProfile()) {
            is AuthSuccess,
            is ApiError -> Unit
        }
    }

    suspend fun updateDailyGoal(userId: String, goal: Int) {
        // Missing profiles are left alone; goals below 1 become 1, so 0 or -3 is stored as 1.
        val current = userProfileDao.getByUserId(userId) ?: return
        userProfileDao.insert(
            current.copy(
                dailyNewWordsGoal = goal.coerceAtLeast(1),
                updatedAt = currentTimeMillis()
            )
        )
    }

    private fun profilePageData(
        profile: UserProfileEntity?,
        books: List<VocabularyBookEntity>
    ): ProfilePageData {
        // Builds page data from a possibly null profile, filling in defaults such as level 1 and
        // zero counts. The book name comes from the first book whose bookId matches, and it is
        // empty when none matches, which includes the case where the profile has no book.
        val currentBookId = profile?.currentBookId.orEmpty()
        return ProfilePageData(
            userId = profile?.userId,
            nickname = profile?.nickname,
            avatarUrl = profile?.avatarUrl,
            avatarUpdatedAt = profile?.updatedAt ?: 0L,
            level = profile?.level ?: 1,
            lifetimeWords = profile?.lifetimeWords ?: 0,
            consecutiveDays = profile?.consecutiveDays ?: 0,
            isVip = profile?.isVip ?: false,
            vipExpireTime = profile?.vipExpireTime,
            validStudyDays = profile?.validStudyDays ?: 0,
            energyCount = profile?.energyCount ?: 0,
            currentBookId = currentBookId,
            currentBookName = books.firstOrNull { it.bookId == currentBookId }?.name.orEmpty()
        )
    }

    /**
     * Every timestamp in this class goes through currentTimeMillis. WORD_STATUS_LEARNED is the
     * wordLevel given to newly created progress rows.
     */
    private companion object {
        const val WORD_STATUS_LEARNED = 1

        fun currentTimeMillis(): Long = System.currentTimeMillis()
    }

}
