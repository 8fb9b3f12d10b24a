/*
 * Bundles several deferred single-argument actions into one Function1 class, with caseId selecting
 * what invoke does with its argument. Cases 0 to 3 cast the stored arguments and the call argument
 * to fixed types and pass them to other functions. Case 4 runs a word-name prefix search on an
 * SQLiteConnection and builds WordContentEntity rows, using the passed DAO's converters for the
 * roots column. The remaining case writes the vertical position of a laid-out element, measured
 * against a baseline state, into a snapshot map keyed by intArg.
 */
package androidx.compose.foundation

import android.content.ContentValues

import androidx.collection.MutableObjectIntMap
import androidx.compose.foundation.lazy.LazyListMeasureResult
import androidx.compose.foundation.lazy.`LazyListState$prefetchScope$1`
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.runtime.Composition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.positionInRoot
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase

import db.MathUtils

import braneno.app.data.local.db.dao.WordContentDaoImpl
import braneno.fu.app.data.local.db.entity.WordContentEntity

/**
 * firstArg, intArg and secondArg are fixed at construction and reused on each invoke; the types
 * they must hold depend on caseId.
 */
class PlacementQueryLambda(
    val firstArg: Any?,
    val intArg: Int,
    val secondArg: Any?,
    val caseId: Int,
) : Function1<Any, Any?> {
    override fun invoke(arg: Any): Any? {
        when (caseId) {
            0 -> return ScrollNode.a(
                firstArg as ScrollNode,
                intArg,
                secondArg as Placeable,
                arg as Placeable.PlacementScope,
            )
            1 -> return `LazyListState$prefetchScope$1`.a(
                firstArg as Function1<*, *>,
                intArg,
                secondArg as LazyListMeasureResult,
                arg as LazyLayoutPrefetchState.PrefetchResultScope,
            )
            2 -> return RecomposeScopeImpl.a(
                firstArg as RecomposeScopeImpl,
                intArg,
                secondArg as MutableObjectIntMap<*>,
                arg as Composition,
            )
            3 -> return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.c(
                firstArg as String,
                intArg,
                secondArg as ContentValues,
                arg as SupportSQLiteDatabase,
            )
            4 -> {
                val prefix = firstArg as String
                val limit = intArg
                val dao = secondArg as WordContentDaoImpl
                val connection = arg as SQLiteConnection
                // Matches word_name values that start with the prefix, so an empty prefix matches
                // every non-null name, and a % or _ inside the prefix acts as a LIKE wildcard.
                // Results are sorted ignoring case and capped at limit: prefix "ab" with limit 5
                // returns at most five names that begin with ab.
                val statement = connection.prepare("\n        SELECT * FROM word_content\n        WHERE word_name LIKE ? || '%'\n        ORDER BY word_name COLLATE NOCASE ASC\n        LIMIT ?\n        ")
                // The finally block closes the statement on success and on any exception from
                // binding, column lookup or reading.
                try {
                    statement.bindText(1, prefix)
                    statement.bindLong(2, limit.toLong())
                    val wordIdIndex = getColumnIndexOrThrow(statement, "word_id")
                    val wordNameIndex = getColumnIndexOrThrow(statement, "word_name")
                    val mainRootsIndex = getColumnIndexOrThrow(statement, "main_roots")
                    val primaryRootIndex = getColumnIndexOrThrow(statement, "primary_root")
                    val contentVersionIndex = getColumnIndexOrThrow(statement, "content_version")
                    val lastUpdatedIndex = getColumnIndexOrThrow(statement, "last_updated")
                    val encryptedPayloadIndex = getColumnIndexOrThrow(statement, "encrypted_payload")
                    val payloadChecksumIndex = getColumnIndexOrThrow(statement, "payload_checksum")
                    val payloadKeyIdIndex = getColumnIndexOrThrow(statement, "payload_key_id")
                    val syncCheckedVersionIndex = getColumnIndexOrThrow(statement, "sync_checked_version")
                    val result = ArrayList<WordContentEntity>()
                    while (statement.step()) {
                        val wordId = statement.getLong(wordIdIndex)
                        val wordName = statement.getText(wordNameIndex)
                        val mainRootsText = statement.getText(mainRootsIndex)
                        // main_roots is stored as text and turned into a List by the converter
                        // that belongs to the passed DAO instance.
                        val mainRoots = dao.converters.toStringList(mainRootsText)
                        val primaryRoot = if (statement.isNull(primaryRootIndex)) null else statement.getText(primaryRootIndex)
                        // content_version and sync_checked_version are narrowed from Long to Int,
                        // while last_updated stays a Long.
                        val contentVersion = statement.getLong(contentVersionIndex).toInt()
                        val lastUpdated = statement.getLong(lastUpdatedIndex)
                        // The payload is read as a raw byte array and passed on undecoded,
                        // together with its checksum and key id text.
                        val encryptedPayload = statement.getBlob(encryptedPayloadIndex)
                        val payloadChecksum = statement.getText(payloadChecksumIndex)
                        val payloadKeyId = statement.getText(payloadKeyIdIndex)
                        val syncCheckedVersion = statement.getLong(syncCheckedVersionIndex).toInt()
                        result.add(
                            WordContentEntity(
                                wordId,
                                wordName,
                                mainRoots,
                                primaryRoot,
                                contentVersion,
                                lastUpdated,
                                encryptedPayload,
                                payloadChecksum,
                                payloadKeyId,
                                syncCheckedVersion,
                            )
                        )
                    }
                    // If no rows match, the result is an empty list.
                    return result
                } finally {
                    statement.close()
                }
            }
            else -> {
                // offsets is keyed by intArg. Writes into this SnapshotStateMap are seen by
                // Compose readers of the map.
                val offsets = firstArg as SnapshotStateMap<Int, Int>
                val baseline = secondArg as MutableState<Float>
                val coordinates = arg as LayoutCoordinates
                // Vertical distance of the element in the root below the stored baseline, never negative.
                val offset = MathUtils.roundToInt(coordinates.positionInRoot().y - baseline.value)
                // With positionInRoot().y at 350 and a baseline of 100, the entry becomes 250.
                // With y at 80 the difference is -20, so 0 is stored. Each call overwrites the
                // earlier entry for the same key.
                offsets[intArg] = offset.coerceAtLeast(0)
                return Unit
            }
        }
    }
}
