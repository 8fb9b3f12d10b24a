package braneno.app.data.local.db.dao

import kotlin.reflect.KClass
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow
import app.di2.DaoQueryDispatcher
import braneno.fu.app.data.local.db.entity.PkStatsEntity

/**
 * PkStatsDao 实现类
 * 用于管理 PK 对战统计数据
 */
class PkStatsDaoImpl(
    val database: RoomDatabase
) : PkStatsDao {

    /**
     * The callbacks reach these adapters through this instance.
     */
    val insertAdapter = PkStatsInsertAdapter()
    val deleteAdapter = PkStatsDeleteAdapter()
    val updateAdapter = PkStatsUpdateAdapter()

    override suspend fun insert(stats: PkStatsEntity) {
        // In PkStatsDaoCallback kind 1 is update and 2 is delete, the opposite of the vocabulary
        // book callback.
        val query = PkStatsDaoCallback(this, stats, 0)
        performSuspending(database, false, true, query)
    }

    override suspend fun update(stats: PkStatsEntity) {
        val query = PkStatsDaoCallback(this, stats, 1)
        performSuspending(database, false, true, query)
    }

    override suspend fun delete(stats: PkStatsEntity) {
        val query = PkStatsDaoCallback(this, stats, 2)
        performSuspending(database, false, true, query)
    }

    override suspend fun deleteAll() {
        val query = DaoQueryDispatcher(17)
        performSuspending(database, false, true, query)
    }

    override suspend fun getAll(): List<PkStatsEntity> {
        val query = DaoQueryDispatcher(16)
        return performSuspending(database, true, false, query)
    }

    override suspend fun getAllOrdered(): List<PkStatsEntity> {
        val query = DaoQueryDispatcher(18)
        return performSuspending(database, true, false, query)
    }

    override fun observeByUserId(userId: String): Flow<PkStatsEntity?> {
        // Kinds 24, 25 and 26 choose observe, fetch and delete by user id within the same query
        // class.
        val query = androidx.room.support.RoomQueryFunction(userId, 24)
        // Re-emits on any change to pk_stats, including changes to other users' rows.
        return createFlow(database, false, arrayOf("pk_stats"), query)
    }

    override suspend fun getByUserId(userId: String): PkStatsEntity? {
        val query = androidx.room.support.RoomQueryFunction(userId, 25)
        return performSuspending(database, true, false, query)
    }

    override suspend fun deleteByUserId(userId: String) {
        val query = androidx.room.support.RoomQueryFunction(userId, 26)
        performSuspending(database, false, true, query)
    }

    override suspend fun incrementWin(userId: String, currentTime: Long) {
        // Kind 5 is the win counter and 4 the lose counter; the time is passed before the user id.
        val query = WordRelationQuery(currentTime, userId, 5)
        // The increment runs inside a write transaction.
        performSuspending(database, false, true, query)
    }

    override suspend fun incrementLose(userId: String, currentTime: Long) {
        val query = WordRelationQuery(currentTime, userId, 4)
        performSuspending(database, false, true, query)
    }

    override suspend fun count(): Int {
        val query = DaoQueryDispatcher(19)
        return performSuspending(database, true, false, query)
    }

    companion object {
      public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
