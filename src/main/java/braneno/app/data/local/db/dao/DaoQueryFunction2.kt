/*
 * Executes exactly one SQL statement per call on an androidx.sqlite connection, choosing the
 * statement by queryIndex and binding the string key into every placeholder. Each branch follows
 * the same path: prepare the SQL, bind key, look up result columns by name, step through rows
 * while copying columns into an entity, list or scalar, and close the statement in a finally
 * block. The result is typed Any?, so a caller must cast it to what its branch yields: Unit for
 * updates and deletes, Int for counts, Double? for the average, a nullable entity for single-row
 * lookups, or a list. Both constructor values are read-only, so an instance repeats one query.
 */
package braneno.app.data.local.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import braneno.fu.app.data.local.db.entity.RootAffixVariantEntity
import braneno.fu.app.data.local.db.entity.RootFamilyGraphEntity
import braneno.fu.app.data.local.db.entity.SyncQueueEntity
import braneno.fu.app.data.local.db.entity.TestRecordEntity
import braneno.fu.app.data.local.db.entity.UserBadgeEntity
import braneno.fu.app.data.local.db.entity.UserProfileEntity
import braneno.fu.app.data.local.db.entity.UserWordProgressEntity

/**
 * Runs one of the DAO queries that take a single string argument, chosen by [queryIndex],
 * on the given connection.
 */
