/*
 * Builds the concrete Room database: each DAO implementation is created lazily around this
 * instance and returned by its accessor. Room calls the create and getRequired hooks while
 * building and opening the database. These hooks report the tracked tables, the type converters
 * each DAO needs, and that there are no auto-migrations. The table list appears twice, in the
 * invalidation tracker and in clearAllTables, so a new table must be added to both.
 */
package braneno.catalog.app.data.local.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import braneno.fu.app.data.local.db.WordsDatabaseOpenDelegate
import kotlin.reflect.KClass
import braneno.app.data.local.db.dao.AppStateSnapshotDao
import braneno.app.data.local.db.dao.AppStateSnapshotDao_Impl
import braneno.app.data.local.db.dao.ContentResourceStateDao
import braneno.app.data.local.db.dao.ContentResourceStateDaoImpl
import braneno.app.data.local.db.dao.DailyReviewWordDao
import braneno.app.data.local.db.dao.DailyReviewWordDaoImpl
import braneno.app.data.local.db.dao.DailyStudyWordDao
import braneno.app.data.local.db.dao.DailyStudyWordDaoImpl
import braneno.app.data.local.db.dao.PkStatsDao
import braneno.app.data.local.db.dao.PkStatsDaoImpl
import braneno.app.data.local.db.dao.ProgressChangeOutboxDao
import braneno.app.data.local.db.dao.ProgressChangeOutboxDaoImpl
import braneno.app.data.local.db.dao.ReceivedMessageDao
import braneno.app.data.local.db.dao.ReceivedMessageDaoImpl
import braneno.app.data.local.db.dao.RootAffixVariantDao
import braneno.app.data.local.db.dao.RootAffixVariantDaoImpl
import braneno.app.data.local.db.dao.RootFamilyGraphDao
import braneno.app.data.local.db.dao.RootFamilyGraphDaoImpl
import braneno.app.data.local.db.dao.SyncQueueDao
import braneno.app.data.local.db.dao.SyncQueueDaoImpl
import braneno.app.data.local.db.dao.TestRecordDao
import braneno.app.data.local.db.dao.TestRecordDaoImpl
import braneno.app.data.local.db.dao.UserBadgeDao
import braneno.app.data.local.db.dao.UserBadgeDaoImpl
import braneno.app.data.local.db.dao.UserProfileDao
import braneno.app.data.local.db.dao.UserProfileDaoImpl
import braneno.app.data.local.db.dao.UserWordProgressDao
import braneno.app.data.local.db.dao.UserWordProgressDaoImpl
import braneno.app.data.local.db.dao.WordAffixDao
import braneno.app.data.local.db.dao.WordAffixDaoImpl
import braneno.app.data.local.db.dao.WordContentDao
import braneno.app.data.local.db.dao.WordContentDaoImpl

/**
 * Subclasses WordsDatabase and supplies one accessor per DAO. Each DAO instance is built on first
 * use and kept for the life of this database object.
 */
internal class WordsDatabase_Impl : WordsDatabase() {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still share a single DAO
     * instance.
     */
    private val _wordContentDao = lazy { WordContentDaoImpl(this) }

    private val _userWordProgressDao = lazy { UserWordProgressDaoImpl(this) }

    private val _userProfileDao = lazy { UserProfileDaoImpl(this) }

    private val _dailyStudyWordDao = lazy { DailyStudyWordDaoImpl(this) }

    private val _dailyReviewWordDao = lazy { DailyReviewWordDaoImpl(this) }

    private val _userBadgeDao = lazy { UserBadgeDaoImpl(this) }

    private val _pkStatsDao = lazy { PkStatsDaoImpl(this) }

    private val _receivedMessageDao = lazy { ReceivedMessageDaoImpl(this) }

    private val _testRecordDao = lazy { TestRecordDaoImpl(this) }

    private val _syncQueueDao = lazy { SyncQueueDaoImpl(this) }

    private val _appStateSnapshotDao = lazy { AppStateSnapshotDao_Impl(this) }

    private val _contentResourceStateDao =
        lazy { ContentResourceStateDaoImpl(this) }

    private val _progressChangeOutboxDao =
        lazy { ProgressChangeOutboxDaoImpl(this) }

    private val _wordAffixDao = lazy { WordAffixDaoImpl(this) }

    private val _rootAffixVariantDao = lazy { RootAffixVariantDaoImpl(this) }

    private val _rootFamilyGraphDao = lazy { RootFamilyGraphDaoImpl(this) }

    /**
     * Returns an empty list, so schema changes only happen through the open delegate and the open
     * callback.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

    /**
     * Room asks for this delegate when opening the database to create or check the schema; it
     * receives this instance.
     */
    override fun createOpenDelegate(): RoomOpenDelegateMarker = WordsDatabaseOpenDelegate(this)

