/*
 * Registers the app's object graph on one Koin module: function objects add their definitions
 * first, singleOf then wires repositories and startup classes by constructor, and define ties each
 * remaining type to a numbered body from ModuleDefinition or DefinitionDispatcher. Each entry
 * written here is a single, so Koin builds it on first request and reuses it afterwards, and the
 * order of lines does not set the order of construction. A type may resolve to another entry's
 * instance, as CommonUiTag does.
 */
package coremodules

import app.common.ProgressRepository
import app.common.SyncSource
import app.common.UserRepository
import app.common.VocabularyRepository
import app.common.WordRepository
import app.di2.DaoQueryDispatcher
import app.di2.DefinitionDispatcher
import app.di2.ModuleDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import braneno.app.data.cache.SharedWordContentMemoryCache
import braneno.app.data.local.db.dao.DaoQueryLambda
import braneno.app.domain.usecase.AppLifecycleCoordinator
import braneno.app.domain.usecase.AppSessionStateResolver
import braneno.app.domain.usecase.BookSwitchUseCase
import braneno.app.domain.usecase.DailyPlanRolloverUseCase
import braneno.app.domain.usecase.DailyPlanUseCaseManager
import braneno.app.domain.usecase.MembershipPurchaseUseCase
import braneno.app.domain.usecase.ProgressSyncTaskScheduler
import braneno.app.domain.usecase.ResetVocabularyProgressUseCase
import braneno.app.domain.usecase.RewardedAdUseCase
import braneno.app.domain.usecase.SessionStateContext
import braneno.app.domain.usecase.StartupAutoLoginUseCase
import braneno.app.domain.usecase.StartupCoordinator
import braneno.app.domain.usecase.PreloadPersistedAppStateUseCase
import braneno.app.domain.usecase.AppInitializer
import braneno.app.domain.usecase.UserProgressSyncManager
import braneno.app.domain.usecase.UserStateHydrator
import braneno.app.domain.usecase.WordLookupResolver
import braneno.app.domain.usecase.WordsDatabaseInitializerHolder
import braneno.app.ui.common.AndroidLeaderboardAvatarCache
import braneno.app.ui.common.CommonUiTag
import braneno.app.ui.feature_profile.LearningSettingsViewModel
import braneno.app.ui.feature_profile.ProfileFeedbackViewModel
import braneno.app.ui.feature_profile.ProfileMessageInboxViewModel
import braneno.app.ui.feature_profile.ProfileMessageSyncManager
import braneno.app.ui.feature_profile.ProfileSettingsNotificationViewModel
import braneno.app.ui.feature_profile.ProfileViewModel
import braneno.app.ui.feature_review.BattleDuelViewModel
import braneno.app.ui.feature_review.ReviewViewModel
import braneno.app.ui.feature_review.RootReviewGameViewModel
import braneno.app.ui.feature_review.WordMasteryTestViewModel
import braneno.app.ui.feature_study.StudyViewModel
import braneno.app.ui.feature_vocabulary.VocabularyViewModel
import braneno.app.ui.feature_vocabulary.list.VocabularyListViewModel
import braneno.app.ui.feature_word_detail.WordAudioRepository
import braneno.app.ui.feature_word_detail.WordDetailPlanLoader
import braneno.app.ui.feature_word_detail.WordDetailProgressHandler
import braneno.app.ui.feature_word_detail.WordDetailViewModel
import braneno.app.ui.feature_word_lookup.WordLookupViewModel
import braneno.app.ui.feature_wordring.WordRingViewModel
import braneno.app.ui.main.LoginViewModel
import braneno.app.ui.main.MainViewModel
import braneno.app.ui.main.OnboardingViewModel
import braneno.catalog.app.data.local.db.EmptyHolder
import braneno.catalog.app.data.local.db.WordsDatabase
import braneno.fu.app.data.local.keyvalue.OnboardingStatusChecker
import braneno.fu.app.data.repository.impl.ContentRepositoryImpl
import braneno.fu.app.data.repository.impl.ProgressRepositoryImpl
import braneno.fu.app.data.repository.impl.UserRepositoryImpl
import braneno.fu.app.data.repository.impl.VocabularyRepositoryImpl
import braneno.fu.app.data.repository.impl.WordRepositoryImpl
import braneno.fu.app.data.repository.impl.WordStartupPreloader
import braneno.fu.app.data.state.AppStateHolder
import braneno.fu.app.data.state.ProgressStateHolder
import braneno.fu.app.data.state.SessionStateHolder
import braneno.fu.app.data.state.StudyReminderStateHolder
import braneno.fu.app.data.state.WordCountStateHolder
import braneno.fu.app.domain.config.AvatarUrlResolver
import braneno.fu.app.domain.config.RuntimeConfigStore

/**
 * The app module: network APIs, core singletons, DAOs, repositories, app state, use cases and
 * ViewModels, each built once from the definition bodies in app.di2.
 */
