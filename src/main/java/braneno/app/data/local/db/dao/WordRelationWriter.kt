/*
 * Runs one write of a single BookWordRelationEntity on the connection given at invoke time,
 * choosing the dao's insert, delete or update adapter by action.
 */
package braneno.app.data.local.db.dao

import androidx.sqlite.SQLiteConnection

import braneno.fu.app.data.local.db.entity.BookWordRelationEntity

// action: 0 插入，1 删除，其余更新
class WordRelationWriter(
    val dao: BookWordRelationDao_Impl,
    val entity: BookWordRelationEntity,
    val action: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // An argument that is not a SQLiteConnection throws ClassCastException before any write.
        val connection = p1 as SQLiteConnection
        when (action) {
            0 -> dao.insertAdapter.insert(connection, entity)
            1 -> dao.deleteAdapter.handle(connection, entity)
            else -> dao.updateAdapter.handle(connection, entity)
        }
    }
}
