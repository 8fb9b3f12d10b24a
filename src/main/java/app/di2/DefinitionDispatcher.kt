/*
 * Builds application objects and renders the two root composable bodies through one two-argument
 * function, with an integer selector choosing the branch. Selectors 0 to 27 treat the arguments as
 * a Koin Scope and ParametersHolder, the shape of a Koin definition lambda. Those branches return
 * a new view model, state holder, cache, repository or coroutine scope, taking each constructor
 * argument from the scope by type; branches 21 and 22 look up AuthRepositoryImpl instead of
 * building anything. Selector 28 and every other value treat the arguments as a Compose Composer
 * and changed-flags Int and render AppContent, the latter inside NetworkGate. A branch runs only
 * when its object is requested, so the order of the branches has no effect on build order; the
 * dependencies between branches decide it.
 */
package app.di2

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import app.common.AuthRepository
import app.common.ProgressRepository
import app.common.WordRepository


import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import braneno.app.AppContent
import braneno.app.NetworkGate
import braneno.app.data.cache.SharedWordContentMemoryCache
import braneno.app.data.cache.WordAudioMemoryCache
import braneno.catalog.app.data.local.db.EmptyHolder
import braneno.catalog.app.data.local.db.ProgressStore
import braneno.catalog.app.data.local.db.ProgressSyncDao
import braneno.catalog.app.data.local.db.RoomAppStateSnapshotDaoAdapter
import braneno.catalog.app.data.local.db.WordsDatabase
import braneno.app.data.local.db.dao.AppStateSnapshotDao
import braneno.app.data.local.db.dao.DailyReviewWordDao
import braneno.app.data.local.db.dao.DailyStudyWordDao
import braneno.app.data.local.db.dao.DictDatabaseDao
import braneno.app.data.local.db.dao.PkStatsDao
import braneno.app.data.local.db.dao.ReceivedMessageDao
import braneno.app.data.local.db.dao.RootAffixVariantDao
import braneno.app.data.local.db.dao.UserBadgeDao
import braneno.app.data.local.db.dao.UserProfileDao
import braneno.app.data.local.db.dao.UserWordProgressDao
import braneno.fu.app.data.local.keyvalue.ContentSessionKeyManager
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.fu.app.data.local.keyvalue.TokenManager
import braneno.fu.app.data.local.queue.WriteQueue
import braneno.app.data.remote.api.ApiClient
import braneno.app.data.remote.api.ApiService
import braneno.app.data.remote.api.KtorAuthApi
import braneno.app.data.remote.api.KtorUserInteractionApi
import braneno.fu.app.data.repository.impl.AuthRepositoryImpl
import braneno.fu.app.data.state.AppStateHolder
import braneno.fu.app.data.state.ProgressStateHolder
import braneno.fu.app.data.state.SessionStateHolder
import braneno.fu.app.data.state.StudyReminderStateHolder
import braneno.fu.app.data.state.WordCountStateHolder
import braneno.app.domain.usecase.AppSessionStateResolver
import braneno.app.domain.usecase.AppStatePersistenceCoordinator
import braneno.app.domain.usecase.AppStateSnapshotPersistence
import braneno.app.domain.usecase.BookSwitchUseCase
import braneno.app.domain.usecase.DailyPlanRolloverUseCase
import braneno.app.domain.usecase.DailyPlanUseCaseManager
import braneno.app.domain.usecase.MembershipPurchaseUseCase
import braneno.app.domain.usecase.ProgressSyncTaskScheduler
import braneno.app.domain.usecase.ResetVocabularyProgressUseCase
import braneno.app.domain.usecase.RewardedAdUseCase
import braneno.app.domain.usecase.UserProfileStateHydrator
import braneno.app.domain.usecase.UserProfileSyncManager
import braneno.app.domain.usecase.UserProgressSyncManager
import braneno.app.domain.usecase.WordsDatabaseInitializerHolder
import braneno.ads.app.platform.AndroidPushRegistrationCoordinator
import braneno.app.ui.common.AndroidLeaderboardAvatarCache
import braneno.app.ui.feature_profile.LearningSettingsViewModel
import braneno.app.ui.feature_profile.ProfileFeedbackViewModel
import braneno.app.ui.feature_profile.ProfileMessageInboxViewModel
import braneno.app.ui.feature_profile.ProfileSettingsNotificationViewModel
import braneno.app.ui.feature_profile.ProfileViewModel
import braneno.app.ui.feature_review.BattleDuelViewModel
import braneno.app.ui.feature_review.ReviewViewModel
import braneno.app.ui.feature_review.WordMasteryTestViewModel
import braneno.app.ui.feature_vocabulary.VocabularyViewModel
import braneno.app.ui.feature_vocabulary.list.VocabularyListViewModel

