/*
 * Implements RootFamilyGraphDao over root_family_graph with Room's performSuspending. Methods that
 * filter by a list of roots build their SQL at call time, with appendPlaceholders adding one ? per
 * root. They then hand the text and the roots to a connection block that binds and runs it. The
 * list reads keep only rows with is_deleted = 0, sorted by root. upsertAll calls the upsert
 * adapter directly, and every write runs inside a transaction.
 */
package braneno.app.data.local.db.dao

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import kotlin.reflect.KClass
import braneno.fu.app.data.local.db.entity.RootFamilyGraphEntity

public class RootFamilyGraphDaoImpl(
  public val __db: RoomDatabase,
) : RootFamilyGraphDao {
  public val __insertAdapterOfRootFamilyGraphEntity = RootFamilyGraphUpsertAdapter()

  public override suspend fun getByRoot(root: String): RootFamilyGraphEntity? {
    val departmentId = DaoQueryFunction2(root,6)
   return performSuspending(__db, true, false, departmentId) as RootFamilyGraphEntity?
  }

  public override suspend fun getByRoots(roots: List<String>): List<RootFamilyGraphEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM root_family_graph WHERE root IN (")
    val _inputSize: Int = roots.size
    // For roots ["ab", "cd"] this yields 'root IN (?,?)'; the count must equal roots.size because
    // the same list is bound later. An empty list yields 'IN ()', which SQLite accepts and matches
    // nothing.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND is_deleted = 0 ORDER BY root ASC")
    val _sql: String = _stringBuilder.toString()
    val departmentId = StatementAction(4,_sql,roots)
   return performSuspending(__db, true, false, departmentId) as List<RootFamilyGraphEntity>
  }

  public override suspend fun getAllActive(): List<RootFamilyGraphEntity> {
    // Reuses kind 4 from getByRoots with no IN filter and an empty argument list.
    val departmentId = StatementAction(4, "SELECT * FROM root_family_graph WHERE is_deleted = 0 ORDER BY root ASC", emptyList<String>())
   return performSuspending(__db, true, false, departmentId) as List<RootFamilyGraphEntity>
  }

  public override suspend fun upsertAll(graph: List<RootFamilyGraphEntity>) {
   // Every entity goes through the upsert adapter in one transaction, so an exception leaves none
   // of the list written.
   performSuspending(__db, false, true) { __insertAdapterOfRootFamilyGraphEntity.insert(it, graph) }
  }

  public override suspend fun updateSyncCheckedVersion(roots: List<String>, syncCheckedVersion: Int) {
    val _stringBuilder: StringBuilder = StringBuilder()
    // The version is the first placeholder, so root values bind from position 2 onward; two roots
    // bind at 2 and 3.
    _stringBuilder.append("UPDATE root_family_graph SET sync_checked_version = ? WHERE root IN (")
    val _inputSize: Int = roots.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val departmentId = androidx.compose.foundation.text.input.internal.n_2(_sql,syncCheckedVersion,1,roots)
   performSuspending(__db, false, true, departmentId)
  }

  public override suspend fun deleteByRoots(roots: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM root_family_graph WHERE root IN (")
    val _inputSize: Int = roots.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
   // An empty roots list yields 'IN ()', so nothing is deleted.
   val departmentId = StatementAction(3,_sql,roots) 
   performSuspending(__db, false, true, departmentId)
  }

  public override suspend fun deleteAll() {
   performSuspending(__db, false, true) { _connection ->
     val _stmt = _connection.prepare("DELETE FROM root_family_graph")
     // This removes every row, including those with is_deleted = 0.
     try { _stmt.step() } finally { _stmt.close() }
   }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
