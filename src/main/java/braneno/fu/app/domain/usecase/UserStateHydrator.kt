/*
 * Builds a one-day snapshot of a user's learning state for one book. It merges the stored profile,
 * the book's catalog record, that day's study and review word lists, per-level progress counts and
 * key-value store settings. buildSharedFields does all the reading and counting and returns the
 * shared field set. build calls it, reads the profile again for the nickname, and copies every
 * shared field into an AppStateSnapshotEntity stamped with the current time. Profile values win;
 * key-value entries are used only when the profile, book or field is null.
 */
package braneno.app.domain.usecase

import kotlinx.datetime.Clock
import braneno.fu.app.data.local.db.entity.AppStateSnapshotEntity
import app.state.snapshot.AppStateSnapshotSharedFields
import app.mapper.countDistinctPrimaryRoots
import app.model.VocabularyBook
import braneno.catalog.app.data.local.db.ProgressSyncDao
import braneno.app.data.local.db.dao.DailyReviewWordDao
import braneno.app.data.local.db.dao.DailyStudyWordDao
import braneno.app.data.local.db.dao.UserProfileDao
import braneno.app.data.local.db.dao.UserWordProgressDao
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager

/**
 * Keeps no mutable state beyond its injected sources, so each call re-reads everything and results
 * depend only on what those sources return at that moment.
 */
