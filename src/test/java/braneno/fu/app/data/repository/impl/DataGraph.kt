/*
 * Wires the data layer by hand: a started server, MMKV-backed key-value stores, a Ktor OkHttp
 * client, an in-memory words database and the dictionary database, and on top of them the
 * repositories and use cases. Properties are initialized in declaration order, and later ones take
 * earlier ones. The server's URL is published as the system property "braneno.api.baseUrl" before
 * anything else is built, and SettingsFactory runs before the stores. Several objects are
 * deliberately shared: one key manager, one write queue, one coordinator and one position store.
 * Tests call login() for a signed-in user and close() to release the databases, stop the server
 * and clear the property.
 */
package braneno.fu.app.data.repository.impl

import androidx.room.Room
import androidx.work.Configuration
import androidx.work.WorkManager
import braneno.ads.app.platform.AndroidPlatformCrypto
import braneno.ads.app.platform.AndroidPlatformScheduler
import braneno.app.data.cache.SharedWordContentMemoryCache
import braneno.app.data.remote.api.KtorAuthApi
import braneno.app.data.remote.api.KtorAvatarUploadApi
import braneno.app.data.remote.api.KtorUserSyncApi
import braneno.app.data.remote.api.KtorWordApi
import braneno.app.domain.usecase.AppStatePersistenceCoordinator
import braneno.app.domain.usecase.AppStateSnapshotPersistence
import braneno.app.domain.usecase.AppSessionStateResolver
import braneno.app.domain.usecase.BookSwitchUseCase
import braneno.app.domain.usecase.DailyPlanRolloverUseCase
import braneno.app.domain.usecase.DailyPlanUseCaseManager
import braneno.app.domain.usecase.ResetVocabularyProgressUseCase
import braneno.app.domain.usecase.UserProgressSyncManager
import braneno.app.domain.usecase.UserStateHydrator
import braneno.app.domain.usecase.ProgressSyncTaskScheduler
import braneno.app.domain.usecase.UserProfileStateHydrator
import braneno.catalog.app.data.local.db.AndroidDictionaryDatabasePackageInstaller
import braneno.catalog.app.data.local.db.DictionaryDatabaseBuilder
import braneno.catalog.app.data.local.db.HybridBookCatalogStore
import braneno.catalog.app.data.local.db.HybridWordContentStore
import braneno.catalog.app.data.local.db.ProgressStore
import braneno.catalog.app.data.local.db.RoomAppStateSnapshotDaoAdapter
import braneno.catalog.app.data.local.db.RoomProgressOutboxStore
import braneno.catalog.app.data.local.db.RoomProgressStore
import braneno.catalog.app.data.local.db.WordsDatabase
import braneno.fu.app.data.local.keyvalue.ContentSessionKeyManager
import braneno.fu.app.data.local.keyvalue.MmkvStore
import braneno.fu.app.data.local.keyvalue.SecureKvStore
import braneno.fu.app.data.local.keyvalue.SettingsFactory
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.fu.app.data.local.keyvalue.SharedWordPositionStore
import braneno.fu.app.data.local.keyvalue.TokenManager
import braneno.fu.app.data.local.queue.WriteQueue
import braneno.fu.app.data.remote.api.KtorContentApi
import braneno.fu.app.data.remote.http.ApiBaseUrlProvider
import braneno.fu.app.data.remote.http.AuthTokenProvider
import braneno.fu.app.data.state.AppStateHolder
import braneno.fu.app.data.state.ProgressStateHolder
import braneno.fu.app.data.state.SessionStateHolder
import braneno.fu.app.data.state.StudyReminderStateHolder
import braneno.fu.app.data.state.WordCountStateHolder
import braneno.fu.app.domain.config.RuntimeConfigStore
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

