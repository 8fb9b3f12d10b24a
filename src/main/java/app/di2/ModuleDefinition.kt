/*
 * Builds one dependency per call for Koin: each instance is a two-argument function that takes the
 * resolving Scope and a ParametersHolder, and its fixed caseIndex picks which of 30 classes it
 * constructs. Every constructor argument is fetched with scope.get by class, with no qualifier and
 * no parameters, so each one is the unqualified binding for that type. Many of those arguments are
 * classes that other branches here build. Resolving a high-level object such as MainViewModel
 * therefore walks down a chain of branches before its own constructor runs. The only state is
 * caseIndex, so one instance can be invoked any number of times.
 */
package app.di2

import app.common.AuthRepository
import app.common.ProgressRepository
import app.common.SyncSource
import app.common.UserRepository
import app.common.WordRepository
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import braneno.app.data.cache.SharedWordContentMemoryCache
import braneno.app.data.cache.WordAudioCache
import braneno.catalog.app.data.local.db.ProgressStore
import braneno.catalog.app.data.local.db.ProgressSyncDao
import braneno.catalog.app.data.local.db.RoomAppStateSnapshotDaoAdapter
import braneno.app.data.local.db.dao.DailyReviewWordDao
import braneno.app.data.local.db.dao.DailyStudyWordDao
import braneno.app.data.local.db.dao.DictDatabaseDao
import braneno.app.data.local.db.dao.ReceivedMessageDao
import braneno.app.data.local.db.dao.SyncQueueDao
import braneno.app.data.local.db.dao.UserProfileDao
import braneno.app.data.local.db.dao.UserWordProgressDao
import braneno.app.data.local.db.dao.WordContentDao
import braneno.fu.app.data.local.keyvalue.OnboardingStatusChecker
import braneno.fu.app.data.local.keyvalue.RootReviewProgressStore
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.fu.app.data.local.keyvalue.SharedWordPositionStore
import braneno.fu.app.data.local.queue.WriteQueue
import braneno.app.data.remote.api.ApiResponseHandler
import braneno.app.data.remote.api.ApiService
import braneno.app.data.remote.api.KtorRemoteConfigApi
import braneno.app.data.remote.api.KtorUserInteractionApi
import braneno.fu.app.data.repository.impl.WordStartupPreloader
import braneno.fu.app.data.state.AppStateHolder
import braneno.fu.app.domain.config.AvatarUrlResolver
import braneno.fu.app.domain.config.RuntimeConfigStore
import braneno.app.domain.usecase.AppLifecycleCoordinator
import braneno.app.domain.usecase.AppSessionStateResolver
import braneno.app.domain.usecase.AppStatePersistenceCoordinator
import braneno.app.domain.usecase.BookSwitchUseCase
import braneno.app.domain.usecase.DailyPlanRolloverUseCase
import braneno.app.domain.usecase.DailyPlanUseCaseManager
import braneno.app.domain.usecase.MembershipPurchaseUseCase
import braneno.app.domain.usecase.ProgressSyncTaskScheduler
import braneno.app.domain.usecase.ResetVocabularyProgressUseCase
import braneno.app.domain.usecase.RewardedAdUseCase
import braneno.app.domain.usecase.SessionStateContext
import braneno.app.domain.usecase.StartupCoordinator
import braneno.app.domain.usecase.UserProfileStateHydrator
import braneno.app.domain.usecase.UserProfileSyncManager
import braneno.app.domain.usecase.UserProgressSyncManager
import braneno.app.domain.usecase.UserStateHydrator
import braneno.app.domain.usecase.WordLookupResolver
import braneno.ads.app.platform.AndroidPushRegistrationCoordinator
import braneno.ads.app.platform.AnalyticsTracker
import braneno.ads.app.platform.ClipboardHelper
import braneno.ads.app.platform.PlatformCallbackSink
import braneno.ads.app.platform.PlatformHandle
import braneno.ads.app.platform.PlatformMarker
import braneno.app.ui.feature_profile.ProfileMessageSyncManager
import braneno.app.ui.feature_review.RootReviewGameViewModel
import braneno.app.ui.feature_study.StudyViewModel
import braneno.app.ui.feature_word_detail.WordAudioRepository
import braneno.app.ui.feature_word_detail.WordDetailPlanLoader
import braneno.app.ui.feature_word_detail.WordDetailProgressHandler
import braneno.app.ui.feature_word_detail.WordDetailViewModel
import braneno.app.ui.feature_word_lookup.WordLookupViewModel
import braneno.app.ui.feature_wordring.WordRingViewModel
import braneno.app.ui.main.LoginViewModel
import braneno.app.ui.main.MainViewModel
import braneno.app.ui.main.OnboardingViewModel

