package braneno.app.data.local.db.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import kotlin.reflect.KClass
import braneno.fu.app.data.local.db.dao.TestRecordDeleteAdapter
import braneno.fu.app.data.local.db.dao.TestRecordInsertAdapter
import braneno.fu.app.data.local.db.dao.TestRecordUpdateAdapter
import braneno.fu.app.data.local.db.entity.TestRecordEntity

@Suppress("UNCHECKED_CAST")
class TestRecordDaoImpl(
  val __db: RoomDatabase,
) : TestRecordDao {
  val __insertAdapterOfTestRecordEntity: TestRecordInsertAdapter = TestRecordInsertAdapter()

  val __deleteAdapterOfTestRecordEntity: TestRecordDeleteAdapter = TestRecordDeleteAdapter()

  val __updateAdapterOfTestRecordEntity: TestRecordUpdateAdapter = TestRecordUpdateAdapter()

  override suspend fun insert(record: TestRecordEntity): Long =
      performSuspending(__db, false, true, TestRecordWriteAction(this, record, 2)) as Long

  override suspend fun update(record: TestRecordEntity) {
    performSuspending(__db, false, true, TestRecordWriteAction(this, record, 1))
  }

  override suspend fun delete(record: TestRecordEntity) {
    performSuspending(__db, false, true, TestRecordWriteAction(this, record, 0))
  }

  override suspend fun getRecentRecords(userId: String, limit: Int): List<TestRecordEntity> =
      performSuspending(__db, true, false, WordStudyQuery(userId, limit, 10)) as List<TestRecordEntity>

  override suspend fun getByUserAndType(userId: String, testType: String): List<TestRecordEntity> =
      performSuspending(__db, true, false, DaoConnectionBlock(userId, testType, 9)) as List<TestRecordEntity>

  override suspend fun getPerfectRecords(userId: String): List<TestRecordEntity> =
      performSuspending(__db, true, false, DaoQueryFunction2(userId, 10)) as List<TestRecordEntity>

  override suspend fun getAllByUser(userId: String): List<TestRecordEntity> =
      performSuspending(__db, true, false, DaoQueryFunction2(userId, 11)) as List<TestRecordEntity>

  override suspend fun getPerfectCount(userId: String): Int =
      performSuspending(__db, true, false, DaoQueryFunction2(userId, 12)) as Int

  override suspend fun deleteByUserId(userId: String) {
    performSuspending(__db, false, true, DaoQueryFunction2(userId, 13))
  }

  override suspend fun getCount(userId: String): Int =
      performSuspending(__db, true, false, DaoQueryFunction2(userId, 14)) as Int

  override suspend fun getAverageAccuracy(userId: String): Double? =
      performSuspending(__db, true, false, DaoQueryFunction2(userId, 15)) as Double?

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
