/*
 * Wraps one write of a RootAffixVariantEntity as a function of a SQLiteConnection. Any caller that
 * runs a block on a connection can take it. Each call picks one of the three adapters held by the
 * given dao.
 */
package braneno.app.data.local.db.dao

import androidx.sqlite.SQLiteConnection
import braneno.fu.app.data.local.db.entity.RootAffixVariantEntity

// Kind 0 deletes the entity, kind 1 updates it, any other kind inserts it.
public class RootAffixVariantWriteAction(
  public val dao: RootAffixVariantDaoImpl,
  public val entity: RootAffixVariantEntity,
  public val kind: Int,
) : Function1<SQLiteConnection, Unit> {
  /**
   * Any kind other than 0 or 1, such as 2 or -1, falls to the insert branch.
   */
  override fun invoke(__connection: SQLiteConnection) {
    when (kind) {
      0 -> delete(__connection)
      1 -> update(__connection)
      else -> insert(__connection)
    }
  }

  private fun insert(__connection: SQLiteConnection) {
    dao.__insertAdapterOfRootAffixVariantEntity.insert(__connection, entity)
  }

  private fun update(__connection: SQLiteConnection) {
    dao.__updateAdapterOfRootAffixVariantEntity.handle(__connection, entity)
  }

  private fun delete(__connection: SQLiteConnection) {
    dao.__deleteAdapterOfRootAffixVariantEntity.handle(__connection, entity)
  }
}
