/*
 * Wires the app's data layer into Koin and also exposes the same wiring as numbered lambda bodies.
 * appModules registers singletons for a key-value manager, for DAOs taken from the dictionary and
 * words databases, and for stores built on those DAOs. ModuleDefinitions rebuilds those objects
 * from a Koin Scope, chosen by an integer kind. Koin resolves definitions lazily, so a store's
 * DAOs and database are created the first time the store is requested, not in the order the module
 * lists them.
 */
package braneno.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import co.touchlab.kermit.Logger
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import theme.AppTheme
import braneno.catalog.app.data.local.db.DictionaryDatabase
import braneno.catalog.app.data.local.db.EmptyHolder
import braneno.catalog.app.data.local.db.HybridBookCatalogStore
import braneno.catalog.app.data.local.db.HybridWordContentStore
import braneno.catalog.app.data.local.db.ProgressStore
import braneno.catalog.app.data.local.db.RoomAppStateSnapshotDaoAdapter
import braneno.catalog.app.data.local.db.RoomProgressOutboxStore
import braneno.catalog.app.data.local.db.RoomProgressStore
import braneno.catalog.app.data.local.db.WordsDatabase
import braneno.app.data.local.db.dao.AppStateSnapshotDao
import braneno.app.data.local.db.dao.BookWordRelationDao
import braneno.app.data.local.db.dao.DailyReviewWordDao
import braneno.app.data.local.db.dao.DailyStudyWordDao
import braneno.app.data.local.db.dao.DictDatabaseDao
import braneno.app.data.local.db.dao.ProgressChangeOutboxDao
import braneno.app.data.local.db.dao.UserProfileDao
import braneno.app.data.local.db.dao.UserWordProgressDao
import braneno.app.data.local.db.dao.VocabularyBookDao
import braneno.app.data.local.db.dao.WordContentDao
import braneno.fu.app.data.local.keyvalue.KvStore
import braneno.fu.app.data.local.keyvalue.MmkvStore
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.ads.app.platform.PlatformCrypto

/**
 * Nests the app content inside NetworkGate, which sits inside AppTheme; both AppTheme arguments
 * are passed as null.
 */
internal val themedAppContent: @Composable () -> Unit = {
    AppTheme(null, null) { NetworkGate { AppContent() } }
}

// 音频下载失败时记录错误日志
internal val logAudioDownloadFailure: (String, Throwable) -> Unit = { audioUrl, throwable ->
    Logger.e("Failed to download audio: $audioUrl", throwable, "WordAudioMemoryCache")
}

/**
 * This getter runs its body on every read, so each read yields a new Module object; a single
 * inside it is created once per Koin container that loads it.
 */
internal val WordsApplication.appModules: Module
    get() =
        module {
            single {
                // Resolves two stores by qualifier name; if either qualifier has no matching
                // definition, Koin throws when this manager is first requested.
                SharedAppKVManager(
                    get<MmkvStore>(named("app_kv_store")),
                    get<KvStore>(named("app_secure_kv_store")),
                )
            }

            // Without a type argument, the definition is bound to the DAO method's declared return
            // type, so consumers must ask for exactly that type.
            single { get<DictionaryDatabase>().wordDictionaryDao() }
            // An explicit type argument binds the DAO under the listed type, so a get() whose
            // expected type is that type finds it.
            single<VocabularyBookDao> { get<DictionaryDatabase>().vocabularyBookDao() }
            single<BookWordRelationDao> { get<DictionaryDatabase>().bookWordRelationDao() }
            single<DictDatabaseDao> { get<DictionaryDatabase>().dictDatabaseDao() }
            single { get<WordsDatabase>().rootFamilyGraphDao() }
            single<AppStateSnapshotDao> { get<WordsDatabase>().appStateSnapshotDao() }
            single { get<WordsDatabase>().receivedMessageDao() }
            single { get<WordsDatabase>().testRecordDao() }
            single { get<WordsDatabase>().syncQueueDao() }
            single<WordContentDao> { get<WordsDatabase>().wordContentDao() }

            single<UserWordProgressDao> { get<WordsDatabase>().userWordProgressDao() }
            single<DailyStudyWordDao> { get<WordsDatabase>().dailyStudyWordDao() }
            single<DailyReviewWordDao> { get<WordsDatabase>().dailyReviewWordDao() }
            single<UserProfileDao> { get<WordsDatabase>().userProfileDao() }
            single { get<WordsDatabase>().userBadgeDao() }
            single { get<WordsDatabase>().pkStatsDao() }
            single { get<WordsDatabase>().wordAffixDao() }
            single { get<WordsDatabase>().rootAffixVariantDao() }
            single { get<WordsDatabase>().contentResourceStateDao() }
            single<ProgressChangeOutboxDao> { get<WordsDatabase>().progressChangeOutboxDao() }

            // Holder 实例
            single {
                // 初始化数据库（确保只初始化一次）
                get<WordsDatabase>() // 访问此行会确保数据库初始化
                // Requesting EmptyHolder is therefore a way to force WordsDatabase creation
                // without handing out the database.
                EmptyHolder() // 返回空 Holder，不暴露数据库实例
            }

            single {
                RoomAppStateSnapshotDaoAdapter(
                    roomDao = get(),
                )
            }

            single {
                RoomProgressOutboxStore(
                    dao = get(),
                )
            }
            single {
                // Depends on the SharedAppKVManager single at the top, and through it on both
                // qualified key-value stores.
                ProgressStore(appKVManager = get<SharedAppKVManager>())
            }
            single {
                // Needs a PlatformCrypto definition besides the two DAOs; if the container has
                // none, resolution fails when this store is first requested.
                HybridWordContentStore(
                    wordContentDao = get(),
                    dictDatabaseDao = get(),
                    platformCrypto = get<PlatformCrypto>(),
                )
            }
            single {
                HybridBookCatalogStore(
                    vocabularyBookDao = get(),
                    bookWordRelationDao = get(),
                    dictDatabaseDao = get<DictDatabaseDao>(),
                )
            }
            single {
                RoomProgressStore(
                    progressDao = get(),
                    dailyStudyDao = get(),
                    dailyReviewDao = get(),
                    userProfileDao = get(),
                )
            }
        }

