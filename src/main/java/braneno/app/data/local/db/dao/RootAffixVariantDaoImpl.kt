/*
 * Implements RootAffixVariantDao over a RoomDatabase: each DAO method hands a connection block to
 * Room's performSuspending or createFlow and casts the untyped result to its declared return type.
 * Most queries are DaoConnectionBlock or DaoQueryFunction2 instances built from the source or
 * variant values plus an integer kind. Single-entity writes are RootAffixVariantWriteAction
 * instances that receive this DAO. Reads run read-only without a transaction and writes run
 * writable inside one, while getAll and deleteAll prepare their SQL inline.
 */
package braneno.app.data.local.db.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import androidx.room.util.getColumnIndexOrThrow
import braneno.fu.app.data.local.db.entity.RootAffixVariantEntity

public class RootAffixVariantDaoImpl(
  public val __db: RoomDatabase,
) : RootAffixVariantDao {
  /**
   * The adapter fields are public, so objects given this DAO, such as RootAffixVariantWriteAction,
   * can reach them.
   */
  public val __insertAdapterOfRootAffixVariantEntity = RootAffixVariantInsertAdapter()

  public val __deleteAdapterOfRootAffixVariantEntity = RootAffixVariantDeleteAdapter()

  public val __updateAdapterOfRootAffixVariantEntity = RootAffixVariantUpdateAdapter()

  public override suspend fun getBySource(sourceId: String, sourceType: String):
      List<RootAffixVariantEntity> {
    // The integer kind must select a block whose result fits the cast below; a result of another
    // class fails that cast at run time.
    val departmentId = DaoConnectionBlock(sourceId,sourceType,8)
   // The flags true, false run the block read-only outside a transaction while the caller
   // suspends.
   return performSuspending(__db, true, false, departmentId) as List<RootAffixVariantEntity>
  }

  public override fun observeBySource(sourceId: String, sourceType: String):
      Flow<List<RootAffixVariantEntity>> {
    val _tableNames: Array<String> = arrayOf("root_affix_variants")
    val departmentId = DaoConnectionBlock(sourceId,sourceType,4)
    // createFlow re-runs the block and emits a new result whenever root_affix_variants is
    // invalidated by a write; false means each run is not wrapped in a transaction.
    return createFlow(__db, false, _tableNames, departmentId) as Flow<List<RootAffixVariantEntity>>
  }

  public override suspend fun getMainBySource(sourceId: String, sourceType: String):
      RootAffixVariantEntity? {
    val departmentId = DaoConnectionBlock(sourceId,sourceType,6)
   // The cast is to a nullable type, so a null result from the block passes through as null.
   return performSuspending(__db, true, false, departmentId) as RootAffixVariantEntity?
  }

  public override suspend fun getByVariant(variant: String): List<RootAffixVariantEntity> {
    val departmentId = DaoQueryFunction2(variant,4)
   return performSuspending(__db, true, false, departmentId ) as List<RootAffixVariantEntity>
  }

  public override suspend fun insert(variant: RootAffixVariantEntity) {
    val departmentId = RootAffixVariantWriteAction(this,variant,2)
   // The flags false, true run the write on a writable connection inside a transaction, so an
   // exception rolls it back.
   performSuspending(__db, false, true, departmentId)
  }

  public override suspend fun insertAll(variants: List<RootAffixVariantEntity>) {
   // The whole list is written in one transaction; an exception on any element rolls back every
   // insert in the call.
   performSuspending(__db, false, true) { __insertAdapterOfRootAffixVariantEntity.insert(it, variants) }
  }

  public override suspend fun update(variant: RootAffixVariantEntity) {
    val departmentId = RootAffixVariantWriteAction(this,variant,1)
   performSuspending(__db, false, true, departmentId)
  }

  public override suspend fun delete(variant: RootAffixVariantEntity) {
    val departmentId = RootAffixVariantWriteAction(this,variant,0)
   performSuspending(__db, false, true, departmentId)
  }

  public override suspend fun deleteBySource(sourceId: String, sourceType: String) {
    val departmentId = DaoConnectionBlock(sourceId,sourceType,5)
   performSuspending(__db, false, true, departmentId )
  }

  public override suspend fun deleteById(id: String) {
    val departmentId = DaoQueryFunction2(id,5)
   performSuspending(__db, false, true, departmentId)
  }

  public override suspend fun deleteAll() {
   performSuspending(__db, false, true) { _connection ->
     val _stmt = _connection.prepare("DELETE FROM root_affix_variants")
     // step() executes the DELETE, and the statement is closed even if it throws.
     try { _stmt.step() } finally { _stmt.close() }
   }
  }

  public override suspend fun countBySource(sourceId: String, sourceType: String): Int {
    val departmentId = DaoConnectionBlock(sourceId,sourceType,7)
   // The block must return an Int here; a null or another type fails the non-null cast.
   return performSuspending(__db, true, false, departmentId) as Int
  }

  public override suspend fun getById(id: String): RootAffixVariantEntity? {
    val departmentId = DaoQueryFunction2(id,3)
   return performSuspending(__db, true, false, departmentId) as RootAffixVariantEntity?
  }

  public override suspend fun getAll(): List<RootAffixVariantEntity> {
   // No ORDER BY is used, so row order is whatever SQLite returns; an empty table gives an empty
   // list.
   return performSuspending(__db, true, false) { _connection ->
     val _stmt = _connection.prepare("SELECT * FROM root_affix_variants")
     try {
       val _cVariantId = getColumnIndexOrThrow(_stmt, "variant_id")
       val _cSourceId = getColumnIndexOrThrow(_stmt, "source_id")
       val _cSourceType = getColumnIndexOrThrow(_stmt, "source_type")
       val _cVariant = getColumnIndexOrThrow(_stmt, "variant")
       val _cIsMain = getColumnIndexOrThrow(_stmt, "is_main")
       val _result = mutableListOf<RootAffixVariantEntity>()
       while (_stmt.step()) {
         // is_main is stored as an integer and mapped to Boolean, so 0 becomes false and 1 or any
         // other nonzero value becomes true.
         _result.add(RootAffixVariantEntity(_stmt.getText(_cVariantId), _stmt.getText(_cSourceId), _stmt.getText(_cSourceType),
             _stmt.getText(_cVariant), _stmt.getLong(_cIsMain).toInt() != 0))
       }
       _result
     } finally {
       _stmt.close()
     }
   }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