/** Koin definition body; [caseIndex] selects which dependency this instance builds. */
class ModuleDefinition(
    private val caseIndex: Int,
) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Koin calls this with the scope doing the resolution, and each nested scope.get finishes,
     * building its own dependencies, before the constructor here runs. Kotlin evaluates arguments
     * left to right, so dependencies are resolved in the order written. If any get finds no
     * definition, Koin throws and this branch's constructor is never reached.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): Any {
        // The index is matched exactly, and any value outside 0 to 28, negatives included, falls
        // to else and yields StudyViewModel rather than failing. The caller gets Any back. The
        // dependency graph among branches must stay acyclic: if a branch asked for a type whose
        // own branch asks back for it, resolution would recurse without end.
        return when (caseIndex) {
            // AppSessionStateResolver is built by branch 8 from the same two bindings passed here,
            // so this context and that resolver read the same holder and key-value bindings.
            0 -> SessionStateContext(
                scope.get(AppStateHolder::class, null, null),
                scope.get(SharedAppKVManager::class, null, null),
                scope.get(
                    AppSessionStateResolver::class,
                    null,
                    null,
                ),
            )

            // Needs only the key-value manager, and branches 26 and 27 request it.
            1 -> OnboardingStatusChecker(
                scope.get(
                    SharedAppKVManager::class,
                    null,
                    null,
                ),
            )

            // Five DAOs plus the key-value manager, passed in constructor order. Each has a
            // distinct type, so swapping two lines fails to compile instead of mixing them up.
            // Branch 6 depends on this.
            2 -> UserStateHydrator(
                scope.get(UserProfileDao::class, null, null),
                scope.get(UserWordProgressDao::class, null, null),
                scope.get(ProgressSyncDao::class, null, null),
                scope.get(DailyStudyWordDao::class, null, null),
                scope.get(DailyReviewWordDao::class, null, null),
                scope.get(
                    SharedAppKVManager::class,
                    null,
                    null,
                ),
            )

            // Takes nothing from the scope, so it sits at the very bottom of the graph. Branches
            // 4, 16 and 25 request RuntimeConfigStore.
            3 -> RuntimeConfigStore()

            // Worked chain: resolving WordAudioRepository (branch 28) asks for AvatarUrlResolver,
            // which asks for RuntimeConfigStore from branch 3, a depth of three with no further
            // lookups.
            4 -> AvatarUrlResolver(scope.get(RuntimeConfigStore::class, null, null))

            // None of its five arguments is built by a branch here, which keeps it low in the
            // graph. Branches 6, 11, 18, 22, 27 and else depend on it, so it must never request
            // any of their types.
            5 -> DailyPlanUseCaseManager(
                scope.get(ProgressRepository::class, null, null),
                scope.get(WordRepository::class, null, null),
                scope.get(SyncSource::class, null, null),
                scope.get(SharedWordContentMemoryCache::class, null, null),
                scope.get(SharedWordPositionStore::class, null, null),
            )

            // Depends on branches 5 and 2 and is required by 7, 12, 14 and 26. Resolving
            // UserProgressSyncManager therefore resolves this, which in turn resolves
            // DailyPlanUseCaseManager and UserStateHydrator.
            6 -> DailyPlanRolloverUseCase(
                scope.get(UserRepository::class, null, null),
                scope.get(ProgressRepository::class, null, null),
                scope.get(
                    DailyPlanUseCaseManager::class,
                    null,
                    null,
                ),
                scope.get(UserStateHydrator::class, null, null),
                scope.get(AppStateHolder::class, null, null),
                scope.get(SharedAppKVManager::class, null, null),
                scope.get(
                    SharedWordPositionStore::class,
                    null,
                    null,
                ),
                scope.get(
                    AppStatePersistenceCoordinator::class,
                    null,
                    null,
                ),
            )

            // Two of its seven arguments come from branches here, 8 and 6, and they are resolved
            // in that written order. It is required by branches 12, 19, 23 and 26.
            7 -> UserProgressSyncManager(
                scope.get(ProgressRepository::class, null, null),
                scope.get(WriteQueue::class, null, null),
                scope.get(SharedAppKVManager::class, null, null),
                scope.get(
                    AppSessionStateResolver::class,
                    null,
                    null,
                ),
                scope.get(ProgressStore::class, null, null),
                scope.get(
                    DailyPlanRolloverUseCase::class,
                    null,
                    null,
                ),
                scope.get(CoroutineScope::class, null, null),
            )

            // Built from the holder and key-value manager alone. Branches 0, 7, 12 and else depend
            // on it.
            8 -> AppSessionStateResolver(
                scope.get(AppStateHolder::class, null, null),
                scope.get(SharedAppKVManager::class, null, null),
            )

            // Its single argument is ClipboardHelper. Branches 12, 26 and 27 request it.
            9 -> ProgressSyncTaskScheduler(scope.get(ClipboardHelper::class, null, null))

            // Needs only AuthRepository. Branches 23 and 27 request it.
            10 -> UserProfileSyncManager(scope.get(AuthRepository::class, null, null))

            // The CoroutineScope type is resolved by its class like any other dependency. Branches 7, 11 and
            // 26 all ask for it, so they get the same unqualified binding.
            11 -> WordStartupPreloader(
                scope.get(ProgressRepository::class, null, null),
                scope.get(
                    DailyPlanUseCaseManager::class,
                    null,
                    null,
                ),
                scope.get(CoroutineScope::class, null, null),
            )

            // Five of its nine arguments are built by branches 8, 6, 7, 9 and 11, and through 6
            // and 11 branches 2 and 5 are reached too. A single resolution can request
            // DailyPlanRolloverUseCase twice, once directly and once inside 7, and gets one shared
            // object only if that binding is a single instance.
            12 -> AppLifecycleCoordinator(
                scope.get(SharedAppKVManager::class, null, null),
                scope.get(
                    AppSessionStateResolver::class,
                    null,
                    null,
                ),
                scope.get(
                    DailyPlanRolloverUseCase::class,
                    null,
                    null,
                ),
                scope.get(
                    UserProgressSyncManager::class,
                    null,
                    null,
                ),
                scope.get(
                    ProgressSyncTaskScheduler::class,
                    null,
                    null,
                ),
                scope.get(
                    WordStartupPreloader::class,
                    null,
                    null,
                ),
                scope.get(AuthRepository::class, null, null),
                scope.get(ProgressStore::class, null, null),
                scope.get(ProgressRepository::class, null, null),
            )

            // None of its eight arguments is built by a branch here. Branch 14 is its only
            // requester here, so it is usually created as part of BookSwitchUseCase.
            13 -> ResetVocabularyProgressUseCase(
                scope.get(UserWordProgressDao::class, null, null),
                scope.get(DailyStudyWordDao::class, null, null),
                scope.get(DailyReviewWordDao::class, null, null),
                scope.get(SyncQueueDao::class, null, null),
                scope.get(
                    RoomAppStateSnapshotDaoAdapter::class,
                    null,
                    null,
                ),
                scope.get(SharedAppKVManager::class, null, null),
                scope.get(ProgressStore::class, null, null),
                scope.get(WriteQueue::class, null, null),
            )

            // Pulls in branches 13, 6 and 11. Since both 6 and 11 ask for DailyPlanUseCaseManager,
            // one build of this class requests that type at least twice. Whether both receive the
            // same object depends on how that binding is scoped.
            14 -> BookSwitchUseCase(
                scope.get(ProgressSyncDao::class, null, null),
                scope.get(AuthRepository::class, null, null),
                scope.get(
                    ResetVocabularyProgressUseCase::class,
                    null,
                    null,
                ),
                scope.get(UserProfileDao::class, null, null),
                scope.get(AppStateHolder::class, null, null),
                scope.get(
                    AppStatePersistenceCoordinator::class,
                    null,
                    null,
                ),
                scope.get(
                    DailyPlanRolloverUseCase::class,
                    null,
                    null,
                ),
                scope.get(
                    WordStartupPreloader::class,
                    null,
                    null,
                ),
                scope.get(SyncSource::class, null, null),
            )

            // Requested by branches 19 and 21. It uses the same SharedWordContentMemoryCache
            // binding as branch 5, so lookups and daily-plan code see whatever that binding
            // provides.
            15 -> WordLookupResolver(
                scope.get(AppStateHolder::class, null, null),
                scope.get(DictDatabaseDao::class, null, null),
                scope.get(WordContentDao::class, null, null),
                scope.get(UserWordProgressDao::class, null, null),
                scope.get(
                    SharedWordContentMemoryCache::class,
                    null,
                    null,
                ),
                scope.get(WordRepository::class, null, null),
            )

            // Its only branch-built argument is RuntimeConfigStore from branch 3. The else branch
            // is its only requester here.
            16 -> RewardedAdUseCase(
                scope.get(PlatformMarker::class, null, null),
                scope.get(AuthRepository::class, null, null),
                scope.get(RuntimeConfigStore::class, null, null),
            )

            // None of its five arguments is built here. UserProfileStateHydrator is also requested
            // by branch 26, so both classes rely on the same binding. Only the else branch asks
            // for this use case.
            17 -> MembershipPurchaseUseCase(
                scope.get(AppStateHolder::class, null, null),
                scope.get(PlatformHandle::class, null, null),
                scope.get(ApiResponseHandler::class, null, null),
                scope.get(AuthRepository::class, null, null),
                scope.get(
                    UserProfileStateHydrator::class,
                    null,
                    null,
                ),
            )

            // DailyPlanUseCaseManager from branch 5 is its only branch-built argument. The rest
            // are DAOs, the shared holder, a review-progress store and the word repository.
            18 -> RootReviewGameViewModel(
                scope.get(AppStateHolder::class, null, null),
                scope.get(UserWordProgressDao::class, null, null),
                scope.get(DictDatabaseDao::class, null, null),
                scope.get(
                    RootReviewProgressStore::class,
                    null,
                    null,
                ),
                scope.get(
                    DailyPlanUseCaseManager::class,
                    null,
                    null,
                ),
                scope.get(WordRepository::class, null, null),
            )

            // Twelve arguments, five of them built here: 15, 28, 20, 23 and 7. Branch 23 also
            // requests UserProgressSyncManager, so one build asks for that type twice, once
            // directly in the last argument and once inside WordDetailProgressHandler.
            19 -> WordDetailViewModel(
                scope.get(AppStateHolder::class, null, null),
                scope.get(SharedAppKVManager::class, null, null),
                scope.get(
                    SharedWordPositionStore::class,
                    null,
                    null,
                ),
                scope.get(WordRepository::class, null, null),
                scope.get(
                    ProgressRepository::class,
                    null,
                    null,
                ),
                scope.get(
                    WordLookupResolver::class,
                    null,
                    null,
                ),
                scope.get(SyncSource::class, null, null),
                scope.get(
                    WordAudioRepository::class,
                    null,
                    null,
                ),
                scope.get(
                    WordDetailPlanLoader::class,
                    null,
                    null,
                ),
                scope.get(
                    WordDetailProgressHandler::class,
                    null,
                    null,
                ),
                scope.get(ApiService::class, null, null),
                scope.get(
                    UserProgressSyncManager::class,
                    null,
                    null,
                ),
            )

            // Only key-value, position-store and repository bindings, none of them built by
            // another branch. Branch 19 is the requester.
            20 -> WordDetailPlanLoader(
                scope.get(SharedAppKVManager::class, null, null),
                scope.get(
                    SharedWordPositionStore::class,
                    null,
                    null,
                ),
                scope.get(WordRepository::class, null, null),
                scope.get(
                    ProgressRepository::class,
                    null,
                    null,
                ),
            )

            // The shortest view-model chain: one argument, produced by branch 15.
            21 -> WordLookupViewModel(scope.get(WordLookupResolver::class, null, null))

            // Same shape as branch 18 without the review-progress store. Here DictDatabaseDao
            // precedes UserWordProgressDao, the reverse of 18, because each list follows its own
            // constructor.
            22 -> WordRingViewModel(
                scope.get(AppStateHolder::class, null, null),
                scope.get(DictDatabaseDao::class, null, null),
                scope.get(UserWordProgressDao::class, null, null),
                scope.get(
                    DailyPlanUseCaseManager::class,
                    null,
                    null,
                ),
                scope.get(WordRepository::class, null, null),
            )

            // Depends on branches 7 and 10 and is requested by branch 19. Building it can
            // therefore trigger 7's own chain through 6, 5 and 2.
            23 -> WordDetailProgressHandler(
                scope.get(AppStateHolder::class, null, null),
                scope.get(SharedAppKVManager::class, null, null),
                scope.get(
                    SharedWordPositionStore::class,
                    null,
                    null,
                ),
                scope.get(
                    ProgressRepository::class,
                    null,
                    null,
                ),
                scope.get(
                    UserProgressSyncManager::class,
                    null,
                    null,
                ),
                scope.get(
                    UserProfileSyncManager::class,
                    null,
                    null,
                ),
                scope.get(UserProfileDao::class, null, null),
            )

            // Its three arguments are looked up by their exact classes, KtorUserInteractionApi
            // included. A binding registered only under another type would not satisfy this get.
            24 -> ProfileMessageSyncManager(
                scope.get(SharedAppKVManager::class, null, null),
                scope.get(ReceivedMessageDao::class, null, null),
                scope.get(
                    KtorUserInteractionApi::class,
                    null,
                    null,
                ),
            )

            // Through AppLifecycleCoordinator this is the deepest chain here, 25 then 12 then 7
            // then 6 then 5. A first build can construct objects from branches 2, 3, 5, 6, 7, 8,
            // 9, 11 and 12 before this constructor runs.
            25 -> MainViewModel(
                scope.get(AppStateHolder::class, null, null),
                scope.get(
                    StartupCoordinator::class,
                    null,
                    null,
                ),
                scope.get(
                    AppStatePersistenceCoordinator::class,
                    null,
                    null,
                ),
                scope.get(AuthRepository::class, null, null),
                scope.get(
                    AppLifecycleCoordinator::class,
                    null,
                    null,
                ),
                scope.get(KtorRemoteConfigApi::class, null, null),
                scope.get(AnalyticsTracker::class, null, null),
                scope.get(SyncSource::class, null, null),
                scope.get(PlatformMarker::class, null, null),
                scope.get(RuntimeConfigStore::class, null, null),
            )

            // Eighteen arguments, the most of any branch. Because DailyPlanRolloverUseCase is
            // third and UserProgressSyncManager twelfth, branch 6 is resolved before 7 asks for it
            // again. OnboardingStatusChecker (1) and ProgressSyncTaskScheduler (9) are also
            // branch-built. The unqualified CoroutineScope binding is its last argument.
            26 -> LoginViewModel(
                scope.get(AuthRepository::class, null, null),
                scope.get(AppStateHolder::class, null, null),
                scope.get(
                    DailyPlanRolloverUseCase::class,
                    null,
                    null,
                ),
                scope.get(
                    WordStartupPreloader::class,
                    null,
                    null,
                ),
                scope.get(UserRepository::class, null, null),
                scope.get(WordRepository::class, null, null),
                scope.get(
                    ProgressRepository::class,
                    null,
                    null,
                ),
                scope.get(
                    SharedWordPositionStore::class,
                    null,
                    null,
                ),
                scope.get(
                    AppStatePersistenceCoordinator::class,
                    null,
                    null,
                ),
                scope.get(
                    UserProfileStateHydrator::class,
                    null,
                    null,
                ),
                scope.get(
                    OnboardingStatusChecker::class,
                    null,
                    null,
                ),
                scope.get(
                    UserProgressSyncManager::class,
                    null,
                    null,
                ),
                scope.get(
                    ProgressSyncTaskScheduler::class,
                    null,
                    null,
                ),
                scope.get(ProgressStore::class, null, null),
                scope.get(PlatformCallbackSink::class, null, null),
                scope.get(
                    AndroidPushRegistrationCoordinator::class,
                    null,
                    null,
                ),
                scope.get(SharedAppKVManager::class, null, null),
                scope.get(CoroutineScope::class, null, null),
            )

            // Draws on branches 5, 1, 9, 10 and 11. Since 11 also requests
            // DailyPlanUseCaseManager, that type is requested twice during one build.
            27 -> OnboardingViewModel(
                scope.get(AppStateHolder::class, null, null),
                scope.get(
                    SharedWordPositionStore::class,
                    null,
                    null,
                ),
                scope.get(UserRepository::class, null, null),
                scope.get(WordRepository::class, null, null),
                scope.get(
                    DailyPlanUseCaseManager::class,
                    null,
                    null,
                ),
                scope.get(
                    AppStatePersistenceCoordinator::class,
                    null,
                    null,
                ),
                scope.get(
                    OnboardingStatusChecker::class,
                    null,
                    null,
                ),
                scope.get(
                    ProgressSyncTaskScheduler::class,
                    null,
                    null,
                ),
                scope.get(
                    UserProfileSyncManager::class,
                    null,
                    null,
                ),
                scope.get(
                    WordStartupPreloader::class,
                    null,
                    null,
                ),
            )

            // Reaches RuntimeConfigStore only indirectly, through AvatarUrlResolver from branch 4.
            // Branch 19 requests it. The else after it builds StudyViewModel from branches 8, 5,
            // 16 and 17, so resolving StudyViewModel also pulls in RuntimeConfigStore through
            // RewardedAdUseCase.
            28 -> WordAudioRepository(
                scope.get(WordAudioCache::class, null, null),
                scope.get(AvatarUrlResolver::class, null, null),
            )

            else -> StudyViewModel(
                scope.get(AppStateHolder::class, null, null),
                scope.get(SharedAppKVManager::class, null, null),
                scope.get(ProgressRepository::class, null, null),
                scope.get(
                    AppSessionStateResolver::class,
                    null,
                    null,
                ),
                scope.get(
                    DailyPlanUseCaseManager::class,
                    null,
                    null,
                ),
                scope.get(RewardedAdUseCase::class, null, null),
                scope.get(AuthRepository::class, null, null),
                scope.get(UserRepository::class, null, null),
                scope.get(ApiService::class, null, null),
                scope.get(
                    MembershipPurchaseUseCase::class,
                    null,
                    null,
                ),
            )
        }
    }
}
