package braneno.app.data.local.db.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import braneno.fu.app.data.local.db.dao.UserProfileInsertAdapter
import braneno.fu.app.data.local.db.entity.UserProfileEntity

@Suppress("UNCHECKED_CAST")
class UserProfileDaoImpl(
  val __db: RoomDatabase,
) : UserProfileDao {
  val __insertAdapterOfUserProfileEntity: UserProfileInsertAdapter = UserProfileInsertAdapter()

  override suspend fun insert(userProfileEntity: UserProfileEntity) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfUserProfileEntity.insert(_connection, userProfileEntity)
    }
  }

  override suspend fun getByUserId(userId: String): UserProfileEntity? =
      performSuspending(__db, true, false, DaoQueryFunction2(userId, 21)) as UserProfileEntity?

  override fun observeByUserId(userId: String): Flow<UserProfileEntity> =
      createFlow(__db, false, arrayOf("user_profile"), DaoQueryFunction2(userId, 23)) as Flow<UserProfileEntity>

  override suspend fun deleteByUserId(userId: String) {
    performSuspending(__db, false, true, DaoQueryFunction2(userId, 22))
  }

  override suspend fun addLifetimeWords(userId: String, amount: Int, time: Long) {
    performSuspending(__db, false, true) { _connection ->
      val _stmt = _connection.prepare("\n        UPDATE user_profile\n        SET lifetime_words = lifetime_words + ?,\n            updated_at = ?\n        WHERE user_id = ?\n        ")
      try {
        _stmt.bindLong(1, amount.toLong())
        _stmt.bindLong(2, time)
        _stmt.bindText(3, userId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun updateEnergy(userId: String, energy: Int, time: Long) {
    performSuspending(__db, false, true) { _connection ->
      val _stmt = _connection.prepare("UPDATE user_profile SET energy_count = ?, updated_at = ? WHERE user_id = ?")
      try {
        _stmt.bindLong(1, energy.toLong())
        _stmt.bindLong(2, time)
        _stmt.bindText(3, userId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun updateStudyStats(
    userId: String,
    validStudyDays: Int,
    consecutiveDays: Int,
    maxConsecutiveDays: Int,
    time: Long,
  ) {
    performSuspending(__db, false, true) { _connection ->
      val _stmt = _connection.prepare("\n        UPDATE user_profile\n        SET valid_study_days = ?,\n            consecutive_days = ?,\n            max_consecutive_days = ?,\n            updated_at = ?\n        WHERE user_id = ?\n        ")
      try {
        _stmt.bindLong(1, validStudyDays.toLong())
        _stmt.bindLong(2, consecutiveDays.toLong())
        _stmt.bindLong(3, maxConsecutiveDays.toLong())
        _stmt.bindLong(4, time)
        _stmt.bindText(5, userId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
