package braneno.app.data.local.db.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import braneno.fu.app.data.local.db.dao.UserWordProgressInsertAdapter
import braneno.fu.app.data.local.db.dao.UserWordProgressInsertOrIgnoreAdapter
import braneno.fu.app.data.local.db.entity.UserWordProgressEntity

/**
 * The casts below assume each query object returns the type its method declares; a mismatch only
 * shows up at runtime as a ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class UserWordProgressDaoImpl(
  val __db: RoomDatabase,
) : UserWordProgressDao {
  /**
   * upsert, upsertAll and insertAll all share this adapter, so those three write rows the same
   * way.
   */
  val __insertAdapterOfUserWordProgressEntity: UserWordProgressInsertAdapter =
      UserWordProgressInsertAdapter()

  /**
   * Used only by insertIgnore.
   */
  val __insertAdapterOfUserWordProgressEntity_1: UserWordProgressInsertOrIgnoreAdapter =
      UserWordProgressInsertOrIgnoreAdapter()

  override suspend fun upsert(progress: UserWordProgressEntity) {
    // The arguments mean not read-only and in a transaction, so a list write either lands whole or
    // is rolled back when one row throws.
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfUserWordProgressEntity.insert(_connection, progress)
    }
  }

  override suspend fun upsertAll(progressList: List<UserWordProgressEntity>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfUserWordProgressEntity.insert(_connection, progressList)
    }
  }

  override suspend fun insertAll(progressList: List<UserWordProgressEntity>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfUserWordProgressEntity.insert(_connection, progressList)
    }
  }

  override suspend fun insertIgnore(progressList: List<UserWordProgressEntity>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfUserWordProgressEntity_1.insert(_connection, progressList)
    }
  }

  /**
   * Runs the same query as findProgress.
   */
  override suspend fun getByUserAndBookAndWord(userId: String, bookId: String, wordId: Long): UserWordProgressEntity? =
      performSuspending(__db, true, false, UserWordProgressQuery(userId, bookId, wordId, 1)) as UserWordProgressEntity?

  override suspend fun getByUserAndBookAndWords(userId: String, bookId: String, wordIds: List<Long>): List<UserWordProgressEntity> =
      performSuspending(__db, true, false) { _connection ->
        val _sql = "SELECT * FROM user_word_progress WHERE user_id = ? AND book_id = ? AND word_id IN (" +
            wordIds.joinToString(",") { "?" } + ")"
        // The statement closes on every exit, including when a bind or a step throws.
        _connection.prepare(_sql).use { _stmt ->
          _stmt.bindText(1, userId)
          // The user and book take slots 1 and 2, so word ids start at slot 3.
          _stmt.bindText(2, bookId)
          // One slot per id, after the two fixed ones. For example, ids [7, 9] bind to slots 3 and
          // 4.
          wordIds.forEachIndexed { _index, _wordId -> _stmt.bindLong(_index + 3, _wordId) }
          // Looks each column up by name, so column order does not matter; a missing column
          // throws.
          val _column = { name: String -> getColumnIndexOrThrow(_stmt, name) }
          // Nullable columns read as null instead of 0 or an empty string.
          val _longOrNull = { name: String -> _column(name).let { if (_stmt.isNull(it)) null else _stmt.getLong(it) } }
          val _textOrNull = { name: String -> _column(name).let { if (_stmt.isNull(it)) null else _stmt.getText(it) } }
          val _result = mutableListOf<UserWordProgressEntity>()
          // step() is false after the last row, so no matching rows gives an empty list.
          while (_stmt.step()) {
            // Integer flag columns count as true for any non-zero value.
            _result += UserWordProgressEntity(
              userId = _stmt.getText(_column("user_id")),
              bookId = _stmt.getText(_column("book_id")),
              wordId = _stmt.getLong(_column("word_id")),
              wordLevel = _stmt.getLong(_column("word_level")).toInt(),
              sortOrder = _stmt.getLong(_column("sort_order")).toInt(),
              primaryRoot = _textOrNull("primary_root"),
              learnedAt = _longOrNull("learned_at"),
              isCollected = _stmt.getLong(_column("is_collected")) != 0L,
              userNotes = _textOrNull("user_notes"),
              easinessFactor = _stmt.getDouble(_column("easiness_factor")),
              interval = _stmt.getLong(_column("interval")).toInt(),
              repetitionCount = _stmt.getLong(_column("repetition_count")).toInt(),
              masteryScore = _stmt.getLong(_column("mastery_score")).toInt(),
              consecutiveCorrect = _stmt.getLong(_column("consecutive_correct")).toInt(),
              lastReviewTime = _longOrNull("last_review_time"),
              nextReviewTime = _longOrNull("next_review_time"),
              isSynced = _stmt.getLong(_column("is_synced")) != 0L,
              localModifiedTime = _stmt.getLong(_column("local_modified_time")),
            )
          }
          _result
        }
      }

  override suspend fun getDueWordIds(userId: String, bookId: String, wordLevel: Int, reviewTime: Long, limit: Int): List<Long> =
      performSuspending(__db, true, false, DueWordIdQuery(userId, bookId, wordLevel, reviewTime, limit))

  override suspend fun findProgress(userId: String, bookId: String, wordId: Long): UserWordProgressEntity? =
      performSuspending(__db, true, false, UserWordProgressQuery(userId, bookId, wordId, 1)) as UserWordProgressEntity?

  override suspend fun getPagedByUserAndBook(userId: String, bookId: String, limit: Int, offset: Int): List<UserWordProgressEntity> =
      performSuspending(__db, true, false, WordStudyQuery5(userId, bookId, limit, offset, 6)) as List<UserWordProgressEntity>

  override suspend fun getUnsyncedByUserAndBook(userId: String, bookId: String, limit: Int): List<UserWordProgressEntity> =
      performSuspending(__db, true, false, WordProgressQuery(userId, bookId, limit, 22)) as List<UserWordProgressEntity>

  override suspend fun getUnsyncedBookIds(userId: String): List<String> =
      performSuspending(__db, true, false, DaoQueryFunction2(userId, 24)) as List<String>

  /**
   * Marks the row only if it is still the version that was pushed. An edit made during the push
   * changes local_modified_time, so that row stays unsynced. No match updates nothing and raises
   * no error.
   */
  override suspend fun markSyncedIfVersionMatches(userId: String, bookId: String, wordId: Long, localModifiedTime: Long) {
    performSuspending(__db, false, true) { _connection ->
      val _stmt = _connection.prepare("UPDATE user_word_progress SET is_synced = 1 WHERE user_id = ? AND book_id = ? AND word_id = ? AND local_modified_time = ?")
      try {
        _stmt.bindText(1, userId)
        _stmt.bindText(2, bookId)
        _stmt.bindLong(3, wordId)
        _stmt.bindLong(4, localModifiedTime)
        _stmt.step()
      } finally {
        // Closed in finally so a failing bind or step does not leak the statement.
        _stmt.close()
      }
    }
  }

  override suspend fun getLearnedCountByLevel(userId: String, bookId: String, level: Int): Int =
      performSuspending(__db, true, false, WordProgressQuery(userId, bookId, level, 20)) as Int

  /**
   * Flows re-run the query whenever user_word_progress changes.
   */
  override fun observeLearnedCountByLevel(userId: String, bookId: String, level: Int): Flow<Int> =
      createFlow(__db, false, arrayOf("user_word_progress"), WordProgressQuery(userId, bookId, level, 23)) as Flow<Int>

  override suspend fun getMasteredCountByLevel(userId: String, bookId: String, level: Int): Int =
      performSuspending(__db, true, false, WordProgressQuery(userId, bookId, level, 18)) as Int

  override fun observeMasteredCountByLevel(userId: String, bookId: String, level: Int): Flow<Int> =
      createFlow(__db, false, arrayOf("user_word_progress"), WordProgressQuery(userId, bookId, level, 18)) as Flow<Int>

  override fun observeCollectedCount(userId: String): Flow<Int> =
      createFlow(__db, false, arrayOf("user_word_progress"), DaoQueryFunction2(userId, 25)) as Flow<Int>

  override suspend fun getCollectedByUser(userId: String): List<UserWordProgressEntity> =
      performSuspending(__db, true, false, DaoQueryFunction2(userId, 28)) as List<UserWordProgressEntity>

  override suspend fun getWeakLearnedByLevel(userId: String, bookId: String, level: Int, maxMastery: Int): List<UserWordProgressEntity> =
      performSuspending(__db, true, false, WordStudyQuery5(userId, bookId, level, maxMastery, 4)) as List<UserWordProgressEntity>

  override suspend fun getLearnedWords(userId: String, bookId: String): List<UserWordProgressEntity> =
      performSuspending(__db, true, false, DaoConnectionBlock(userId, bookId, 13)) as List<UserWordProgressEntity>

  override suspend fun getLearnedWordsForMasteryTest(userId: String, bookId: String): List<UserWordProgressEntity> =
      performSuspending(__db, true, false, DaoConnectionBlock(userId, bookId, 21)) as List<UserWordProgressEntity>

  override suspend fun getRecentPrimaryRoots(userId: String, bookId: String, limit: Int, offset: Int): List<String> =
      performSuspending(__db, true, false, WordStudyQuery5(userId, bookId, limit, offset, 3)) as List<String>

  override fun observeLearnedCount(userId: String): Flow<Int> =
      createFlow(__db, false, arrayOf("user_word_progress"), DaoQueryFunction2(userId, 27)) as Flow<Int>

  /**
   * Deletes run as writes in a transaction, like the inserts.
   */
  override suspend fun deleteByUserAndBook(userId: String, bookId: String) {
    performSuspending(__db, false, true, DaoConnectionBlock(userId, bookId, 11))
  }

  override suspend fun deleteByUserId(userId: String) {
    performSuspending(__db, false, true, DaoQueryFunction2(userId, 26))
  }

  public companion object {
    /**
     * No type converters: every column maps straight to a primitive or text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
