/*
 * Binds one string argument to a chosen operation and exposes the pair as a one-argument function,
 * so callers can pass it wherever a lambda from a single value to a result is expected. invoke
 * picks the operation from kind, casts the incoming value to the type that operation needs (a
 * support database, a string, an int range or a connection) and runs it. Every SQL helper follows
 * the same order: prepare on the given connection, bind key as the only parameter, step, map
 * columns, then close the statement in a finally block. The two constructor values are the only
 * state and never change, so one instance can be invoked repeatedly. A value of the wrong type for
 * the chosen kind fails at the cast with a ClassCastException before any SQL runs.
 */
package androidx.room.support

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlin.text.isBlank
import braneno.fu.app.data.local.db.entity.AppStateSnapshotEntity
import braneno.fu.app.data.local.db.entity.BookWordRelationEntity
import braneno.fu.app.data.local.db.entity.ContentResourceStateEntity
import braneno.fu.app.data.local.db.entity.PkStatsEntity
import braneno.fu.app.data.local.db.entity.VocabularyBookEntity
import braneno.fu.app.data.local.db.entity.WordDictionaryEntity

// Shared function object: [kind] selects the operation, [key] is the bound string argument.
class RoomQueryFunction(
    val key: String,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Results differ by kind: Unit for kind 0 and every delete, a String for kinds 1 and 2, a
     * boxed Int for the counts, a list for the multi-row reads, and an entity or null for the
     * single-row reads. Any kind not listed, including negative values and anything above 28,
     * falls through to the received_messages count.
     */
    override fun invoke(value: Any?): Any? =
        when (kind) {
            // Kind 0 runs key as SQL on the database.
            0 -> (value as SupportSQLiteDatabase).execSQL(key)
            // Prefixes a line with key; blank lines shorter than key become key itself.
            1 -> (value as String).let { suffix -> if (suffix.isBlank()) (if (suffix.length < key.length) key else suffix) else key + suffix }
            // Returns the characters of key at the indices of the range, end inclusive; with key
            // "abcdef" and 1..3 the result is "bcd". An empty range gives an empty string, and an
            // index past the end of key throws.
            2 -> key.slice(value as IntRange)
            // Kinds 3 and 4 run the same single-row snapshot read for the user id in key and
            // return null when no row matches.
            3 -> getAppStateSnapshot(value as SQLiteConnection)
            4 -> getAppStateSnapshot(value as SQLiteConnection)
            5 -> deleteAppStateSnapshot(value as SQLiteConnection)
            // Kinds 6, 7, 8 and 12 all pass the same book_id query to the shared list reader; the
            // match uses the column's own collation, unlike the case-insensitive count used by
            // kind 22.
            6 -> getBookWordRelations(value as SQLiteConnection, "SELECT * FROM book_word_relation WHERE book_id = ? ORDER BY sort_order ASC")
            7 -> getBookWordRelations(value as SQLiteConnection, "SELECT * FROM book_word_relation WHERE book_id = ? ORDER BY sort_order ASC")
            8 -> getBookWordRelations(value as SQLiteConnection, "SELECT * FROM book_word_relation WHERE book_id = ? ORDER BY sort_order ASC")
            // Kinds 9 and 11 both count relation rows whose book_id equals key under the column's
            // own collation.
            9 -> countBooksWords(value as SQLiteConnection)
            // Kind 10 feeds the primary_root query through the generic list reader, so its rows
            // and order match what kind 13 returns from its fixed query.
            10 -> getBookWordRelations(value as SQLiteConnection, "SELECT * FROM book_word_relation WHERE primary_root = ? ORDER BY sort_order ASC")
            11 -> countBooksWords(value as SQLiteConnection)
            12 -> getBookWordRelations(value as SQLiteConnection, "SELECT * FROM book_word_relation WHERE book_id = ? ORDER BY sort_order ASC")
            // Same primary_root lookup as kind 10, through the helper that holds its own copy of
            // the query and mapping.
            13 -> getWordRelationsByRoot(value as SQLiteConnection)
            14 -> deleteBookWordRelations(value as SQLiteConnection)
            15 -> getResourceState(value as SQLiteConnection)
            16 -> deleteResourceState(value as SQLiteConnection)
            // Prefix delete: every resource_key that starts with key is removed, not only an exact
            // match.
            17 -> deleteResourceStatesByPrefix(value as SQLiteConnection)
            18 -> deleteDailyReviewWords(value as SQLiteConnection)
            19 -> deleteDailyStudyWords(value as SQLiteConnection)
            // Case-insensitive lookup of a single vocabulary book by id.
            20 -> getVocabularyBook(value as SQLiteConnection)
            21 -> deleteRootDictionary(value as SQLiteConnection)
            // Counts relations with a case-insensitive book_id match, so it can return more than
            // kinds 9 and 11 for the same key.
            22 -> countBookWords(value as SQLiteConnection)
            23 -> getWordDictionary(value as SQLiteConnection)
            // Kinds 24 and 25 run identical queries and return the same PkStatsEntity or null.
            24 -> getPkStats(value as SQLiteConnection)
            25 -> findPkStats(value as SQLiteConnection)
            26 -> deletePkStats(value as SQLiteConnection)
            // Returns a sorted list of distinct book ids waiting in the outbox for the user in
            // key.
            27 -> getOutboxBookIds(value as SQLiteConnection)
            28 -> deleteProgressChanges(value as SQLiteConnection)
            else -> countReceivedMessages(value as SQLiteConnection)
        }

    /**
     * COUNT(*) always produces exactly one row, so the step normally succeeds and the fallback to
     * 0 is only a guard; a user with no matching messages gets 0 from the count itself.
     */
    private fun countReceivedMessages(connection: SQLiteConnection): Any {
        val _sql: String = "SELECT COUNT(*) FROM received_messages WHERE message_id = ?"
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            // SQLite parameter indices start at 1, so the single placeholder is bound at index 1.
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, key)
            val _result: Int
            if (_stmt.step()) {
                val _tmp: Int
                // COUNT(*) is the only result column, so it is read from index 0; toInt keeps only
                // the low 32 bits of the 64-bit count.
                _tmp = _stmt.getLong(0).toInt()
                _result = _tmp
            } else {
                _result = 0
            }
            return _result
        } finally {
            // Closing in finally releases the prepared statement even when binding, stepping or
            // reading throws, so no statement is left open on the connection.
            _stmt.close()
        }
    }

    /**
     * Resolves every column index by name before stepping, so a missing column throws before any
     * row is read; LIMIT 1 means at most one row is mapped, and null is returned when the user id
     * has no snapshot.
     */
    private fun getAppStateSnapshot(connection: SQLiteConnection): Any? {
        val _sql: String = "SELECT * FROM app_state_snapshot WHERE user_id = ? LIMIT 1"
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, key)
            // Lookup by name makes the mapping independent of the column order that SELECT *
            // produces.
            val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
            val _columnIndexOfSnapshotDate: Int = getColumnIndexOrThrow(_stmt, "snapshot_date")
            val _columnIndexOfNickname: Int = getColumnIndexOrThrow(_stmt, "nickname")
            val _columnIndexOfUserLevel: Int = getColumnIndexOrThrow(_stmt, "user_level")
            val _columnIndexOfIsVIP: Int = getColumnIndexOrThrow(_stmt, "is_vip")
            val _columnIndexOfVipExpireTime: Int = getColumnIndexOrThrow(_stmt, "vip_expire_time")
            val _columnIndexOfTotalExperience: Int = getColumnIndexOrThrow(_stmt, "total_experience")
            val _columnIndexOfEnergyCount: Int = getColumnIndexOrThrow(_stmt, "energy_count")
            val _columnIndexOfLearnedCount: Int = getColumnIndexOrThrow(_stmt, "learned_count")
            val _columnIndexOfTotalCount: Int = getColumnIndexOrThrow(_stmt, "total_count")
            val _columnIndexOfReviewCount: Int = getColumnIndexOrThrow(_stmt, "review_count")
            val _columnIndexOfReviewTotal: Int = getColumnIndexOrThrow(_stmt, "review_total")
            val _columnIndexOfCumulativeLearnedCount: Int = getColumnIndexOrThrow(_stmt, "cumulative_learned_count")
            val _columnIndexOfMasteredCount: Int = getColumnIndexOrThrow(_stmt, "mastered_count")
            val _columnIndexOfCurrentBookId: Int = getColumnIndexOrThrow(_stmt, "current_book_id")
            val _columnIndexOfCurrentBookName: Int = getColumnIndexOrThrow(_stmt, "current_book_name")
            val _columnIndexOfCurrentBookTotalWords: Int = getColumnIndexOrThrow(_stmt, "current_book_total_words")
            val _columnIndexOfBasicWordsLearned: Int = getColumnIndexOrThrow(_stmt, "basic_words_learned")
            val _columnIndexOfCoreWordsLearned: Int = getColumnIndexOrThrow(_stmt, "core_words_learned")
            val _columnIndexOfExtensionWordsLearned: Int = getColumnIndexOrThrow(_stmt, "extension_words_learned")
            val _columnIndexOfCoreWordCount: Int = getColumnIndexOrThrow(_stmt, "core_word_count")
            val _columnIndexOfBasicWordCount: Int = getColumnIndexOrThrow(_stmt, "basic_word_count")
            val _columnIndexOfExtensionWordCount: Int = getColumnIndexOrThrow(_stmt, "extension_word_count")
            val _columnIndexOfCoreMasteredCount: Int = getColumnIndexOrThrow(_stmt, "core_mastered_count")
            val _columnIndexOfBasicMasteredCount: Int = getColumnIndexOrThrow(_stmt, "basic_mastered_count")
            val _columnIndexOfExtensionMasteredCount: Int = getColumnIndexOrThrow(_stmt, "extension_mastered_count")
            val _columnIndexOfLearnedCountCore: Int = getColumnIndexOrThrow(_stmt, "learned_count_core")
            val _columnIndexOfTotalCountCore: Int = getColumnIndexOrThrow(_stmt, "total_count_core")
            val _columnIndexOfTotalPrimaryRootCountCore: Int = getColumnIndexOrThrow(_stmt, "total_primary_root_count_core")
            val _columnIndexOfLearnedPrimaryRootCountCore: Int = getColumnIndexOrThrow(_stmt, "learned_primary_root_count_core")
            val _columnIndexOfLearnedCountBasic: Int = getColumnIndexOrThrow(_stmt, "learned_count_basic")
            val _columnIndexOfTotalCountBasic: Int = getColumnIndexOrThrow(_stmt, "total_count_basic")
            val _columnIndexOfLearnedCountExtension: Int = getColumnIndexOrThrow(_stmt, "learned_count_extension")
            val _columnIndexOfTotalCountExtension: Int = getColumnIndexOrThrow(_stmt, "total_count_extension")
            val _columnIndexOfDayKey: Int = getColumnIndexOrThrow(_stmt, "day_key")
            val _columnIndexOfDailyTarget: Int = getColumnIndexOrThrow(_stmt, "daily_target")
            val _columnIndexOfReminderTime: Int = getColumnIndexOrThrow(_stmt, "reminder_time")
            val _columnIndexOfNotificationEnabled: Int = getColumnIndexOrThrow(_stmt, "notification_enabled")
            val _columnIndexOfConsecutiveDays: Int = getColumnIndexOrThrow(_stmt, "consecutive_days")
            val _columnIndexOfTotalStudyDays: Int = getColumnIndexOrThrow(_stmt, "total_study_days")
            val _columnIndexOfUpdatedTime: Int = getColumnIndexOrThrow(_stmt, "updated_time")
            val _result: AppStateSnapshotEntity?
            if (_stmt.step()) {
                val _tmpUserId: String
                // Non-null text columns are read directly; only the columns declared nullable in
                // the entity are checked with isNull first.
                _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                val _tmpSnapshotDate: Int
                // Integer columns are fetched as 64-bit values and narrowed with toInt, which
                // keeps the low 32 bits of anything larger.
                _tmpSnapshotDate = _stmt.getLong(_columnIndexOfSnapshotDate).toInt()
                val _tmpNickname: String?
                if (_stmt.isNull(_columnIndexOfNickname)) {
                    _tmpNickname = null
                } else {
                    _tmpNickname = _stmt.getText(_columnIndexOfNickname)
                }
                val _tmpUserLevel: Int
                _tmpUserLevel = _stmt.getLong(_columnIndexOfUserLevel).toInt()
                val _tmpIsVIP: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfIsVIP).toInt()
                // Booleans are stored as integers and any non-zero value counts as true, so a
                // stored 2 maps to true and only 0 maps to false.
                _tmpIsVIP = _tmp != 0
                val _tmpVipExpireTime: Long?
                if (_stmt.isNull(_columnIndexOfVipExpireTime)) {
                    _tmpVipExpireTime = null
                } else {
                    _tmpVipExpireTime = _stmt.getLong(_columnIndexOfVipExpireTime)
                }
                val _tmpTotalExperience: Long
                _tmpTotalExperience = _stmt.getLong(_columnIndexOfTotalExperience)
                val _tmpEnergyCount: Int
                _tmpEnergyCount = _stmt.getLong(_columnIndexOfEnergyCount).toInt()
                val _tmpLearnedCount: Int
                _tmpLearnedCount = _stmt.getLong(_columnIndexOfLearnedCount).toInt()
                val _tmpTotalCount: Int
                _tmpTotalCount = _stmt.getLong(_columnIndexOfTotalCount).toInt()
                val _tmpReviewCount: Int
                _tmpReviewCount = _stmt.getLong(_columnIndexOfReviewCount).toInt()
                val _tmpReviewTotal: Int
                _tmpReviewTotal = _stmt.getLong(_columnIndexOfReviewTotal).toInt()
                val _tmpCumulativeLearnedCount: Int
                _tmpCumulativeLearnedCount = _stmt.getLong(_columnIndexOfCumulativeLearnedCount).toInt()
                val _tmpMasteredCount: Int
                _tmpMasteredCount = _stmt.getLong(_columnIndexOfMasteredCount).toInt()
                val _tmpCurrentBookId: String
                _tmpCurrentBookId = _stmt.getText(_columnIndexOfCurrentBookId)
                val _tmpCurrentBookName: String
                _tmpCurrentBookName = _stmt.getText(_columnIndexOfCurrentBookName)
                val _tmpCurrentBookTotalWords: Int
                _tmpCurrentBookTotalWords = _stmt.getLong(_columnIndexOfCurrentBookTotalWords).toInt()
                val _tmpBasicWordsLearned: Int
                _tmpBasicWordsLearned = _stmt.getLong(_columnIndexOfBasicWordsLearned).toInt()
                val _tmpCoreWordsLearned: Int
                _tmpCoreWordsLearned = _stmt.getLong(_columnIndexOfCoreWordsLearned).toInt()
                val _tmpExtensionWordsLearned: Int
                _tmpExtensionWordsLearned = _stmt.getLong(_columnIndexOfExtensionWordsLearned).toInt()
                val _tmpCoreWordCount: Int
                _tmpCoreWordCount = _stmt.getLong(_columnIndexOfCoreWordCount).toInt()
                val _tmpBasicWordCount: Int
                _tmpBasicWordCount = _stmt.getLong(_columnIndexOfBasicWordCount).toInt()
                val _tmpExtensionWordCount: Int
                _tmpExtensionWordCount = _stmt.getLong(_columnIndexOfExtensionWordCount).toInt()
                val _tmpCoreMasteredCount: Int
                _tmpCoreMasteredCount = _stmt.getLong(_columnIndexOfCoreMasteredCount).toInt()
                val _tmpBasicMasteredCount: Int
                _tmpBasicMasteredCount = _stmt.getLong(_columnIndexOfBasicMasteredCount).toInt()
                val _tmpExtensionMasteredCount: Int
                _tmpExtensionMasteredCount = _stmt.getLong(_columnIndexOfExtensionMasteredCount).toInt()
                val _tmpLearnedCountCore: Int
                _tmpLearnedCountCore = _stmt.getLong(_columnIndexOfLearnedCountCore).toInt()
                val _tmpTotalCountCore: Int
                _tmpTotalCountCore = _stmt.getLong(_columnIndexOfTotalCountCore).toInt()
                val _tmpTotalPrimaryRootCountCore: Int
                _tmpTotalPrimaryRootCountCore = _stmt.getLong(_columnIndexOfTotalPrimaryRootCountCore).toInt()
                val _tmpLearnedPrimaryRootCountCore: Int
                _tmpLearnedPrimaryRootCountCore = _stmt.getLong(_columnIndexOfLearnedPrimaryRootCountCore).toInt()
                val _tmpLearnedCountBasic: Int
                _tmpLearnedCountBasic = _stmt.getLong(_columnIndexOfLearnedCountBasic).toInt()
                val _tmpTotalCountBasic: Int
                _tmpTotalCountBasic = _stmt.getLong(_columnIndexOfTotalCountBasic).toInt()
                val _tmpLearnedCountExtension: Int
                _tmpLearnedCountExtension = _stmt.getLong(_columnIndexOfLearnedCountExtension).toInt()
                val _tmpTotalCountExtension: Int
                _tmpTotalCountExtension = _stmt.getLong(_columnIndexOfTotalCountExtension).toInt()
                val _tmpDayKey: Int
                _tmpDayKey = _stmt.getLong(_columnIndexOfDayKey).toInt()
                val _tmpDailyTarget: Int
                _tmpDailyTarget = _stmt.getLong(_columnIndexOfDailyTarget).toInt()
                val _tmpReminderTime: String
                _tmpReminderTime = _stmt.getText(_columnIndexOfReminderTime)
                val _tmpNotificationEnabled: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfNotificationEnabled).toInt()
                // Same integer-to-boolean rule as is_vip: non-zero means enabled.
                _tmpNotificationEnabled = _tmp_1 != 0
                val _tmpConsecutiveDays: Int
                _tmpConsecutiveDays = _stmt.getLong(_columnIndexOfConsecutiveDays).toInt()
                val _tmpTotalStudyDays: Int
                _tmpTotalStudyDays = _stmt.getLong(_columnIndexOfTotalStudyDays).toInt()
                val _tmpUpdatedTime: Long
                _tmpUpdatedTime = _stmt.getLong(_columnIndexOfUpdatedTime)
                // Arguments are positional and must follow the entity constructor's parameter
                // order; a new column needs an index lookup, a read and an argument at the
                // matching position, or values land in the wrong fields.
                _result = AppStateSnapshotEntity(_tmpUserId,_tmpSnapshotDate,_tmpNickname,_tmpUserLevel,_tmpIsVIP,_tmpVipExpireTime,_tmpTotalExperience,_tmpEnergyCount,_tmpLearnedCount,_tmpTotalCount,_tmpReviewCount,_tmpReviewTotal,_tmpCumulativeLearnedCount,_tmpMasteredCount,_tmpCurrentBookId,_tmpCurrentBookName,_tmpCurrentBookTotalWords,_tmpBasicWordsLearned,_tmpCoreWordsLearned,_tmpExtensionWordsLearned,_tmpCoreWordCount,_tmpBasicWordCount,_tmpExtensionWordCount,_tmpCoreMasteredCount,_tmpBasicMasteredCount,_tmpExtensionMasteredCount,_tmpLearnedCountCore,_tmpTotalCountCore,_tmpTotalPrimaryRootCountCore,_tmpLearnedPrimaryRootCountCore,_tmpLearnedCountBasic,_tmpTotalCountBasic,_tmpLearnedCountExtension,_tmpTotalCountExtension,_tmpDayKey,_tmpDailyTarget,_tmpReminderTime,_tmpNotificationEnabled,_tmpConsecutiveDays,_tmpTotalStudyDays,_tmpUpdatedTime)
            } else {
                // No row for this user id yields null rather than an empty entity.
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Deletes every snapshot row for the user id in key; the affected-row count is not read, so
     * the result is Unit whether zero or many rows went.
     */
    private fun deleteAppStateSnapshot(connection: SQLiteConnection): Any {
        val _sql: String = "DELETE FROM app_state_snapshot WHERE user_id = ?"
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, key)
            // A single step is enough to execute a DELETE, which returns no rows.
            _stmt.step()
        } finally {
            _stmt.close()
        }
        return Unit
    }

    /**
     * The query argument must select all five relation columns and contain exactly one
     * placeholder, since key is bound at index 1 and each column is looked up by name; otherwise
     * binding or the lookup throws. Rows are collected in the order the query returns them, and no
     * match gives an empty list rather than null.
     */
    private fun getBookWordRelations(connection: SQLiteConnection, query: String): Any {
        val _sql: String = query
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, key)
            val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "book_id")
            val _columnIndexOfWordId: Int = getColumnIndexOrThrow(_stmt, "word_id")
            val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sort_order")
            val _columnIndexOfWordLevel: Int = getColumnIndexOrThrow(_stmt, "word_level")
            val _columnIndexOfPrimaryRoot: Int = getColumnIndexOrThrow(_stmt, "primary_root")
            val _result: MutableList<BookWordRelationEntity> = mutableListOf<BookWordRelationEntity>()
            // step returns false after the last row, which ends the loop; with no matches the loop
            // body never runs.
            while (_stmt.step()) {
                val _item: BookWordRelationEntity
                val _tmpBookId: String
                _tmpBookId = _stmt.getText(_columnIndexOfBookId)
                val _tmpWordId: Long
                _tmpWordId = _stmt.getLong(_columnIndexOfWordId)
                val _tmpSortOrder: Int
                _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
                val _tmpWordLevel: Int
                _tmpWordLevel = _stmt.getLong(_columnIndexOfWordLevel).toInt()
                val _tmpPrimaryRoot: String?
                if (_stmt.isNull(_columnIndexOfPrimaryRoot)) {
                    _tmpPrimaryRoot = null
                } else {
                    _tmpPrimaryRoot = _stmt.getText(_columnIndexOfPrimaryRoot)
                }
                // Constructor order is book id, word id, sort order, word level, primary root,
                // matching the reads above.
                _item = BookWordRelationEntity(_tmpBookId,_tmpWordId,_tmpSortOrder,_tmpWordLevel,_tmpPrimaryRoot)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Counts relation rows with book_id equal to key; the comparison uses the column's own
     * collation, with no NOCASE clause here.
     */
    private fun countBooksWords(connection: SQLiteConnection): Any {
        val _sql: String = "SELECT COUNT(*) FROM book_word_relation WHERE book_id = ?"
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, key)
            val _result: Int
            if (_stmt.step()) {
                val _tmp: Int
                // The count is the only column, at index 0.
                _tmp = _stmt.getLong(0).toInt()
                _result = _tmp
            } else {
                _result = 0
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Removes every relation row for the book id in key and returns Unit regardless of how many
     * rows matched.
     */
    private fun deleteBookWordRelations(connection: SQLiteConnection): Any {
        val _sql: String = "DELETE FROM book_word_relation WHERE book_id = ?"
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, key)
            _stmt.step()
        } finally {
            _stmt.close()
        }
        return Unit
    }

    /**
     * Holds the same five-column mapping as the generic list reader with a fixed primary_root
     * query; a change to BookWordRelationEntity's constructor has to be made in both places.
     */
    private fun getWordRelationsByRoot(connection: SQLiteConnection): Any {
        val _sql: String = "SELECT * FROM book_word_relation WHERE primary_root = ? ORDER BY sort_order ASC"
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, key)
            val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "book_id")
            val _columnIndexOfWordId: Int = getColumnIndexOrThrow(_stmt, "word_id")
            val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sort_order")
            val _columnIndexOfWordLevel: Int = getColumnIndexOrThrow(_stmt, "word_level")
            val _columnIndexOfPrimaryRoot: Int = getColumnIndexOrThrow(_stmt, "primary_root")
            val _result: MutableList<BookWordRelationEntity> = mutableListOf<BookWordRelationEntity>()
            // Rows arrive ordered by sort_order ascending and are added in that order.
            while (_stmt.step()) {
                val _item: BookWordRelationEntity
                val _tmpBookId: String
                _tmpBookId = _stmt.getText(_columnIndexOfBookId)
                val _tmpWordId: Long
                _tmpWordId = _stmt.getLong(_columnIndexOfWordId)
                val _tmpSortOrder: Int
                _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
                val _tmpWordLevel: Int
                _tmpWordLevel = _stmt.getLong(_columnIndexOfWordLevel).toInt()
                val _tmpPrimaryRoot: String?
                if (_stmt.isNull(_columnIndexOfPrimaryRoot)) {
                    _tmpPrimaryRoot = null
                } else {
                    _tmpPrimaryRoot = _stmt.getText(_columnIndexOfPrimaryRoot)
                }
                _item = BookWordRelationEntity(_tmpBookId,_tmpWordId,_tmpSortOrder,_tmpWordLevel,_tmpPrimaryRoot)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Reads at most one content_resource_state row whose resource_key equals key, returning null
     * when none exists.
     */
    private fun getResourceState(connection: SQLiteConnection): Any? {
        val _sql: String = "SELECT * FROM content_resource_state WHERE resource_key = ? LIMIT 1"
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, key)
            val _columnIndexOfResourceKey: Int = getColumnIndexOrThrow(_stmt, "resource_key")
            val _columnIndexOfLocalVersion: Int = getColumnIndexOrThrow(_stmt, "local_version")
            val _columnIndexOfRemoteVersion: Int = getColumnIndexOrThrow(_stmt, "remote_version")
            val _columnIndexOfMinAppVersion: Int = getColumnIndexOrThrow(_stmt, "min_app_version")
            val _columnIndexOfChecksum: Int = getColumnIndexOrThrow(_stmt, "checksum")
            val _columnIndexOfUpdateMode: Int = getColumnIndexOrThrow(_stmt, "update_mode")
            val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
            val _columnIndexOfLastSyncAttempt: Int = getColumnIndexOrThrow(_stmt, "last_sync_attempt")
            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
            val _columnIndexOfErrorMessage: Int = getColumnIndexOrThrow(_stmt, "error_message")
            val _result: ContentResourceStateEntity?
            if (_stmt.step()) {
                val _tmpResourceKey: String
                _tmpResourceKey = _stmt.getText(_columnIndexOfResourceKey)
                val _tmpLocalVersion: Int
                _tmpLocalVersion = _stmt.getLong(_columnIndexOfLocalVersion).toInt()
                val _tmpRemoteVersion: Int
                _tmpRemoteVersion = _stmt.getLong(_columnIndexOfRemoteVersion).toInt()
                val _tmpMinAppVersion: Int
                _tmpMinAppVersion = _stmt.getLong(_columnIndexOfMinAppVersion).toInt()
                // checksum and error_message are the only nullable columns here; the rest are read
                // directly.
                val _tmpChecksum: String?
                if (_stmt.isNull(_columnIndexOfChecksum)) {
                    _tmpChecksum = null
                } else {
                    _tmpChecksum = _stmt.getText(_columnIndexOfChecksum)
                }
                val _tmpUpdateMode: String
                _tmpUpdateMode = _stmt.getText(_columnIndexOfUpdateMode)
                val _tmpStatus: String
                _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                val _tmpLastSyncAttempt: Long
                // Timestamps stay as Long with no narrowing, unlike the version columns above.
                _tmpLastSyncAttempt = _stmt.getLong(_columnIndexOfLastSyncAttempt)
                val _tmpUpdatedAt: Long
                _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                val _tmpErrorMessage: String?
                if (_stmt.isNull(_columnIndexOfErrorMessage)) {
                    _tmpErrorMessage = null
                } else {
                    _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage)
                }
                // Positional constructor call; its order must match ContentResourceStateEntity's
                // parameters.
                _result = ContentResourceStateEntity(_tmpResourceKey,_tmpLocalVersion,_tmpRemoteVersion,_tmpMinAppVersion,_tmpChecksum,_tmpUpdateMode,_tmpStatus,_tmpLastSyncAttempt,_tmpUpdatedAt,_tmpErrorMessage)
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * The query has no LIMIT, but only the first row from step is mapped; with COLLATE NOCASE a
     * key of "ABC" also matches "abc", so several case variants could match and only one would be
     * returned.
     */
    private fun getVocabularyBook(connection: SQLiteConnection): Any? {
        // NOCASE folds only ASCII letters, so non-ASCII characters still have to match exactly.
        val _sql: String = "SELECT * FROM vocabulary_book WHERE book_id = ? COLLATE NOCASE"
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, key)
            val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "book_id")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
            val _columnIndexOfTotalWords: Int = getColumnIndexOrThrow(_stmt, "total_words")
            val _columnIndexOfBasicWordsCount: Int = getColumnIndexOrThrow(_stmt, "basic_words_count")
            val _columnIndexOfCoreWordsCount: Int = getColumnIndexOrThrow(_stmt, "core_words_count")
            val _columnIndexOfExtensionWordsCount: Int = getColumnIndexOrThrow(_stmt, "extension_words_count")
            val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt, "is_downloaded")
            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
            val _result: VocabularyBookEntity?
            if (_stmt.step()) {
                val _tmpBookId: String
                _tmpBookId = _stmt.getText(_columnIndexOfBookId)
                val _tmpName: String
                _tmpName = _stmt.getText(_columnIndexOfName)
                val _tmpDescription: String?
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                }
                val _tmpVersion: Int
                _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
                val _tmpTotalWords: Int
                _tmpTotalWords = _stmt.getLong(_columnIndexOfTotalWords).toInt()
                val _tmpBasicWordsCount: Int
                _tmpBasicWordsCount = _stmt.getLong(_columnIndexOfBasicWordsCount).toInt()
                val _tmpCoreWordsCount: Int
                _tmpCoreWordsCount = _stmt.getLong(_columnIndexOfCoreWordsCount).toInt()
                val _tmpExtensionWordsCount: Int
                _tmpExtensionWordsCount = _stmt.getLong(_columnIndexOfExtensionWordsCount).toInt()
                val _tmpIsDownloaded: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfIsDownloaded).toInt()
                // is_downloaded follows the non-zero-is-true rule.
                _tmpIsDownloaded = _tmp != 0
                val _tmpUpdatedAt: Long
                _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                // Argument order must match VocabularyBookEntity's constructor.
                _result = VocabularyBookEntity(_tmpBookId,_tmpName,_tmpDescription,_tmpVersion,_tmpTotalWords,_tmpBasicWordsCount,_tmpCoreWordsCount,_tmpExtensionWordsCount,_tmpIsDownloaded,_tmpUpdatedAt)
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Exact-match delete of one resource key's state; returns Unit.
     */
    private fun deleteResourceState(connection: SQLiteConnection): Any {
        val _sql: String = "DELETE FROM content_resource_state WHERE resource_key = ?"
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, key)
            _stmt.step()
        } finally {
            _stmt.close()
        }
        return Unit
    }

    /**
     * The pattern is built in SQL from key followed by %, so rows whose resource_key begins with
     * key are deleted. Any % or _ inside key also acts as a wildcard, and SQLite's default LIKE
     * ignores ASCII case; for example key "a_" would also delete "AXb".
     */
    private fun deleteResourceStatesByPrefix(connection: SQLiteConnection): Any {
        val _sql: String = "DELETE FROM content_resource_state WHERE resource_key LIKE ? || '%'"
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, key)
            // One step runs the whole DELETE across all matching rows.
            _stmt.step()
        } finally {
            _stmt.close()
        }
        return Unit
    }

    /**
     * Removes all daily_review_word rows for the user id in key; returns Unit.
     */
    private fun deleteDailyReviewWords(connection: SQLiteConnection): Any {
        val _sql: String = "DELETE FROM daily_review_word WHERE user_id = ?"
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, key)
            _stmt.step()
        } finally {
            _stmt.close()
        }
        return Unit
    }

    /**
     * Removes all daily_study_word rows for the user id in key; returns Unit.
     */
    private fun deleteDailyStudyWords(connection: SQLiteConnection): Any {
        val _sql: String = "DELETE FROM daily_study_word WHERE user_id = ?"
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, key)
            _stmt.step()
        } finally {
            _stmt.close()
        }
        return Unit
    }

    /**
     * Removes the root_dictionary rows whose root equals key; returns Unit.
     */
    private fun deleteRootDictionary(connection: SQLiteConnection): Any {
        val _sql: String = "DELETE FROM root_dictionary WHERE root = ?"
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, key)
            _stmt.step()
        } finally {
            _stmt.close()
        }
        return Unit
    }

    /**
     * Counts relations for a book id with a case-insensitive match, so "Book1" and "book1" are
     * counted together.
     */
    private fun countBookWords(connection: SQLiteConnection): Any {
        // The newlines and indentation inside the SQL text are whitespace to SQLite and have no
        // effect on the query.
        val _sql: String = "\n        SELECT COUNT(*) FROM book_word_relation \n        WHERE book_id = ? COLLATE NOCASE\n    "
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, key)
            val _result: Int
            // COUNT(*) always returns one row; the 0 branch is a guard.
            if (_stmt.step()) {
                val _tmp: Int
                _tmp = _stmt.getLong(0).toInt()
                _result = _tmp
            } else {
                _result = 0
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Finds the first dictionary entry whose word_name equals key exactly under the column's
     * collation; returns null when there is none.
     */
    private fun getWordDictionary(connection: SQLiteConnection): Any? {
        val _sql: String = "\n        SELECT * FROM word_dictionary\n        WHERE word_name = ?\n        LIMIT 1\n        "
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, key)
            val _columnIndexOfWordId: Int = getColumnIndexOrThrow(_stmt, "word_id")
            val _columnIndexOfWordName: Int = getColumnIndexOrThrow(_stmt, "word_name")
            val _columnIndexOfPhonetic: Int = getColumnIndexOrThrow(_stmt, "phonetic")
            val _columnIndexOfDefinition: Int = getColumnIndexOrThrow(_stmt, "definition")
            val _columnIndexOfAudioUrl: Int = getColumnIndexOrThrow(_stmt, "audio_url")
            val _result: WordDictionaryEntity?
            if (_stmt.step()) {
                val _tmpWordId: Long
                _tmpWordId = _stmt.getLong(_columnIndexOfWordId)
                val _tmpWordName: String
                _tmpWordName = _stmt.getText(_columnIndexOfWordName)
                val _tmpPhonetic: String?
                if (_stmt.isNull(_columnIndexOfPhonetic)) {
                    _tmpPhonetic = null
                } else {
                    _tmpPhonetic = _stmt.getText(_columnIndexOfPhonetic)
                }
                val _tmpDefinition: String
                _tmpDefinition = _stmt.getText(_columnIndexOfDefinition)
                val _tmpAudioUrl: String?
                if (_stmt.isNull(_columnIndexOfAudioUrl)) {
                    _tmpAudioUrl = null
                } else {
                    _tmpAudioUrl = _stmt.getText(_columnIndexOfAudioUrl)
                }
                // Constructor order is id, name, phonetic, definition, audio URL, matching the
                // reads above.
                _result = WordDictionaryEntity(_tmpWordId,_tmpWordName,_tmpPhonetic,_tmpDefinition,_tmpAudioUrl)
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * No LIMIT in the SQL, but only the first row is mapped; returns null when the user has no
     * stats row.
     */
    private fun getPkStats(connection: SQLiteConnection): Any? {
        val _sql: String = "SELECT * FROM pk_stats WHERE user_id = ?"
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, key)
            val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
            val _columnIndexOfWinCount: Int = getColumnIndexOrThrow(_stmt, "win_count")
            val _columnIndexOfLoseCount: Int = getColumnIndexOrThrow(_stmt, "lose_count")
            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
            val _result: PkStatsEntity?
            if (_stmt.step()) {
                val _tmpUserId: String
                _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                val _tmpWinCount: Int
                // Win and lose counts are narrowed from 64-bit with toInt.
                _tmpWinCount = _stmt.getLong(_columnIndexOfWinCount).toInt()
                val _tmpLoseCount: Int
                _tmpLoseCount = _stmt.getLong(_columnIndexOfLoseCount).toInt()
                val _tmpUpdatedAt: Long
                _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                _result = PkStatsEntity(_tmpUserId,_tmpWinCount,_tmpLoseCount,_tmpUpdatedAt)
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Runs the same query and mapping as getPkStats; both must be changed together if pk_stats
     * columns change.
     */
    private fun findPkStats(connection: SQLiteConnection): Any? {
        val _sql: String = "SELECT * FROM pk_stats WHERE user_id = ?"
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, key)
            val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
            val _columnIndexOfWinCount: Int = getColumnIndexOrThrow(_stmt, "win_count")
            val _columnIndexOfLoseCount: Int = getColumnIndexOrThrow(_stmt, "lose_count")
            val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
            val _result: PkStatsEntity?
            if (_stmt.step()) {
                val _tmpUserId: String
                _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                val _tmpWinCount: Int
                _tmpWinCount = _stmt.getLong(_columnIndexOfWinCount).toInt()
                val _tmpLoseCount: Int
                _tmpLoseCount = _stmt.getLong(_columnIndexOfLoseCount).toInt()
                val _tmpUpdatedAt: Long
                _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                _result = PkStatsEntity(_tmpUserId,_tmpWinCount,_tmpLoseCount,_tmpUpdatedAt)
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Deletes the stats rows for the user id in key and returns Unit.
     */
    private fun deletePkStats(connection: SQLiteConnection): Any {
        val _sql: String = "DELETE FROM pk_stats WHERE user_id = ?"
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, key)
            _stmt.step()
        } finally {
            _stmt.close()
        }
        return Unit
    }

    /**
     * DISTINCT removes repeated book ids and ORDER BY sorts them, so outbox rows for books b2, b1,
     * b2 give the list [b1, b2]; a user with no pending changes gets an empty list.
     */
    private fun getOutboxBookIds(connection: SQLiteConnection): Any {
        val _sql: String = "\n        SELECT DISTINCT book_id FROM progress_change_outbox\n        WHERE user_id = ?\n        ORDER BY book_id ASC\n        "
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, key)
            val _result: MutableList<String> = mutableListOf<String>()
            while (_stmt.step()) {
                val _item: String
                // book_id is the only selected column, so each row's value is at index 0.
                _item = _stmt.getText(0)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Clears every pending progress change for the user id in key; the affected-row count is not
     * returned.
     */
    private fun deleteProgressChanges(connection: SQLiteConnection): Any {
        val _sql: String = "DELETE FROM progress_change_outbox WHERE user_id = ?"
        val _stmt: SQLiteStatement = connection.prepare(_sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, key)
            _stmt.step()
        } finally {
            _stmt.close()
        }
        return Unit
    }
}
