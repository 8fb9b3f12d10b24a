/*
 * Runs one whole-entity write for WordAffixDaoImpl on a given connection through the owner's
 * adapters: kind 0 updates, kind 1 inserts and any other kind deletes.
 */
package braneno.app.data.local.db.dao

import androidx.sqlite.SQLiteConnection
import braneno.fu.app.data.local.db.entity.WordAffixEntity

class WordAffixWriteAction(
    val owner: WordAffixDaoImpl,
    val entity: WordAffixEntity,
    val kind: Int,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(connection: SQLiteConnection) {
        when (kind) {
            0 -> owner.__updateAdapterOfWordAffixEntity.handle(connection, entity)
            1 -> owner.__insertAdapterOfWordAffixEntity.insert(connection, entity)
            else -> owner.__deleteAdapterOfWordAffixEntity.handle(connection, entity)
        }
    }
}
