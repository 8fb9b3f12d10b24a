/*
 * Picks one of many jobs by an integer fixed at construction: registering Koin singletons into a
 * Module, leaving MutableCreationExtras as it is, setting options on a kotlinx.serialization
 * JsonBuilder, or running one fixed SQL statement on a SQLiteConnection. invoke switches on the
 * stored selector, casts its single argument to the type that branch needs, and returns either
 * Unit or the query result. Every SQL path has the same shape: prepare a statement, look up column
 * indexes by name, step through the rows to build entities or a count, and close the statement in
 * a finally block. The selector is the only state, so one instance can be called again and again,
 * and each call prepares its own statement.
 */
@file:OptIn(KoinInternalApi::class)
// Module._createdAtStart is published-internal in Koin; its inline DSL reads it the same way.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di2

import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.common.AuthRepository
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import kotlinx.serialization.json.JsonBuilder
import braneno.app.ModuleDefinitions
import braneno.app.data.cache.WordAudioCache
import braneno.catalog.app.data.local.db.FlowSource
import braneno.catalog.app.data.local.db.ProgressStore
import braneno.catalog.app.data.local.db.ProgressSyncDao
import braneno.catalog.app.data.local.db.RoomAppStateSnapshotDaoAdapter
import braneno.catalog.app.data.local.db.RoomProgressOutboxStore
import braneno.catalog.app.data.local.db.RoomProgressStore
import braneno.app.data.local.db.dao.AppStateSnapshotDao
import braneno.app.data.local.db.dao.BookWordRelationDao
import braneno.app.data.local.db.dao.ContentResourceStateDao
import braneno.app.data.local.db.dao.DailyReviewWordDao
import braneno.app.data.local.db.dao.DailyStudyWordDao
import braneno.app.data.local.db.dao.DictDatabaseDao
import braneno.app.data.local.db.dao.PkStatsDao
import braneno.app.data.local.db.dao.ProgressChangeOutboxDao
import braneno.app.data.local.db.dao.ReceivedMessageDao
import braneno.app.data.local.db.dao.RootAffixVariantDao
import braneno.app.data.local.db.dao.RootFamilyGraphDao
import braneno.app.data.local.db.dao.SyncQueueDao
import braneno.app.data.local.db.dao.TestRecordDao
import braneno.app.data.local.db.dao.UserBadgeDao
import braneno.app.data.local.db.dao.UserProfileDao
import braneno.app.data.local.db.dao.UserWordProgressDao
import braneno.app.data.local.db.dao.VocabularyBookDao
import braneno.app.data.local.db.dao.WordAffixDao
import braneno.app.data.local.db.dao.WordContentDao
import braneno.app.data.local.db.dao.WordDictionaryDao
import braneno.fu.app.data.local.db.entity.BookWordRelationEntity
import braneno.fu.app.data.local.db.entity.ContentResourceStateEntity
import braneno.fu.app.data.local.db.entity.DailyReviewWordEntity
import braneno.fu.app.data.local.db.entity.PkStatsEntity
import braneno.fu.app.data.local.db.entity.ReceivedMessageEntity
import braneno.fu.app.data.local.db.entity.RootAffixVariantEntity
import braneno.fu.app.data.local.db.entity.RootDictionaryEntity
import braneno.fu.app.data.local.db.entity.RootFamilyGraphEntity
import braneno.fu.app.data.local.db.entity.SyncQueueEntity
import braneno.fu.app.data.local.db.entity.VocabularyBookEntity
import braneno.fu.app.data.local.queue.WriteQueue
import braneno.fu.app.data.remote.interceptor.RequestInterceptor
import braneno.fu.app.data.repository.impl.AuthRepositoryImpl
import braneno.app.domain.usecase.AppStatePersistenceCoordinator
import braneno.app.domain.usecase.AppStateSnapshotPersistence
import braneno.app.domain.usecase.UserProfileStateHydrator
import braneno.app.domain.usecase.UserProfileSyncManager

/**
 * One callable type serves many roles, and the constructor's selector fixes which one. Selectors 0
 * and 2 register Koin definitions and expect a Module, 1 expects MutableCreationExtras, and 3
 * expects a JsonBuilder. Every other value expects an open SQLiteConnection and runs one fixed
 * statement. A wrong argument type fails with ClassCastException at the cast, not at compile time.
 */
class DaoQueryDispatcher(@JvmField val selector: Int) : (Any?) -> Any? {