    /**
     * Internal visibility limits this to the module, so code in the delegate can start
     * invalidation tracking on the connection it is given.
     */
    internal fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    /**
     * No shadow tables or views are mapped. Only the 17 named tables are tracked, so observers of
     * any other table are never told of its changes. root_book_relation is tracked even though no
     * DAO here is bound to it.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        return InvalidationTracker(this, shadowTablesMap, viewTables, "word_content", "word_affixes", "root_affix_variants", "root_family_graph", "root_book_relation", "user_word_progress", "user_profile", "daily_study_word", "daily_review_word", "user_badges", "pk_stats", "received_messages", "test_records", "sync_queue", "app_state_snapshot", "content_resource_state", "progress_change_outbox")
    }

    /**
     * Deletes rows from the same 17 tables the tracker lists; false tells Room not to treat the
     * schema as having foreign keys during the clear.
     */
    override fun clearAllTables() {
        super.performClear(false, "word_content", "word_affixes", "root_affix_variants", "root_family_graph", "root_book_relation", "user_word_progress", "user_profile", "daily_study_word", "daily_review_word", "user_badges", "pk_stats", "received_messages", "test_records", "sync_queue", "app_state_snapshot", "content_resource_state", "progress_change_outbox")
    }

    /**
     * Maps each of the 16 DAO interfaces to the converter classes its implementation reports. Room
     * checks these against the converters registered on the builder.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        typeConvertersMap.put(WordContentDao::class, WordContentDaoImpl.Companion.getRequiredConverters())
        typeConvertersMap.put(WordAffixDao::class, WordAffixDaoImpl.Companion.getRequiredConverters())
        typeConvertersMap.put(RootAffixVariantDao::class, RootAffixVariantDaoImpl.Companion.getRequiredConverters())
        typeConvertersMap.put(RootFamilyGraphDao::class, RootFamilyGraphDaoImpl.Companion.getRequiredConverters())
        typeConvertersMap.put(UserWordProgressDao::class, UserWordProgressDaoImpl.Companion.getRequiredConverters())
        typeConvertersMap.put(UserProfileDao::class, UserProfileDaoImpl.Companion.getRequiredConverters())
        typeConvertersMap.put(DailyStudyWordDao::class, DailyStudyWordDaoImpl.Companion.getRequiredConverters())
        typeConvertersMap.put(DailyReviewWordDao::class, DailyReviewWordDaoImpl.Companion.getRequiredConverters())
        typeConvertersMap.put(UserBadgeDao::class, UserBadgeDaoImpl.Companion.getRequiredConverters())
        typeConvertersMap.put(PkStatsDao::class, PkStatsDaoImpl.Companion.getRequiredConverters())
        typeConvertersMap.put(ReceivedMessageDao::class, ReceivedMessageDaoImpl.Companion.getRequiredConverters())
        typeConvertersMap.put(TestRecordDao::class, TestRecordDaoImpl.Companion.getRequiredConverters())
        typeConvertersMap.put(SyncQueueDao::class, SyncQueueDaoImpl.Companion.getRequiredConverters())
        typeConvertersMap.put(AppStateSnapshotDao::class, AppStateSnapshotDao_Impl.Companion.getRequiredConverters())
        typeConvertersMap.put(ContentResourceStateDao::class, ContentResourceStateDaoImpl.Companion.getRequiredConverters())
        typeConvertersMap.put(ProgressChangeOutboxDao::class, ProgressChangeOutboxDaoImpl.Companion.getRequiredConverters())
        return typeConvertersMap
    }

    /**
     * Empty, which matches createAutoMigrations, where no spec is ever consulted.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    /**
     * Every accessor returns the cached lazy value, so repeated calls hand back the same DAO
     * object.
     */
    override fun wordContentDao(): WordContentDao = _wordContentDao.value

    override fun wordAffixDao(): WordAffixDao = _wordAffixDao.value

    override fun rootAffixVariantDao(): RootAffixVariantDao = _rootAffixVariantDao.value

    override fun rootFamilyGraphDao(): RootFamilyGraphDao = _rootFamilyGraphDao.value

    override fun userWordProgressDao(): UserWordProgressDao = _userWordProgressDao.value

    override fun userProfileDao(): UserProfileDao = _userProfileDao.value

    override fun dailyStudyWordDao(): DailyStudyWordDao = _dailyStudyWordDao.value

    override fun dailyReviewWordDao(): DailyReviewWordDao = _dailyReviewWordDao.value

    override fun userBadgeDao(): UserBadgeDao = _userBadgeDao.value

    override fun pkStatsDao(): PkStatsDao = _pkStatsDao.value

    override fun receivedMessageDao(): ReceivedMessageDao = _receivedMessageDao.value

    override fun testRecordDao(): TestRecordDao = _testRecordDao.value

    override fun syncQueueDao(): SyncQueueDao = _syncQueueDao.value

    override fun appStateSnapshotDao(): AppStateSnapshotDao = _appStateSnapshotDao.value

    override fun contentResourceStateDao(): ContentResourceStateDao = _contentResourceStateDao.value

    override fun progressChangeOutboxDao(): ProgressChangeOutboxDao = _progressChangeOutboxDao.value

    companion object {
        const val SCHEMA_VERSION: Int = 0
    }
}
