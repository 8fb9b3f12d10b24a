package braneno.app.data.local.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import braneno.fu.app.data.local.db.entity.TestRecordEntity

@Dao
interface TestRecordDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insert(record: TestRecordEntity): Long

  @Update
  suspend fun update(record: TestRecordEntity)

  @Delete
  suspend fun delete(record: TestRecordEntity)

  @Query("SELECT * FROM test_records WHERE user_id = :userId ORDER BY created_at DESC LIMIT :limit")
  suspend fun getRecentRecords(userId: String, limit: Int): List<TestRecordEntity>

  @Query("SELECT * FROM test_records WHERE user_id = :userId AND test_type = :testType ORDER BY created_at DESC")
  suspend fun getByUserAndType(userId: String, testType: String): List<TestRecordEntity>

  @Query("SELECT * FROM test_records WHERE user_id = :userId AND is_perfect = 1 ORDER BY created_at DESC")
  suspend fun getPerfectRecords(userId: String): List<TestRecordEntity>

  @Query("SELECT * FROM test_records WHERE user_id = :userId ORDER BY created_at DESC")
  suspend fun getAllByUser(userId: String): List<TestRecordEntity>

  @Query("SELECT COUNT(*) FROM test_records WHERE user_id = :userId AND is_perfect = 1")
  suspend fun getPerfectCount(userId: String): Int

  @Query("DELETE FROM test_records WHERE user_id = :userId")
  suspend fun deleteByUserId(userId: String)

  @Query("SELECT COUNT(*) FROM test_records WHERE user_id = :userId")
  suspend fun getCount(userId: String): Int

  @Query("SELECT AVG(accuracy) FROM test_records WHERE user_id = :userId")
  suspend fun getAverageAccuracy(userId: String): Double?
}