class DefaultModuleDeclaration(val kind: Int) : (Module) -> Unit {
    /**
     * invoke takes the module as receiver, so each single, singleOf and define below registers
     * into it.
     */
    override fun invoke(module: Module) {
        module.run {
            // These function objects receive the module itself, so their definitions land in the
            // same module as the ones below and can be resolved by them.
            DaoQueryLambda(26)(this)
            DaoQueryDispatcher(0)(this)
            DaoQueryDispatcher(2)(this)
            // Resolving EmptyHolder first resolves WordsDatabase and drops the result, so the
            // database singleton is built before any EmptyHolder, and EmptyHolder fails to resolve
            // if no WordsDatabase is defined.
            single { get<WordsDatabase>(); EmptyHolder() }

            // singleOf resolves each constructor parameter with get, and bind adds the interface
            // as a second type, so WordRepository and WordRepositoryImpl both return this one
            // instance; a parameter type with no definition makes resolution fail at first use.
            singleOf(::WordRepositoryImpl) { bind<WordRepository>() }
            singleOf(::ProgressRepositoryImpl) { bind<ProgressRepository>() }
            singleOf(::UserRepositoryImpl) { bind<UserRepository>() }
            // ContentRepositoryImpl is exposed as SyncSource, so callers asking for SyncSource get
            // this repository's single instance.
            singleOf(::ContentRepositoryImpl) { bind<SyncSource>() }
            singleOf(::VocabularyRepositoryImpl) { bind<VocabularyRepository>() }
            // Without bind these four resolve only by their own class, so a caller must ask for
            // StartupAutoLoginUseCase and the rest by concrete type.
            singleOf(::StartupAutoLoginUseCase)
            singleOf(::PreloadPersistedAppStateUseCase)
            singleOf(::AppInitializer)
            singleOf(::StartupCoordinator)

            // Each define pairs a type with a numbered body; the number must pick a body that
            // builds this type, since a mismatch only surfaces as ClassCastException when the type
            // is first resolved.
            define<SessionStateHolder>(DefinitionDispatcher(10))
            define<WordCountStateHolder>(DefinitionDispatcher(11))
            define<ProgressStateHolder>(DefinitionDispatcher(12))
            define<StudyReminderStateHolder>(DefinitionDispatcher(13))
            define<AppStateHolder>(DefinitionDispatcher(14))
            define<WordsDatabaseInitializerHolder>(DefinitionDispatcher(15))
            define<SharedWordContentMemoryCache>(DefinitionDispatcher(16))
            define<AndroidLeaderboardAvatarCache>(DefinitionDispatcher(23))
            // CommonUiTag returns the same AndroidLeaderboardAvatarCache singleton rather than a
            // second object, which compiles only because that class is a CommonUiTag.
            single<CommonUiTag> { get<AndroidLeaderboardAvatarCache>() }

            // ModuleDefinition and DefinitionDispatcher are numbered separately, so
            // ModuleDefinition(15) and DefinitionDispatcher(15) are different bodies for different
            // types.
            define<SessionStateContext>(ModuleDefinition(0))
            define<OnboardingStatusChecker>(ModuleDefinition(1))
            define<UserStateHydrator>(ModuleDefinition(2))
            define<RuntimeConfigStore>(ModuleDefinition(3))
            define<AvatarUrlResolver>(ModuleDefinition(4))
            define<DailyPlanUseCaseManager>(ModuleDefinition(5))
            define<DailyPlanRolloverUseCase>(ModuleDefinition(6))
            define<UserProgressSyncManager>(ModuleDefinition(7))
            define<AppSessionStateResolver>(ModuleDefinition(8))
            define<ProgressSyncTaskScheduler>(ModuleDefinition(9))
            // 10, UserProfileSyncManager, is registered by DaoQueryDispatcher(0).
            define<WordStartupPreloader>(ModuleDefinition(11))
            define<AppLifecycleCoordinator>(ModuleDefinition(12))
            define<ResetVocabularyProgressUseCase>(ModuleDefinition(13))
            define<BookSwitchUseCase>(ModuleDefinition(14))
            define<WordLookupResolver>(ModuleDefinition(15))
            define<RewardedAdUseCase>(ModuleDefinition(16))
            define<MembershipPurchaseUseCase>(ModuleDefinition(17))
            // RootReviewGameViewModel and the other ViewModels here are singles, so every get
            // returns the same instance for the life of the Koin application.
            define<RootReviewGameViewModel>(ModuleDefinition(18))
            define<WordDetailViewModel>(ModuleDefinition(19))
            define<WordDetailPlanLoader>(ModuleDefinition(20))
            define<WordLookupViewModel>(ModuleDefinition(21))
            define<WordRingViewModel>(ModuleDefinition(22))
            define<WordDetailProgressHandler>(ModuleDefinition(23))
            define<ProfileMessageSyncManager>(ModuleDefinition(24))
            define<MainViewModel>(ModuleDefinition(25))
            define<LoginViewModel>(ModuleDefinition(26))
            define<OnboardingViewModel>(ModuleDefinition(27))
            define<WordAudioRepository>(ModuleDefinition(28))
            define<StudyViewModel>(ModuleDefinition(29))

            // DefinitionDispatcher numbers 0 to 9 build the profile, review and vocabulary
            // ViewModels, while its numbers 10 to 16 and 23 serve the state holders and caches
            // above.
            define<ProfileViewModel>(DefinitionDispatcher(0))
            define<ProfileMessageInboxViewModel>(DefinitionDispatcher(1))
            define<LearningSettingsViewModel>(DefinitionDispatcher(2))
            define<ProfileSettingsNotificationViewModel>(DefinitionDispatcher(3))
            define<ProfileFeedbackViewModel>(DefinitionDispatcher(4))
            define<ReviewViewModel>(DefinitionDispatcher(5))
            define<VocabularyViewModel>(DefinitionDispatcher(6))
            define<VocabularyListViewModel>(DefinitionDispatcher(7))
            define<WordMasteryTestViewModel>(DefinitionDispatcher(8))
            define<BattleDuelViewModel>(DefinitionDispatcher(9))
        }
    }

    /**
     * T is reified so the cast in single is checked against the real type at runtime, and
     * crossinline lets body run inside the lambda that single stores.
     */
    private inline fun <reified T> Module.define(crossinline body: (Scope, ParametersHolder) -> Any?) {
        // Inside single the receiver this is the resolving Scope and it is the ParametersHolder
        // from get, which body receives as its two arguments.
        single<T> { body(this, it) as T }
    }
}
