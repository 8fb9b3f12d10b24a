package braneno.app.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import braneno.fu.app.data.local.db.entity.UserWordProgressEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface UserWordProgressDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun upsert(progress: UserWordProgressEntity)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun upsertAll(progressList: List<UserWordProgressEntity>)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertAll(progressList: List<UserWordProgressEntity>)

  @Insert(onConflict = OnConflictStrategy.IGNORE)
  suspend fun insertIgnore(progressList: List<UserWordProgressEntity>)

  @Query("SELECT * FROM user_word_progress WHERE user_id = :userId AND book_id = :bookId AND word_id = :wordId LIMIT 1")
  suspend fun getByUserAndBookAndWord(userId: String, bookId: String, wordId: Long): UserWordProgressEntity?

  @Query("SELECT * FROM user_word_progress WHERE user_id = :userId AND book_id = :bookId AND word_id IN (:wordIds)")
  suspend fun getByUserAndBookAndWords(userId: String, bookId: String, wordIds: List<Long>): List<UserWordProgressEntity>

  @Query("SELECT word_id FROM user_word_progress WHERE user_id = :userId AND book_id = :bookId AND word_level = :wordLevel AND (next_review_time IS NULL OR next_review_time <= :reviewTime) AND learned_at IS NOT NULL AND mastery_score < 100 ORDER BY COALESCE(next_review_time, 0) ASC LIMIT :limit")
  suspend fun getDueWordIds(userId: String, bookId: String, wordLevel: Int, reviewTime: Long, limit: Int): List<Long>

  @Query("SELECT * FROM user_word_progress WHERE user_id = :userId AND book_id = :bookId AND word_id = :wordId LIMIT 1")
  suspend fun findProgress(userId: String, bookId: String, wordId: Long): UserWordProgressEntity?

  @Query("SELECT * FROM user_word_progress WHERE user_id = :userId AND book_id = :bookId ORDER BY sort_order ASC LIMIT :limit OFFSET :offset")
  suspend fun getPagedByUserAndBook(userId: String, bookId: String, limit: Int, offset: Int): List<UserWordProgressEntity>

  @Query("SELECT * FROM user_word_progress WHERE user_id = :userId AND book_id = :bookId AND is_synced = 0 AND (learned_at IS NOT NULL OR is_collected = 1 OR user_notes IS NOT NULL OR mastery_score > 0 OR repetition_count > 0 OR consecutive_correct > 0 OR interval > 0 OR last_review_time IS NOT NULL OR next_review_time IS NOT NULL OR ABS(easiness_factor - 2.5) > 0.0001) ORDER BY local_modified_time ASC, word_id ASC LIMIT :limit")
  suspend fun getUnsyncedByUserAndBook(userId: String, bookId: String, limit: Int): List<UserWordProgressEntity>

  @Query("SELECT DISTINCT book_id FROM user_word_progress WHERE user_id = :userId AND is_synced = 0 AND (learned_at IS NOT NULL OR is_collected = 1 OR user_notes IS NOT NULL OR mastery_score > 0 OR repetition_count > 0 OR consecutive_correct > 0 OR interval > 0 OR last_review_time IS NOT NULL OR next_review_time IS NOT NULL OR ABS(easiness_factor - 2.5) > 0.0001)")
  suspend fun getUnsyncedBookIds(userId: String): List<String>

  @Query("UPDATE user_word_progress SET is_synced = 1 WHERE user_id = :userId AND book_id = :bookId AND word_id = :wordId AND local_modified_time = :localModifiedTime")
  suspend fun markSyncedIfVersionMatches(userId: String, bookId: String, wordId: Long, localModifiedTime: Long)

  @Query("SELECT COUNT(*) FROM user_word_progress WHERE user_id = :userId AND book_id = :bookId AND word_level = :level AND learned_at IS NOT NULL")
  suspend fun getLearnedCountByLevel(userId: String, bookId: String, level: Int): Int

  @Query("SELECT COUNT(*) FROM user_word_progress WHERE user_id = :userId AND book_id = :bookId AND word_level = :level AND learned_at IS NOT NULL")
  fun observeLearnedCountByLevel(userId: String, bookId: String, level: Int): Flow<Int>

  @Query("SELECT COUNT(*) FROM user_word_progress WHERE user_id = :userId AND book_id = :bookId AND word_level = :level AND mastery_score >= 100")
  suspend fun getMasteredCountByLevel(userId: String, bookId: String, level: Int): Int

  @Query("SELECT COUNT(*) FROM user_word_progress WHERE user_id = :userId AND book_id = :bookId AND word_level = :level AND mastery_score >= 100")
  fun observeMasteredCountByLevel(userId: String, bookId: String, level: Int): Flow<Int>

  @Query("SELECT COUNT(*) FROM user_word_progress WHERE user_id = :userId AND is_collected = 1")
  fun observeCollectedCount(userId: String): Flow<Int>

  @Query("SELECT * FROM user_word_progress WHERE user_id = :userId AND is_collected = 1")
  suspend fun getCollectedByUser(userId: String): List<UserWordProgressEntity>

  @Query("SELECT * FROM user_word_progress WHERE user_id = :userId AND book_id = :bookId AND word_level = :level AND learned_at IS NOT NULL AND mastery_score < :maxMastery ORDER BY mastery_score ASC, sort_order ASC")
  suspend fun getWeakLearnedByLevel(userId: String, bookId: String, level: Int, maxMastery: Int): List<UserWordProgressEntity>

  @Query("SELECT * FROM user_word_progress WHERE user_id = :userId AND book_id = :bookId AND learned_at IS NOT NULL ORDER BY sort_order ASC")
  suspend fun getLearnedWords(userId: String, bookId: String): List<UserWordProgressEntity>

  @Query("SELECT * FROM user_word_progress WHERE user_id = :userId AND book_id = :bookId AND learned_at IS NOT NULL ORDER BY sort_order ASC")
  suspend fun getLearnedWordsForMasteryTest(userId: String, bookId: String): List<UserWordProgressEntity>

  @Query("SELECT lower(trim(primary_root)) FROM user_word_progress WHERE user_id = :userId AND book_id = :bookId AND primary_root IS NOT NULL AND trim(primary_root) != '' GROUP BY lower(trim(primary_root)) ORDER BY MAX(COALESCE(last_review_time, learned_at, local_modified_time, 0)) DESC, MIN(sort_order) ASC LIMIT :limit OFFSET :offset")
  suspend fun getRecentPrimaryRoots(userId: String, bookId: String, limit: Int, offset: Int): List<String>

  @Query("SELECT COUNT(*) FROM user_word_progress WHERE user_id = :userId AND learned_at IS NOT NULL")
  fun observeLearnedCount(userId: String): Flow<Int>

  @Query("DELETE FROM user_word_progress WHERE user_id = :userId AND book_id = :bookId")
  suspend fun deleteByUserAndBook(userId: String, bookId: String)

  @Query("DELETE FROM user_word_progress WHERE user_id = :userId")
  suspend fun deleteByUserId(userId: String)
}