/**
 * Lambda bodies chosen by kind: 0 the themed app content (Composer, changed), 1 the audio download
 * error log (url, error), 2 to 27 the DAO and store singles (Scope, ParametersHolder).
 */
class ModuleDefinitions(val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Kinds 0 and 1 return Unit and do not treat p1 as a Scope; p2 carries their second
            // argument.
            0 -> return (themedAppContent as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
            1 -> return logAudioDownloadFailure(p1 as String, p2 as Throwable)
        }
        // From kind 2 on, p1 must be a Koin Scope or this cast throws ClassCastException, and p2
        // is ignored.
        val scope = p1 as Scope
        // The lambdas defer each lookup, so a branch resolves only the database it uses: kind 5
        // touches WordsDatabase but never DictionaryDatabase.
        val words = { scope.get<WordsDatabase>() }
        val dict = { scope.get<DictionaryDatabase>() }
        // Kinds 6 to 11 construct a new object on every call, and any reuse is up to the caller.
        // For example, kind 7 resolves SharedAppKVManager from the scope and returns a new
        // ProgressStore around it.
        return when (kind) {
            2 -> dict().bookWordRelationDao()
            3 -> dict().vocabularyBookDao()
            4 -> dict().wordDictionaryDao()
            5 -> words().wordContentDao()
            // The constructor arguments for kinds 6 to 11 match the singles in appModules, so a
            // change to one of these constructors has to be made in both places.
            6 -> HybridWordContentStore(wordContentDao = scope.get(), dictDatabaseDao = scope.get(), platformCrypto = scope.get<PlatformCrypto>())
            7 -> ProgressStore(appKVManager = scope.get<SharedAppKVManager>())
            8 -> RoomProgressStore(progressDao = scope.get(), dailyStudyDao = scope.get(), dailyReviewDao = scope.get(), userProfileDao = scope.get())
            9 -> RoomProgressOutboxStore(dao = scope.get())
            10 -> HybridBookCatalogStore(vocabularyBookDao = scope.get(), bookWordRelationDao = scope.get(), dictDatabaseDao = scope.get<DictDatabaseDao>())
            11 -> RoomAppStateSnapshotDaoAdapter(roomDao = scope.get())
            12 -> words().wordAffixDao()
            13 -> words().rootAffixVariantDao()
            14 -> words().rootFamilyGraphDao()
            15 -> words().userWordProgressDao()
            16 -> words().dailyStudyWordDao()
            17 -> words().dailyReviewWordDao()
            18 -> words().userBadgeDao()
            19 -> words().pkStatsDao()
            20 -> words().userProfileDao()
            21 -> words().receivedMessageDao()
            22 -> words().testRecordDao()
            23 -> words().syncQueueDao()
            24 -> words().appStateSnapshotDao()
            25 -> words().contentResourceStateDao()
            // Kind 27, and any value not matched above, negatives included, falls through to the
            // dictionary database DAO.
            26 -> words().progressChangeOutboxDao()
            else -> dict().dictDatabaseDao()
        }
    }
}
