/*
 * Room insert adapter that writes a root_dictionary entry with INSERT OR REPLACE. It binds the
 * root as text, and meaning, explanation and variants as text or NULL.
 */
package braneno.app.data.local.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.RootDictionaryEntity

class RootDictionaryInsertAdapter : EntityInsertAdapter<RootDictionaryEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `root_dictionary` (`root`,`meaning`,`explanation`,`variants`) VALUES (?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: RootDictionaryEntity) {
    // root is bound as given with no nullif, so the entity supplies it itself. A conflicting row
    // is replaced whole, so a null field in the new entity leaves NULL where a stored value was.
    statement.bindText(1, entity.root)
    val _tmpMeaning: String? = entity.meaning
    if (_tmpMeaning == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpMeaning)
    }
    val _tmpExplanation: String? = entity.explanation
    if (_tmpExplanation == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpExplanation)
    }
    val _tmpVariants: String? = entity.variants
    if (_tmpVariants == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpVariants)
    }
  }
}
