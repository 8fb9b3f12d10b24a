/*
 * Drives the onboarding screen where the user picks a study book. On creation it reads the book
 * catalog on the IO dispatcher and publishes it as onboarding options in uiState. When a book is
 * chosen, onBookSelected runs a fixed sequence on viewModelScope. It resets word positions, sets
 * the current book and builds a study plan. It then fills AppStateHolder with book counts and
 * zeroed progress, saves a snapshot, schedules sync and preload, and finally emits NavigateMain.
 * One-shot messages such as toasts and navigation go through a separate shared flow, not the
 * state.
 */
package braneno.app.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import java.util.Locale
import app.model.AdResult
import app.common.UserRepository
import app.common.WordRepository
import braneno.fu.app.data.local.keyvalue.OnboardingStatusChecker
import braneno.fu.app.data.local.keyvalue.SharedWordPositionStore
import braneno.fu.app.data.repository.impl.WordStartupPreloader
import braneno.fu.app.data.state.AppStateHolder
import braneno.app.domain.usecase.AppStatePersistenceCoordinator
import braneno.app.domain.usecase.DailyPlanUseCaseManager
import braneno.app.domain.usecase.ProgressSyncTaskScheduler
import braneno.app.domain.usecase.UserProfileSyncManager

class OnboardingViewModel(
    val appState: AppStateHolder,
    val wordPositionStore: SharedWordPositionStore,
    val userRepository: UserRepository,
    val wordRepository: WordRepository,
    val dailyPlanUseCaseManager: DailyPlanUseCaseManager,
    val appStatePersistenceCoordinator: AppStatePersistenceCoordinator,
    val onboardingStateStore: OnboardingStatusChecker,
    val progressSyncTaskScheduler: ProgressSyncTaskScheduler,
    val userProfileSyncManager: UserProfileSyncManager,
    val wordStartupImpl: WordStartupPreloader,
) : ViewModel() {
    /**
     * All writes go through uiState.update, so each change is a copy of the previous state;
     * screens should collect the read-only uiStateFlow.
     */
    val uiState = MutableStateFlow(OnboardingUiState(emptyList(), false, true))
    val uiStateFlow: StateFlow<OnboardingUiState> = uiState.asStateFlow()
    /**
     * Created with default settings, so there is no replay and no buffer. An event emitted while
     * nothing collects eventFlow is dropped, and emit suspends until every active collector
     * receives it.
     */
    val events = MutableSharedFlow<UiEvent>()
    val eventFlow: SharedFlow<UiEvent> = events.asSharedFlow()

    init {
        // Runs once per ViewModel instance; the catalog is not reloaded later.
        viewModelScope.launch {
            uiState.update { it.copy(isLoadingBooks = true) }
            val books =
                withContext(Dispatchers.IO) {
                    wordRepository.bookCatalogStore.getAllBooks()
                }
            val mapped = ArrayList<OnboardingBookOption>()
            val iterator = books.iterator()
            while (iterator.hasNext()) {
                val book = iterator.next()
                val bookId = book.bookId
                // Books without an id are not offered
                if (bookId.isBlank()) continue
                // The id falls back to the trimmed, root-locale uppercase book id when
                // normalization yields blank, e.g. " cet4 " becomes "CET4".
                var id = org.slf4j.helpers.i_2.O(bookId)
                if (id.isBlank()) {
                    id = bookId.trim().uppercase(Locale.ROOT)
                }
                // A blank catalog name shows the raw book id instead.
                val name = if (book.name.isBlank()) bookId else book.name
                mapped.add(
                    OnboardingBookOption(
                        id = id,
                        name = name,
                        wordCount = book.totalWords,
                    ),
                )
            }
            val options = mapped
            // Clears the loading flag and sets the list in one update, so a collector never sees
            // loading finished with an empty list.
            uiState.update { it.copy(isLoadingBooks = false, books = options) }
        }
    }

    /**
     * bookName and totalWords are used only as fallbacks when the catalog has no entry for the
     * normalized id.
     */
    fun onBookSelected(
        bookId: String,
        bookName: String,
        totalWords: Int,
    ) {
        viewModelScope.launch {
            var userId = appState.userId.value
            if (userId == null) {
                userId = ""
            }
            val currentUserId = userId
            // Without a user id this only shows a toast and returns; nothing is reset and
            // isLoading is never set.
            if (userId.isNullOrBlank()) {
                events.emit(
                    UiEvent.ShowToast("用户信息获取失败，请重新登录"),
                )
                return@launch
            }
            // isLoading stays true until either the plan-failure branch or the end of this
            // coroutine clears it.
            uiState.update { it.copy(isLoading = true) }
            val normalizedBookId = org.slf4j.helpers.i_2.O(bookId)
            userRepository.setCurrentUserId(currentUserId)
            // All three word positions go back to 0 before the book switch, so the new book starts
            // from its beginning.
            wordPositionStore.setCoreWordPosition(0)
            wordPositionStore.appStore.putInt("basic_word_position", 0)
            wordPositionStore.appStore.putInt("extension_word_position", 0)
            userRepository.updateCurrentBook(currentUserId, normalizedBookId)
            // The plan is built before appState is touched. An empty result aborts with a toast.
            // Positions and the user's current book have already changed by then, but app state
            // has not.
            val dailyPlans = dailyPlanUseCaseManager.ensureStudyPlan(30, currentUserId, normalizedBookId)
            if (dailyPlans.isEmpty()) {
                uiState.update { it.copy(isLoading = false) }
                events.emit(
                    UiEvent.ShowToast("今日学习计划生成失败，请重试"),
                )
                return@launch
            }
            wordPositionStore.setLastStudyDate(coil3.network.g.M())
            val selectedBook = wordRepository.bookCatalogStore.getBookById(normalizedBookId)
            // Name precedence is catalog name, then the passed bookName, then the name already in
            // appState. For example, an unknown id with a blank bookName keeps the current book
            // name.
            val displayBookName =
                selectedBook?.name ?: bookName.ifBlank {
                    appState.currentBookName.value
                }
            val displayTotalWords = selectedBook?.totalWords ?: totalWords
            // Without a catalog entry only the total is known; with one, the core, basic and
            // extension counts are stored as well.
            if (selectedBook == null) {
                appState.setBookProgress(displayTotalWords, normalizedBookId, displayBookName)
            } else {
                appState.setBookCounts(
                    totalWordsCount = displayTotalWords,
                    basicWordCount = selectedBook.basicWordsCount,
                    bookId = normalizedBookId,
                    coreCount = selectedBook.coreWordsCount,
                    extensionWordCount = selectedBook.extensionWordsCount,
                    bookName = displayBookName,
                )
            }
            appState.setProgressCounts(0, 0, 0)
            appState.setProgressTotal(0)
            appState.setCoreProgress(0)
            // Plans whose primaryRoot values are [a, a, null, b] give totalPlanCount 4 and
            // totalRootCount 2.
            val totalPlanCount = dailyPlans.size.coerceAtLeast(0)
            val totalRootCount =
                dailyPlans
                    .mapNotNull { it.primaryRoot }
                    .distinct()
                    .size
                    .coerceAtLeast(0)
            val todayKey = coil3.network.g.M().coerceAtLeast(0)
            val dailyPlanFlow = appState.dailyPlanHolder.mutableState
            // Replaces the holder's value with a copy. Fields not listed here keep their previous
            // values.
            dailyPlanFlow.value =
                dailyPlanFlow.value.copy(
                    reviewCount = org.slf4j.helpers.i_2.o(0, 0, 0),
                    reviewTotal = 0,
                    learnedCountCore = 0,
                    learnedCountBasic = 0,
                    learnedCountExtension = 0,
                    learnedPrimaryRootCountCore = 0,
                    totalCountCore = totalPlanCount,
                    totalCountBasic = 0,
                    totalCountExtension = 0,
                    totalPrimaryRootCountCore = totalRootCount,
                    dayKey = todayKey,
                )
            appState.setDailyTarget(30)
            if (currentUserId.isNotBlank()) {
                onboardingStateStore.markOnboardingCompleted(currentUserId)
            }
            // Saved only after every appState update above, so the snapshot holds the new book and
            // the zeroed progress.
            appStatePersistenceCoordinator.saveSnapshot(coil3.network.g.M(), currentUserId)
            progressSyncTaskScheduler.schedulePeriodic(currentUserId, normalizedBookId)
            // The sync label and key use the trimmed, uppercased id; a blank result skips the
            // profile sync.
            val syncedBookId = normalizedBookId.trim().uppercase(Locale.ROOT)
            if (!syncedBookId.isBlank()) {
                userProfileSyncManager.fireAndForget(
                    "syncBook($syncedBookId)",
                    kotlin.sequences.n_2(syncedBookId, 16),
                )
            }
            wordStartupImpl.preloadTodayContentInBackground(currentUserId, normalizedBookId, "onboarding_book_selected")
            // The app state switches before the one-second delay. isLoading is cleared and
            // NavigateMain emitted only afterwards, and the event is lost if nothing is collecting
            // eventFlow at that moment.
            appState.setState(AdResult.MAIN)
            delay(1000)
            uiState.update { it.copy(isLoading = false) }
            events.emit(UiEvent.NavigateMain)
        }
    }
}
