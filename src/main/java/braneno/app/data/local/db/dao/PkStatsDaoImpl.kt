/*
 * Reads and writes PK win and lose statistics in the pk_stats table through Room, keyed by
 * user_id. Writes run in performSuspending as not read-only and inside a transaction, while reads
 * run read-only without one. The three adapters hold the SQL and bindings for whole-entity insert,
 * update and delete, and the counters and list reads prepare their own statements. Row-returning
 * list reads share the private query mapper, which finds columns by name, and lookups by user id
 * are passed to Room as RoomQueryFunction objects rather than inline blocks.
 */
package braneno.app.data.local.db.dao

import kotlin.reflect.KClass
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.PkStatsEntity

/**
 * PkStatsDao 实现类
 * 用于管理 PK 对战统计数据
 */
@Suppress("UNCHECKED_CAST")
class PkStatsDaoImpl(
    val database: RoomDatabase
) : PkStatsDao {

    /**
     * Because of OR REPLACE, an insert that conflicts with a stored row on a unique or primary key
     * column replaces that row instead of failing. Counts are widened with toLong because
     * SQLiteStatement binds integers only as Long.
     */
    val insertAdapter = object : EntityInsertAdapter<PkStatsEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `pk_stats` (`user_id`,`win_count`,`lose_count`,`updated_at`) VALUES (?,?,?,?)"

        // Placeholders are 1-based and follow the column list order: user_id, win_count,
        // lose_count, updated_at.
        override fun bind(statement: SQLiteStatement, entity: PkStatsEntity) {
            statement.bindText(1, entity.userId)
            statement.bindLong(2, entity.winCount.toLong())
            statement.bindLong(3, entity.loseCount.toLong())
            statement.bindLong(4, entity.updatedAt)
        }
    }
    val deleteAdapter = object : EntityDeleteOrUpdateAdapter<PkStatsEntity>() {
        override fun createQuery(): String = "DELETE FROM `pk_stats` WHERE `user_id` = ?"

        override fun bind(statement: SQLiteStatement, entity: PkStatsEntity) {
            statement.bindText(1, entity.userId)
        }
    }
    /**
     * user_id is bound twice, as the new value in SET and as the key in WHERE, so the row is
     * matched by the entity's own id and keeps it. OR ABORT makes a constraint violation abort the
     * statement, and when no row has that id nothing changes.
     */
    val updateAdapter = object : EntityDeleteOrUpdateAdapter<PkStatsEntity>() {
        override fun createQuery(): String =
            "UPDATE OR ABORT `pk_stats` SET `user_id` = ?,`win_count` = ?,`lose_count` = ?,`updated_at` = ? WHERE `user_id` = ?"

        override fun bind(statement: SQLiteStatement, entity: PkStatsEntity) {
            statement.bindText(1, entity.userId)
            statement.bindLong(2, entity.winCount.toLong())
            statement.bindLong(3, entity.loseCount.toLong())
            statement.bindLong(4, entity.updatedAt)
            statement.bindText(5, entity.userId)
        }
    }

    override suspend fun insert(stats: PkStatsEntity) {
        performSuspending(database, false, true) { insertAdapter.insert(it, stats) }
    }

    override suspend fun update(stats: PkStatsEntity) {
        performSuspending(database, false, true) { updateAdapter.handle(it, stats) }
    }

    override suspend fun delete(stats: PkStatsEntity) {
        performSuspending(database, false, true) { deleteAdapter.handle(it, stats) }
    }

    override suspend fun deleteAll() {
        // Removes every row in one statement; close runs in finally, so the statement is released
        // even when step throws.
        performSuspending(database, false, true) { _connection ->
            val _stmt = _connection.prepare("DELETE FROM pk_stats")
            try { _stmt.step() } finally { _stmt.close() }
        }
    }

    override suspend fun getAll(): List<PkStatsEntity> {
        return performSuspending(database, true, false) { query(it, "SELECT * FROM pk_stats") }
    }

    override suspend fun getAllOrdered(): List<PkStatsEntity> {
        return performSuspending(database, true, false) { query(it, "SELECT * FROM pk_stats ORDER BY win_count DESC") }
    }

    override fun observeByUserId(userId: String): Flow<PkStatsEntity?> {
        val query = androidx.room.support.RoomQueryFunction(userId, 24)
        // Room re-runs the query and emits again whenever a write invalidates pk_stats; the result
        // is cast to a nullable entity.
        return createFlow(database, false, arrayOf("pk_stats"), query) as Flow<PkStatsEntity?>
    }

    override suspend fun getByUserId(userId: String): PkStatsEntity? {
        val query = androidx.room.support.RoomQueryFunction(userId, 25)
        return performSuspending(database, true, false, query) as PkStatsEntity?
    }

    override suspend fun deleteByUserId(userId: String) {
        val query = androidx.room.support.RoomQueryFunction(userId, 26)
        performSuspending(database, false, true, query)
    }

    /**
     * Adds one to win_count and stamps updated_at with the caller's time inside SQL, so no
     * read-modify-write is needed. Only an existing row is touched: for a user_id with no row,
     * zero rows change and none is created.
     */
    override suspend fun incrementWin(userId: String, currentTime: Long) {
        performSuspending(database, false, true) { _connection ->
            val _stmt = _connection.prepare("UPDATE pk_stats SET win_count = win_count + 1, updated_at = ? WHERE user_id = ?")
            try {
                _stmt.bindLong(1, currentTime)
                _stmt.bindText(2, userId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Same as incrementWin but for lose_count; a row with win_count 3 and lose_count 1 ends with 3
     * and 2.
     */
    override suspend fun incrementLose(userId: String, currentTime: Long) {
        performSuspending(database, false, true) { _connection ->
            val _stmt = _connection.prepare("UPDATE pk_stats SET lose_count = lose_count + 1, updated_at = ? WHERE user_id = ?")
            try {
                _stmt.bindLong(1, currentTime)
                _stmt.bindText(2, userId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun count(): Int {
        return performSuspending(database, true, false) { _connection ->
            val _stmt = _connection.prepare("SELECT COUNT(*) FROM pk_stats")
            // COUNT(*) yields one row, so the 0 branch covers only a step that finds none; the
            // Long is narrowed to Int.
            try { if (_stmt.step()) _stmt.getLong(0).toInt() else 0 } finally { _stmt.close() }
        }
    }

    /**
     * Shared mapper for getAll and getAllOrdered. Indexes come from column names, so the column
     * order of SELECT * does not matter, and getColumnIndexOrThrow fails if a column is missing.
     * Each stepped row becomes one entity with counts narrowed from Long to Int, and an empty
     * table yields an empty list.
     */
    private fun query(_connection: SQLiteConnection, _sql: String): List<PkStatsEntity> {
        val _stmt = _connection.prepare(_sql)
        try {
            val _cUserId = getColumnIndexOrThrow(_stmt, "user_id")
            val _cWinCount = getColumnIndexOrThrow(_stmt, "win_count")
            val _cLoseCount = getColumnIndexOrThrow(_stmt, "lose_count")
            val _cUpdatedAt = getColumnIndexOrThrow(_stmt, "updated_at")
            val _result = mutableListOf<PkStatsEntity>()
            while (_stmt.step()) {
                _result.add(PkStatsEntity(_stmt.getText(_cUserId), _stmt.getLong(_cWinCount).toInt(),
                    _stmt.getLong(_cLoseCount).toInt(), _stmt.getLong(_cUpdatedAt)))
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    companion object {
      /**
       * No type converters are needed for this entity, so the list is empty.
       */
      public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
