/*
 * Executes one prepared statement per invoke on the connection it is given. It returns what the
 * chosen branch produces: a list of mapped entities, or Unit for statements that yield no rows.
 * Because it is a (SQLiteConnection) -> Any? function object, a caller can pass it as a Room
 * connection block and cast the Any? result to the type that branch builds. Each branch prepares
 * sql, binds bindArgs from index 1 upward, steps through the result, and closes the statement in
 * finally.
 */
package braneno.app.data.local.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.RootDictionaryEntity
import braneno.fu.app.data.local.db.entity.RootFamilyGraphEntity
import braneno.fu.app.data.local.db.entity.WordDictionaryEntity

// Runs the given SQL with bindArgs bound in order; queryType selects how the arguments are bound and rows are read.
class StatementAction(
  val queryType: Int,
  val sql: String,
  val bindArgs: List<Any?>,
) : (SQLiteConnection) -> Any? {
  /**
   * Branch choice: 0 reads RootDictionaryEntity rows with text arguments; 1 and every unlisted
   * value read WordDictionaryEntity rows with numeric arguments; 2 and 3 run a statement with text
   * arguments and return Unit; 4 reads RootFamilyGraphEntity rows with text arguments. For
   * example, queryType 7 takes the else branch and behaves exactly like 1.
   */
  public override fun invoke(_connection: SQLiteConnection): Any? = when (queryType) {
    0 -> {
      val _arg: List<Any?> = bindArgs
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        // Every element is cast to String, so a null or non-String element throws before any row
        // is read. The i-th element fills the i-th placeholder, e.g. a two-element list binds at
        // indexes 1 and 2.
        for (_item: Any? in _arg) {
          val _tmp: String = _item as String
          _stmt.bindText(_argIndex, _tmp)
          _argIndex++
        }
        // Columns are found by name, so sql must return root, meaning, explanation and variants
        // under those names or getColumnIndexOrThrow throws; extra columns are ignored.
        val _columnIndexOfRoot: Int = getColumnIndexOrThrow(_stmt, "root")
        val _columnIndexOfMeaning: Int = getColumnIndexOrThrow(_stmt, "meaning")
        val _columnIndexOfExplanation: Int = getColumnIndexOrThrow(_stmt, "explanation")
        val _columnIndexOfVariants: Int = getColumnIndexOrThrow(_stmt, "variants")
        val _result: MutableList<RootDictionaryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: RootDictionaryEntity
          val _tmpRoot: String
          // root is read without a null check, while meaning, explanation and variants become null
          // when the stored value is NULL.
          _tmpRoot = _stmt.getText(_columnIndexOfRoot)
          val _tmpMeaning: String?
          if (_stmt.isNull(_columnIndexOfMeaning)) {
            _tmpMeaning = null
          } else {
            _tmpMeaning = _stmt.getText(_columnIndexOfMeaning)
          }
          val _tmpExplanation: String?
          if (_stmt.isNull(_columnIndexOfExplanation)) {
            _tmpExplanation = null
          } else {
            _tmpExplanation = _stmt.getText(_columnIndexOfExplanation)
          }
          val _tmpVariants: String?
          if (_stmt.isNull(_columnIndexOfVariants)) {
            _tmpVariants = null
          } else {
            _tmpVariants = _stmt.getText(_columnIndexOfVariants)
          }
          _item_1 =
              RootDictionaryEntity(_tmpRoot,_tmpMeaning,_tmpExplanation,_tmpVariants)
          _result.add(_item_1)
        }
        // A query that matches nothing yields an empty list, not null.
        _result
      } finally {
        // The statement is closed on every path, including a failed cast or a missing column.
        _stmt.close()
      }
    }
    1 -> {
      val _arg_1: List<Any?> = bindArgs
      val _stmt_1: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex_1: Int = 1
        // Elements must be Numbers and are converted with toLong(), so an Int 5 and a Long 5 bind
        // the same value.
        for (_item_2: Any? in _arg_1) {
          val _tmp_1: Long = (_item_2 as Number).toLong()
          _stmt_1.bindLong(_argIndex_1, _tmp_1)
          _argIndex_1++
        }
        // Here phonetic and audio_url may be NULL and map to null, while word_id, word_name and
        // definition are read without a null check.
        val _columnIndexOfWordId: Int = getColumnIndexOrThrow(_stmt_1, "word_id")
        val _columnIndexOfWordName: Int = getColumnIndexOrThrow(_stmt_1, "word_name")
        val _columnIndexOfPhonetic: Int = getColumnIndexOrThrow(_stmt_1, "phonetic")
        val _columnIndexOfDefinition: Int = getColumnIndexOrThrow(_stmt_1, "definition")
        val _columnIndexOfAudioUrl: Int = getColumnIndexOrThrow(_stmt_1, "audio_url")
        val _result_1: MutableList<WordDictionaryEntity> = mutableListOf()
        while (_stmt_1.step()) {
          val _item_3: WordDictionaryEntity
          val _tmpWordId: Long
          _tmpWordId = _stmt_1.getLong(_columnIndexOfWordId)
          val _tmpWordName: String
          _tmpWordName = _stmt_1.getText(_columnIndexOfWordName)
          val _tmpPhonetic: String?
          if (_stmt_1.isNull(_columnIndexOfPhonetic)) {
            _tmpPhonetic = null
          } else {
            _tmpPhonetic = _stmt_1.getText(_columnIndexOfPhonetic)
          }
          val _tmpDefinition: String
          _tmpDefinition = _stmt_1.getText(_columnIndexOfDefinition)
          val _tmpAudioUrl: String?
          if (_stmt_1.isNull(_columnIndexOfAudioUrl)) {
            _tmpAudioUrl = null
          } else {
            _tmpAudioUrl = _stmt_1.getText(_columnIndexOfAudioUrl)
          }
          _item_3 =
              WordDictionaryEntity(_tmpWordId,_tmpWordName,_tmpPhonetic,_tmpDefinition,_tmpAudioUrl)
          _result_1.add(_item_3)
        }
        // The list keeps the row order the statement returns; the branch itself adds no sorting.
        _result_1
      } finally {
        _stmt_1.close()
      }
    }
    2 -> {
      val _arg_2: List<Any?> = bindArgs
      val _stmt_2: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex_2: Int = 1
        for (_item_4: Any? in _arg_2) {
          val _tmp_2: String = _item_4 as String
          _stmt_2.bindText(_argIndex_2, _tmp_2)
          _argIndex_2++
        }
        // A single step executes the statement. Nothing is read back, and the branch yields Unit
        // after the statement is closed.
        _stmt_2.step()
      } finally {
        _stmt_2.close()
      }
      Unit
    }
    3 -> {
      val _arg_3: List<Any?> = bindArgs
      val _stmt_3: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex_3: Int = 1
        for (_item_5: Any? in _arg_3) {
          val _tmp_3: String = _item_5 as String
          _stmt_3.bindText(_argIndex_3, _tmp_3)
          _argIndex_3++
        }
        // Same text binding and single step as branch 2.
        _stmt_3.step()
      } finally {
        _stmt_3.close()
      }
      Unit
    }
    4 -> {
      val _arg_4: List<Any?> = bindArgs
      val _stmt_4: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex_4: Int = 1
        for (_item_6: Any? in _arg_4) {
          val _tmp_4: String = _item_6 as String
          _stmt_4.bindText(_argIndex_4, _tmp_4)
          _argIndex_4++
        }
        // All eleven columns below must be present under these names, or getColumnIndexOrThrow
        // throws before any row is read.
        val _columnIndexOfRoot: Int = getColumnIndexOrThrow(_stmt_4, "root")
        val _columnIndexOfRootMeaning: Int = getColumnIndexOrThrow(_stmt_4, "root_meaning")
        val _columnIndexOfRootExplanation: Int = getColumnIndexOrThrow(_stmt_4, "root_explanation")
        val _columnIndexOfGraphJson: Int = getColumnIndexOrThrow(_stmt_4, "graph_json")
        val _columnIndexOfContentVersion: Int = getColumnIndexOrThrow(_stmt_4, "content_version")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt_4, "last_updated")
        val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt_4, "is_deleted")
        val _columnIndexOfEncryptedPayload: Int = getColumnIndexOrThrow(_stmt_4,
            "encrypted_payload")
        val _columnIndexOfPayloadNonce: Int = getColumnIndexOrThrow(_stmt_4, "payload_nonce")
        val _columnIndexOfPayloadChecksum: Int = getColumnIndexOrThrow(_stmt_4, "payload_checksum")
        val _columnIndexOfPayloadKeyId: Int = getColumnIndexOrThrow(_stmt_4, "payload_key_id")
        val _columnIndexOfSyncCheckedVersion: Int = getColumnIndexOrThrow(_stmt_4,
            "sync_checked_version")
        val _result_2: MutableList<RootFamilyGraphEntity> = mutableListOf()
        while (_stmt_4.step()) {
          val _item_7: RootFamilyGraphEntity
          val _tmpRoot_1: String
          _tmpRoot_1 = _stmt_4.getText(_columnIndexOfRoot)
          val _tmpRootMeaning: String
          _tmpRootMeaning = _stmt_4.getText(_columnIndexOfRootMeaning)
          val _tmpRootExplanation: String
          _tmpRootExplanation = _stmt_4.getText(_columnIndexOfRootExplanation)
          val _tmpGraphJson: String
          _tmpGraphJson = _stmt_4.getText(_columnIndexOfGraphJson)
          val _tmpContentVersion: Int
          // content_version and, further down, sync_checked_version are read as Long and narrowed
          // to Int.
          _tmpContentVersion = _stmt_4.getLong(_columnIndexOfContentVersion).toInt()
          val _tmpLastUpdated: Long
          _tmpLastUpdated = _stmt_4.getLong(_columnIndexOfLastUpdated)
          val _tmpIsDeleted: Boolean
          val _tmp_5: Int
          // is_deleted is stored as an integer, and any nonzero value, not only 1, maps to true.
          _tmp_5 = _stmt_4.getLong(_columnIndexOfIsDeleted).toInt()
          _tmpIsDeleted = _tmp_5 != 0
          val _tmpEncryptedPayload: ByteArray?
          if (_stmt_4.isNull(_columnIndexOfEncryptedPayload)) {
            _tmpEncryptedPayload = null
          } else {
            // encrypted_payload is read as raw bytes with getBlob; it and the three payload text
            // columns become null when the row holds NULL.
            _tmpEncryptedPayload = _stmt_4.getBlob(_columnIndexOfEncryptedPayload)
          }
          val _tmpPayloadNonce: String?
          if (_stmt_4.isNull(_columnIndexOfPayloadNonce)) {
            _tmpPayloadNonce = null
          } else {
            _tmpPayloadNonce = _stmt_4.getText(_columnIndexOfPayloadNonce)
          }
          val _tmpPayloadChecksum: String?
          if (_stmt_4.isNull(_columnIndexOfPayloadChecksum)) {
            _tmpPayloadChecksum = null
          } else {
            _tmpPayloadChecksum = _stmt_4.getText(_columnIndexOfPayloadChecksum)
          }
          val _tmpPayloadKeyId: String?
          if (_stmt_4.isNull(_columnIndexOfPayloadKeyId)) {
            _tmpPayloadKeyId = null
          } else {
            _tmpPayloadKeyId = _stmt_4.getText(_columnIndexOfPayloadKeyId)
          }
          val _tmpSyncCheckedVersion: Int
          _tmpSyncCheckedVersion = _stmt_4.getLong(_columnIndexOfSyncCheckedVersion).toInt()
          _item_7 =
              RootFamilyGraphEntity(_tmpRoot_1,_tmpRootMeaning,_tmpRootExplanation,_tmpGraphJson,_tmpContentVersion,_tmpLastUpdated,_tmpIsDeleted,_tmpEncryptedPayload,_tmpPayloadNonce,_tmpPayloadChecksum,_tmpPayloadKeyId,_tmpSyncCheckedVersion)
          _result_2.add(_item_7)
        }
        _result_2
      } finally {
        _stmt_4.close()
      }
    }
    else -> {
      // Fallback for every queryType not matched above, negatives included; its binding and
      // mapping match branch 1.
      val _arg_5: List<Any?> = bindArgs
      val _stmt_5: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex_5: Int = 1
        for (_item_8: Any? in _arg_5) {
          val _tmp_6: Long = (_item_8 as Number).toLong()
          _stmt_5.bindLong(_argIndex_5, _tmp_6)
          _argIndex_5++
        }
        val _columnIndexOfWordId: Int = getColumnIndexOrThrow(_stmt_5, "word_id")
        val _columnIndexOfWordName: Int = getColumnIndexOrThrow(_stmt_5, "word_name")
        val _columnIndexOfPhonetic: Int = getColumnIndexOrThrow(_stmt_5, "phonetic")
        val _columnIndexOfDefinition: Int = getColumnIndexOrThrow(_stmt_5, "definition")
        val _columnIndexOfAudioUrl: Int = getColumnIndexOrThrow(_stmt_5, "audio_url")
        val _result_3: MutableList<WordDictionaryEntity> = mutableListOf()
        while (_stmt_5.step()) {
          val _item_9: WordDictionaryEntity
          val _tmpWordId_1: Long
          _tmpWordId_1 = _stmt_5.getLong(_columnIndexOfWordId)
          val _tmpWordName_1: String
          _tmpWordName_1 = _stmt_5.getText(_columnIndexOfWordName)
          val _tmpPhonetic_1: String?
          if (_stmt_5.isNull(_columnIndexOfPhonetic)) {
            _tmpPhonetic_1 = null
          } else {
            _tmpPhonetic_1 = _stmt_5.getText(_columnIndexOfPhonetic)
          }
          val _tmpDefinition_1: String
          _tmpDefinition_1 = _stmt_5.getText(_columnIndexOfDefinition)
          val _tmpAudioUrl_1: String?
          if (_stmt_5.isNull(_columnIndexOfAudioUrl)) {
            _tmpAudioUrl_1 = null
          } else {
            _tmpAudioUrl_1 = _stmt_5.getText(_columnIndexOfAudioUrl)
          }
          _item_9 =
              WordDictionaryEntity(_tmpWordId_1,_tmpWordName_1,_tmpPhonetic_1,_tmpDefinition_1,_tmpAudioUrl_1)
          _result_3.add(_item_9)
        }
        _result_3
      } finally {
        _stmt_5.close()
      }
    }
  }
}