    // Registers one root-scoped singleton without qualifier, the way Koin's inline `single` does.
    private fun registerSingleton(module: Module, type: KClass<*>, definition: Definition<Any?>) {
        // The BeanDefinition belongs to Koin's root scope, with no qualifier and an empty list of
        // secondary types, so a lookup finds it only by its exact primary type and not by a
        // supertype. Kind.Singleton together with SingleInstanceFactory keeps one instance per
        // Koin context once that instance is first built.
        val factory = SingleInstanceFactory(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, type, null, definition, Kind.Singleton, emptyList()),
        )
        // indexPrimaryType stores the factory under a key made from the type, the null qualifier
        // and the root scope, and a later get for that type looks up this key.
        module.indexPrimaryType(factory)
        // _createdAtStart is true when the module was declared with createdAtStart = true. In that
        // case the factory is also queued, so Koin builds the singleton eagerly when the module
        // loads instead of at the first lookup.
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(factory)
        }
        KoinDefinition(module, factory)
    }

    /**
     * COUNT(*) returns exactly one row even for an empty table, so step() normally returns true
     * and an empty table gives 0 from the column itself. The else 0 covers only a statement that
     * produces no row. toInt keeps the low 32 bits, which holds any row count up to Int.MAX_VALUE.
     */
    private fun countVocabularyBooks(connection: SQLiteConnection): Int =
        connection.prepare("SELECT COUNT(*) FROM vocabulary_book").let { statement ->
            try {
                if (statement.step()) statement.getLong(0).toInt() else 0
            } finally {
                // finally closes the prepared statement even when step throws, so a failed count
                // does not leave the statement open on the connection.
                statement.close()
            }
        }

    /**
     * Returns every pk_stats row in the order SQLite scans the table, because the query has no
     * ORDER BY. An empty table gives an empty list, not null.
     */
    private fun getAllPkStats(connection: SQLiteConnection): List<PkStatsEntity> =
        connection.prepare("SELECT * FROM pk_stats").let { statement ->
            try {
                // Column indexes are looked up once by name before stepping, and the loop then
                // reads by position. getColumnIndexOrThrow throws when a named column is missing
                // from the result, which fails the whole call before any row is read.
                val userIdIndex = getColumnIndexOrThrow(statement, "user_id")
                val winCountIndex = getColumnIndexOrThrow(statement, "win_count")
                val loseCountIndex = getColumnIndexOrThrow(statement, "lose_count")
                val updatedAtIndex = getColumnIndexOrThrow(statement, "updated_at")
                val list = ArrayList<PkStatsEntity>()
                // Each step() moves to the next row and returns false after the last one, which
                // ends the loop. Every row adds exactly one entity, so the list size equals the
                // row count.
                while (statement.step()) {
                    // user_id is read with getText and no isNull check, so the column is expected
                    // to hold a value in every row.
                    val userId = statement.getText(userIdIndex)
                    // Win and lose counts are SQLite integers narrowed with toInt. A stored
                    // 5_000_000_000 would become 705_032_704 after keeping the low 32 bits.
                    val winCount = statement.getLong(winCountIndex).toInt()
                    val loseCount = statement.getLong(loseCountIndex).toInt()
                    val updatedAt = statement.getLong(updatedAtIndex)
                    // The values are passed by position, so their order must match the order of
                    // PkStatsEntity's constructor parameters. The branches that use named
                    // arguments, further down, do not depend on this order.
                    list.add(PkStatsEntity(userId, winCount, loseCount, updatedAt))
                }
                list
            } finally {
                statement.close()
            }
        }

    /**
     * One step() runs the DELETE. Its Boolean result is not used because a DELETE yields no rows.
     * With no WHERE clause, every pk_stats row is removed.
     */
    private fun deleteAllPkStats(connection: SQLiteConnection) {
        connection.prepare("DELETE FROM pk_stats").let { statement ->
            try {
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Maps rows the same way as getAllPkStats but sorts by win_count descending, so rows with 3, 9
     * and 5 wins come back as 9, 5, 3. Rows with equal win_count have no defined order relative to
     * each other.
     */
    private fun getPkStatsOrderedByWins(connection: SQLiteConnection): List<PkStatsEntity> =
        connection.prepare("SELECT * FROM pk_stats ORDER BY win_count DESC").let { statement ->
            try {
                val userIdIndex = getColumnIndexOrThrow(statement, "user_id")
                val winCountIndex = getColumnIndexOrThrow(statement, "win_count")
                val loseCountIndex = getColumnIndexOrThrow(statement, "lose_count")
                val updatedAtIndex = getColumnIndexOrThrow(statement, "updated_at")
                val list = ArrayList<PkStatsEntity>()
                while (statement.step()) {
                    val userId = statement.getText(userIdIndex)
                    val winCount = statement.getLong(winCountIndex).toInt()
                    val loseCount = statement.getLong(loseCountIndex).toInt()
                    val updatedAt = statement.getLong(updatedAtIndex)
                    list.add(PkStatsEntity(userId, winCount, loseCount, updatedAt))
                }
                list
            } finally {
                statement.close()
            }
        }

    /**
     * Uses the same single-row COUNT pattern as countVocabularyBooks, applied to pk_stats.
     */
    private fun countPkStats(connection: SQLiteConnection): Int =
        connection.prepare("SELECT COUNT(*) FROM pk_stats").let { statement ->
            try {
                if (statement.step()) statement.getLong(0).toInt() else 0
            } finally {
                statement.close()
            }
        }

    /**
     * Returns messages newest first by received_at. There is no filter on user_id, so rows for all
     * users and rows with a null user_id are mixed in one list.
     */
    private fun getAllReceivedMessages(connection: SQLiteConnection): List<ReceivedMessageEntity> =
        connection.prepare("SELECT * FROM received_messages ORDER BY received_at DESC").let { statement ->
            try {
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val userIdIndex = getColumnIndexOrThrow(statement, "user_id")
                val messageTypeIndex = getColumnIndexOrThrow(statement, "message_type")
                val sourceIndex = getColumnIndexOrThrow(statement, "source")
                val titleIndex = getColumnIndexOrThrow(statement, "title")
                val contentIndex = getColumnIndexOrThrow(statement, "content")
                val payloadJsonIndex = getColumnIndexOrThrow(statement, "payload_json")
                val messageIdIndex = getColumnIndexOrThrow(statement, "message_id")
                val isReadIndex = getColumnIndexOrThrow(statement, "is_read")
                val receivedAtIndex = getColumnIndexOrThrow(statement, "received_at")
                val list = ArrayList<ReceivedMessageEntity>()
                while (statement.step()) {
                    val id = statement.getLong(idIndex)
                    // user_id is the only nullable column read here. isNull is checked first so
                    // that SQL NULL becomes Kotlin null instead of going through getText.
                    val userId = if (statement.isNull(userIdIndex)) null else statement.getText(userIdIndex)
                    val messageType = statement.getText(messageTypeIndex)
                    val source = statement.getText(sourceIndex)
                    val title = statement.getText(titleIndex)
                    val content = statement.getText(contentIndex)
                    val payloadJson = statement.getText(payloadJsonIndex)
                    val messageId = statement.getText(messageIdIndex)
                    // is_read is stored as an integer, and any nonzero value maps to true. So 1
                    // and 2 both read as read, and only 0 reads as unread.
                    val isRead = statement.getLong(isReadIndex).toInt() != 0
                    val receivedAt = statement.getLong(receivedAtIndex)
                    // The ten values go to the constructor by position, so their order must match
                    // ReceivedMessageEntity's parameter order.
                    list.add(
                        ReceivedMessageEntity(
                            id, userId, messageType, source, title, content, payloadJson, messageId, isRead, receivedAt,
                        ),
                    )
                }
                list
            } finally {
                statement.close()
            }
        }

    /**
     * Empties received_messages with one step(). The statement returns no row, so the step result
     * is ignored.
     */
    private fun deleteAllReceivedMessages(connection: SQLiteConnection) {
        connection.prepare("DELETE FROM received_messages").let { statement ->
            try {
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Counts every received_messages row, read or unread, for all users.
     */
    private fun countReceivedMessages(connection: SQLiteConnection): Int =
        connection.prepare("SELECT COUNT(*) FROM received_messages").let { statement ->
            try {
                if (statement.step()) statement.getLong(0).toInt() else 0
            } finally {
                statement.close()
            }
        }

    /**
     * WHERE is_read = 0 limits the UPDATE to unread rows, so rows that already hold a nonzero
     * value keep that value. Running it a second time changes nothing.
     */
    private fun markAllReceivedMessagesRead(connection: SQLiteConnection) {
        connection.prepare("UPDATE received_messages SET is_read = 1 WHERE is_read = 0").let { statement ->
            try {
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Removes every root_affix_variants row with a single step().
     */
    private fun deleteAllRootAffixVariants(connection: SQLiteConnection) {
        connection.prepare("DELETE FROM root_affix_variants").let { statement ->
            try {
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Reads all root_affix_variants rows in no set order. Every text column is read without
     * isNull, so each is expected to be non-null.
     */
    private fun getAllRootAffixVariants(connection: SQLiteConnection): List<RootAffixVariantEntity> =
        connection.prepare("SELECT * FROM root_affix_variants").let { statement ->
            try {
                val variantIdIndex = getColumnIndexOrThrow(statement, "variant_id")
                val sourceIdIndex = getColumnIndexOrThrow(statement, "source_id")
                val sourceTypeIndex = getColumnIndexOrThrow(statement, "source_type")
                val variantIndex = getColumnIndexOrThrow(statement, "variant")
                val isMainIndex = getColumnIndexOrThrow(statement, "is_main")
                val list = ArrayList<RootAffixVariantEntity>()
                while (statement.step()) {
                    val variantId = statement.getText(variantIdIndex)
                    val sourceId = statement.getText(sourceIdIndex)
                    val sourceType = statement.getText(sourceTypeIndex)
                    val variant = statement.getText(variantIndex)
                    // is_main follows the same rule as is_read: any nonzero value is true.
                    val isMain = statement.getLong(isMainIndex).toInt() != 0
                    list.add(RootAffixVariantEntity(variantId, sourceId, sourceType, variant, isMain))
                }
                list
            } finally {
                statement.close()
            }
        }

    /**
     * Returns only rows with is_deleted = 0, sorted by root under SQLite's default binary
     * collation, so uppercase letters sort before lowercase ones. Because of this filter, every
     * entity in the result has isDeleted false even though the column is still read.
     */
    private fun getActiveRootFamilyGraphs(connection: SQLiteConnection): List<RootFamilyGraphEntity> =
        connection.prepare("SELECT * FROM root_family_graph WHERE is_deleted = 0 ORDER BY root ASC").let { statement ->
            try {
                val rootIndex = getColumnIndexOrThrow(statement, "root")
                val rootMeaningIndex = getColumnIndexOrThrow(statement, "root_meaning")
                val rootExplanationIndex = getColumnIndexOrThrow(statement, "root_explanation")
                val graphJsonIndex = getColumnIndexOrThrow(statement, "graph_json")
                val contentVersionIndex = getColumnIndexOrThrow(statement, "content_version")
                val lastUpdatedIndex = getColumnIndexOrThrow(statement, "last_updated")
                val isDeletedIndex = getColumnIndexOrThrow(statement, "is_deleted")
                val encryptedPayloadIndex = getColumnIndexOrThrow(statement, "encrypted_payload")
                val payloadNonceIndex = getColumnIndexOrThrow(statement, "payload_nonce")
                val payloadChecksumIndex = getColumnIndexOrThrow(statement, "payload_checksum")
                val payloadKeyIdIndex = getColumnIndexOrThrow(statement, "payload_key_id")
                val syncCheckedVersionIndex = getColumnIndexOrThrow(statement, "sync_checked_version")
                val list = ArrayList<RootFamilyGraphEntity>()
                while (statement.step()) {
                    val root = statement.getText(rootIndex)
                    val rootMeaning = statement.getText(rootMeaningIndex)
                    val rootExplanation = statement.getText(rootExplanationIndex)
                    val graphJson = statement.getText(graphJsonIndex)
                    val contentVersion = statement.getLong(contentVersionIndex).toInt()
                    val lastUpdated = statement.getLong(lastUpdatedIndex)
                    val isDeleted = statement.getLong(isDeletedIndex).toInt() != 0
                    // encrypted_payload is read as a blob and the three payload text columns are
                    // nullable. Each one checks isNull first, so a row with no encryption fields
                    // yields nulls.
                    val encryptedPayload =
                        if (statement.isNull(encryptedPayloadIndex)) null else statement.getBlob(encryptedPayloadIndex)
                    val payloadNonce =
                        if (statement.isNull(payloadNonceIndex)) null else statement.getText(payloadNonceIndex)
                    val payloadChecksum =
                        if (statement.isNull(payloadChecksumIndex)) null else statement.getText(payloadChecksumIndex)
                    val payloadKeyId =
                        if (statement.isNull(payloadKeyIdIndex)) null else statement.getText(payloadKeyIdIndex)
                    // sync_checked_version is read without a null check and narrowed to Int, like
                    // content_version.
                    val syncCheckedVersion = statement.getLong(syncCheckedVersionIndex).toInt()
                    // The twelve values are passed by position, so their order must match
                    // RootFamilyGraphEntity's constructor.
                    list.add(
                        RootFamilyGraphEntity(
                            root, rootMeaning, rootExplanation, graphJson, contentVersion, lastUpdated, isDeleted,
                            encryptedPayload, payloadNonce, payloadChecksum, payloadKeyId, syncCheckedVersion,
                        ),
                    )
                }
                list
            } finally {
                statement.close()
            }
        }

    /**
     * Deletes every root_family_graph row, whatever its is_deleted value. The read above, by
     * contrast, filters on is_deleted.
     */
    private fun deleteAllRootFamilyGraphs(connection: SQLiteConnection) {
        connection.prepare("DELETE FROM root_family_graph").let { statement ->
            try {
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Counts only sync_queue rows whose status is 0. The else branch of invoke uses the same
     * filter, so for the same database state this count equals the size of the list that branch
     * returns.
     */
    private fun countPendingSyncQueue(connection: SQLiteConnection): Int =
        connection.prepare("SELECT COUNT(*) FROM sync_queue WHERE status = 0").let { statement ->
            try {
                if (statement.step()) statement.getLong(0).toInt() else 0
            } finally {
                statement.close()
            }
        }

    /**
     * The return type narrows Any? to Any. Side-effect branches return Unit and query branches
     * return a List or an Int, so callers never get null. Branches from 4 upward only cast p1 to
     * SQLiteConnection; opening the connection, transactions and closing the connection are left
     * to the caller, and only the prepared statement is closed here.
     */
    override fun invoke(p1: Any?): Any = when (selector) {
        0 -> {
            // The cast comes first, so passing anything other than a Module throws
            // ClassCastException before any definition is registered.
            val module = p1 as Module
            // Each DefinitionDispatcher number picks the factory body for the type on the same line.
            // Moving a type without moving its number binds the type to a different constructor.
            registerSingleton(module, CoroutineScope::class, DefinitionDispatcher(24))
            registerSingleton(module, WordAudioCache::class, DefinitionDispatcher(25))
            registerSingleton(module, WriteQueue::class, DefinitionDispatcher(26))
            registerSingleton(module, AppStateSnapshotPersistence::class, DefinitionDispatcher(27))
            registerSingleton(module, AppStatePersistenceCoordinator::class, DefinitionDispatcher(17))
            registerSingleton(module, UserProfileStateHydrator::class, DefinitionDispatcher(18))
            registerSingleton(module, UserProfileSyncManager::class, DefinitionDispatcher(19))
            registerSingleton(module, AuthRepositoryImpl::class, DefinitionDispatcher(20))
            // AuthRepositoryImpl and AuthRepository are separate definitions with separate
            // factories. A lookup by either type resolves through its own body,
            // DefinitionDispatcher(20) or DefinitionDispatcher(21).
            registerSingleton(module, AuthRepository::class, DefinitionDispatcher(21))
            registerSingleton(module, RequestInterceptor::class, DefinitionDispatcher(22))
            // The branch value is Unit because registration only changes the module.
            Unit
        }
        // CreationExtras(initial, block)'s default block: it adds nothing.
        1 -> { p1 as MutableCreationExtras; Unit }
        // The numbers in this branch are read by ModuleDefinitions, not by DefinitionDispatcher,
        // and they are not in ascending order. What matters is that each number stays paired with
        // the type on its line; swapping two of them would give a type a factory meant for another
        // type.
        2 -> {
            val module = p1 as Module
            registerSingleton(module, UserProfileDao::class, ModuleDefinitions(20))
            registerSingleton(module, WordContentDao::class, ModuleDefinitions(5))
            registerSingleton(module, WordAffixDao::class, ModuleDefinitions(12))
            registerSingleton(module, RootAffixVariantDao::class, ModuleDefinitions(13))
            registerSingleton(module, RootFamilyGraphDao::class, ModuleDefinitions(14))
            registerSingleton(module, UserWordProgressDao::class, ModuleDefinitions(15))
            registerSingleton(module, DailyStudyWordDao::class, ModuleDefinitions(16))
            registerSingleton(module, DailyReviewWordDao::class, ModuleDefinitions(17))
            registerSingleton(module, UserBadgeDao::class, ModuleDefinitions(18))
            registerSingleton(module, PkStatsDao::class, ModuleDefinitions(19))
            registerSingleton(module, ReceivedMessageDao::class, ModuleDefinitions(21))
            registerSingleton(module, TestRecordDao::class, ModuleDefinitions(22))
            registerSingleton(module, SyncQueueDao::class, ModuleDefinitions(23))
            registerSingleton(module, AppStateSnapshotDao::class, ModuleDefinitions(24))
            registerSingleton(module, ContentResourceStateDao::class, ModuleDefinitions(25))
            registerSingleton(module, ProgressChangeOutboxDao::class, ModuleDefinitions(26))
            registerSingleton(module, DictDatabaseDao::class, ModuleDefinitions(27))
            registerSingleton(module, BookWordRelationDao::class, ModuleDefinitions(2))
            registerSingleton(module, VocabularyBookDao::class, ModuleDefinitions(3))
            registerSingleton(module, WordDictionaryDao::class, ModuleDefinitions(4))
            // FlowSource, ProgressStore and RoomProgressStore are registered under separate type
            // keys, so each lookup goes through its own singleton factory.
            registerSingleton(module, FlowSource::class, ModuleDefinitions(6))
            registerSingleton(module, ProgressStore::class, ModuleDefinitions(7))
            registerSingleton(module, RoomProgressStore::class, ModuleDefinitions(8))
            registerSingleton(module, RoomProgressOutboxStore::class, ModuleDefinitions(9))
            registerSingleton(module, ProgressSyncDao::class, ModuleDefinitions(10))
            registerSingleton(module, RoomAppStateSnapshotDaoAdapter::class, ModuleDefinitions(11))
            Unit
        }
        3 -> {
            // Like the other branches, this one casts first, so a non-JsonBuilder argument fails
            // before any option is set.
            val builder = p1 as JsonBuilder
            // ignoreUnknownKeys makes decoding skip JSON properties that have no matching field,
            // instead of throwing SerializationException.
            builder.ignoreUnknownKeys = true
            // With explicitNulls off, null-valued properties are left out when encoding, and a
            // missing nullable property decodes as null.
            builder.explicitNulls = false
            // isLenient accepts relaxed JSON input, such as unquoted keys and unquoted string
            // values.
            builder.isLenient = true
            Unit
        }
        // Reads all book_word_relation rows with no ORDER BY. primary_root is the only nullable
        // column. word_id stays a Long, while sort_order and word_level are narrowed to Int.
        4 -> (p1 as SQLiteConnection).prepare("SELECT * FROM book_word_relation").let { statement ->
            try {
                val bookIdIndex = getColumnIndexOrThrow(statement, "book_id")
                val wordIdIndex = getColumnIndexOrThrow(statement, "word_id")
                val sortOrderIndex = getColumnIndexOrThrow(statement, "sort_order")
                val wordLevelIndex = getColumnIndexOrThrow(statement, "word_level")
                val primaryRootIndex = getColumnIndexOrThrow(statement, "primary_root")
                val list = ArrayList<BookWordRelationEntity>()
                while (statement.step()) {
                    val bookId = statement.getText(bookIdIndex)
                    val wordId = statement.getLong(wordIdIndex)
                    val sortOrder = statement.getLong(sortOrderIndex).toInt()
                    val wordLevel = statement.getLong(wordLevelIndex).toInt()
                    val primaryRoot = if (statement.isNull(primaryRootIndex)) null else statement.getText(primaryRootIndex)
                    list.add(
                        BookWordRelationEntity(
                            bookId = bookId,
                            wordId = wordId,
                            sortOrder = sortOrder,
                            wordLevel = wordLevel,
                            primaryRoot = primaryRoot,
                        ),
                    )
                }
                list
            } finally {
                statement.close()
            }
        }
        // Deletes every book_word_relation row. The trailing Unit makes the branch value Unit
        // whatever the try block evaluates to.
        5 -> (p1 as SQLiteConnection).prepare("DELETE FROM book_word_relation").let { statement ->
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        // Rows are sorted by resource_key ascending. checksum and error_message may be NULL and
        // map to null, while update_mode and status are read as text with no null check.
        6 -> (p1 as SQLiteConnection).prepare("SELECT * FROM content_resource_state ORDER BY resource_key ASC").let { statement ->
            try {
                val resourceKeyIndex = getColumnIndexOrThrow(statement, "resource_key")
                val localVersionIndex = getColumnIndexOrThrow(statement, "local_version")
                val remoteVersionIndex = getColumnIndexOrThrow(statement, "remote_version")
                val minAppVersionIndex = getColumnIndexOrThrow(statement, "min_app_version")
                val checksumIndex = getColumnIndexOrThrow(statement, "checksum")
                val updateModeIndex = getColumnIndexOrThrow(statement, "update_mode")
                val statusIndex = getColumnIndexOrThrow(statement, "status")
                val lastSyncAttemptIndex = getColumnIndexOrThrow(statement, "last_sync_attempt")
                val updatedAtIndex = getColumnIndexOrThrow(statement, "updated_at")
                val errorMessageIndex = getColumnIndexOrThrow(statement, "error_message")
                val list = ArrayList<ContentResourceStateEntity>()
                while (statement.step()) {
                    val resourceKey = statement.getText(resourceKeyIndex)
                    // The three version columns are narrowed to Int, while last_sync_attempt and
                    // updated_at stay Long.
                    val localVersion = statement.getLong(localVersionIndex).toInt()
                    val remoteVersion = statement.getLong(remoteVersionIndex).toInt()
                    val minAppVersion = statement.getLong(minAppVersionIndex).toInt()
                    val checksum = if (statement.isNull(checksumIndex)) null else statement.getText(checksumIndex)
                    val updateMode = statement.getText(updateModeIndex)
                    val status = statement.getText(statusIndex)
                    val lastSyncAttempt = statement.getLong(lastSyncAttemptIndex)
                    val updatedAt = statement.getLong(updatedAtIndex)
                    val errorMessage = if (statement.isNull(errorMessageIndex)) null else statement.getText(errorMessageIndex)
                    list.add(
                        ContentResourceStateEntity(
                            resourceKey = resourceKey,
                            localVersion = localVersion,
                            remoteVersion = remoteVersion,
                            minAppVersion = minAppVersion,
                            checksum = checksum,
                            updateMode = updateMode,
                            status = status,
                            lastSyncAttempt = lastSyncAttempt,
                            updatedAt = updatedAt,
                            errorMessage = errorMessage,
                        ),
                    )
                }
                list
            } finally {
                statement.close()
            }
        }
        // Returns every daily_review_word row for all users and dates, in no set order. Four
        // columns are nullable: shuffle_seed, primary_root, batch_id and reviewed_at.
        7 -> (p1 as SQLiteConnection).prepare("SELECT * FROM daily_review_word").let { statement ->
            try {
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val userIdIndex = getColumnIndexOrThrow(statement, "user_id")
                val bookIdIndex = getColumnIndexOrThrow(statement, "book_id")
                val wordIdIndex = getColumnIndexOrThrow(statement, "word_id")
                val wordLevelIndex = getColumnIndexOrThrow(statement, "word_level")
                val planDateIndex = getColumnIndexOrThrow(statement, "plan_date")
                val roundIndex = getColumnIndexOrThrow(statement, "round")
                val orderIndexIndex = getColumnIndexOrThrow(statement, "order_index")
                val shuffleSeedIndex = getColumnIndexOrThrow(statement, "shuffle_seed")
                val primaryRootIndex = getColumnIndexOrThrow(statement, "primary_root")
                val batchIdIndex = getColumnIndexOrThrow(statement, "batch_id")
                val statusIndex = getColumnIndexOrThrow(statement, "status")
                val reviewedAtIndex = getColumnIndexOrThrow(statement, "reviewed_at")
                val list = ArrayList<DailyReviewWordEntity>()
                while (statement.step()) {
                    val id = statement.getLong(idIndex)
                    val userId = statement.getText(userIdIndex)
                    val bookId = statement.getText(bookIdIndex)
                    val wordId = statement.getLong(wordIdIndex)
                    val wordLevel = statement.getLong(wordLevelIndex).toInt()
                    // plan_date is narrowed to Int, so the stored value must fit in 32 bits;
                    // anything above Int.MAX_VALUE wraps around.
                    val planDate = statement.getLong(planDateIndex).toInt()
                    val round = statement.getLong(roundIndex).toInt()
                    val orderIndex = statement.getLong(orderIndexIndex).toInt()
                    val shuffleSeed = if (statement.isNull(shuffleSeedIndex)) null else statement.getLong(shuffleSeedIndex)
                    val primaryRoot = if (statement.isNull(primaryRootIndex)) null else statement.getText(primaryRootIndex)
                    val batchId = if (statement.isNull(batchIdIndex)) null else statement.getLong(batchIdIndex)
                    // status is kept as a raw Int; this branch does not map it to named states.
                    val status = statement.getLong(statusIndex).toInt()
                    val reviewedAt = if (statement.isNull(reviewedAtIndex)) null else statement.getLong(reviewedAtIndex)
                    list.add(
                        DailyReviewWordEntity(
                            id = id,
                            userId = userId,
                            bookId = bookId,
                            wordId = wordId,
                            wordLevel = wordLevel,
                            planDate = planDate,
                            round = round,
                            orderIndex = orderIndex,
                            shuffleSeed = shuffleSeed,
                            primaryRoot = primaryRoot,
                            batchId = batchId,
                            status = status,
                            reviewedAt = reviewedAt,
                        ),
                    )
                }
                list
            } finally {
                statement.close()
            }
        }
        // Deletes all daily_review_word rows. Selector 9 does the same for daily_study_word.
        8 -> (p1 as SQLiteConnection).prepare("DELETE FROM daily_review_word").let { statement ->
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        9 -> (p1 as SQLiteConnection).prepare("DELETE FROM daily_study_word").let { statement ->
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        // Sorts by book_id. If the ids are stored as text, they compare character by character, so
        // "10" sorts before "9".
        10 -> (p1 as SQLiteConnection).prepare("SELECT * FROM vocabulary_book ORDER BY book_id ASC").let { statement ->
            try {
                val bookIdIndex = getColumnIndexOrThrow(statement, "book_id")
                val nameIndex = getColumnIndexOrThrow(statement, "name")
                val descriptionIndex = getColumnIndexOrThrow(statement, "description")
                val versionIndex = getColumnIndexOrThrow(statement, "version")
                val totalWordsIndex = getColumnIndexOrThrow(statement, "total_words")
                val basicWordsCountIndex = getColumnIndexOrThrow(statement, "basic_words_count")
                val coreWordsCountIndex = getColumnIndexOrThrow(statement, "core_words_count")
                val extensionWordsCountIndex = getColumnIndexOrThrow(statement, "extension_words_count")
                val isDownloadedIndex = getColumnIndexOrThrow(statement, "is_downloaded")
                val updatedAtIndex = getColumnIndexOrThrow(statement, "updated_at")
                val list = ArrayList<VocabularyBookEntity>()
                while (statement.step()) {
                    val bookId = statement.getText(bookIdIndex)
                    val name = statement.getText(nameIndex)
                    // description is the only nullable column. The remaining counts are read
                    // inline in the constructor call and narrowed to Int, and any nonzero
                    // is_downloaded reads as true.
                    val description = if (statement.isNull(descriptionIndex)) null else statement.getText(descriptionIndex)
                    val version = statement.getLong(versionIndex).toInt()
                    list.add(
                        VocabularyBookEntity(
                            bookId = bookId,
                            name = name,
                            description = description,
                            version = version,
                            totalWords = statement.getLong(totalWordsIndex).toInt(),
                            basicWordsCount = statement.getLong(basicWordsCountIndex).toInt(),
                            coreWordsCount = statement.getLong(coreWordsCountIndex).toInt(),
                            extensionWordsCount = statement.getLong(extensionWordsCountIndex).toInt(),
                            isDownloaded = statement.getLong(isDownloadedIndex).toInt() != 0,
                            updatedAt = statement.getLong(updatedAtIndex),
                        ),
                    )
                }
                list
            } finally {
                statement.close()
            }
        }
        // Clears every root_dictionary row with one step().
        11 -> (p1 as SQLiteConnection).prepare("DELETE FROM root_dictionary").let { statement ->
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        // COLLATE NOCASE folds ASCII case for this sort only, so "Bio" and "bio" sort next to each
        // other and both come before "cap". Letters outside ASCII are compared without folding.
        12 -> (p1 as SQLiteConnection).prepare("SELECT * FROM root_dictionary ORDER BY root COLLATE NOCASE ASC").let { statement ->
            try {
                val rootIndex = getColumnIndexOrThrow(statement, "root")
                val meaningIndex = getColumnIndexOrThrow(statement, "meaning")
                val explanationIndex = getColumnIndexOrThrow(statement, "explanation")
                val variantsIndex = getColumnIndexOrThrow(statement, "variants")
                val list = ArrayList<RootDictionaryEntity>()
                while (statement.step()) {
                    val root = statement.getText(rootIndex)
                    // meaning, explanation and variants may each be NULL and map to null. Only
                    // root is read without a check.
                    val meaning = if (statement.isNull(meaningIndex)) null else statement.getText(meaningIndex)
                    val explanation = if (statement.isNull(explanationIndex)) null else statement.getText(explanationIndex)
                    val variants = if (statement.isNull(variantsIndex)) null else statement.getText(variantsIndex)
                    list.add(
                        RootDictionaryEntity(
                            root = root,
                            meaning = meaning,
                            explanation = explanation,
                            variants = variants,
                        ),
                    )
                }
                list
            } finally {
                statement.close()
            }
        }
        // The query returns a single column, so index 0 is read directly with no name lookup.
        // DISTINCT collapses repeated values, so ids A, A, B give the list [A, B].
        13 -> (p1 as SQLiteConnection).prepare("SELECT DISTINCT book_id FROM book_word_relation ORDER BY book_id ASC").let { statement ->
            try {
                val list = ArrayList<String>()
                while (statement.step()) {
                    list.add(statement.getText(0))
                }
                list
            } finally {
                statement.close()
            }
        }
        // Counts relation rows across all books, using the same one-row COUNT pattern as the
        // helpers above.
        14 -> (p1 as SQLiteConnection).prepare("SELECT COUNT(*) FROM book_word_relation").let { statement ->
            try {
                if (statement.step()) statement.getLong(0).toInt() else 0
            } finally {
                statement.close()
            }
        }
        // Selectors 15 to 28 pass the cast connection to the private helpers. Each helper prepares
        // and closes its own statement, and the branch value is exactly what the helper returns;
        // for the delete and update helpers, that value is Unit.
        15 -> countVocabularyBooks(p1 as SQLiteConnection)
        16 -> getAllPkStats(p1 as SQLiteConnection)
        17 -> deleteAllPkStats(p1 as SQLiteConnection)
        18 -> getPkStatsOrderedByWins(p1 as SQLiteConnection)
        19 -> countPkStats(p1 as SQLiteConnection)
        20 -> getAllReceivedMessages(p1 as SQLiteConnection)
        21 -> deleteAllReceivedMessages(p1 as SQLiteConnection)
        22 -> countReceivedMessages(p1 as SQLiteConnection)
        23 -> markAllReceivedMessagesRead(p1 as SQLiteConnection)
        24 -> deleteAllRootAffixVariants(p1 as SQLiteConnection)
        25 -> getAllRootAffixVariants(p1 as SQLiteConnection)
        26 -> getActiveRootFamilyGraphs(p1 as SQLiteConnection)
        27 -> deleteAllRootFamilyGraphs(p1 as SQLiteConnection)
        28 -> countPendingSyncQueue(p1 as SQLiteConnection)
        else -> (p1 as SQLiteConnection).prepare("SELECT * FROM sync_queue WHERE status = 0 ORDER BY created_time ASC").let { statement ->
            try {
                // This else branch serves selector 29 and every value not matched above, including
                // negative numbers. It returns sync_queue rows with status 0, oldest created_time
                // first.
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val userIdIndex = getColumnIndexOrThrow(statement, "user_id")
                val recordTypeIndex = getColumnIndexOrThrow(statement, "record_type")
                val recordDataIndex = getColumnIndexOrThrow(statement, "record_data")
                val statusIndex = getColumnIndexOrThrow(statement, "status")
                val createdTimeIndex = getColumnIndexOrThrow(statement, "created_time")
                val lastSyncAttemptIndex = getColumnIndexOrThrow(statement, "last_sync_attempt")
                val syncAttemptCountIndex = getColumnIndexOrThrow(statement, "sync_attempt_count")
                val list = ArrayList<SyncQueueEntity>()
                while (statement.step()) {
                    val id = statement.getLong(idIndex)
                    val userId = statement.getText(userIdIndex)
                    val recordType = statement.getLong(recordTypeIndex).toInt()
                    // record_data is read as a blob without isNull, so every row is expected to
                    // carry a payload.
                    val recordData = statement.getBlob(recordDataIndex)
                    val status = statement.getLong(statusIndex).toInt()
                    val createdTime = statement.getLong(createdTimeIndex)
                    // last_sync_attempt maps SQL NULL to null, while sync_attempt_count beside it
                    // is read with no null check.
                    val lastSyncAttempt =
                        if (statement.isNull(lastSyncAttemptIndex)) null else statement.getLong(lastSyncAttemptIndex)
                    val syncAttemptCount = statement.getLong(syncAttemptCountIndex).toInt()
                    list.add(
                        SyncQueueEntity(
                            id = id,
                            userId = userId,
                            recordType = recordType,
                            recordData = recordData,
                            status = status,
                            createdTime = createdTime,
                            lastSyncAttempt = lastSyncAttempt,
                            syncAttemptCount = syncAttemptCount,
                        ),
                    )
                }
                list
            } finally {
                // Closing in finally releases the statement whether the mapping succeeds or a
                // column read throws.
                statement.close()
            }
        }
    }
}
