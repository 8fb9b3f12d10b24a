/*
 * Runs one SELECT against the word_content table on a caller-supplied SQLite connection and turns
 * the matching rows into WordContentEntity objects. The value of arity picks both the SQL and the
 * shape of the result. Each branch prepares a statement, binds queryValue as its only parameter
 * and resolves column indices by name. It then steps through the rows, decoding main_roots through
 * dao.__converters. Branches 0 and else give one entity or null, branches 1 and 2 give a list, and
 * every branch closes its statement in finally; since invoke returns Any?, callers must cast to
 * the shape of the branch they chose.
 */
package braneno.app.data.local.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import braneno.fu.app.data.local.db.entity.WordContentEntity

/**
 * Runs one of the word_content queries on a connection.
 * 0: by word name, 1 and 2: by primary root, otherwise: by word name ignoring case.
 */
@Suppress("ktlint")
class WordContentQuery2(
    val queryValue: String,
    val dao: WordContentDaoImpl,
    val arity: Int,
) : Function1<SQLiteConnection, Any?> {
    /**
     * arity is read on every call, and any value other than 0, 1 or 2 (for example 3 or -1) falls
     * through to the case-insensitive lookup rather than failing.
     */
    override fun invoke(connection: SQLiteConnection): Any? = when (arity) {
        0 -> {
            // There is no LIMIT or ORDER BY, so if several rows share a word_name only the first
            // row SQLite returns is mapped, and which row that is isn't fixed.
            val statement = connection.prepare("SELECT * FROM word_content WHERE word_name = ?")
            try {
                // SQLite numbers bind parameters from 1, so index 1 is the single ? in the query.
                statement.bindText(1, queryValue)
                // Columns are looked up by name, so the order of columns that SELECT * yields
                // doesn't matter, and a missing column throws here before any row is read;
                // columnNameIndex holds the index of word_id.
                val columnNameIndex = getColumnIndexOrThrow(statement, "word_id")
                val columnWordName = getColumnIndexOrThrow(statement, "word_name")
                val columnMainRoots = getColumnIndexOrThrow(statement, "main_roots")
                val columnPrimaryRoot = getColumnIndexOrThrow(statement, "primary_root")
                val columnContentVersion = getColumnIndexOrThrow(statement, "content_version")
                val columnLastUpdated = getColumnIndexOrThrow(statement, "last_updated")
                val columnEncryptedPayload = getColumnIndexOrThrow(statement, "encrypted_payload")
                val columnPayloadChecksum = getColumnIndexOrThrow(statement, "payload_checksum")
                val columnPayloadKeyId = getColumnIndexOrThrow(statement, "payload_key_id")
                val columnSyncCheckedVersion = getColumnIndexOrThrow(statement, "sync_checked_version")
                // step() returns false when no row matched, which makes this branch return null
                // instead of an entity.
                val result = if (statement.step()) {
                    val _tmpWordId: Long = statement.getLong(columnNameIndex)
                    val _tmpWordName: String = statement.getText(columnWordName)
                    val _tmp: String = statement.getText(columnMainRoots)
                    // main_roots is stored as a single text value and becomes a list only through
                    // the converter held by dao, so its stored format is whatever that converter
                    // expects.
                    val _tmpMainRoots: List<String> = dao.__converters.toStringList(_tmp)
                    // primary_root is the only column checked for SQL NULL; the other text and
                    // blob columns are read directly and assumed to be non-null.
                    val _tmpPrimaryRoot: String?
                    if (statement.isNull(columnPrimaryRoot)) {
                        _tmpPrimaryRoot = null
                    } else {
                        _tmpPrimaryRoot = statement.getText(columnPrimaryRoot)
                    }
                    // The INTEGER is read as a Long and narrowed with toInt(), which keeps only
                    // the low 32 bits, so a stored 2147483648 would arrive as -2147483648.
                    val _tmpContentVersion: Int = statement.getLong(columnContentVersion).toInt()
                    val _tmpLastUpdated: Long = statement.getLong(columnLastUpdated)
                    // The blob bytes are passed to the entity as read, with no decoding or
                    // checksum comparison in this class.
                    val _tmpEncryptedPayload: ByteArray = statement.getBlob(columnEncryptedPayload)
                    val _tmpPayloadChecksum: String = statement.getText(columnPayloadChecksum)
                    val _tmpPayloadKeyId: String = statement.getText(columnPayloadKeyId)
                    val _tmpSyncCheckedVersion: Int = statement.getLong(columnSyncCheckedVersion).toInt()
                    // Named arguments tie each value to its constructor parameter regardless of
                    // parameter order.
                    WordContentEntity(
                        wordId = _tmpWordId,
                        wordName = _tmpWordName,
                        mainRoots = _tmpMainRoots,
                        primaryRoot = _tmpPrimaryRoot,
                        contentVersion = _tmpContentVersion,
                        lastUpdated = _tmpLastUpdated,
                        encryptedPayload = _tmpEncryptedPayload,
                        payloadChecksum = _tmpPayloadChecksum,
                        payloadKeyId = _tmpPayloadKeyId,
                        syncCheckedVersion = _tmpSyncCheckedVersion,
                    )
                } else {
                    null
                }
                // The value of the try block is the branch result; the finally below runs after it
                // is computed and doesn't change it.
                result
            } finally {
                // Closing in finally frees the prepared statement whether mapping succeeded or
                // threw, for example when a column lookup failed.
                statement.close()
            }
        }
        1 -> {
            val statement = connection.prepare("SELECT * FROM word_content WHERE primary_root = ?")
            try {
                statement.bindText(1, queryValue)
                val columnNameIndex = getColumnIndexOrThrow(statement, "word_id")
                val columnWordName = getColumnIndexOrThrow(statement, "word_name")
                val columnMainRoots = getColumnIndexOrThrow(statement, "main_roots")
                val columnPrimaryRoot = getColumnIndexOrThrow(statement, "primary_root")
                val columnContentVersion = getColumnIndexOrThrow(statement, "content_version")
                val columnLastUpdated = getColumnIndexOrThrow(statement, "last_updated")
                val columnEncryptedPayload = getColumnIndexOrThrow(statement, "encrypted_payload")
                val columnPayloadChecksum = getColumnIndexOrThrow(statement, "payload_checksum")
                val columnPayloadKeyId = getColumnIndexOrThrow(statement, "payload_key_id")
                val columnSyncCheckedVersion = getColumnIndexOrThrow(statement, "sync_checked_version")
                // The list is created before stepping, so no matching rows gives an empty list
                // rather than null.
                val _result: MutableList<WordContentEntity> = ArrayList<WordContentEntity>()
                // Each step moves to the next matching row until step() returns false; with no
                // ORDER BY the list order is whatever SQLite produces.
                while (statement.step()) {
                    val _item: WordContentEntity
                    val _tmpWordId: Long = statement.getLong(columnNameIndex)
                    val _tmpWordName: String = statement.getText(columnWordName)
                    val _tmp: String = statement.getText(columnMainRoots)
                    val _tmpMainRoots: List<String> = dao.__converters.toStringList(_tmp)
                    val _tmpPrimaryRoot: String?
                    if (statement.isNull(columnPrimaryRoot)) {
                        _tmpPrimaryRoot = null
                    } else {
                        _tmpPrimaryRoot = statement.getText(columnPrimaryRoot)
                    }
                    val _tmpContentVersion: Int = statement.getLong(columnContentVersion).toInt()
                    val _tmpLastUpdated: Long = statement.getLong(columnLastUpdated)
                    val _tmpEncryptedPayload: ByteArray = statement.getBlob(columnEncryptedPayload)
                    val _tmpPayloadChecksum: String = statement.getText(columnPayloadChecksum)
                    val _tmpPayloadKeyId: String = statement.getText(columnPayloadKeyId)
                    val _tmpSyncCheckedVersion: Int = statement.getLong(columnSyncCheckedVersion).toInt()
                    // These arguments are positional, so they must follow the WordContentEntity
                    // constructor order exactly. payloadChecksum and payloadKeyId are both String,
                    // so reordering those parameters would swap their values without a compile
                    // error.
                    _item =
                        WordContentEntity(_tmpWordId,_tmpWordName,_tmpMainRoots,_tmpPrimaryRoot,_tmpContentVersion,_tmpLastUpdated,_tmpEncryptedPayload,_tmpPayloadChecksum,_tmpPayloadKeyId,_tmpSyncCheckedVersion)
                    _result.add(_item)
                }
                _result
            } finally {
                statement.close()
            }
        }
        // The SQL and row mapping here are the same as branch 1, so arity 1 and 2 return equal
        // lists for the same queryValue.
        2 -> {
            val statement = connection.prepare("SELECT * FROM word_content WHERE primary_root = ?")
            try {
                statement.bindText(1, queryValue)
                val columnNameIndex = getColumnIndexOrThrow(statement, "word_id")
                val columnWordName = getColumnIndexOrThrow(statement, "word_name")
                val columnMainRoots = getColumnIndexOrThrow(statement, "main_roots")
                val columnPrimaryRoot = getColumnIndexOrThrow(statement, "primary_root")
                val columnContentVersion = getColumnIndexOrThrow(statement, "content_version")
                val columnLastUpdated = getColumnIndexOrThrow(statement, "last_updated")
                val columnEncryptedPayload = getColumnIndexOrThrow(statement, "encrypted_payload")
                val columnPayloadChecksum = getColumnIndexOrThrow(statement, "payload_checksum")
                val columnPayloadKeyId = getColumnIndexOrThrow(statement, "payload_key_id")
                val columnSyncCheckedVersion = getColumnIndexOrThrow(statement, "sync_checked_version")
                val _result: MutableList<WordContentEntity> = ArrayList<WordContentEntity>()
                while (statement.step()) {
                    val _item: WordContentEntity
                    val _tmpWordId: Long = statement.getLong(columnNameIndex)
                    val _tmpWordName: String = statement.getText(columnWordName)
                    val _tmp: String = statement.getText(columnMainRoots)
                    val _tmpMainRoots: List<String> = dao.__converters.toStringList(_tmp)
                    val _tmpPrimaryRoot: String?
                    if (statement.isNull(columnPrimaryRoot)) {
                        _tmpPrimaryRoot = null
                    } else {
                        _tmpPrimaryRoot = statement.getText(columnPrimaryRoot)
                    }
                    val _tmpContentVersion: Int = statement.getLong(columnContentVersion).toInt()
                    val _tmpLastUpdated: Long = statement.getLong(columnLastUpdated)
                    val _tmpEncryptedPayload: ByteArray = statement.getBlob(columnEncryptedPayload)
                    val _tmpPayloadChecksum: String = statement.getText(columnPayloadChecksum)
                    val _tmpPayloadKeyId: String = statement.getText(columnPayloadKeyId)
                    val _tmpSyncCheckedVersion: Int = statement.getLong(columnSyncCheckedVersion).toInt()
                    _item =
                        WordContentEntity(_tmpWordId,_tmpWordName,_tmpMainRoots,_tmpPrimaryRoot,_tmpContentVersion,_tmpLastUpdated,_tmpEncryptedPayload,_tmpPayloadChecksum,_tmpPayloadKeyId,_tmpSyncCheckedVersion)
                    _result.add(_item)
                }
                _result
            } finally {
                statement.close()
            }
        }
        else -> {
            // COLLATE NOCASE makes the word_name comparison ignore case, so "Apple" matches a
            // stored "apple"; SQLite's NOCASE folds only ASCII letters. LIMIT 1 stops the query
            // after the first match, and the newlines and indentation in the raw string are
            // ignored by the SQL parser.
            val statement = connection.prepare(
                """
        SELECT * FROM word_content
        WHERE word_name = ?
        COLLATE NOCASE
        LIMIT 1
        """,
            )
            try {
                statement.bindText(1, queryValue)
                val columnNameIndex = getColumnIndexOrThrow(statement, "word_id")
                val columnWordName = getColumnIndexOrThrow(statement, "word_name")
                val columnMainRoots = getColumnIndexOrThrow(statement, "main_roots")
                val columnPrimaryRoot = getColumnIndexOrThrow(statement, "primary_root")
                val columnContentVersion = getColumnIndexOrThrow(statement, "content_version")
                val columnLastUpdated = getColumnIndexOrThrow(statement, "last_updated")
                val columnEncryptedPayload = getColumnIndexOrThrow(statement, "encrypted_payload")
                val columnPayloadChecksum = getColumnIndexOrThrow(statement, "payload_checksum")
                val columnPayloadKeyId = getColumnIndexOrThrow(statement, "payload_key_id")
                val columnSyncCheckedVersion = getColumnIndexOrThrow(statement, "sync_checked_version")
                // Because of LIMIT 1, at most one row can be stepped here, so this mirrors branch
                // 0 except that the database itself stops after the first case-insensitive match.
                val result = if (statement.step()) {
                    val _tmpWordId: Long = statement.getLong(columnNameIndex)
                    val _tmpWordName: String = statement.getText(columnWordName)
                    val _tmp: String = statement.getText(columnMainRoots)
                    // The converter is the same dao.__converters instance used by the other
                    // branches, so all four decode main_roots identically.
                    val _tmpMainRoots: List<String> = dao.__converters.toStringList(_tmp)
                    val _tmpPrimaryRoot: String?
                    if (statement.isNull(columnPrimaryRoot)) {
                        _tmpPrimaryRoot = null
                    } else {
                        _tmpPrimaryRoot = statement.getText(columnPrimaryRoot)
                    }
                    val _tmpContentVersion: Int = statement.getLong(columnContentVersion).toInt()
                    val _tmpLastUpdated: Long = statement.getLong(columnLastUpdated)
                    val _tmpEncryptedPayload: ByteArray = statement.getBlob(columnEncryptedPayload)
                    val _tmpPayloadChecksum: String = statement.getText(columnPayloadChecksum)
                    val _tmpPayloadKeyId: String = statement.getText(columnPayloadKeyId)
                    val _tmpSyncCheckedVersion: Int = statement.getLong(columnSyncCheckedVersion).toInt()
                    // The entity is built with the same named arguments as branch 0, so callers of
                    // either single-row branch get identically populated objects.
                    WordContentEntity(
                        wordId = _tmpWordId,
                        wordName = _tmpWordName,
                        mainRoots = _tmpMainRoots,
                        primaryRoot = _tmpPrimaryRoot,
                        contentVersion = _tmpContentVersion,
                        lastUpdated = _tmpLastUpdated,
                        encryptedPayload = _tmpEncryptedPayload,
                        payloadChecksum = _tmpPayloadChecksum,
                        payloadKeyId = _tmpPayloadKeyId,
                        syncCheckedVersion = _tmpSyncCheckedVersion,
                    )
                } else {
                    null
                }
                result
            } finally {
                // As in the other branches, this close runs on both the success path and when any
                // read above throws.
                statement.close()
            }
        }
    }
}