/**
 * Each instance stands for one definition: selector is fixed at construction and is read on every
 * call, so a given instance always produces the same kind of object.
 */
class DefinitionDispatcher(
    val selector: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Both arguments are cast without checks. Calling a scope selector with a Composer, or
     * selector 28 or above with a Scope, throws ClassCastException at the first cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (selector) {
            0 -> {
                val scoped = p1 as Scope
                val params = p2 as ParametersHolder
                // The untyped first get() takes its type from the constructor's first parameter.
                // Every other argument is requested by explicit type, so each type needs a
                // definition reachable from this scope or creating the view model fails.
                ProfileViewModel(
                    scoped.get(),
                    scoped.get<ReceivedMessageDao>(),
                    scoped.get<UserProfileDao>(),
                    scoped.get<UserWordProgressDao>(),
                    scoped.get<AuthRepository>(),
                    scoped.get<AppSessionStateResolver>(),
                    scoped.get<UserProgressSyncManager>(),
                    scoped.get<MembershipPurchaseUseCase>(),
                    scoped.get<ApiService>(),
                    scoped.get<UserBadgeDao>(),
                    scoped.get<AndroidPushRegistrationCoordinator>(),
                )
            }
            1 -> {
                val scoped = p1 as Scope
                val params = p2 as ParametersHolder
                // None of its three arguments is built by another branch of this dispatcher, so it
                // does not pull in the session and repository chain that branches 0 and 5 need.
                ProfileMessageInboxViewModel(
                    scoped.get<SharedAppKVManager>(),
                    scoped.get<ReceivedMessageDao>(),
                    scoped.get<KtorUserInteractionApi>(),
                )
            }
            2 -> {
                val scoped = p1 as Scope
                val params = p2 as ParametersHolder
                // Its explicitly typed arguments match branch 3 in type and order; only the last
                // differs, DailyPlanRolloverUseCase here and ApiClient there.
                LearningSettingsViewModel(
                    scoped.get(),
                    scoped.get<AppSessionStateResolver>(),
                    scoped.get<UserProfileDao>(),
                    scoped.get<SharedAppKVManager>(),
                    scoped.get<AppStatePersistenceCoordinator>(),
                    scoped.get<UserProfileSyncManager>(),
                    scoped.get<DailyPlanRolloverUseCase>(),
                )
            }
            3 -> {
                val scoped = p1 as Scope
                val params = p2 as ParametersHolder
                ProfileSettingsNotificationViewModel(
                    scoped.get(),
                    scoped.get<AppSessionStateResolver>(),
                    scoped.get<UserProfileDao>(),
                    scoped.get<SharedAppKVManager>(),
                    scoped.get<AppStatePersistenceCoordinator>(),
                    scoped.get<UserProfileSyncManager>(),
                    scoped.get<ApiClient>(),
                )
            }
            4 -> {
                val scoped = p1 as Scope
                val params = p2 as ParametersHolder
                ProfileFeedbackViewModel(
                    scoped.get<KtorUserInteractionApi>(),
                )
            }
            5 -> {
                val scoped = p1 as Scope
                val params = p2 as ParametersHolder
                // Requesting AuthRepository resolves through branch 21 to AuthRepositoryImpl. If
                // that instance does not exist yet, building this view model also builds
                // everything branch 20 needs; branches 0 and 6 behave the same way.
                ReviewViewModel(
                    scoped.get(),
                    scoped.get<SharedAppKVManager>(),
                    scoped.get<AppSessionStateResolver>(),
                    scoped.get<UserProfileDao>(),
                    scoped.get<UserWordProgressDao>(),
                    scoped.get<DictDatabaseDao>(),
                    scoped.get<DailyReviewWordDao>(),
                    scoped.get<DailyPlanUseCaseManager>(),
                    scoped.get<RewardedAdUseCase>(),
                    scoped.get<AuthRepository>(),
                    scoped.get<ApiService>(),
                    scoped.get<UserBadgeDao>(),
                )
            }
            6 -> {
                val scoped = p1 as Scope
                val params = p2 as ParametersHolder
                // UserProfileSyncManager from branch 19 also asks for AuthRepository, so the
                // repository is requested twice while this view model is built. Whether both
                // requests get one object depends on how AuthRepositoryImpl is registered.
                VocabularyViewModel(
                    scoped.get(),
                    scoped.get<AppSessionStateResolver>(),
                    scoped.get<ProgressSyncDao>(),
                    scoped.get<UserProfileDao>(),
                    scoped.get<UserWordProgressDao>(),
                    scoped.get<AppStatePersistenceCoordinator>(),
                    scoped.get<RewardedAdUseCase>(),
                    scoped.get<AuthRepository>(),
                    scoped.get<UserProfileSyncManager>(),
                    scoped.get<DailyPlanRolloverUseCase>(),
                    scoped.get<ResetVocabularyProgressUseCase>(),
                    scoped.get<BookSwitchUseCase>(),
                )
            }
            7 -> {
                val scoped = p1 as Scope
                val params = p2 as ParametersHolder
                VocabularyListViewModel(
                    scoped.get(),
                    scoped.get<WordRepository>(),
                    scoped.get<ProgressRepository>(),
                    scoped.get<UserProgressSyncManager>(),
                    scoped.get<DictDatabaseDao>(),
                    scoped.get<RootAffixVariantDao>(),
                )
            }
            8 -> {
                val scoped = p1 as Scope
                val params = p2 as ParametersHolder
                WordMasteryTestViewModel(
                    scoped.get<AppSessionStateResolver>(),
                    scoped.get<UserWordProgressDao>(),
                    scoped.get<DictDatabaseDao>(),
                    scoped.get<WordRepository>(),
                )
            }
            9 -> {
                val scoped = p1 as Scope
                val params = p2 as ParametersHolder
                // Takes the same inputs as branch 8 plus PkStatsDao in fourth position. Argument
                // order must follow the constructor, because each position is resolved by its own
                // type.
                BattleDuelViewModel(
                    scoped.get<AppSessionStateResolver>(),
                    scoped.get<UserWordProgressDao>(),
                    scoped.get<DictDatabaseDao>(),
                    scoped.get<PkStatsDao>(),
                    scoped.get<WordRepository>(),
                )
            }
            10 -> {
                val scoped = p1 as Scope
                val params = p2 as ParametersHolder
                // Branches 10 to 13 take no dependencies. They are the leaves that AppStateHolder
                // in branch 14 combines.
                SessionStateHolder()
            }
            11 -> {
                val scoped = p1 as Scope
                val params = p2 as ParametersHolder
                WordCountStateHolder()
            }
            12 -> {
                val scoped = p1 as Scope
                val params = p2 as ParametersHolder
                ProgressStateHolder()
            }
            13 -> {
                val scoped = p1 as Scope
                val params = p2 as ParametersHolder
                StudyReminderStateHolder()
            }
            14 -> {
                val scoped = p1 as Scope
                val params = p2 as ParametersHolder
                // Branches 17, 18, 20 and 27 each ask for AppStateHolder, so they see the four
                // holders through it. They share one set only if AppStateHolder is registered
                // once.
                AppStateHolder(
                    scoped.get<SessionStateHolder>(),
                    scoped.get<WordCountStateHolder>(),
                    scoped.get<ProgressStateHolder>(),
                    scoped.get<StudyReminderStateHolder>(),
                )
            }
            15 -> {
                val scoped = p1 as Scope
                val params = p2 as ParametersHolder
                WordsDatabaseInitializerHolder(
                    scoped.get<EmptyHolder>(),
                )
            }
            16 -> {
                val scoped = p1 as Scope
                val params = p2 as ParametersHolder
                SharedWordContentMemoryCache()
            }
            17 -> {
                val scoped = p1 as Scope
                val params = p2 as ParametersHolder
                // Sits above the snapshot persistence from branch 27, which in turn needs
                // AppStateHolder and a CoroutineScope.
                AppStatePersistenceCoordinator(
                    scoped.get<AppStateHolder>(),
                    scoped.get<SharedAppKVManager>(),
                    scoped.get<AppStateSnapshotPersistence>(),
                )
            }
            18 -> {
                val scoped = p1 as Scope
                val params = p2 as ParametersHolder
                // Built from branches 14 and 17, and required by AuthRepositoryImpl in branch 20.
                // If branch 14, 17, 18 or 27 ever asks for AuthRepository, resolving the
                // repository would loop back into its own construction.
                UserProfileStateHydrator(
                    scoped.get<AppStateHolder>(),
                    scoped.get<ProgressSyncDao>(),
                    scoped.get<AppStatePersistenceCoordinator>(),
                )
            }
            19 -> {
                val scoped = p1 as Scope
                val params = p2 as ParametersHolder
                // Its only dependency is AuthRepository. Resolving it builds or reuses
                // AuthRepositoryImpl through branch 21, with the full chain of branch 20 behind
                // it.
                UserProfileSyncManager(
                    scoped.get<AuthRepository>(),
                )
            }
            20 -> {
                val scoped = p1 as Scope
                val params = p2 as ParametersHolder
                // Fifteen dependencies, the widest constructor here. WriteQueue brings in branch
                // 26 and a CoroutineScope, and UserProfileStateHydrator brings in branches 14, 17
                // and 27. Creating this repository can therefore build most of the state graph in
                // one call.
                AuthRepositoryImpl(
                    scoped.get<KtorAuthApi>(),
                    scoped.get<ApiClient>(),
                    scoped.get<TokenManager>(),
                    scoped.get<UserProfileDao>(),
                    scoped.get<UserWordProgressDao>(),
                    scoped.get<DailyStudyWordDao>(),
                    scoped.get<DailyReviewWordDao>(),
                    scoped.get<WriteQueue>(),
                    scoped.get<AppStateHolder>(),
                    scoped.get<SharedAppKVManager>(),
                    scoped.get<AppStateSnapshotDao>(),
                    scoped.get<UserProfileStateHydrator>(),
                    scoped.get<ProgressSyncTaskScheduler>(),
                    scoped.get<ProgressStore>(),
                    scoped.get<ContentSessionKeyManager>(),
                )
            }
            // Lookup by AuthRepositoryImpl returns the scope's instance of that class rather than
            // a new one. Because invoke returns Any?, the same object can be exposed through this
            // branch and branch 22.
            21 -> {
                val scoped = p1 as Scope
                val params = p2 as ParametersHolder
                // The repository interface is served by the shared implementation instance.
                scoped.get<AuthRepositoryImpl>()
            }
            // Performs the same lookup as branch 21; only how the returned object is used differs.
            22 -> {
                val scoped = p1 as Scope
                val params = p2 as ParametersHolder
                // The request interceptor is served by the same repository implementation.
                scoped.get<AuthRepositoryImpl>()
            }
            23 -> {
                val scoped = p1 as Scope
                val params = p2 as ParametersHolder
                AndroidLeaderboardAvatarCache(
                    scoped.get<Context>(),
                )
            }
            24 -> {
                val scoped = p1 as Scope
                val params = p2 as ParametersHolder
                // SupervisorJob stops a failure in one child coroutine from cancelling the scope
                // or its other children. For example, if one launched task throws, later work
                // started on this scope still runs. Dispatchers.Default moves that work off the
                // main thread.
                CoroutineScope(Dispatchers.Default + SupervisorJob())
            }
            25 -> {
                val scoped = p1 as Scope
                val params = p2 as ParametersHolder
                WordAudioMemoryCache(
                    scoped.get<Context>(),
                )
            }
            26 -> {
                val scoped = p1 as Scope
                val params = p2 as ParametersHolder
                // The CoroutineScope argument is whichever CoroutineScope definition the scope
                // holds; branch 24 builds one on Dispatchers.Default with a SupervisorJob.
                WriteQueue(
                    scoped.get<WordsDatabase>(),
                    scoped.get<CoroutineScope>(),
                )
            }
            27 -> {
                val scoped = p1 as Scope
                val params = p2 as ParametersHolder
                // Receives the same AppStateHolder type as branches 17, 18 and 20, so the state it
                // persists comes from the holders combined in branch 14.
                AppStateSnapshotPersistence(
                    scoped.get<RoomAppStateSnapshotDaoAdapter>(),
                    scoped.get<AppStateHolder>(),
                    scoped.get<CoroutineScope>(),
                )
            }
            28 -> {
                // From here the arguments are the Composer and the changed-flags Int that Compose
                // passes to a composable body, not a scope and parameters.
                val composer = p1 as Composer
                val changed = p2 as Int
                // The first argument is true unless the low two bits of changed equal 2. For
                // changed = 2, 2 and 3 is 2, so it is false and changed and 1 is 0, which lets the
                // composer skip. For changed = 0 or 3 it is true and the body runs.
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        // Start and end are guarded by the same check, so they stay paired, and
                        // neither runs when no trace is recording.
                        traceEventStart(756375674, changed, -1, "braneno.fu.app.ComposableSingletons${'$'}AppKt.lambda${'$'}756375674.<anonymous> (App.kt:97)")
                    }
                    // This lambda is not marked @Composable, so AppContent is called through
                    // runComposable, which hands it this composer and zero changed flags;
                    // AppContent then decides on its own whether to skip.
                    composer.runComposable { AppContent() }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping leaves the earlier output of this group in place without running
                    // AppContent again.
                    composer.skipToGroupEnd()
                }
                // Both composable branches return Unit explicitly, so invoke still yields a value
                // of its Any? type.
                Unit
            }
            else -> {
                // Catches every selector other than 0 to 28, negative values included, so an
                // unlisted selector renders the NetworkGate variant instead of failing. A new
                // scope definition needs its own numbered branch above this one.
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(681569448, changed, -1, "braneno.fu.app.ComposableSingletons${'$'}AppKt.lambda${'$'}681569448.<anonymous> (App.kt:96)")
                    }
                    // NetworkGate receives AppContent as its content lambda, so AppContent is
                    // composed only where NetworkGate invokes that lambda.
                    composer.runComposable { NetworkGate { AppContent() } }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}

// Composable calls need a composition context; run them against the supplied composer.
@Suppress("UNCHECKED_CAST")
private fun Composer.runComposable(content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(this, 0)
}