/** The data layer built as the app's Koin definitions build it, over the server stand-in. */
internal class DataGraph {
    /**
     * Set right after the server starts, so anything built later that reads the property sees this
     * server.
     */
    val server: StubServer = StubServer.start().also { System.setProperty("braneno.api.baseUrl", it.baseUrl) }
    val app = RuntimeEnvironment.getApplication()
    init {
        SettingsFactory(app)
        // WorkManager.initialize throws if WorkManager was already initialized in this process, as
        // by an earlier test; runCatching ignores that.
        runCatching { WorkManager.initialize(app, Configuration.Builder().build()) }
    }
    val kv = SharedAppKVManager(MmkvStore("braneno_app_kv"), SecureKvStore("braneno_app_kv"))
    val tokens = TokenManager(kv)
    private val baseUrl = ApiBaseUrlProvider(RuntimeConfigStore())
    private val client = HttpClient(OkHttp) {
        // Non-2xx responses come back as responses instead of exceptions, so the API classes deal
        // with the status themselves.
        expectSuccess = false
        // encodeDefaults sends default values, explicitNulls = false leaves null fields out, and
        // ignoreUnknownKeys with isLenient accept extra fields and loose JSON.
        install(ContentNegotiation) { json(Json { encodeDefaults = true; explicitNulls = false; ignoreUnknownKeys = true; isLenient = true }) }
        defaultRequest {
            // The defaultRequest block runs for each request, so the base URL is read when the
            // request is made.
            url(baseUrl.getBaseUrl())
            contentType(ContentType.Application.Json)
        }
    }
    private val auth = AuthTokenProvider(tokens)
    /**
     * In memory, so each graph starts with an empty words database, while the dictionary database
     * comes from DictionaryDatabaseBuilder.
     */
    val words: WordsDatabase = Room.inMemoryDatabaseBuilder(app, WordsDatabase::class.java).build()
    val dict = DictionaryDatabaseBuilder.create(app)
    /**
     * SupervisorJob keeps one failing child from cancelling the others in this scope, which the
     * snapshot persistence, write queue, sync manager and preloader share.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    val appState = AppStateHolder(SessionStateHolder(), WordCountStateHolder(), ProgressStateHolder(), StudyReminderStateHolder())
    val crypto = AndroidPlatformCrypto(app)
    private val contentApi = KtorContentApi(client, auth)
    /**
     * One key manager is handed to the auth, content and word repositories, so session keys
     * fetched by one are seen by the others.
     */
    val keys = ContentSessionKeyManager(contentApi)
    val bookStore = HybridBookCatalogStore(dict.vocabularyBookDao(), dict.bookWordRelationDao(), dict.dictDatabaseDao())
    val wordContentStore = HybridWordContentStore(words.wordContentDao(), dict.dictDatabaseDao(), crypto)
    val progressStore = ProgressStore(kv)
    /**
     * The coordinator is shared by the profile hydrator, the rollover and the book switch, so all
     * of them persist through the same snapshot path.
     */
    val coordinator = AppStatePersistenceCoordinator(
        appState, kv, AppStateSnapshotPersistence(RoomAppStateSnapshotDaoAdapter(words.appStateSnapshotDao()), appState, scope),
    )
    val hydrator = UserProfileStateHydrator(appState, bookStore, coordinator)
    val scheduler = ProgressSyncTaskScheduler(AndroidPlatformScheduler(app))
    /**
     * One write queue over the words database goes to the auth repository, the sync manager and
     * the reset use case.
     */
    val writeQueue = WriteQueue(words, scope)
    val authRepository = AuthRepositoryImpl(
        KtorAuthApi(client, auth), KtorAvatarUploadApi(client, auth), tokens, words.userProfileDao(),
        words.userWordProgressDao(), words.dailyStudyWordDao(), words.dailyReviewWordDao(), writeQueue, appState, kv,
        words.appStateSnapshotDao(), hydrator, scheduler, progressStore, keys,
    )
    val contentRepository = ContentRepositoryImpl(
        contentApi, words.rootFamilyGraphDao(), words.contentResourceStateDao(), words.wordContentDao(),
        dict.wordDictionaryDao(), dict.vocabularyBookDao(), dict.bookWordRelationDao(), dict.dictDatabaseDao(), keys,
        words.wordAffixDao(), AndroidDictionaryDatabasePackageInstaller(app), crypto,
    )
    /**
     * Needs authRepository, so it is built after it; wordRepository in turn takes userRepository
     * and contentRepository.
     */
    val userRepository = UserRepositoryImpl(words.userProfileDao(), words.userWordProgressDao(), dict.vocabularyBookDao(), kv, authRepository)
    val wordRepository = WordRepositoryImpl(
        wordContentStore, bookStore,
        RoomProgressStore(words.userWordProgressDao(), words.dailyStudyWordDao(), words.dailyReviewWordDao(), words.userProfileDao()),
        KtorWordApi(client, auth), userRepository, keys, crypto, words.contentResourceStateDao(), contentRepository,
    )
    val progressRepository = ProgressRepositoryImpl(
        words.userWordProgressDao(), words.dailyStudyWordDao(), words.dailyReviewWordDao(), words.progressChangeOutboxDao(),
        RoomProgressOutboxStore(words.progressChangeOutboxDao()), progressStore, KtorUserSyncApi(client, auth), tokens,
    )
    /**
     * Word positions live in the plain MMKV store and are shared by the plan manager and the
     * rollover.
     */
    val positions = SharedWordPositionStore(kv.appStore)
    val planManager = DailyPlanUseCaseManager(progressRepository, wordRepository, contentRepository, SharedWordContentMemoryCache(), positions)

    val rollover = DailyPlanRolloverUseCase(
        userRepository, progressRepository, planManager,
        UserStateHydrator(words.userProfileDao(), words.userWordProgressDao(), bookStore, words.dailyStudyWordDao(), words.dailyReviewWordDao(), kv),
        appState, kv, positions, coordinator,
    )
    val syncManager = UserProgressSyncManager(progressRepository, writeQueue, kv, AppSessionStateResolver(appState, kv), progressStore, rollover, scope)
    val bookSwitch = BookSwitchUseCase(
        bookStore, authRepository,
        ResetVocabularyProgressUseCase(
            words.userWordProgressDao(), words.dailyStudyWordDao(), words.dailyReviewWordDao(), words.syncQueueDao(),
            RoomAppStateSnapshotDaoAdapter(words.appStateSnapshotDao()), kv, progressStore, writeQueue,
        ),
        words.userProfileDao(), appState, coordinator, rollover, WordStartupPreloader(progressRepository, planManager, scope), contentRepository,
    )

    /** Signs in through the app's repository with the code the server stand-in sent; the user id. */
    suspend fun login(phone: String = "13800000000"): String {
        authRepository.sendSmsCode(phone)
        authRepository.loginByPhone(phone, server.lastSmsCode(phone))
        // Login must have stored a user id; the !! fails the test if it did not.
        return kv.userId!!
    }

    fun close() {
        words.close()
        dict.close()
        server.stop()
        // Clearing the property keeps this server's URL from reaching later tests in the same JVM.
        System.clearProperty("braneno.api.baseUrl")
    }
}