class UserStateHydrator(
    private val userProfileDao: UserProfileDao,
    private val userWordProgressDao: UserWordProgressDao,
    private val bookCatalogStore: ProgressSyncDao,
    private val dailyStudyWordDao: DailyStudyWordDao,
    private val dailyReviewWordDao: DailyReviewWordDao,
    private val sharedAppKVManager: SharedAppKVManager
)  {

    /**
     * The same dayKey fills both snapshotDate and, through the shared fields, dayKey, so the two
     * always match within one entity.
     */
    suspend fun build(
        dayKey: Int,
        userId: String,
        bookId: String,
    ): AppStateSnapshotEntity {
        // Taken before any reads, so updatedTime marks when building started, not when the last
        // read finished.
        val snapshotTime = Clock.System.now().toEpochMilliseconds()
        val shared = buildSharedFields(dayKey, userId, bookId)
        // The shared fields carry no nickname, so the profile is read here again. A missing
        // profile, null nickname or blank nickname all store null.
        val userProfile = userProfileDao.getByUserId(userId)

        return AppStateSnapshotEntity(
            userId = shared.userId,
            snapshotDate = dayKey,
            nickname = userProfile?.nickname.takeIf { !it.isNullOrBlank() },
            userLevel = shared.userLevel,
            isVip = shared.isVip,
            vipExpireTime = shared.vipExpireTime,
            totalExperience = shared.totalExperience,
            energyCount = shared.energyCount,
            learnedCount = shared.learnedCount,
            totalCount = shared.totalCount,
            reviewCount = shared.reviewCount,
            reviewTotal = shared.reviewTotal,
            cumulativeLearnedCount = shared.cumulativeLearnedCount,
            masteredCount = shared.masteredCount,
            currentBookId = shared.currentBookId,
            currentBookName = shared.currentBookName,
            currentBookTotalWords = shared.currentBookTotalWords,
            basicWordsLearned = shared.basicWordsLearned,
            coreWordsLearned = shared.coreWordsLearned,
            extensionWordsLearned = shared.extensionWordsLearned,
            coreWordCount = shared.coreWordCount,
            basicWordCount = shared.basicWordCount,
            extensionWordCount = shared.extensionWordCount,
            coreMasteredCount = shared.coreMasteredCount,
            basicMasteredCount = shared.basicMasteredCount,
            extensionMasteredCount = shared.extensionMasteredCount,
            learnedCountCore = shared.learnedCountCore,
            totalCountCore = shared.totalCountCore,
            totalPrimaryRootCountCore = shared.totalPrimaryRootCountCore,
            learnedPrimaryRootCountCore = shared.learnedPrimaryRootCountCore,
            dayKey = shared.dayKey,
            dailyTarget = shared.dailyTarget,
            reminderTime = shared.reminderTime,
            notificationEnabled = shared.notificationEnabled,
            consecutiveDays = shared.consecutiveDays,
            totalStudyDays = shared.totalStudyDays,
            updatedTime = snapshotTime
        )
    }

    suspend fun buildSharedFields(
        dayKey: Int,
        userId: String,
        bookId: String,
    ): AppStateSnapshotSharedFields {
        val userProfile = userProfileDao.getByUserId(userId)
        val currentBook = bookCatalogStore.getBookById(bookId)
        // Both daily lists are scoped by user, book and dayKey. An empty list makes every count
        // derived from it zero.
        val autoStudyWords = dailyStudyWordDao.getByUserAndBook(userId, bookId, dayKey)
        val autoReviewWords = dailyReviewWordDao.getByUserAndBook(userId, bookId, dayKey)

        // Only level 1 entries of the day's study list are counted, and status 1 marks one as
        // learned.
        val coreWords = autoStudyWords.filter { it.wordLevel == 1 }
        val coreLearned = coreWords.filter { it.status == 1 }
        // Levels 0, 1 and 2 are read as basic, core and extension, and that mapping carries
        // through to the snapshot fields below.
        val basicLearned = userWordProgressDao.getLearnedCountByLevel(userId, bookId, 0)
        val coreLearnedLevel = userWordProgressDao.getLearnedCountByLevel(userId, bookId, 1)
        val extensionLearned = userWordProgressDao.getLearnedCountByLevel(userId, bookId, 2)
        val basicMastered = userWordProgressDao.getMasteredCountByLevel(userId, bookId, 0)
        val coreMasteredLevel = userWordProgressDao.getMasteredCountByLevel(userId, bookId, 1)
        val extensionMastered = userWordProgressDao.getMasteredCountByLevel(userId, bookId, 2)

        // These cover only the day's core words. With 20 core entries of which 12 have status 1,
        // learnedCount is 12 and totalCount is 20, and learnedCountCore and totalCountCore get the
        // same two values.
        val learnedCount = coreLearned.size
        val totalCount = coreWords.size
        // Unlike the study counts, review counts include entries of every level.
        val reviewCount = autoReviewWords.count { it.status == 1 }
        val reviewTotal = autoReviewWords.size
        // A missing book, a null count or a count at or below zero all become 0, so -5 is stored
        // as 0.
        val currentBookTotalWords = currentBook?.totalWords?.takeIf { it > 0 } ?: 0
        val basicWordCount = currentBook?.basicWordsCount?.takeIf { it > 0 } ?: 0
        val coreWordCount = currentBook?.coreWordsCount?.takeIf { it > 0 } ?: 0
        val extensionWordCount = currentBook?.extensionWordsCount?.takeIf { it > 0 } ?: 0
        // 累计学习数：取用户资料中的 lifetimeWords 与当前 user_word_progress 学习数的最大值。
        val persistedLearned = userProfile?.lifetimeWords ?: 0
        // With lifetimeWords 120 and level counts 35 + 40 + 5 = 80, the cumulative count is 120.
        // With no profile, persistedLearned is 0 and the result is 80.
        val currentBookLearned = basicLearned + coreLearnedLevel + extensionLearned
        val cumulativeLearnedCount = maxOf(persistedLearned, currentBookLearned)
        val masteredCount = basicMastered + coreMasteredLevel + extensionMastered

        // The key-value store is a fallback only. An absent memberExpire comes back as
        // Long.MIN_VALUE and turns into a null vipExpireTime. totalExperience, reminderTime and
        // notificationEnabled are always read from the store. dailyTarget is clamped to 20..100,
        // so a goal of 10 becomes 20, 150 becomes 100, and the default of 30 stays 30.
        return AppStateSnapshotSharedFields(
            userId = userId,
            userLevel = userProfile?.level ?: sharedAppKVManager.appStore.getInt("userLevel", 1),
            isVip = userProfile?.isVip ?: sharedAppKVManager.appStore.mmkv.getBoolean("isVip", false),
            vipExpireTime = userProfile?.vipExpireTime ?: sharedAppKVManager.appStore.mmkv.getLong(
                "memberExpire",
                Long.MIN_VALUE
            ).takeIf { it != Long.MIN_VALUE },
            totalExperience = sharedAppKVManager.appStore.mmkv.getLong("totalExperience", 0L),
            energyCount = userProfile?.energyCount
                ?: sharedAppKVManager.appStore.getInt("energyCount", 0),
            learnedCount = learnedCount,
            totalCount = totalCount,
            reviewCount = reviewCount,
            reviewTotal = reviewTotal,
            cumulativeLearnedCount = cumulativeLearnedCount,
            masteredCount = masteredCount,
            currentBookId = bookId,
            currentBookName = currentBook?.name
                ?: sharedAppKVManager.appStore.getString("currentBookName", ""),
            currentBookTotalWords = currentBookTotalWords,
            basicWordsLearned = basicLearned,
            coreWordsLearned = coreLearnedLevel,
            extensionWordsLearned = extensionLearned,
            coreWordCount = coreWordCount,
            basicWordCount = basicWordCount,
            extensionWordCount = extensionWordCount,
            coreMasteredCount = coreMasteredLevel,
            basicMasteredCount = basicMastered,
            extensionMasteredCount = extensionMastered,
            learnedCountCore = coreLearned.size,
            totalCountCore = coreWords.size,
            totalPrimaryRootCountCore = coreWords.countDistinctPrimaryRoots(),
            learnedPrimaryRootCountCore = coreLearned.countDistinctPrimaryRoots(),
            dayKey = dayKey,
            dailyTarget = (userProfile?.dailyNewWordsGoal
                ?: sharedAppKVManager.appStore.getInt("dailyTarget", 30))
                .coerceIn(20, 100),
            reminderTime = sharedAppKVManager.appStore.getString("reminderTime", "20:00"),
            notificationEnabled = sharedAppKVManager.appStore.mmkv.getBoolean(
                "notificationEnabled",
                true
            ),
            consecutiveDays = userProfile?.consecutiveDays
                ?: sharedAppKVManager.appStore.getInt("consecutiveDays", 0),
            totalStudyDays = userProfile?.validStudyDays
                ?: sharedAppKVManager.appStore.getInt("totalStudyDays", 0)
        )
    }

    }
