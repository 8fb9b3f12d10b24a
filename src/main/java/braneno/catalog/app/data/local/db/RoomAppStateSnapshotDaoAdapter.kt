/*
 * Converts app-state snapshots between the Room entity that AppStateSnapshotDao stores and the
 * app.state.snapshot type, which is imported under the alias AppStateSnapshot because both classes
 * are named AppStateSnapshotEntity. Reads go through getByUserId, which builds the aliased type
 * from a found row. Writes go through saveSnapshot, which builds a Room entity from the aliased
 * type and upserts it. upsert hands a Room entity straight to the DAO. The adapter keeps no state
 * of its own, and every call delegates to the wrapped DAO.
 */
package braneno.catalog.app.data.local.db

import app.state.snapshot.AppStateSnapshotEntity as AppStateSnapshot
import braneno.app.data.local.db.dao.AppStateSnapshotDao
import braneno.fu.app.data.local.db.entity.AppStateSnapshotEntity

class RoomAppStateSnapshotDaoAdapter(private val roomDao: AppStateSnapshotDao) {

    suspend fun getByUserId(userId: String): AppStateSnapshot? {
        // A missing row yields null and nothing is built. Otherwise every value is passed by
        // position, so both constructors must declare their parameters in exactly this order. If
        // either class is reordered, values of the same type would be swapped with no compile
        // error.
        return roomDao.getByUserId(userId)?.let { entity ->
            AppStateSnapshot(
                entity.userId, entity.snapshotDate, entity.nickname, entity.userLevel,
                entity.isVip, entity.vipExpireTime, entity.totalExperience, entity.energyCount,
                entity.learnedCount, entity.totalCount, entity.reviewCount, entity.reviewTotal,
                entity.cumulativeLearnedCount, entity.masteredCount, entity.currentBookId,
                entity.currentBookName, entity.currentBookTotalWords, entity.basicWordsLearned,
                entity.coreWordsLearned, entity.extensionWordsLearned, entity.coreWordCount,
                entity.basicWordCount, entity.extensionWordCount, entity.coreMasteredCount,
                entity.basicMasteredCount, entity.extensionMasteredCount, entity.learnedCountCore,
                entity.totalCountCore, entity.totalPrimaryRootCountCore,
                entity.learnedPrimaryRootCountCore, entity.learnedCountBasic, entity.totalCountBasic,
                entity.learnedCountExtension, entity.totalCountExtension, entity.dayKey,
                entity.dailyTarget, entity.reminderTime, entity.notificationEnabled,
                entity.consecutiveDays, entity.totalStudyDays, entity.updatedTime
            )
        }
    }

    /**
     * The caller already holds the Room entity, so no mapping happens here, and whatever the DAO's
     * upsert returns is passed back.
     */
    suspend fun upsert(snapshot: AppStateSnapshotEntity) = roomDao.upsert(snapshot)

    suspend fun saveSnapshot(snapshot: AppStateSnapshot) {
        // Mirrors getByUserId in reverse, in the same positional order. A field added to either
        // class must be inserted at the matching position in both mappings.
        roomDao.upsert(
            AppStateSnapshotEntity(
                snapshot.userId, snapshot.snapshotDate, snapshot.nickname, snapshot.userLevel,
                snapshot.isVip, snapshot.vipExpireTime, snapshot.totalExperience, snapshot.energyCount,
                snapshot.learnedCount, snapshot.totalCount, snapshot.reviewCount, snapshot.reviewTotal,
                snapshot.cumulativeLearnedCount, snapshot.masteredCount, snapshot.currentBookId,
                snapshot.currentBookName, snapshot.currentBookTotalWords, snapshot.basicWordsLearned,
                snapshot.coreWordsLearned, snapshot.extensionWordsLearned, snapshot.coreWordCount,
                snapshot.basicWordCount, snapshot.extensionWordCount, snapshot.coreMasteredCount,
                snapshot.basicMasteredCount, snapshot.extensionMasteredCount, snapshot.learnedCountCore,
                snapshot.totalCountCore, snapshot.totalPrimaryRootCountCore,
                snapshot.learnedPrimaryRootCountCore, snapshot.learnedCountBasic, snapshot.totalCountBasic,
                snapshot.learnedCountExtension, snapshot.totalCountExtension, snapshot.dayKey,
                snapshot.dailyTarget, snapshot.reminderTime, snapshot.notificationEnabled,
                snapshot.consecutiveDays, snapshot.totalStudyDays, snapshot.updatedTime
            )
        )
    }
}
