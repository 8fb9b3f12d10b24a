package braneno.app.data.local.db.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import braneno.fu.app.data.local.db.dao.UserBadgeDeleteAdapter
import braneno.fu.app.data.local.db.dao.UserBadgeInsertAdapter
import braneno.fu.app.data.local.db.dao.UserBadgeUpdateAdapter
import braneno.fu.app.data.local.db.entity.UserBadgeEntity

@Suppress("UNCHECKED_CAST")
class UserBadgeDaoImpl(
  val __db: RoomDatabase,
) : UserBadgeDao {
  val __insertAdapterOfUserBadgeEntity: UserBadgeInsertAdapter = UserBadgeInsertAdapter()

  val __deleteAdapterOfUserBadgeEntity: UserBadgeDeleteAdapter = UserBadgeDeleteAdapter()

  val __updateAdapterOfUserBadgeEntity: UserBadgeUpdateAdapter = UserBadgeUpdateAdapter()

  override suspend fun insert(userBadgeEntity: UserBadgeEntity) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfUserBadgeEntity.insert(_connection, userBadgeEntity)
    }
  }

  override suspend fun insertAll(list: List<UserBadgeEntity>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfUserBadgeEntity.insert(_connection, list)
    }
  }

  override suspend fun delete(userBadgeEntity: UserBadgeEntity) {
    performSuspending(__db, false, true) { _connection ->
      __deleteAdapterOfUserBadgeEntity.handle(_connection, userBadgeEntity)
    }
  }

  override suspend fun update(userBadgeEntity: UserBadgeEntity) {
    performSuspending(__db, false, true) { _connection ->
      __updateAdapterOfUserBadgeEntity.handle(_connection, userBadgeEntity)
    }
  }

  override suspend fun countDisplayedBadges(): Int =
      performSuspending(__db, true, false) { _connection ->
        val _stmt = _connection.prepare("SELECT COUNT(*) FROM user_badges WHERE is_displayed = 1")
        try {
          if (_stmt.step()) _stmt.getLong(0).toInt() else 0
        } finally {
          _stmt.close()
        }
      }

  override suspend fun deleteAll() {
    performSuspending(__db, false, true) { _connection ->
      val _stmt = _connection.prepare("DELETE FROM user_badges")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun deleteById(badgeId: String) {
    performSuspending(__db, false, true, DaoQueryFunction2(badgeId, 16))
  }

  override suspend fun getAll(): List<UserBadgeEntity> =
      performSuspending(__db, true, false) { _connection -> queryBadges(_connection, "SELECT * FROM user_badges") }

  override suspend fun getByCategory(category: String): List<UserBadgeEntity> =
      performSuspending(__db, true, false, DaoQueryFunction2(category, 18)) as List<UserBadgeEntity>

  override suspend fun getById(badgeId: String): UserBadgeEntity? =
      performSuspending(__db, true, false, DaoQueryFunction2(badgeId, 17)) as UserBadgeEntity?

  override suspend fun getDisplayedBadges(): List<UserBadgeEntity> =
      performSuspending(__db, true, false) { _connection ->
        queryBadges(_connection, "SELECT * FROM user_badges WHERE is_displayed = 1 ORDER BY unlocked_at DESC")
      }

  override suspend fun getDisplayedByCategory(category: String): List<UserBadgeEntity> =
      performSuspending(__db, true, false, DaoQueryFunction2(category, 19)) as List<UserBadgeEntity>

  override fun observeAll(): Flow<List<UserBadgeEntity>> =
      createFlow(__db, false, arrayOf("user_badges")) { _connection -> queryBadges(_connection, "SELECT * FROM user_badges") }

  override fun observeByCategory(category: String): Flow<List<UserBadgeEntity>> =
      createFlow(__db, false, arrayOf("user_badges"), DaoQueryFunction2(category, 20)) as Flow<List<UserBadgeEntity>>

  private fun queryBadges(_connection: SQLiteConnection, _sql: String): List<UserBadgeEntity> {
    val _stmt = _connection.prepare(_sql)
    try {
      val _columnIndexOfBadgeId: Int = getColumnIndexOrThrow(_stmt, "badge_id")
      val _columnIndexOfBadgeName: Int = getColumnIndexOrThrow(_stmt, "badge_name")
      val _columnIndexOfBadgeIcon: Int = getColumnIndexOrThrow(_stmt, "badge_icon")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
      val _columnIndexOfRarity: Int = getColumnIndexOrThrow(_stmt, "rarity")
      val _columnIndexOfIsDisplayed: Int = getColumnIndexOrThrow(_stmt, "is_displayed")
      val _columnIndexOfUnlockedAt: Int = getColumnIndexOrThrow(_stmt, "unlocked_at")
      val _result: MutableList<UserBadgeEntity> = mutableListOf()
      while (_stmt.step()) {
        _result.add(UserBadgeEntity(_stmt.getText(_columnIndexOfBadgeId), _stmt.getText(_columnIndexOfBadgeName),
            _stmt.getText(_columnIndexOfBadgeIcon), _stmt.getText(_columnIndexOfDescription), _stmt.getText(_columnIndexOfCategory),
            _stmt.getLong(_columnIndexOfRarity).toInt(), _stmt.getLong(_columnIndexOfIsDisplayed).toInt() != 0,
            _stmt.getLong(_columnIndexOfUnlockedAt)))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
