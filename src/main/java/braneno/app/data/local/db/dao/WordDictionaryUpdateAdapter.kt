/*
 * Rewrites all five columns of the word_dictionary row that matches the entity's word_id.
 * Placeholders 1 to 5 fill SET, and 6 fills WHERE.
 */
package braneno.app.data.local.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.WordDictionaryEntity

public class WordDictionaryUpdateAdapter : EntityDeleteOrUpdateAdapter<WordDictionaryEntity>() {
  /**
   * OR ABORT makes a constraint violation abort the statement. If no row matches, nothing changes
   * and no error is raised.
   */
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `word_dictionary` SET `word_id` = ?,`word_name` = ?,`phonetic` = ?,`definition` = ?,`audio_url` = ? WHERE `word_id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: WordDictionaryEntity) {
    statement.bindLong(1, entity.wordId)
    statement.bindText(2, entity.wordName)
    val _tmpPhonetic: String? = entity.phonetic
    if (_tmpPhonetic == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpPhonetic)
    }
    statement.bindText(4, entity.definition)
    val _tmpAudioUrl: String? = entity.audioUrl
    if (_tmpAudioUrl == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpAudioUrl)
    }
    // The WHERE key is the entity's own word_id, so SET writes that id back unchanged on the
    // matched row.
    statement.bindLong(6, entity.wordId)
  }
}
