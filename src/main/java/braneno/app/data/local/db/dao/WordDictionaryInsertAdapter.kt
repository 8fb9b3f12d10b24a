/*
 * Writes a WordDictionaryEntity with INSERT OR REPLACE, so a row that conflicts on a unique or
 * primary key is replaced. The five placeholders follow the column list in order.
 */
package braneno.app.data.local.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.WordDictionaryEntity

public class WordDictionaryInsertAdapter : EntityInsertAdapter<WordDictionaryEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `word_dictionary` (`word_id`,`word_name`,`phonetic`,`definition`,`audio_url`) VALUES (?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: WordDictionaryEntity) {
    statement.bindLong(1, entity.wordId)
    statement.bindText(2, entity.wordName)
    // Phonetic and audio url are the nullable fields, so each is bound as NULL when absent, while
    // name and definition are always bound as text.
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
  }
}