class DaoQueryFunction2(
  val key: String?,
  val queryIndex: Int,
) : Function1<SQLiteConnection, Any?> {
  /**
   * Branches 0 to 28 match queryIndex exactly, and every other value, negative ones included,
   * falls through to the final user_word_progress query. Every branch except branch 2 dereferences
   * key with !!, so a null key makes those branches throw NullPointerException before the
   * statement is stepped, and the finally block still closes the statement. Nothing here opens or
   * commits a transaction; the connection is used as it is handed in.
   */
  override fun invoke(_connection: SQLiteConnection): Any? = when (queryIndex) {
    // Branch 0 sets is_read to 1 on the message whose message_id equals key. A key that matches no
    // row changes nothing and raises no error, and the branch returns Unit either way, so a caller
    // cannot tell from the result whether a row was updated.
    0 -> run {
        val _stmt: SQLiteStatement = _connection.prepare("UPDATE received_messages SET is_read = 1 WHERE message_id = ?")
        try {
          // SQLite placeholder indexes start at 1, not 0, so the first ? is bound at index 1.
          val _argIndex: Int = 1
          // The !! turns a null key into a NullPointerException here, before any SQL runs; the
          // finally block below still closes the prepared statement.
          _stmt.bindText(_argIndex, key!!)
          // For a write statement, step() carries out the change. Its Boolean result only reports
          // whether a row of output is available, so it is not needed here and is dropped.
          _stmt.step()
        } finally {
          // Closing in finally releases the prepared statement on every path, including when
          // binding or stepping throws, so repeated calls do not leave statements open on the
          // connection.
          _stmt.close()
        }
        // The explicit Unit makes the branch yield Unit. Without it, the run block's value would
        // be the try expression, which is the Boolean returned by step().
        Unit
      }
    // Branch 1 deletes the received message with this message_id. A missing row is not an error,
    // and the result is Unit.
    1 -> run {
        val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM received_messages WHERE message_id = ?")
        try {
          val _argIndex: Int = 1
          _stmt.bindText(_argIndex, key!!)
          _stmt.step()
        } finally {
          _stmt.close()
        }
        Unit
      }
    // Branch 2 counts rows with is_read = 0 and is the only branch that accepts a null key. The
    // same value goes into both placeholders. With a null key the test ? IS NULL is true, so
    // unread messages of every user are counted. With key "u1" the test is false, so only rows
    // whose user_id is "u1" count. Example: three unread rows, two for "u1" and one for "u2", give
    // 3 for null and 2 for "u1".
    2 -> run {
        val _stmt: SQLiteStatement = _connection.prepare("SELECT COUNT(*) FROM received_messages WHERE is_read = 0 AND (? IS NULL OR user_id = ?)")
        try {
          // _argIndex is a var here because it moves from 1 to 2 for the second placeholder.
          var _argIndex: Int = 1
          if (key == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindText(_argIndex, key)
          }
          // Each ? in the SQL is a separate positional parameter, so key has to be bound a second
          // time. SQLite treats an unbound parameter as NULL, so skipping index 2 would make
          // user_id = ? match no row whenever key is non-null.
          _argIndex = 2
          if (key == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindText(_argIndex, key)
          }
          val _result: Int
          // COUNT(*) without GROUP BY produces exactly one row, even when no rows match. So step()
          // returns true and the count is read from that row.
          if (_stmt.step()) {
            // Column 0 holds the lone COUNT value. Long.toInt keeps the low 32 bits, which is
            // exact for any count up to Int.MAX_VALUE.
            _result = _stmt.getLong(0).toInt()
          } else {
            _result = 0
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    // Branch 3 looks up one root_affix_variants row by variant_id and yields
    // RootAffixVariantEntity?, which is null when nothing matches.
    3 -> run {
        val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM root_affix_variants WHERE variant_id = ?")
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, key!!)
          // Column indexes are looked up by name once, before the first step, so the reads below
          // do not depend on the column order that SELECT * produces. getColumnIndexOrThrow throws
          // when a named column is absent from the result, for example after a schema change that
          // drops it.
          val _columnIndexOfVariantId: Int = getColumnIndexOrThrow(_stmt, "variant_id")
          val _columnIndexOfSourceId: Int = getColumnIndexOrThrow(_stmt, "source_id")
          val _columnIndexOfSourceType: Int = getColumnIndexOrThrow(_stmt, "source_type")
          val _columnIndexOfVariant: Int = getColumnIndexOrThrow(_stmt, "variant")
          val _columnIndexOfIsMain: Int = getColumnIndexOrThrow(_stmt, "is_main")
          // Only one step() is taken. When several rows share the variant_id, the first row SQLite
          // returns is used and the rest are ignored; with no row the result is null.
          val _result: RootAffixVariantEntity?
          if (_stmt.step()) {
            val _tmpVariantId: String
            _tmpVariantId = _stmt.getText(_columnIndexOfVariantId)
            val _tmpSourceId: String
            _tmpSourceId = _stmt.getText(_columnIndexOfSourceId)
            val _tmpSourceType: String
            _tmpSourceType = _stmt.getText(_columnIndexOfSourceType)
            val _tmpVariant: String
            _tmpVariant = _stmt.getText(_columnIndexOfVariant)
            val _tmpIsMain: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfIsMain).toInt()
            // SQLite has no boolean type, so is_main is read as an integer and any nonzero value
            // becomes true: 0 gives false, while 1 or 2 give true.
            _tmpIsMain = _tmp != 0
            // Named arguments tie each value to its property, so this call keeps working if the
            // entity's constructor parameters are reordered.
            _result = RootAffixVariantEntity(
                variantId = _tmpVariantId,
                sourceId = _tmpSourceId,
                sourceType = _tmpSourceType,
                variant =_tmpVariant,
                isMain = _tmpIsMain,
            )
          } else {
            _result = null
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    // Branch 4 returns every root_affix_variants row whose variant text equals key, as a list that
    // is empty when nothing matches. The SQL has no ORDER BY, so the list comes back in whatever
    // order SQLite produces.
    4 -> run {
        val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM root_affix_variants WHERE variant = ?")
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, key!!)
          val _columnIndexOfVariantId: Int = getColumnIndexOrThrow(_stmt, "variant_id")
          val _columnIndexOfSourceId: Int = getColumnIndexOrThrow(_stmt, "source_id")
          val _columnIndexOfSourceType: Int = getColumnIndexOrThrow(_stmt, "source_type")
          val _columnIndexOfVariant: Int = getColumnIndexOrThrow(_stmt, "variant")
          val _columnIndexOfIsMain: Int = getColumnIndexOrThrow(_stmt, "is_main")
          val _result: MutableList<RootAffixVariantEntity> = mutableListOf()
          // step() returns true while a row is available and false after the last one. Each
          // iteration therefore copies exactly one row, and a result with no rows skips the loop
          // entirely.
          while (_stmt.step()) {
            val _item: RootAffixVariantEntity
            val _tmpVariantId: String
            _tmpVariantId = _stmt.getText(_columnIndexOfVariantId)
            val _tmpSourceId: String
            _tmpSourceId = _stmt.getText(_columnIndexOfSourceId)
            val _tmpSourceType: String
            _tmpSourceType = _stmt.getText(_columnIndexOfSourceType)
            val _tmpVariant: String
            _tmpVariant = _stmt.getText(_columnIndexOfVariant)
            val _tmpIsMain: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfIsMain).toInt()
            _tmpIsMain = _tmp != 0
            // This call is positional, so the arguments must follow the order of
            // RootAffixVariantEntity's constructor parameters. Four String parameters sit in a
            // row, so swapping two of them would still compile but put values into the wrong
            // properties.
            _item = RootAffixVariantEntity(_tmpVariantId,_tmpSourceId,_tmpSourceType,_tmpVariant,_tmpIsMain)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    // Branch 5 deletes the variant with this variant_id and returns Unit whether or not a row
    // existed.
    5 -> run {
        val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM root_affix_variants WHERE variant_id = ?")
        try {
          val _argIndex: Int = 1
          _stmt.bindText(_argIndex, key!!)
          _stmt.step()
        } finally {
          _stmt.close()
        }
        Unit
      }
    // Branch 6 fetches the root_family_graph row for this root and skips rows whose is_deleted is
    // not 0. LIMIT 1 together with a single step() means at most one entity comes back. The result
    // is null when the root is absent or only deleted rows carry it.
    6 -> run {
        val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM root_family_graph WHERE root = ? AND is_deleted = 0 LIMIT 1")
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, key!!)
          // All twelve column names are looked up before stepping, so each index is found once. If
          // any of them is missing from the table, the branch throws before reading a row.
          val _columnIndexOfRoot: Int = getColumnIndexOrThrow(_stmt, "root")
          val _columnIndexOfRootMeaning: Int = getColumnIndexOrThrow(_stmt, "root_meaning")
          val _columnIndexOfRootExplanation: Int = getColumnIndexOrThrow(_stmt, "root_explanation")
          val _columnIndexOfGraphJson: Int = getColumnIndexOrThrow(_stmt, "graph_json")
          val _columnIndexOfContentVersion: Int = getColumnIndexOrThrow(_stmt, "content_version")
          val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "last_updated")
          val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "is_deleted")
          val _columnIndexOfEncryptedPayload: Int = getColumnIndexOrThrow(_stmt, "encrypted_payload")
          val _columnIndexOfPayloadNonce: Int = getColumnIndexOrThrow(_stmt, "payload_nonce")
          val _columnIndexOfPayloadChecksum: Int = getColumnIndexOrThrow(_stmt, "payload_checksum")
          val _columnIndexOfPayloadKeyId: Int = getColumnIndexOrThrow(_stmt, "payload_key_id")
          val _columnIndexOfSyncCheckedVersion: Int = getColumnIndexOrThrow(_stmt, "sync_checked_version")
          val _result: RootFamilyGraphEntity?
          if (_stmt.step()) {
            val _tmpRoot: String
            _tmpRoot = _stmt.getText(_columnIndexOfRoot)
            val _tmpRootMeaning: String
            _tmpRootMeaning = _stmt.getText(_columnIndexOfRootMeaning)
            val _tmpRootExplanation: String
            _tmpRootExplanation = _stmt.getText(_columnIndexOfRootExplanation)
            val _tmpGraphJson: String
            _tmpGraphJson = _stmt.getText(_columnIndexOfGraphJson)
            val _tmpContentVersion: Int
            // content_version is narrowed to Int, while last_updated below keeps the full Long.
            _tmpContentVersion = _stmt.getLong(_columnIndexOfContentVersion).toInt()
            val _tmpLastUpdated: Long
            _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
            val _tmpIsDeleted: Boolean
            val _tmp: Int
            // The WHERE clause requires is_deleted = 0, so this value is always 0 here and
            // isDeleted is always false in the returned entity.
            _tmp = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
            _tmpIsDeleted = _tmp != 0
            // The payload columns may hold SQL NULL, so each one is tested with isNull before it
            // is read. A NULL becomes a Kotlin null instead of passing through getBlob or getText.
            val _tmpEncryptedPayload: ByteArray?
            if (_stmt.isNull(_columnIndexOfEncryptedPayload)) {
              _tmpEncryptedPayload = null
            } else {
              _tmpEncryptedPayload = _stmt.getBlob(_columnIndexOfEncryptedPayload)
            }
            // payload_nonce, payload_checksum and payload_key_id are each checked on their own, so
            // a row may carry any mix of present and null values among them. Nothing in this code
            // requires them to be null together.
            val _tmpPayloadNonce: String?
            if (_stmt.isNull(_columnIndexOfPayloadNonce)) {
              _tmpPayloadNonce = null
            } else {
              _tmpPayloadNonce = _stmt.getText(_columnIndexOfPayloadNonce)
            }
            val _tmpPayloadChecksum: String?
            if (_stmt.isNull(_columnIndexOfPayloadChecksum)) {
              _tmpPayloadChecksum = null
            } else {
              _tmpPayloadChecksum = _stmt.getText(_columnIndexOfPayloadChecksum)
            }
            val _tmpPayloadKeyId: String?
            if (_stmt.isNull(_columnIndexOfPayloadKeyId)) {
              _tmpPayloadKeyId = null
            } else {
              _tmpPayloadKeyId = _stmt.getText(_columnIndexOfPayloadKeyId)
            }
            val _tmpSyncCheckedVersion: Int
            // sync_checked_version is read as non-null and narrowed to Int.
            _tmpSyncCheckedVersion = _stmt.getLong(_columnIndexOfSyncCheckedVersion).toInt()
            // Named arguments keep all twelve values matched to their properties regardless of
            // constructor order.
            _result = RootFamilyGraphEntity(
                root = _tmpRoot,
                rootMeaning = _tmpRootMeaning,
                rootExplanation = _tmpRootExplanation,
                graphJson = _tmpGraphJson,
                contentVersion = _tmpContentVersion,
                lastUpdated = _tmpLastUpdated,
                isDeleted = _tmpIsDeleted,
                encryptedPayload = _tmpEncryptedPayload,
                payloadNonce = _tmpPayloadNonce,
                payloadChecksum = _tmpPayloadChecksum,
                payloadKeyId = _tmpPayloadKeyId,
                syncCheckedVersion = _tmpSyncCheckedVersion,
            )
          } else {
            _result = null
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    // Branch 7 removes every sync_queue row for the user in key, whatever its status, and returns
    // Unit.
    7 -> run {
        val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM sync_queue WHERE user_id = ?")
        try {
          val _argIndex: Int = 1
          _stmt.bindText(_argIndex, key!!)
          _stmt.step()
        } finally {
          _stmt.close()
        }
        Unit
      }
    8 -> run {
        // Branch 8 lists the user's sync_queue rows with status 0, oldest created_time first. Rows
        // with equal created_time have no set order between them, because the SQL sorts on nothing
        // else.
        val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM sync_queue WHERE user_id = ? AND status = 0 ORDER BY created_time ASC")
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, key!!)
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
          val _columnIndexOfRecordType: Int = getColumnIndexOrThrow(_stmt, "record_type")
          val _columnIndexOfRecordData: Int = getColumnIndexOrThrow(_stmt, "record_data")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
          val _columnIndexOfCreatedTime: Int = getColumnIndexOrThrow(_stmt, "created_time")
          val _columnIndexOfLastSyncAttempt: Int = getColumnIndexOrThrow(_stmt, "last_sync_attempt")
          val _columnIndexOfSyncAttemptCount: Int = getColumnIndexOrThrow(_stmt, "sync_attempt_count")
          // The list is built row by row and is empty, not null, when the user has no matching
          // rows.
          val _result: MutableList<SyncQueueEntity> = mutableListOf()
          while (_stmt.step()) {
            val _item: SyncQueueEntity
            val _tmpId: Long
            _tmpId = _stmt.getLong(_columnIndexOfId)
            val _tmpUserId: String
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
            val _tmpRecordType: Int
            _tmpRecordType = _stmt.getLong(_columnIndexOfRecordType).toInt()
            val _tmpRecordData: ByteArray
            // record_data is read as a non-null ByteArray. last_sync_attempt below is tested for
            // NULL first and may be null.
            _tmpRecordData = _stmt.getBlob(_columnIndexOfRecordData)
            val _tmpStatus: Int
            _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
            val _tmpCreatedTime: Long
            _tmpCreatedTime = _stmt.getLong(_columnIndexOfCreatedTime)
            val _tmpLastSyncAttempt: Long?
            if (_stmt.isNull(_columnIndexOfLastSyncAttempt)) {
              _tmpLastSyncAttempt = null
            } else {
              _tmpLastSyncAttempt = _stmt.getLong(_columnIndexOfLastSyncAttempt)
            }
            val _tmpSyncAttemptCount: Int
            _tmpSyncAttemptCount = _stmt.getLong(_columnIndexOfSyncAttemptCount).toInt()
            // The eight positional arguments must stay in the order of SyncQueueEntity's
            // constructor parameters. Several neighbouring parameters are Int or Long, so a swap
            // among them would compile unnoticed.
            _item = SyncQueueEntity(_tmpId,_tmpUserId,_tmpRecordType,_tmpRecordData,_tmpStatus,_tmpCreatedTime,_tmpLastSyncAttempt,_tmpSyncAttemptCount)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    // Branch 9 counts with the same WHERE clause as branch 8, so on unchanged data its result
    // equals the size of the list branch 8 returns.
    9 -> run {
        val _stmt: SQLiteStatement = _connection.prepare("SELECT COUNT(*) FROM sync_queue WHERE user_id = ? AND status = 0")
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, key!!)
          val _result: Int
          if (_stmt.step()) {
            _result = _stmt.getLong(0).toInt()
          } else {
            _result = 0
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    10 -> run {
        // Branch 10 lists the user's test records with is_perfect = 1, newest created_at first.
        val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM test_records WHERE user_id = ? AND is_perfect = 1 ORDER BY created_at DESC")
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, key!!)
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
          val _columnIndexOfTestType: Int = getColumnIndexOrThrow(_stmt, "test_type")
          val _columnIndexOfTotalCount: Int = getColumnIndexOrThrow(_stmt, "total_count")
          val _columnIndexOfCorrectCount: Int = getColumnIndexOrThrow(_stmt, "correct_count")
          val _columnIndexOfAccuracy: Int = getColumnIndexOrThrow(_stmt, "accuracy")
          val _columnIndexOfIsPerfect: Int = getColumnIndexOrThrow(_stmt, "is_perfect")
          val _columnIndexOfWrongWordIds: Int = getColumnIndexOrThrow(_stmt, "wrong_word_ids")
          val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
          val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
          val _result: MutableList<TestRecordEntity> = mutableListOf()
          while (_stmt.step()) {
            val _item: TestRecordEntity
            val _tmpId: Long
            _tmpId = _stmt.getLong(_columnIndexOfId)
            val _tmpUserId: String
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
            val _tmpTestType: String
            _tmpTestType = _stmt.getText(_columnIndexOfTestType)
            val _tmpTotalCount: Int
            _tmpTotalCount = _stmt.getLong(_columnIndexOfTotalCount).toInt()
            val _tmpCorrectCount: Int
            _tmpCorrectCount = _stmt.getLong(_columnIndexOfCorrectCount).toInt()
            val _tmpAccuracy: Double
            // accuracy is the only floating-point column of a test record and is read with
            // getDouble.
            _tmpAccuracy = _stmt.getDouble(_columnIndexOfAccuracy)
            val _tmpIsPerfect: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfIsPerfect).toInt()
            _tmpIsPerfect = _tmp != 0
            val _tmpWrongWordIds: String
            // wrong_word_ids comes back as the raw stored text; it is not parsed into ids here.
            _tmpWrongWordIds = _stmt.getText(_columnIndexOfWrongWordIds)
            val _tmpDuration: Long
            _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
            // These ten positional arguments must follow TestRecordEntity's constructor order.
            // totalCount and correctCount are both Int, and duration and createdAt are both Long,
            // so swapping either pair would compile silently.
            _item = TestRecordEntity(_tmpId,_tmpUserId,_tmpTestType,_tmpTotalCount,_tmpCorrectCount,_tmpAccuracy,_tmpIsPerfect,_tmpWrongWordIds,_tmpDuration,_tmpCreatedAt)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    // Branch 11 returns every test record of the user, newest first, without the is_perfect
    // filter. Its rows therefore include all the rows branch 10 returns for the same user.
    11 -> run {
        val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM test_records WHERE user_id = ? ORDER BY created_at DESC")
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, key!!)
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
          val _columnIndexOfTestType: Int = getColumnIndexOrThrow(_stmt, "test_type")
          val _columnIndexOfTotalCount: Int = getColumnIndexOrThrow(_stmt, "total_count")
          val _columnIndexOfCorrectCount: Int = getColumnIndexOrThrow(_stmt, "correct_count")
          val _columnIndexOfAccuracy: Int = getColumnIndexOrThrow(_stmt, "accuracy")
          val _columnIndexOfIsPerfect: Int = getColumnIndexOrThrow(_stmt, "is_perfect")
          val _columnIndexOfWrongWordIds: Int = getColumnIndexOrThrow(_stmt, "wrong_word_ids")
          val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
          val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
          val _result: MutableList<TestRecordEntity> = mutableListOf()
          while (_stmt.step()) {
            val _item: TestRecordEntity
            val _tmpId: Long
            _tmpId = _stmt.getLong(_columnIndexOfId)
            val _tmpUserId: String
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
            val _tmpTestType: String
            _tmpTestType = _stmt.getText(_columnIndexOfTestType)
            val _tmpTotalCount: Int
            _tmpTotalCount = _stmt.getLong(_columnIndexOfTotalCount).toInt()
            val _tmpCorrectCount: Int
            _tmpCorrectCount = _stmt.getLong(_columnIndexOfCorrectCount).toInt()
            val _tmpAccuracy: Double
            _tmpAccuracy = _stmt.getDouble(_columnIndexOfAccuracy)
            val _tmpIsPerfect: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfIsPerfect).toInt()
            _tmpIsPerfect = _tmp != 0
            val _tmpWrongWordIds: String
            _tmpWrongWordIds = _stmt.getText(_columnIndexOfWrongWordIds)
            val _tmpDuration: Long
            _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
            val _tmpCreatedAt: Long
            _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
            _item = TestRecordEntity(_tmpId,_tmpUserId,_tmpTestType,_tmpTotalCount,_tmpCorrectCount,_tmpAccuracy,_tmpIsPerfect,_tmpWrongWordIds,_tmpDuration,_tmpCreatedAt)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    // Branch 12 counts with branch 10's filter, so it equals the size of branch 10's list on the
    // same data.
    12 -> run {
        val _stmt: SQLiteStatement = _connection.prepare("SELECT COUNT(*) FROM test_records WHERE user_id = ? AND is_perfect = 1")
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, key!!)
          val _result: Int
          if (_stmt.step()) {
            _result = _stmt.getLong(0).toInt()
          } else {
            _result = 0
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    // Branch 13 deletes all test records of the user and returns Unit.
    13 -> run {
        val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM test_records WHERE user_id = ?")
        try {
          val _argIndex: Int = 1
          _stmt.bindText(_argIndex, key!!)
          _stmt.step()
        } finally {
          _stmt.close()
        }
        Unit
      }
    // Branch 14 counts all test records of the user, matching the size of branch 11's list on the
    // same data.
    14 -> run {
        val _stmt: SQLiteStatement = _connection.prepare("SELECT COUNT(*) FROM test_records WHERE user_id = ?")
        try {
          val _argIndex: Int = 1
          _stmt.bindText(_argIndex, key!!)
          val _result: Int
          if (_stmt.step()) {
            _result = _stmt.getLong(0).toInt()
          } else {
            _result = 0
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    // Branch 15 averages accuracy over the user's test records. AVG returns NULL when there are no
    // values, so a user with no records gets null here, not 0. Example: accuracies 0.8 and 0.6
    // give 0.7.
    15 -> run {
        val _stmt: SQLiteStatement = _connection.prepare("SELECT AVG(accuracy) FROM test_records WHERE user_id = ?")
        try {
          val _argIndex: Int = 1
          _stmt.bindText(_argIndex, key!!)
          // AVG without GROUP BY yields one row, so the null a caller sees for a user without
          // records comes from the isNull test on that row.
          val _result: Double?
          if (_stmt.step()) {
            val _tmp: Double?
            if (_stmt.isNull(0)) {
              _tmp = null
            } else {
              // getDouble fits here because SQLite's AVG returns a floating-point value even over
              // integer input.
              _tmp = _stmt.getDouble(0)
            }
            _result = _tmp
          } else {
            _result = null
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    // Branch 16 deletes the user_badges row whose badge_id equals key. The statement filters on
    // badge_id alone, and the result is Unit.
    16 -> run {
        val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM user_badges WHERE badge_id = ?")
        try {
          val _argIndex: Int = 1
          _stmt.bindText(_argIndex, key!!)
          _stmt.step()
        } finally {
          _stmt.close()
        }
        Unit
      }
    17 -> run {
        // Branch 17 fetches one badge by badge_id, or null when it is absent. Only the first row
        // is read.
        val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM user_badges WHERE badge_id = ?")
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, key!!)
          val _columnIndexOfBadgeId: Int = getColumnIndexOrThrow(_stmt, "badge_id")
          val _columnIndexOfBadgeName: Int = getColumnIndexOrThrow(_stmt, "badge_name")
          val _columnIndexOfBadgeIcon: Int = getColumnIndexOrThrow(_stmt, "badge_icon")
          val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
          val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
          val _columnIndexOfRarity: Int = getColumnIndexOrThrow(_stmt, "rarity")
          val _columnIndexOfIsDisplayed: Int = getColumnIndexOrThrow(_stmt, "is_displayed")
          val _columnIndexOfUnlockedAt: Int = getColumnIndexOrThrow(_stmt, "unlocked_at")
          val _result: UserBadgeEntity?
          if (_stmt.step()) {
            val _tmpBadgeId: String
            _tmpBadgeId = _stmt.getText(_columnIndexOfBadgeId)
            val _tmpBadgeName: String
            _tmpBadgeName = _stmt.getText(_columnIndexOfBadgeName)
            val _tmpBadgeIcon: String
            _tmpBadgeIcon = _stmt.getText(_columnIndexOfBadgeIcon)
            val _tmpDescription: String
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
            val _tmpCategory: String
            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
            val _tmpRarity: Int
            // rarity is stored as an integer and narrowed to Int.
            _tmpRarity = _stmt.getLong(_columnIndexOfRarity).toInt()
            val _tmpIsDisplayed: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfIsDisplayed).toInt()
            // is_displayed follows the same conversion as the other flags: 0 is false, and any
            // other value is true.
            _tmpIsDisplayed = _tmp != 0
            val _tmpUnlockedAt: Long
            _tmpUnlockedAt = _stmt.getLong(_columnIndexOfUnlockedAt)
            // Named arguments keep the eight badge values matched to their properties.
            _result = UserBadgeEntity(
                badgeId = _tmpBadgeId,
                badgeName = _tmpBadgeName,
                badgeIcon = _tmpBadgeIcon,
                description = _tmpDescription,
                category = _tmpCategory,
                rarity = _tmpRarity,
                isDisplayed = _tmpIsDisplayed,
                unlockedAt = _tmpUnlockedAt,
            )
          } else {
            _result = null
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    18 -> run {
        // Branch 18 lists all badges in the category given by key, displayed or not. There is no
        // ORDER BY, so they come back in the order SQLite returns them.
        val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM user_badges WHERE category = ?")
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, key!!)
          val _columnIndexOfBadgeId: Int = getColumnIndexOrThrow(_stmt, "badge_id")
          val _columnIndexOfBadgeName: Int = getColumnIndexOrThrow(_stmt, "badge_name")
          val _columnIndexOfBadgeIcon: Int = getColumnIndexOrThrow(_stmt, "badge_icon")
          val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
          val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
          val _columnIndexOfRarity: Int = getColumnIndexOrThrow(_stmt, "rarity")
          val _columnIndexOfIsDisplayed: Int = getColumnIndexOrThrow(_stmt, "is_displayed")
          val _columnIndexOfUnlockedAt: Int = getColumnIndexOrThrow(_stmt, "unlocked_at")
          val _result: MutableList<UserBadgeEntity> = mutableListOf()
          while (_stmt.step()) {
            val _item: UserBadgeEntity
            val _tmpBadgeId: String
            _tmpBadgeId = _stmt.getText(_columnIndexOfBadgeId)
            val _tmpBadgeName: String
            _tmpBadgeName = _stmt.getText(_columnIndexOfBadgeName)
            val _tmpBadgeIcon: String
            _tmpBadgeIcon = _stmt.getText(_columnIndexOfBadgeIcon)
            val _tmpDescription: String
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
            val _tmpCategory: String
            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
            val _tmpRarity: Int
            _tmpRarity = _stmt.getLong(_columnIndexOfRarity).toInt()
            val _tmpIsDisplayed: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfIsDisplayed).toInt()
            _tmpIsDisplayed = _tmp != 0
            val _tmpUnlockedAt: Long
            _tmpUnlockedAt = _stmt.getLong(_columnIndexOfUnlockedAt)
            _item = UserBadgeEntity(_tmpBadgeId,_tmpBadgeName,_tmpBadgeIcon,_tmpDescription,_tmpCategory,_tmpRarity,_tmpIsDisplayed,_tmpUnlockedAt)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    19 -> run {
        // Branch 19 narrows branch 18's filter to badges with is_displayed = 1, so isDisplayed is
        // true on every entity it returns.
        val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM user_badges WHERE category = ? AND is_displayed = 1")
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, key!!)
          val _columnIndexOfBadgeId: Int = getColumnIndexOrThrow(_stmt, "badge_id")
          val _columnIndexOfBadgeName: Int = getColumnIndexOrThrow(_stmt, "badge_name")
          val _columnIndexOfBadgeIcon: Int = getColumnIndexOrThrow(_stmt, "badge_icon")
          val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
          val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
          val _columnIndexOfRarity: Int = getColumnIndexOrThrow(_stmt, "rarity")
          val _columnIndexOfIsDisplayed: Int = getColumnIndexOrThrow(_stmt, "is_displayed")
          val _columnIndexOfUnlockedAt: Int = getColumnIndexOrThrow(_stmt, "unlocked_at")
          val _result: MutableList<UserBadgeEntity> = mutableListOf()
          while (_stmt.step()) {
            val _item: UserBadgeEntity
            val _tmpBadgeId: String
            _tmpBadgeId = _stmt.getText(_columnIndexOfBadgeId)
            val _tmpBadgeName: String
            _tmpBadgeName = _stmt.getText(_columnIndexOfBadgeName)
            val _tmpBadgeIcon: String
            _tmpBadgeIcon = _stmt.getText(_columnIndexOfBadgeIcon)
            val _tmpDescription: String
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
            val _tmpCategory: String
            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
            val _tmpRarity: Int
            _tmpRarity = _stmt.getLong(_columnIndexOfRarity).toInt()
            val _tmpIsDisplayed: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfIsDisplayed).toInt()
            _tmpIsDisplayed = _tmp != 0
            val _tmpUnlockedAt: Long
            _tmpUnlockedAt = _stmt.getLong(_columnIndexOfUnlockedAt)
            _item = UserBadgeEntity(_tmpBadgeId,_tmpBadgeName,_tmpBadgeIcon,_tmpDescription,_tmpCategory,_tmpRarity,_tmpIsDisplayed,_tmpUnlockedAt)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    20 -> run {
        // Branch 20 uses branch 18's category filter and builds its list the same way, so for the
        // same key and data the two lists hold the same badges.
        val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM user_badges WHERE category = ?")
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, key!!)
          val _columnIndexOfBadgeId: Int = getColumnIndexOrThrow(_stmt, "badge_id")
          val _columnIndexOfBadgeName: Int = getColumnIndexOrThrow(_stmt, "badge_name")
          val _columnIndexOfBadgeIcon: Int = getColumnIndexOrThrow(_stmt, "badge_icon")
          val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
          val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
          val _columnIndexOfRarity: Int = getColumnIndexOrThrow(_stmt, "rarity")
          val _columnIndexOfIsDisplayed: Int = getColumnIndexOrThrow(_stmt, "is_displayed")
          val _columnIndexOfUnlockedAt: Int = getColumnIndexOrThrow(_stmt, "unlocked_at")
          val _result: MutableList<UserBadgeEntity> = mutableListOf()
          while (_stmt.step()) {
            val _item: UserBadgeEntity
            val _tmpBadgeId: String
            _tmpBadgeId = _stmt.getText(_columnIndexOfBadgeId)
            val _tmpBadgeName: String
            _tmpBadgeName = _stmt.getText(_columnIndexOfBadgeName)
            val _tmpBadgeIcon: String
            _tmpBadgeIcon = _stmt.getText(_columnIndexOfBadgeIcon)
            val _tmpDescription: String
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
            val _tmpCategory: String
            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
            val _tmpRarity: Int
            _tmpRarity = _stmt.getLong(_columnIndexOfRarity).toInt()
            val _tmpIsDisplayed: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfIsDisplayed).toInt()
            _tmpIsDisplayed = _tmp != 0
            val _tmpUnlockedAt: Long
            _tmpUnlockedAt = _stmt.getLong(_columnIndexOfUnlockedAt)
            _item = UserBadgeEntity(_tmpBadgeId,_tmpBadgeName,_tmpBadgeIcon,_tmpDescription,_tmpCategory,_tmpRarity,_tmpIsDisplayed,_tmpUnlockedAt)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    21 -> run {
        // Branch 21 reads the profile row for key. LIMIT 1 together with a single step() gives at
        // most one UserProfileEntity, or null when no profile exists for the user.
        val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM user_profile WHERE user_id = ? LIMIT 1")
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, key!!)
          // All twenty-two column names are looked up before stepping. A missing one throws before
          // any row is read.
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
          val _columnIndexOfNickname: Int = getColumnIndexOrThrow(_stmt, "nickname")
          val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
          val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
          val _columnIndexOfCurrentExamType: Int = getColumnIndexOrThrow(_stmt, "current_exam_type")
          val _columnIndexOfCurrentBookId: Int = getColumnIndexOrThrow(_stmt, "current_book_id")
          val _columnIndexOfDailyNewWordsGoal: Int = getColumnIndexOrThrow(_stmt, "daily_new_words_goal")
          val _columnIndexOfDailyReviewWordsGoal: Int = getColumnIndexOrThrow(_stmt, "daily_review_words_goal")
          val _columnIndexOfWordsPerGroup: Int = getColumnIndexOrThrow(_stmt, "words_per_group")
          val _columnIndexOfAutoMarkMasteredThreshold: Int = getColumnIndexOrThrow(_stmt, "auto_mark_mastered_threshold")
          val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
          val _columnIndexOfIsVip: Int = getColumnIndexOrThrow(_stmt, "is_vip")
          val _columnIndexOfVipExpireTime: Int = getColumnIndexOrThrow(_stmt, "vip_expire_time")
          val _columnIndexOfVipType: Int = getColumnIndexOrThrow(_stmt, "vip_type")
          val _columnIndexOfEnergyCount: Int = getColumnIndexOrThrow(_stmt, "energy_count")
          val _columnIndexOfValidStudyDays: Int = getColumnIndexOrThrow(_stmt, "valid_study_days")
          val _columnIndexOfConsecutiveDays: Int = getColumnIndexOrThrow(_stmt, "consecutive_days")
          val _columnIndexOfMaxConsecutiveDays: Int = getColumnIndexOrThrow(_stmt, "max_consecutive_days")
          val _columnIndexOfLifetimeWords: Int = getColumnIndexOrThrow(_stmt, "lifetime_words")
          val _columnIndexOfBookSwitchRemaining: Int = getColumnIndexOrThrow(_stmt, "book_switch_remaining")
          val _columnIndexOfLastSyncTime: Int = getColumnIndexOrThrow(_stmt, "last_sync_time")
          val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
          val _result: UserProfileEntity?
          if (_stmt.step()) {
            val _tmpUserId: String
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
            val _tmpNickname: String
            _tmpNickname = _stmt.getText(_columnIndexOfNickname)
            // avatar_url and vip_expire_time are the only profile columns tested for NULL. Every
            // other profile column is read as non-null.
            val _tmpAvatarUrl: String?
            if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null
            } else {
              _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
            }
            val _tmpLevel: Int
            _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
            val _tmpCurrentExamType: String
            _tmpCurrentExamType = _stmt.getText(_columnIndexOfCurrentExamType)
            val _tmpCurrentBookId: String
            _tmpCurrentBookId = _stmt.getText(_columnIndexOfCurrentBookId)
            val _tmpDailyNewWordsGoal: Int
            _tmpDailyNewWordsGoal = _stmt.getLong(_columnIndexOfDailyNewWordsGoal).toInt()
            val _tmpDailyReviewWordsGoal: Int
            _tmpDailyReviewWordsGoal = _stmt.getLong(_columnIndexOfDailyReviewWordsGoal).toInt()
            val _tmpWordsPerGroup: Int
            _tmpWordsPerGroup = _stmt.getLong(_columnIndexOfWordsPerGroup).toInt()
            val _tmpAutoMarkMasteredThreshold: Int
            _tmpAutoMarkMasteredThreshold = _stmt.getLong(_columnIndexOfAutoMarkMasteredThreshold).toInt()
            val _tmpPhone: String
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
            val _tmpIsVip: Boolean
            val _tmp: Int
            // is_vip is stored as an integer flag: 0 gives false, and any other value gives true.
            _tmp = _stmt.getLong(_columnIndexOfIsVip).toInt()
            _tmpIsVip = _tmp != 0
            val _tmpVipExpireTime: Long?
            if (_stmt.isNull(_columnIndexOfVipExpireTime)) {
              _tmpVipExpireTime = null
            } else {
              _tmpVipExpireTime = _stmt.getLong(_columnIndexOfVipExpireTime)
            }
            val _tmpVipType: String
            _tmpVipType = _stmt.getText(_columnIndexOfVipType)
            val _tmpEnergyCount: Int
            _tmpEnergyCount = _stmt.getLong(_columnIndexOfEnergyCount).toInt()
            val _tmpValidStudyDays: Int
            _tmpValidStudyDays = _stmt.getLong(_columnIndexOfValidStudyDays).toInt()
            val _tmpConsecutiveDays: Int
            _tmpConsecutiveDays = _stmt.getLong(_columnIndexOfConsecutiveDays).toInt()
            val _tmpMaxConsecutiveDays: Int
            _tmpMaxConsecutiveDays = _stmt.getLong(_columnIndexOfMaxConsecutiveDays).toInt()
            val _tmpLifetimeWords: Int
            _tmpLifetimeWords = _stmt.getLong(_columnIndexOfLifetimeWords).toInt()
            val _tmpBookSwitchRemaining: Int
            // book_switch_remaining is narrowed to Int like the other counters. last_sync_time and
            // updated_at below keep the full Long.
            _tmpBookSwitchRemaining = _stmt.getLong(_columnIndexOfBookSwitchRemaining).toInt()
            val _tmpLastSyncTime: Long
            _tmpLastSyncTime = _stmt.getLong(_columnIndexOfLastSyncTime)
            val _tmpUpdatedAt: Long
            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
            // Named arguments match each of the twenty-two values to its property regardless of
            // constructor order.
            _result = UserProfileEntity(
                userId = _tmpUserId,
                nickname = _tmpNickname,
                avatarUrl = _tmpAvatarUrl,
                level = _tmpLevel,
                currentExamType = _tmpCurrentExamType,
                currentBookId = _tmpCurrentBookId,
                dailyNewWordsGoal = _tmpDailyNewWordsGoal,
                dailyReviewWordsGoal = _tmpDailyReviewWordsGoal,
                wordsPerGroup = _tmpWordsPerGroup,
                autoMarkMasteredThreshold = _tmpAutoMarkMasteredThreshold,
                phone = _tmpPhone,
                isVip = _tmpIsVip,
                vipExpireTime = _tmpVipExpireTime,
                vipType = _tmpVipType,
                energyCount = _tmpEnergyCount,
                validStudyDays = _tmpValidStudyDays,
                consecutiveDays = _tmpConsecutiveDays,
                maxConsecutiveDays = _tmpMaxConsecutiveDays,
                lifetimeWords = _tmpLifetimeWords,
                bookSwitchRemaining = _tmpBookSwitchRemaining,
                lastSyncTime = _tmpLastSyncTime,
                updatedAt = _tmpUpdatedAt,
            )
          } else {
            _result = null
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    22 -> run {
        // Branch 22 deletes the profile row of the user and returns Unit.
        val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM user_profile WHERE user_id = ?")
        try {
          val _argIndex: Int = 1
          _stmt.bindText(_argIndex, key!!)
          _stmt.step()
        } finally {
          _stmt.close()
        }
        Unit
      }
    23 -> run {
        // Branch 23 runs the same SQL as branch 21 and also yields UserProfileEntity?. The only
        // difference is that it builds the entity positionally.
        val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM user_profile WHERE user_id = ? LIMIT 1")
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, key!!)
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
          val _columnIndexOfNickname: Int = getColumnIndexOrThrow(_stmt, "nickname")
          val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
          val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
          val _columnIndexOfCurrentExamType: Int = getColumnIndexOrThrow(_stmt, "current_exam_type")
          val _columnIndexOfCurrentBookId: Int = getColumnIndexOrThrow(_stmt, "current_book_id")
          val _columnIndexOfDailyNewWordsGoal: Int = getColumnIndexOrThrow(_stmt, "daily_new_words_goal")
          val _columnIndexOfDailyReviewWordsGoal: Int = getColumnIndexOrThrow(_stmt, "daily_review_words_goal")
          val _columnIndexOfWordsPerGroup: Int = getColumnIndexOrThrow(_stmt, "words_per_group")
          val _columnIndexOfAutoMarkMasteredThreshold: Int = getColumnIndexOrThrow(_stmt, "auto_mark_mastered_threshold")
          val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
          val _columnIndexOfIsVip: Int = getColumnIndexOrThrow(_stmt, "is_vip")
          val _columnIndexOfVipExpireTime: Int = getColumnIndexOrThrow(_stmt, "vip_expire_time")
          val _columnIndexOfVipType: Int = getColumnIndexOrThrow(_stmt, "vip_type")
          val _columnIndexOfEnergyCount: Int = getColumnIndexOrThrow(_stmt, "energy_count")
          val _columnIndexOfValidStudyDays: Int = getColumnIndexOrThrow(_stmt, "valid_study_days")
          val _columnIndexOfConsecutiveDays: Int = getColumnIndexOrThrow(_stmt, "consecutive_days")
          val _columnIndexOfMaxConsecutiveDays: Int = getColumnIndexOrThrow(_stmt, "max_consecutive_days")
          val _columnIndexOfLifetimeWords: Int = getColumnIndexOrThrow(_stmt, "lifetime_words")
          val _columnIndexOfBookSwitchRemaining: Int = getColumnIndexOrThrow(_stmt, "book_switch_remaining")
          val _columnIndexOfLastSyncTime: Int = getColumnIndexOrThrow(_stmt, "last_sync_time")
          val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
          val _result: UserProfileEntity?
          if (_stmt.step()) {
            val _tmpUserId: String
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
            val _tmpNickname: String
            _tmpNickname = _stmt.getText(_columnIndexOfNickname)
            val _tmpAvatarUrl: String?
            if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null
            } else {
              _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
            }
            val _tmpLevel: Int
            _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
            val _tmpCurrentExamType: String
            _tmpCurrentExamType = _stmt.getText(_columnIndexOfCurrentExamType)
            val _tmpCurrentBookId: String
            _tmpCurrentBookId = _stmt.getText(_columnIndexOfCurrentBookId)
            val _tmpDailyNewWordsGoal: Int
            _tmpDailyNewWordsGoal = _stmt.getLong(_columnIndexOfDailyNewWordsGoal).toInt()
            val _tmpDailyReviewWordsGoal: Int
            _tmpDailyReviewWordsGoal = _stmt.getLong(_columnIndexOfDailyReviewWordsGoal).toInt()
            val _tmpWordsPerGroup: Int
            _tmpWordsPerGroup = _stmt.getLong(_columnIndexOfWordsPerGroup).toInt()
            val _tmpAutoMarkMasteredThreshold: Int
            _tmpAutoMarkMasteredThreshold = _stmt.getLong(_columnIndexOfAutoMarkMasteredThreshold).toInt()
            val _tmpPhone: String
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
            val _tmpIsVip: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfIsVip).toInt()
            _tmpIsVip = _tmp != 0
            val _tmpVipExpireTime: Long?
            if (_stmt.isNull(_columnIndexOfVipExpireTime)) {
              _tmpVipExpireTime = null
            } else {
              _tmpVipExpireTime = _stmt.getLong(_columnIndexOfVipExpireTime)
            }
            val _tmpVipType: String
            _tmpVipType = _stmt.getText(_columnIndexOfVipType)
            val _tmpEnergyCount: Int
            _tmpEnergyCount = _stmt.getLong(_columnIndexOfEnergyCount).toInt()
            val _tmpValidStudyDays: Int
            _tmpValidStudyDays = _stmt.getLong(_columnIndexOfValidStudyDays).toInt()
            val _tmpConsecutiveDays: Int
            _tmpConsecutiveDays = _stmt.getLong(_columnIndexOfConsecutiveDays).toInt()
            val _tmpMaxConsecutiveDays: Int
            _tmpMaxConsecutiveDays = _stmt.getLong(_columnIndexOfMaxConsecutiveDays).toInt()
            val _tmpLifetimeWords: Int
            _tmpLifetimeWords = _stmt.getLong(_columnIndexOfLifetimeWords).toInt()
            val _tmpBookSwitchRemaining: Int
            _tmpBookSwitchRemaining = _stmt.getLong(_columnIndexOfBookSwitchRemaining).toInt()
            val _tmpLastSyncTime: Long
            _tmpLastSyncTime = _stmt.getLong(_columnIndexOfLastSyncTime)
            val _tmpUpdatedAt: Long
            _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
            // These twenty-two positional arguments must follow UserProfileEntity's constructor
            // order exactly. Runs of Int and String parameters sit side by side, so a misordering
            // among them would still compile.
            _result = UserProfileEntity(_tmpUserId,_tmpNickname,_tmpAvatarUrl,_tmpLevel,_tmpCurrentExamType,_tmpCurrentBookId,_tmpDailyNewWordsGoal,_tmpDailyReviewWordsGoal,_tmpWordsPerGroup,_tmpAutoMarkMasteredThreshold,_tmpPhone,_tmpIsVip,_tmpVipExpireTime,_tmpVipType,_tmpEnergyCount,_tmpValidStudyDays,_tmpConsecutiveDays,_tmpMaxConsecutiveDays,_tmpLifetimeWords,_tmpBookSwitchRemaining,_tmpLastSyncTime,_tmpUpdatedAt)
          } else {
            _result = null
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    24 -> run {
        // Branch 24 lists the distinct book_id values among the user's rows with is_synced = 0
        // where at least one listed condition holds, sorted ascending. Example: a row with
        // learned_at NULL, is_collected 0, user_notes NULL, the four counters at 0, both review
        // times NULL and easiness_factor 2.5 is left out. The same row with easiness_factor 2.36
        // is kept. With 2.50005 it is still left out, because its distance from 2.5 is below
        // 0.0001.
        val _stmt: SQLiteStatement = _connection.prepare("\n        SELECT DISTINCT book_id FROM user_word_progress\n        WHERE user_id = ?\n          AND is_synced = 0\n          AND (\n            learned_at IS NOT NULL\n            OR is_collected = 1\n            OR user_notes IS NOT NULL\n            OR mastery_score > 0\n            OR repetition_count > 0\n            OR consecutive_correct > 0\n            OR interval > 0\n            OR last_review_time IS NOT NULL\n            OR next_review_time IS NOT NULL\n            OR ABS(easiness_factor - 2.5) > 0.0001\n          )\n        ORDER BY book_id ASC\n        ")
        try {
          val _argIndex: Int = 1
          // The multi-line SQL has a single placeholder, user_id = ?, so key is bound once at
          // index 1.
          _stmt.bindText(_argIndex, key!!)
          val _result: MutableList<String> = mutableListOf()
          while (_stmt.step()) {
            val _item: String
            // The query selects one column, so each row's book_id is read from column 0. DISTINCT
            // means no book_id appears twice in the list.
            _item = _stmt.getText(0)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    25 -> run {
        // Branch 25 counts the user's progress rows with is_collected = 1, which on the same data
        // equals the size of branch 28's list.
        val _stmt: SQLiteStatement = _connection.prepare("SELECT COUNT(*) FROM user_word_progress WHERE user_id = ? AND is_collected = 1")
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, key!!)
          val _result: Int
          if (_stmt.step()) {
            _result = _stmt.getLong(0).toInt()
          } else {
            _result = 0
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    26 -> run {
        // Branch 26 deletes every progress row of the user across all books and returns Unit.
        val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM user_word_progress WHERE user_id = ?")
        try {
          val _argIndex: Int = 1
          _stmt.bindText(_argIndex, key!!)
          _stmt.step()
        } finally {
          _stmt.close()
        }
        Unit
      }
    27 -> run {
        // Branch 27 counts the user's progress rows that have a learned_at value; rows where it is
        // NULL do not count.
        val _stmt: SQLiteStatement = _connection.prepare("SELECT COUNT(*) FROM user_word_progress WHERE user_id = ? AND learned_at IS NOT NULL")
        try {
          val _argIndex: Int = 1
          _stmt.bindText(_argIndex, key!!)
          val _result: Int
          if (_stmt.step()) {
            _result = _stmt.getLong(0).toInt()
          } else {
            _result = 0
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    28 -> run {
        // Branch 28 lists the user's progress rows with is_collected = 1 across all books. The SQL
        // has no ORDER BY, so the order is not specified.
        val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM user_word_progress WHERE user_id = ? AND is_collected = 1")
        try {
          var _argIndex: Int = 1
          _stmt.bindText(_argIndex, key!!)
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
          val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "book_id")
          val _columnIndexOfWordId: Int = getColumnIndexOrThrow(_stmt, "word_id")
          val _columnIndexOfWordLevel: Int = getColumnIndexOrThrow(_stmt, "word_level")
          val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sort_order")
          val _columnIndexOfPrimaryRoot: Int = getColumnIndexOrThrow(_stmt, "primary_root")
          val _columnIndexOfLearnedAt: Int = getColumnIndexOrThrow(_stmt, "learned_at")
          val _columnIndexOfIsCollected: Int = getColumnIndexOrThrow(_stmt, "is_collected")
          val _columnIndexOfUserNotes: Int = getColumnIndexOrThrow(_stmt, "user_notes")
          val _columnIndexOfEasinessFactor: Int = getColumnIndexOrThrow(_stmt, "easiness_factor")
          val _columnIndexOfInterval: Int = getColumnIndexOrThrow(_stmt, "interval")
          val _columnIndexOfRepetitionCount: Int = getColumnIndexOrThrow(_stmt, "repetition_count")
          val _columnIndexOfMasteryScore: Int = getColumnIndexOrThrow(_stmt, "mastery_score")
          val _columnIndexOfConsecutiveCorrect: Int = getColumnIndexOrThrow(_stmt, "consecutive_correct")
          val _columnIndexOfLastReviewTime: Int = getColumnIndexOrThrow(_stmt, "last_review_time")
          val _columnIndexOfNextReviewTime: Int = getColumnIndexOrThrow(_stmt, "next_review_time")
          val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt, "is_synced")
          val _columnIndexOfLocalModifiedTime: Int = getColumnIndexOrThrow(_stmt, "local_modified_time")
          val _result: MutableList<UserWordProgressEntity> = mutableListOf()
          while (_stmt.step()) {
            val _item: UserWordProgressEntity
            val _tmpUserId: String
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
            val _tmpBookId: String
            _tmpBookId = _stmt.getText(_columnIndexOfBookId)
            val _tmpWordId: Long
            // word_id keeps the full Long, unlike word_level and sort_order, which are narrowed to
            // Int.
            _tmpWordId = _stmt.getLong(_columnIndexOfWordId)
            val _tmpWordLevel: Int
            _tmpWordLevel = _stmt.getLong(_columnIndexOfWordLevel).toInt()
            val _tmpSortOrder: Int
            _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
            // primary_root, learned_at, user_notes, last_review_time and next_review_time are the
            // nullable columns in this row. Each is tested with isNull before it is read.
            val _tmpPrimaryRoot: String?
            if (_stmt.isNull(_columnIndexOfPrimaryRoot)) {
              _tmpPrimaryRoot = null
            } else {
              _tmpPrimaryRoot = _stmt.getText(_columnIndexOfPrimaryRoot)
            }
            val _tmpLearnedAt: Long?
            if (_stmt.isNull(_columnIndexOfLearnedAt)) {
              _tmpLearnedAt = null
            } else {
              _tmpLearnedAt = _stmt.getLong(_columnIndexOfLearnedAt)
            }
            val _tmpIsCollected: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfIsCollected).toInt()
            // The filter requires is_collected = 1, so isCollected is always true in this branch's
            // entities.
            _tmpIsCollected = _tmp != 0
            val _tmpUserNotes: String?
            if (_stmt.isNull(_columnIndexOfUserNotes)) {
              _tmpUserNotes = null
            } else {
              _tmpUserNotes = _stmt.getText(_columnIndexOfUserNotes)
            }
            val _tmpEasinessFactor: Double
            // easiness_factor is read as a Double. Branch 24 and the final branch compare it to
            // 2.5 within a tolerance of 0.0001, not by exact equality.
            _tmpEasinessFactor = _stmt.getDouble(_columnIndexOfEasinessFactor)
            val _tmpInterval: Int
            _tmpInterval = _stmt.getLong(_columnIndexOfInterval).toInt()
            val _tmpRepetitionCount: Int
            _tmpRepetitionCount = _stmt.getLong(_columnIndexOfRepetitionCount).toInt()
            val _tmpMasteryScore: Int
            _tmpMasteryScore = _stmt.getLong(_columnIndexOfMasteryScore).toInt()
            val _tmpConsecutiveCorrect: Int
            _tmpConsecutiveCorrect = _stmt.getLong(_columnIndexOfConsecutiveCorrect).toInt()
            val _tmpLastReviewTime: Long?
            if (_stmt.isNull(_columnIndexOfLastReviewTime)) {
              _tmpLastReviewTime = null
            } else {
              _tmpLastReviewTime = _stmt.getLong(_columnIndexOfLastReviewTime)
            }
            val _tmpNextReviewTime: Long?
            if (_stmt.isNull(_columnIndexOfNextReviewTime)) {
              _tmpNextReviewTime = null
            } else {
              _tmpNextReviewTime = _stmt.getLong(_columnIndexOfNextReviewTime)
            }
            val _tmpIsSynced: Boolean
            // A second temporary, _tmp_1, is declared because _tmp already holds is_collected in
            // this scope.
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfIsSynced).toInt()
            _tmpIsSynced = _tmp_1 != 0
            val _tmpLocalModifiedTime: Long
            _tmpLocalModifiedTime = _stmt.getLong(_columnIndexOfLocalModifiedTime)
            // These eighteen positional arguments follow UserWordProgressEntity's constructor
            // order. Reordering parameters that share a type would still compile but would
            // misplace values.
            _item = UserWordProgressEntity(_tmpUserId,_tmpBookId,_tmpWordId,_tmpWordLevel,_tmpSortOrder,_tmpPrimaryRoot,_tmpLearnedAt,_tmpIsCollected,_tmpUserNotes,_tmpEasinessFactor,_tmpInterval,_tmpRepetitionCount,_tmpMasteryScore,_tmpConsecutiveCorrect,_tmpLastReviewTime,_tmpNextReviewTime,_tmpIsSynced,_tmpLocalModifiedTime)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    else -> run {
        // Every queryIndex outside 0 to 28 lands here. The WHERE clause matches branch 24's, but
        // this branch returns whole UserWordProgressEntity rows with no ordering. The distinct
        // book_id values of its list are therefore exactly the ids branch 24 returns on the same
        // data.
        val _stmt: SQLiteStatement = _connection.prepare("\n        SELECT * FROM user_word_progress\n        WHERE user_id = ?\n          AND is_synced = 0\n          AND (\n            learned_at IS NOT NULL\n            OR is_collected = 1\n            OR user_notes IS NOT NULL\n            OR mastery_score > 0\n            OR repetition_count > 0\n            OR consecutive_correct > 0\n            OR interval > 0\n            OR last_review_time IS NOT NULL\n            OR next_review_time IS NOT NULL\n            OR ABS(easiness_factor - 2.5) > 0.0001\n          )\n        ")
        try {
          var _argIndex: Int = 1
          // The !! applies here as well, so an index that falls through to this branch still needs
          // a non-null key.
          _stmt.bindText(_argIndex, key!!)
          val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
          val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "book_id")
          val _columnIndexOfWordId: Int = getColumnIndexOrThrow(_stmt, "word_id")
          val _columnIndexOfWordLevel: Int = getColumnIndexOrThrow(_stmt, "word_level")
          val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sort_order")
          val _columnIndexOfPrimaryRoot: Int = getColumnIndexOrThrow(_stmt, "primary_root")
          val _columnIndexOfLearnedAt: Int = getColumnIndexOrThrow(_stmt, "learned_at")
          val _columnIndexOfIsCollected: Int = getColumnIndexOrThrow(_stmt, "is_collected")
          val _columnIndexOfUserNotes: Int = getColumnIndexOrThrow(_stmt, "user_notes")
          val _columnIndexOfEasinessFactor: Int = getColumnIndexOrThrow(_stmt, "easiness_factor")
          val _columnIndexOfInterval: Int = getColumnIndexOrThrow(_stmt, "interval")
          val _columnIndexOfRepetitionCount: Int = getColumnIndexOrThrow(_stmt, "repetition_count")
          val _columnIndexOfMasteryScore: Int = getColumnIndexOrThrow(_stmt, "mastery_score")
          val _columnIndexOfConsecutiveCorrect: Int = getColumnIndexOrThrow(_stmt, "consecutive_correct")
          val _columnIndexOfLastReviewTime: Int = getColumnIndexOrThrow(_stmt, "last_review_time")
          val _columnIndexOfNextReviewTime: Int = getColumnIndexOrThrow(_stmt, "next_review_time")
          val _columnIndexOfIsSynced: Int = getColumnIndexOrThrow(_stmt, "is_synced")
          val _columnIndexOfLocalModifiedTime: Int = getColumnIndexOrThrow(_stmt, "local_modified_time")
          // One entity is added per matching row, so a user with two unsynced rows in one book
          // gets two entries, both carrying that book_id.
          val _result: MutableList<UserWordProgressEntity> = mutableListOf()
          while (_stmt.step()) {
            val _item: UserWordProgressEntity
            val _tmpUserId: String
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
            val _tmpBookId: String
            _tmpBookId = _stmt.getText(_columnIndexOfBookId)
            val _tmpWordId: Long
            _tmpWordId = _stmt.getLong(_columnIndexOfWordId)
            val _tmpWordLevel: Int
            _tmpWordLevel = _stmt.getLong(_columnIndexOfWordLevel).toInt()
            val _tmpSortOrder: Int
            _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
            val _tmpPrimaryRoot: String?
            if (_stmt.isNull(_columnIndexOfPrimaryRoot)) {
              _tmpPrimaryRoot = null
            } else {
              _tmpPrimaryRoot = _stmt.getText(_columnIndexOfPrimaryRoot)
            }
            val _tmpLearnedAt: Long?
            if (_stmt.isNull(_columnIndexOfLearnedAt)) {
              _tmpLearnedAt = null
            } else {
              _tmpLearnedAt = _stmt.getLong(_columnIndexOfLearnedAt)
            }
            val _tmpIsCollected: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfIsCollected).toInt()
            _tmpIsCollected = _tmp != 0
            val _tmpUserNotes: String?
            if (_stmt.isNull(_columnIndexOfUserNotes)) {
              _tmpUserNotes = null
            } else {
              _tmpUserNotes = _stmt.getText(_columnIndexOfUserNotes)
            }
            val _tmpEasinessFactor: Double
            _tmpEasinessFactor = _stmt.getDouble(_columnIndexOfEasinessFactor)
            val _tmpInterval: Int
            _tmpInterval = _stmt.getLong(_columnIndexOfInterval).toInt()
            val _tmpRepetitionCount: Int
            _tmpRepetitionCount = _stmt.getLong(_columnIndexOfRepetitionCount).toInt()
            val _tmpMasteryScore: Int
            _tmpMasteryScore = _stmt.getLong(_columnIndexOfMasteryScore).toInt()
            val _tmpConsecutiveCorrect: Int
            _tmpConsecutiveCorrect = _stmt.getLong(_columnIndexOfConsecutiveCorrect).toInt()
            val _tmpLastReviewTime: Long?
            if (_stmt.isNull(_columnIndexOfLastReviewTime)) {
              _tmpLastReviewTime = null
            } else {
              _tmpLastReviewTime = _stmt.getLong(_columnIndexOfLastReviewTime)
            }
            val _tmpNextReviewTime: Long?
            if (_stmt.isNull(_columnIndexOfNextReviewTime)) {
              _tmpNextReviewTime = null
            } else {
              _tmpNextReviewTime = _stmt.getLong(_columnIndexOfNextReviewTime)
            }
            val _tmpIsSynced: Boolean
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfIsSynced).toInt()
            // The filter requires is_synced = 0, so isSynced is false on every entity this branch
            // returns.
            _tmpIsSynced = _tmp_1 != 0
            val _tmpLocalModifiedTime: Long
            _tmpLocalModifiedTime = _stmt.getLong(_columnIndexOfLocalModifiedTime)
            _item = UserWordProgressEntity(_tmpUserId,_tmpBookId,_tmpWordId,_tmpWordLevel,_tmpSortOrder,_tmpPrimaryRoot,_tmpLearnedAt,_tmpIsCollected,_tmpUserNotes,_tmpEasinessFactor,_tmpInterval,_tmpRepetitionCount,_tmpMasteryScore,_tmpConsecutiveCorrect,_tmpLastReviewTime,_tmpNextReviewTime,_tmpIsSynced,_tmpLocalModifiedTime)
            _result.add(_item)
          }
          // The list is empty, not null, when the user has no matching rows, so a caller can test
          // it with isEmpty without a null check.
          _result
        } finally {
          _stmt.close()
        }
      }
  }
}
