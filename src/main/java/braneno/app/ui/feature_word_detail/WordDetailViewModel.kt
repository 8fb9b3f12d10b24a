/*
 * Drives a word-detail card screen in study, review, high-risk, basic, extension, favorites and
 * browse modes. load clears the session fields, asks WordDetailPlanLoader for an ordered list of
 * plan word refs, restores or creates a saved queue order for that list, and selects a starting
 * card. selectIndex builds the full word detail for one ref, saves the position for the mode,
 * filters definitions and examples by exam type, and starts root-family, audio and level-window
 * prefetches. Answers, stars, notes and the easy mark go through WordDetailProgressHandler, and
 * each result is merged back only while the same word is still shown. moveNextOrFinish advances
 * along the queue, or clears saved session state and emits a finished event. The mutable fields
 * baseWords, words, sessionQueueState and the completed sets are shared by all of these, and load
 * must fill them before selectIndex reads them.
 */
package braneno.app.ui.feature_word_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import mapper.WordDetailMapper
import model.RootFamilyMember
import app.model.BookWordRef
import app.model.WordSupplementaryInfo
import app.common.SyncSource
import app.common.syncWords
import app.common.ProgressRepository
import app.common.WordRepository
import braneno.catalog.app.data.local.db.HybridWordContentStore
import braneno.fu.app.data.repository.impl.WordRepositoryImpl
import session.SessionQueueOrdering
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.fu.app.data.local.keyvalue.SharedWordPositionStore
import braneno.fu.app.data.local.keyvalue.WordDetailSessionQueueState
import braneno.app.data.remote.api.ApiService
import braneno.fu.app.data.state.AppStateHolder
import braneno.fu.app.domain.model.ExamType
import braneno.app.domain.usecase.UserProgressSyncManager
import braneno.app.domain.usecase.WordLookupResolver
import braneno.app.ui.common.LeaderboardDataCache

/**
 * wordDetailAudioCoordinator both fetches audio files and answers cache checks through its
 * wordAudioCache. contentRepository is used only to sync root-family data through syncWords.
 */
class WordDetailViewModel internal constructor(
    private val appState: AppStateHolder,
    private val sharedAppKVManager: SharedAppKVManager,
    private val sharedWordPositionStore: SharedWordPositionStore,
    private val wordRepository: WordRepository,
    private val progressRepository: ProgressRepository,
    private val wordLookupResolver: WordLookupResolver,
    private val contentRepository: SyncSource,
    private val wordDetailAudioCoordinator: WordAudioRepository,
    private val wordDetailPlanLoader: WordDetailPlanLoader,
    private val wordDetailProgressHandler: WordDetailProgressHandler,
    private val achievementApi: ApiService,
    private val userProgressSyncManager: UserProgressSyncManager
) : ViewModel() {

    /**
     * The display settings are read back from the same app-store keys that the setters below
     * write. Font size is clamped to 0..2, matching the modulo 3 in cycleFontSizeLevel. The two
     * style indices are only floored at 0. The mode starts as the browse route until load replaces
     * it.
     */
    private val _uiState = MutableStateFlow(
        WordDetailUiState(
            isLoading = true,
            mode = WordDetailMode.BROWSE.routeValue,
            word = null,
            isVip = false,
            currentIndex = 0,
            displayIndex = 0,
            totalCount = 0,
            bgColorIndex = sharedAppKVManager.appStore.getInt("study_word_detail_bg_color_index", 0).coerceAtLeast(0),
            fontStyleIndex = sharedAppKVManager.appStore.getInt("study_word_detail_font_style_index", 0).coerceAtLeast(0),
            fontSizeLevel = sharedAppKVManager.appStore.getInt("study_word_detail_font_size_level", 0).coerceIn(0, 2),
            isPlayingAudio = false,
            autoPlayEnabled = sharedAppKVManager.appStore.getBoolean("study_word_detail_auto_play_enabled", false),
            lookupResult = null,
            isAnswerSubmitting = false,
            isFinished = false,
            completionEventId = 0,
            error = null,
            words = emptyList(),
            selectedDefinitionId = null,
            visibleDefinitions = emptyList(),
            visibleExamples = emptyList(),
            visibleExampleSourceIndices = emptyList(),
            visibleExampleInitialIndex = 0,
            visiblePastExamExamples = emptyList(),
            dynamicRootFamilies = emptyList(),
            activePrimaryRoot = null,
            activeWordLevel = 1
        )
    )
    val uiState: StateFlow<WordDetailUiState> = _uiState.asStateFlow()

    // The feed ad slots follow the session's VIP flag.
    init {
        // Property initializers and init blocks run in declaration order, so this block must stay
        // below _uiState, which it updates.
        viewModelScope.launch { appState.createSessionVipView().collect { vip -> _uiState.update { it.copy(isVip = vip) } } }
    }

    private val _messages = MutableSharedFlow<String>()
    val messages: SharedFlow<String> = _messages.asSharedFlow()

    /**
     * This flow has no replay and no buffer. emit suspends until current collectors take the
     * event, and an event emitted while nothing collects is dropped.
     */
    private val _navigationEvents = MutableSharedFlow<WordDetailFinishedEvent>()
    val navigationEvents: SharedFlow<WordDetailFinishedEvent> = _navigationEvents.asSharedFlow()

    /**
     * Holds the plan in loader order. words is the same refs rearranged by the saved queue order,
     * and currentIndex in the UI state always indexes words.
     */
    private var baseWords: List<PlanWordRef> = emptyList()
    private var words: List<PlanWordRef> = emptyList()

    // Normalized word text -> plan entry, used to decide which tapped words can be looked up.
    private var knownWords: Map<String, PlanWordRef> = emptyMap()
    /**
     * Captured at load. The action methods fall back to appState whenever either value is blank.
     */
    private var userId: String = ""
    private var bookId: String = ""

    /**
     * Stays null in browse mode and before load. In every other mode it is written back to storage
     * on each change.
     */
    private var sessionQueueState: WordDetailSessionQueueState? = null

    // Stored word content, with the dictionary row as fallback; never reaches the network.
    private val localWordStore: HybridWordContentStore
        get() = (wordRepository as WordRepositoryImpl).wordContentStore as HybridWordContentStore

    /**
     * Added to the position in words to get the high-risk order index that selectIndex stores.
     */
    private var highRiskStartIndex: Int = 0
    /**
     * The plan's exclusive end order index. moveNextOrFinish stores it when a high-risk batch
     * ends.
     */
    private var highRiskResumeIndex: Int = 0
    /**
     * Offset passed to the next loadNextLevelModeWindow call, and replaced by each window's
     * nextOffset.
     */
    private var levelWindowEnd: Int = 0
    /**
     * When positive, this replaces the loaded list size as the total and bounds displayIndex in
     * level modes.
     */
    private var levelTotalCount: Int = 0
    private var hasMoreLevelWords: Boolean = false
    /**
     * Set for the duration of a window load, so a second trigger that arrives meanwhile returns
     * false instead of loading the same window twice.
     */
    private var isLoadingLevelWindow: Boolean = false

    /**
     * Seeded from the plan and grown after each submitted answer. Its size drives displayIndex
     * outside level modes, and the set is passed to submitAnswer.
     */
    private val completedWordIds: LinkedHashSet<Long> = linkedSetOf()

    private val pendingWordIds: LinkedHashSet<Long> = linkedSetOf()

    /**
     * Seeded from the plan and handed to submitAnswer with every answer.
     */
    private val completedPrimaryRoots: LinkedHashSet<String> = linkedSetOf()

    /**
     * Keyed by upper-cased book id and lower-cased root, as in "GRE::spect". It is cleared on
     * every load.
     */
    private val bookFamilyCache = LinkedHashMap<String, List<BookWordRef>>()

    /**
     * One buffered slot lets emit return at once while a collector is still handling the previous
     * action. With no collector, the action is dropped, because there is no replay.
     */
    private val _events = MutableSharedFlow<WordDetailAction>(extraBufferCapacity = 1)

    /**
     * One-shot audio actions: the screen hands each to the word speaker and then calls
     * consumeTransientEvent, the only path here that clears isPlayingAudio.
     */
    val events: SharedFlow<WordDetailAction> = _events.asSharedFlow()

    fun consumeTransientEvent() = onAudioPlaybackStopped()

    /**
     * The steps are ordered: reset state, check user and book, load the plan, build or restore the
     * queue, then select the first card. selectIndex runs before this function returns; only the
     * wide root prefetch is left running afterwards.
     */
    suspend fun load(modeRoute: String, wordId: Long?) {
        val mode = WordDetailMode.parseMode(modeRoute)
        val currentUserId = appState.userId.value ?: ""
        val currentBookId = appState.currentBookId.value.trim()
        // This value is the plan date for the saved-session lookups below and for matching a saved
        // queue state.
        val day = coil3.network.g.M()
        // isLoading stays true until selectIndex or one of the early returns below writes false.
        _uiState.update {
            it.copy(
                isLoading = true,
                mode = mode.routeValue,
                lookupResult = null,
                isFinished = false,
                error = null
            )
        }
        // Every session field is reset here, so a second load on the same ViewModel cannot mix in
        // the previous plan, queue or completion sets.
        userId = currentUserId
        bookId = currentBookId
        baseWords = emptyList()
        words = baseWords
        knownWords = emptyMap()
        sessionQueueState = null
        completedWordIds.clear()
        pendingWordIds.clear()
        completedPrimaryRoots.clear()
        bookFamilyCache.clear()
        highRiskStartIndex = 0
        highRiskResumeIndex = 0
        levelWindowEnd = 0
        levelTotalCount = 0
        hasMoreLevelWords = false
        isLoadingLevelWindow = false

        // Browse mode works without a signed-in user or a current book; every other mode needs
        // both and shows the mode's empty message.
        if (mode != WordDetailMode.BROWSE && (currentUserId.isBlank() || currentBookId.isBlank())) {
            _uiState.update {
                it.copy(
                    isLoading = false,
                    word = null,
                    currentIndex = 0,
                    displayIndex = 0,
                    totalCount = 0,
                    error = mode.emptyMessage,
                    words = emptyList()
                )
            }
            return
        }

        // Each saved position is keyed by user, book, the plan date value and the mode's route,
        // but each mode reads only its own.
        val studyPosition = sharedAppKVManager.findActiveStudySession(currentUserId, currentBookId, day, WordDetailMode.STUDY.routeValue)
        val reviewPosition = sharedAppKVManager.findActiveStudySession(currentUserId, currentBookId, day, WordDetailMode.REVIEW.routeValue)
        val highRiskPosition = sharedAppKVManager.findActiveStudySession(currentUserId, currentBookId, day, WordDetailMode.HIGH_RISK.routeValue)
        // Basic and extension share loadLevelMode with levels 0 and 2, the same numbers used by
        // tryLoadNextLevelWindow and saveWordPosition.
        val plan = when (mode) {
            WordDetailMode.STUDY -> wordDetailPlanLoader.loadStudyMode(currentUserId, currentBookId, 1, studyPosition)
            WordDetailMode.REVIEW -> wordDetailPlanLoader.loadReviewMode(currentUserId, currentBookId, 1, reviewPosition)
            WordDetailMode.BASIC -> wordDetailPlanLoader.loadLevelMode(currentUserId, currentBookId, 0, mode)
            WordDetailMode.FAVORITES -> wordDetailPlanLoader.loadFavoritesMode(currentUserId, currentBookId, mode)
            WordDetailMode.EXTENSION -> wordDetailPlanLoader.loadLevelMode(currentUserId, currentBookId, 2, mode)
            WordDetailMode.HIGH_RISK -> wordDetailPlanLoader.loadHighRiskMode(currentUserId, currentBookId, highRiskPosition, mode)
            WordDetailMode.BROWSE -> wordDetailPlanLoader.loadBrowseMode(currentBookId, wordId)
        }

        baseWords = plan.plan
        // associateBy keeps the last ref for a repeated wordId, so the lookup index holds one
        // entry per word id.
        knownWords = buildCurrentPlanWordIndex(baseWords.associateBy { it.wordId })
        var initialIndex = plan.initialPlanIndex
        completedWordIds.addAll(plan.completedWordIds)
        completedPrimaryRoots.addAll(plan.completedPrimaryRoots)
        // These values are copied for every mode, but only high-risk code reads the first two and
        // only level-mode code reads the rest.
        highRiskStartIndex = plan.startOrderIndex
        highRiskResumeIndex = plan.endOrderIndexExclusive
        levelWindowEnd = plan.levelNextOffset
        levelTotalCount = plan.levelTotalCount
        hasMoreLevelWords = plan.levelHasMore

        // A status message from the loader, when present, takes precedence over the mode's generic
        // empty text.
        if (baseWords.isEmpty()) {
            _uiState.update {
                it.copy(
                    isLoading = false,
                    word = null,
                    currentIndex = 0,
                    displayIndex = 0,
                    totalCount = 0,
                    error = plan.statusMessage ?: mode.emptyMessage,
                    words = emptyList()
                )
            }
            return
        }

        // Browse mode keeps the plan order and never creates or saves a queue state.
        if (mode == WordDetailMode.BROWSE) {
            words = baseWords
        } else {
            val routeValue = mode.routeValue
            // A saved queue is used only when user, book, plan date and route all match this
            // session.
            val savedQueueState = sharedAppKVManager.getWordDetailQueueStates()[routeValue]?.takeIf {
                it.userId == currentUserId && it.bookId == currentBookId && it.planDate == day && it.mode == routeValue
            }
            // The queue state stores word ids as strings, so the plan ids are converted before
            // they are compared.
            val baseWordIds = baseWords.map { it.wordId.toString() }
            // Reuse the saved queue order only when it was built from the same set of words.
            val queueState = if (baseWordIds.isEmpty()) {
                WordDetailSessionQueueState(currentUserId, currentBookId, day, routeValue, emptyList(), emptyList(), 0)
            } else if (savedQueueState != null &&
                savedQueueState.userId == currentUserId &&
                savedQueueState.bookId == currentBookId &&
                savedQueueState.planDate == day &&
                savedQueueState.mode == routeValue &&
                savedQueueState.baseWordIds == baseWordIds
            ) {
                // The saved order is kept, but ids that are no longer in the plan are dropped. If
                // none remain, the plan order is used instead.
                val orderedWordIds = savedQueueState.queueWordIds
                    .filter { baseWordIds.contains(it) }
                    .ifEmpty { baseWordIds }
                // The cursor is clamped to the filtered queue, so a saved cursor of 9 on a five-id
                // queue becomes 4. The floor on lastIndex keeps the range valid, because
                // coerceIn(0, -1) throws. Extra repeat counts are kept only for ids still in the
                // plan.
                savedQueueState.copy(
                    queueWordIds = orderedWordIds,
                    queueCursorIndex = savedQueueState.queueCursorIndex.coerceIn(0, orderedWordIds.lastIndex.coerceAtLeast(0)),
                    scheduledExtraRepeatCounts = savedQueueState.scheduledExtraRepeatCounts.filterKeys { baseWordIds.contains(it) }
                )
            } else {
                // A fresh queue starts in plan order for both the base and queue ids, with the
                // cursor at the plan's initial index.
                WordDetailSessionQueueState(
                    currentUserId,
                    currentBookId,
                    day,
                    routeValue,
                    baseWordIds,
                    baseWordIds,
                    initialIndex.coerceIn(0, baseWordIds.lastIndex.coerceAtLeast(0))
                )
            }
            sessionQueueState = queueState
            // The queue is saved before the first card is shown, so leaving right away still
            // resumes from this order.
            sharedAppKVManager.putWordDetailQueueState(queueState)
            // applyQueueOrder rearranges baseWords to follow the queue ids.
            words = sessionQueueState?.let { SessionQueueOrdering.applyQueueOrder(baseWords, it) } ?: baseWords
        }

        // The queue cursor indexes words, so it replaces the plan's initial index whenever a queue
        // exists.
        sessionQueueState?.let { initialIndex = it.queueCursorIndex }
        selectIndex(initialIndex.coerceIn(0, words.lastIndex.coerceAtLeast(0)))

        // The wide root sync runs in its own coroutine, so load returns as soon as the first card
        // is shown.
        viewModelScope.launch {
            prefetchRootFamilyGraphsAround(initialIndex, true)
        }
    }

    /**
     * The root is the trimmed primaryRoot, or else the first non-blank main root. For example, a
     * blank primaryRoot with mainRoots ["", "spect"] gives "spect". Without a root or a book id,
     * the result is empty.
     */
    suspend fun loadDynamicRootFamilies(
        word: WordSupplementaryInfo,
        examType: ExamType,
        bookId: String
    ): List<RootFamilyMember> {
        var root = word.primaryRoot?.trim() ?: ""
        if (root.isBlank()) {
            root = word.mainRoots.firstOrNull { !it.isBlank() }?.trim() ?: ""
        }
        if (root.isBlank() || bookId.isBlank()) return emptyList()

        // Sorting by wordId before distinctBy keeps one ref per id, and the family comes out in
        // ascending id order.
        val refs = getBookRootFamilyRefs(bookId, root)
            .sortedWith(compareBy { it.wordId })
            .distinctBy { it.wordId }

        val members = ArrayList<RootFamilyMember>()
        for (ref in refs) {
            if (ref.wordId == word.wordId) continue
            // Words not found in the local store are skipped.
            val entity = localWordStore.getWordById(ref.wordId) ?: continue
            val definitions = entity.definitions.orEmpty()
            // Prefer a definition for the current exam, then any non-blank one.
            val definition = definitions.firstOrNull {
                (it.examTypes.isEmpty() || it.examTypes.contains(examType.name) || it.examTypes.contains(ExamType.OTHER.name)) &&
                    !it.definition.isBlank()
            }?.definition
                ?: definitions.firstOrNull { !it.definition.isBlank() }?.definition
                ?: continue
            // A word whose definitions are all blank never reaches this line, because the elvis
            // chain above continues the loop first.
            members.add(RootFamilyMember(entity.wordName, definition))
        }
        // The final dedupe compares trimmed, lower-cased spellings. When "Run" and "run" have
        // different ids, only the lower id's entry is kept.
        return members.distinctBy { it.word.trim().lowercase() }
    }

    /**
     * Level modes may still have words on the server when the end of the loaded list is reached,
     * so one more window is tried before the session is treated as finished.
     */
    suspend fun moveNextOrFinish() {
        val nextIndex = _uiState.value.currentIndex + 1
        if (nextIndex > words.lastIndex) {
            if (tryLoadNextLevelWindow()) {
                // The index is clamped, so a window that added no words reselects the last loaded
                // card.
                selectIndex(nextIndex.coerceAtMost(words.lastIndex))
                prefetchAudioAround(nextIndex.coerceAtMost(words.lastIndex), PrefetchDirection.FORWARD)
                return
            }
        }
        if (nextIndex <= words.lastIndex) {
            selectIndex(nextIndex)
            prefetchAudioAround(nextIndex, PrefetchDirection.FORWARD)
            return
        }

        // Each mode clears its own saved state. Study and review drop their study session, and the
        // level and favorites modes drop their queue. High-risk also stores its exclusive end
        // index so the saved order position moves past this batch.
        when (WordDetailMode.parseMode(_uiState.value.mode)) {
            WordDetailMode.STUDY -> sharedAppKVManager.removeStudySession("study")
            WordDetailMode.REVIEW -> sharedAppKVManager.removeStudySession(WordDetailMode.REVIEW.routeValue)
            WordDetailMode.HIGH_RISK -> {
                val highRisk = WordDetailMode.HIGH_RISK
                sharedAppKVManager.removeWordDetailQueueState(highRisk.routeValue)
                sharedAppKVManager.updateCurrentOrderIndex(highRisk.routeValue, highRiskResumeIndex)
            }
            WordDetailMode.BASIC -> sharedAppKVManager.removeWordDetailQueueState(WordDetailMode.BASIC.routeValue)
            WordDetailMode.EXTENSION -> sharedAppKVManager.removeWordDetailQueueState(WordDetailMode.EXTENSION.routeValue)
            WordDetailMode.FAVORITES -> sharedAppKVManager.removeWordDetailQueueState(WordDetailMode.FAVORITES.routeValue)
            WordDetailMode.BROWSE -> Unit
        }
        // The event is emitted before isFinished is set. completionEventId grows on every finish,
        // so repeated finishes give distinct states.
        _navigationEvents.emit(WordDetailFinishedEvent)
        _uiState.update { it.copy(isFinished = true, completionEventId = it.completionEventId + 1) }
    }

    /**
     * Each index is built through buildWordSupplementaryInfo, which includes a full content fetch.
     * Refs that cannot be built are left out of the audio request.
     */
    suspend fun prefetchDirectionalAudio(index: Int, direction: PrefetchDirection) {
        val indices = audioPrefetchIndices(index, direction)
        if (indices.isEmpty()) return
        val details = indices.mapNotNull { buildWordSupplementaryInfo(words[it]) }
        if (details.isNotEmpty()) {
            wordDetailAudioCoordinator.cacheMissingAudio(details)
        }
    }

    /**
     * Only the shown word changes; currentIndex does not, so next and previous still move relative
     * to the queue. The selected definition is kept if it is still visible.
     */
    fun showWordDetail(word: WordSupplementaryInfo) {
        _uiState.update { state ->
            val content = buildVisibleContent(word, currentExamType(), state.selectedDefinitionId)
            state.copy(
                word = word,
                words = listOf(word),
                selectedDefinitionId = content.selectedDefinitionId,
                visibleDefinitions = content.visibleDefinitions,
                visibleExamples = content.visibleExamples,
                visibleExampleSourceIndices = content.visibleExampleSourceIndices,
                visibleExampleInitialIndex = content.visibleExampleInitialIndex,
                visiblePastExamExamples = content.visiblePastExamExamples,
                activePrimaryRoot = word.primaryRoot,
                activeWordLevel = word.wordLevel
            )
        }
    }

    /**
     * A definition or example passes the filter when it lists no exam types, lists the given exam
     * or lists OTHER. Blank definition ids become "wordId:position" after filtering, so the second
     * visible definition of word 42 gets "42:1". The requested id is kept if it is visible;
     * otherwise the first definition is selected, or none when the list is empty.
     */
    fun buildVisibleContent(word: WordSupplementaryInfo, examType: ExamType, selectedDefinitionId: String?): DefinitionExampleSelection {
        val definitions = word.definitions
            .filter { it.examTypes.isEmpty() || it.examTypes.contains(examType.name) || it.examTypes.contains(ExamType.OTHER.name) }
            .mapIndexed { index, definition ->
                if (definition.id.isBlank()) definition.copy(id = "${word.wordId}:$index") else definition
            }
        val selectedId = if (definitions.isEmpty()) {
            null
        } else if (selectedDefinitionId != null && definitions.any { it.id == selectedDefinitionId }) {
            selectedDefinitionId
        } else {
            definitions.first().id
        }

        // withIndex keeps each example's position in word.examples, which playExampleSentenceAudio
        // uses to find the source example again.
        val examples = word.examples.withIndex().filter { (_, example) ->
            example.examTypes.isEmpty() || example.examTypes.contains(examType.name) || example.examTypes.contains(ExamType.OTHER.name)
        }
        // Past-exam examples with both sentence and translation blank are dropped.
        val pastExamExamples = word.pastExamExamples
            .filter { it.examTypes.isEmpty() || it.examTypes.contains(examType.name) || it.examTypes.contains(ExamType.OTHER.name) }
            .filter { !(it.sentence.isBlank() && it.translation.isBlank()) }

        val hasLinkedExamples = examples.any { it.value.definitionIds.isNotEmpty() }
        // The carousel starts at the first visible example linked to the selected definition, or
        // at 0 when none is linked.
        val initialExampleIndex = if (selectedId != null && examples.isNotEmpty()) {
            examples.indexOfFirst { it.value.definitionIds.contains(selectedId) }.takeIf { it >= 0 } ?: 0
        } else {
            0
        }

        // The lists are copied into new ArrayLists before they are returned.
        return DefinitionExampleSelection(
            selectedId,
            ArrayList(definitions),
            ArrayList(examples.map { it.value }),
            ArrayList(examples.map { it.index }),
            initialExampleIndex,
            ArrayList(pastExamExamples)
        )
    }

    /**
     * Both callers pass a book id. The match ignores surrounding spaces and case, so " ielts "
     * gives IELTS, while any other value, such as "IELTS_CORE", gives OTHER.
     */
    fun parseExamType(value: String): ExamType {
        return when (value.trim().uppercase()) {
            "GRE" -> ExamType.GRE
            "SAT" -> ExamType.SAT
            "CET4" -> ExamType.CET4
            "CET6" -> ExamType.CET6
            "GMAT" -> ExamType.GMAT
            "NPEE" -> ExamType.NPEE
            "IELTS" -> ExamType.IELTS
            "TOEFL" -> ExamType.TOEFL
            else -> ExamType.OTHER
        }
    }

    fun isLevelMode(mode: WordDetailMode): Boolean =
        mode == WordDetailMode.BASIC || mode == WordDetailMode.EXTENSION

    /**
     * Returns true when words were appended, and false for non-level modes, when no more words
     * remain or while a load is running. The finally block clears the guard even when the loader
     * throws; the exception still propagates.
     */
    suspend fun tryLoadNextLevelWindow(): Boolean {
        val mode = WordDetailMode.parseMode(_uiState.value.mode)
        if (!isLevelMode(mode)) return false
        if (!hasMoreLevelWords || isLoadingLevelWindow) return false
        val level = when (mode) {
            WordDetailMode.BASIC -> 0
            WordDetailMode.EXTENSION -> 2
            else -> return false
        }
        isLoadingLevelWindow = true
        try {
            val window = wordDetailPlanLoader.loadNextLevelModeWindow(userId, bookId, level, levelWindowEnd)
            levelWindowEnd = window.nextOffset
            levelTotalCount = window.totalCount
            hasMoreLevelWords = window.hasMore

            // Refs already in the plan are dropped by wordId, so overlapping windows add no
            // duplicates.
            val newWords = window.refs.filter { candidate -> baseWords.none { it.wordId == candidate.wordId } }
            // If a window adds no words, the result is the window's hasMore flag. The caller can
            // therefore get true with the list unchanged.
            if (newWords.isEmpty()) return window.hasMore

            baseWords = baseWords + newWords
            // The lookup index is rebuilt over the whole plan, one local-store read per word, on
            // every append.
            knownWords = buildCurrentPlanWordIndex(baseWords.associateBy { it.wordId })

            // New words go to the saved queue and are persisted before words is rebuilt from it.
            val queueState = sessionQueueState?.let { current ->
                SessionQueueOrdering.appendWords(newWords, current).also {
                    sharedAppKVManager.putWordDetailQueueState(it)
                }
            }
            sessionQueueState = queueState
            // Without a queue state, the new refs are appended in window order.
            words = queueState?.let { SessionQueueOrdering.applyQueueOrder(baseWords, it) } ?: (words + newWords)
            return true
        } finally {
            isLoadingLevelWindow = false
        }
    }

    /**
     * Words missing from the local store or with a blank name are skipped. A later ref whose
     * normalized key matches an earlier one replaces it.
     */
    suspend fun buildCurrentPlanWordIndex(refsById: Map<Long, PlanWordRef>): Map<String, PlanWordRef> {
        val index = LinkedHashMap<String, PlanWordRef>()
        for ((wordId, ref) in refsById) {
            val entity = localWordStore.getWordById(wordId) ?: continue
            val word = entity.wordName.takeUnless { it.isBlank() } ?: continue
            // Keys are made with the same function that isLookupCandidate applies to tapped words,
            // so both sides match.
            index[com.ot.pubsub.g.a_2.F(word)] = ref
        }
        return index
    }

    /**
     * runCatching turns a failing fetch into null. Both outcomes are logged at warn level with the
     * elapsed milliseconds, and then the local store is tried.
     */
    suspend fun buildWordSupplementaryInfo(ref: PlanWordRef): WordSupplementaryInfo? {
        val startedAt = Clock.System.now().toEpochMilliseconds()
        var entity = runCatching { wordRepository.fetchWordContent(ref.wordId) }.getOrNull()
        val fetchedAt = Clock.System.now().toEpochMilliseconds()
        if (entity != null) {
            Logger.w("WordDetailPerf") {
                "buildWordSupplementaryInfo fetch OK: ${fetchedAt - startedAt}ms wordId=${ref.wordId}"
            }
        } else {
            Clock.System.now().toEpochMilliseconds()
            Logger.w("WordDetailPerf") {
                "buildWordSupplementaryInfo fetch FAIL: ${fetchedAt - startedAt}ms wordId=${ref.wordId}"
            }
        }
        if (entity == null) {
            // Fall back to the locally stored word when the full fetch fails.
            entity = localWordStore.getWordById(ref.wordId) ?: return null
        }
        // Progress is read only when both the session user and book are set; otherwise the mapper
        // gets null.
        val progress = if (userId.isBlank() || bookId.isBlank()) {
            null
        } else {
            progressRepository.getWordProgress(userId, bookId, ref.wordId)
        }
        val detail = WordDetailMapper.toWordDetail(entity, progress, bookId)
        // The plan ref's root takes precedence over the stored root, and the word level always
        // comes from the ref.
        return detail.copy(primaryRoot = ref.primaryRoot ?: entity.primaryRoot, wordLevel = ref.wordLevel)
    }

    fun clearLookupResult() {
        _uiState.update { it.copy(lookupResult = null) }
    }

    /**
     * Returns null when the current index is outside words, for example before load or after an
     * empty plan.
     */
    fun currentPlanWord(): PlanWordRef? = words.getOrNull(_uiState.value.currentIndex)

    /**
     * An initial request always schedules both directions. Otherwise, an index counts as cached
     * only when its plan word is the word now shown and every audio entry for it is cached. The
     * prefetch is scheduled unless at least three indices count.
     */
    fun prefetchAudioAround(index: Int, direction: PrefetchDirection) {
        if (words.isEmpty()) return
        if (direction == PrefetchDirection.INITIAL) {
            schedulePrefetchAround(index, direction)
            return
        }
        val indices = audioPrefetchIndices(index, direction)
        if (indices.isEmpty()) return
        val cachedCount = indices.count { prefetchIndex ->
            val currentWord = _uiState.value.word
                ?.takeIf { words.getOrNull(prefetchIndex)?.wordId == it.wordId }
                ?: return@count false
            wordDetailAudioCoordinator.buildAudioEntries(listOf(currentWord))
                .all { wordDetailAudioCoordinator.wordAudioCache.isCached(it.wordName) }
        }
        if (cachedCount <= 2) {
            schedulePrefetchAround(index, direction)
        }
    }

    /**
     * The empty result of a search is cached too, so a root with no family is not searched again
     * for that book.
     */
    suspend fun getBookRootFamilyRefs(bookId: String, root: String): List<BookWordRef> {
        val normalizedRoot = root.trim().lowercase()
        if (normalizedRoot.isBlank()) return emptyList()
        val cacheKey = "${bookId.trim().uppercase()}::$normalizedRoot"
        bookFamilyCache[cacheKey]?.let { return it }

        // Refs for levels 0, 1 and 2 are read and then filtered by primaryRoot, ignoring case and
        // surrounding spaces.
        val refs = listOf(0, 1, 2).flatMap { level -> wordRepository.getBookWordRefsByLevel(level, bookId) }
        val matched = refs.filter { it.primaryRoot?.trim()?.lowercase() == normalizedRoot }
        bookFamilyCache[cacheKey] = matched
        return matched
    }

    /**
     * Forward covers up to three indices after index, and backward up to two before it. With ten
     * words, forward from 8 gives [9]. Backward from 5 gives [3, 4], from 1 gives [0], and from 0
     * gives none.
     */
    fun audioPrefetchIndices(index: Int, direction: PrefetchDirection): List<Int> {
        if (words.isEmpty()) return emptyList()
        return when (direction) {
            PrefetchDirection.FORWARD -> {
                val start = (index + 1).coerceAtMost(words.lastIndex + 1)
                (start until (start + 3).coerceAtMost(words.size)).toList()
            }
            PrefetchDirection.BACKWARD -> {
                val end = (index - 1).coerceAtLeast(-1)
                val start = (end - 1).coerceAtLeast(0)
                if (end < 0) emptyList() else (start..end).toList()
            }
            PrefetchDirection.INITIAL -> emptyList()
        }
    }

    /**
     * Plan words always qualify, and any other key qualifies if it contains a letter. So "123" is
     * rejected, while "café" is accepted.
     */
    fun isLookupCandidate(word: String): Boolean {
        val key = com.ot.pubsub.g.a_2.F(word)
        if (key.isBlank()) return false
        if (knownWords.containsKey(key)) return true
        return key.any { it.isLetter() }
    }

    fun lookupWord(word: String) {
        viewModelScope.launch {
            // The result opens the lookup dialog over the current card.
            val result = wordLookupResolver.resolveExact(word) ?: return@launch
            _uiState.update { it.copy(lookupResult = result) }
        }
    }

    /**
     * Taps are ignored after the session finished, during a submission, without a word and in
     * browse mode. The session user falls back to appState, and the call returns if that is null
     * too. The book may stay blank.
     */
    fun updateProgress(masteryScore: Int, answerQuality: Int) {
        val state = _uiState.value
        if (state.isFinished || state.isAnswerSubmitting) return
        val word = state.word ?: return
        val mode = WordDetailMode.parseMode(state.mode)
        if (mode == WordDetailMode.BROWSE) return

        var currentUserId = userId
        if (currentUserId.isBlank()) {
            currentUserId = appState.userId.value ?: return
        }
        var currentBookId = bookId
        if (currentBookId.isBlank()) {
            currentBookId = appState.currentBookId.value.trim()
        }
        // The plan ref is captured before the coroutine starts, so the submission uses the card
        // that was answered.
        val planWord = currentPlanWord()
        // The flag is set synchronously, before launch, so a second tap in the same frame already
        // sees a submission in progress.
        _uiState.update { it.copy(isAnswerSubmitting = true) }
        viewModelScope.launch {
            try {
                // The live completion sets are passed in before this word is added to them.
                val result = wordDetailProgressHandler.submitAnswer(
                    mode,
                    word,
                    currentUserId,
                    currentBookId,
                    planWord,
                    masteryScore,
                    answerQuality,
                    completedWordIds,
                    completedPrimaryRoots
                )
                applyUpdatedWord(result.updatedWord)
                // The word is marked completed before moveNextOrFinish, so the next card's
                // displayIndex counts it.
                completedWordIds.add(word.wordId)
                // Review and high-risk answers refresh the review leaderboard; all other modes
                // refresh the study one.
                refreshLeaderboardRankAfterProgress(
                    if (mode == WordDetailMode.REVIEW || mode == WordDetailMode.HIGH_RISK) "review" else "study"
                )
                moveNextOrFinish()
            } finally {
                // The flag is cleared even when submitting fails.
                _uiState.update { it.copy(isAnswerSubmitting = false) }
            }
        }
    }

    /**
     * Selecting a definition moves the example carousel to the first example linked to it.
     */
    fun selectDefinition(definitionId: String) {
        // Only the selection and the carousel start change. An id that is not visible falls back
        // to the first definition.
        _uiState.update { state ->
            val word = state.word ?: return@update state
            val content = buildVisibleContent(word, currentExamType(), definitionId)
            state.copy(
                selectedDefinitionId = content.selectedDefinitionId,
                visibleExampleInitialIndex = content.visibleExampleInitialIndex
            )
        }
    }

    fun goPreviousWord() {
        val previousIndex = _uiState.value.currentIndex - 1
        // Nothing happens on the first card. Unlike moving forward, this path schedules no audio
        // prefetch.
        if (previousIndex >= 0) viewModelScope.launch { selectIndex(previousIndex) }
    }

    /**
     * Without a user and a book the star is only flipped in the local state.
     */
    fun toggleCurrentStar() {
        // The user and book come from the session, falling back to appState. The handler's result
        // replaces the card only if it is still showing the same word.
        val word = _uiState.value.word ?: return
        val currentUserId = userId.ifBlank { appState.userId.value ?: "" }
        val currentBookId = bookId.ifBlank { appState.currentBookId.value.trim() }
        if (currentUserId.isNotBlank() && currentBookId.isNotBlank()) {
            viewModelScope.launch { toggleStar(word, currentUserId, currentBookId, currentPlanWord()) }
        } else {
            _uiState.update { state -> state.copy(word = state.word?.let { it.copy(isCollected = !it.isCollected) }) }
        }
    }

    /**
     * Stars or unstars the word shown in the lookup dialog; without a user and a book nothing is
     * saved.
     */
    fun toggleLookupStar() {
        // toggleStar also calls applyUpdatedWord, so when the dialog word is also the shown card,
        // both update.
        val word = _uiState.value.lookupResult?.wordContent ?: return
        val currentUserId = userId.ifBlank { appState.userId.value ?: "" }
        val currentBookId = bookId.ifBlank { appState.currentBookId.value.trim() }
        if (currentUserId.isBlank() || currentBookId.isBlank()) return
        viewModelScope.launch {
            val result = toggleStar(word, currentUserId, currentBookId, null)
            // The dialog's word takes the new state too, so its next tap unstars what this one starred.
            _uiState.update { state -> state.copy(lookupResult = state.lookupResult?.takeIf { it.wordContent?.wordId == result.wordId }?.copy(wordContent = result) ?: state.lookupResult) }
        }
    }

    /**
     * A mastery of 100 or more counts as already marked easy, so the press unmarks it; lower
     * mastery is raised to 100.
     */
    fun toggleMarkAsEasy() {
        // The easy mark goes through updateProgress with quality 5, which also advances to the
        // next card. Unmarking is ignored in browse mode.
        val word = _uiState.value.word ?: return
        if (word.masteryScore < 100) {
            updateProgress(100, 5)
            return
        }
        val mode = WordDetailMode.parseMode(_uiState.value.mode)
        if (mode == WordDetailMode.BROWSE) return
        // If the session user is blank and appState has none, the call returns.
        val currentUserId = userId.ifBlank { appState.userId.value ?: return }
        val currentBookId = bookId.ifBlank { appState.currentBookId.value.trim() }
        // isFinished is set while the unmark runs, which makes updateProgress ignore taps until
        // unmarkAsEasy's finally clears it.
        _uiState.update { it.copy(isFinished = true) }
        viewModelScope.launch { unmarkAsEasy(mode, word, currentUserId, currentBookId, currentPlanWord()) }
    }

    fun saveCurrentNotes(notes: String) {
        val word = _uiState.value.word ?: return
        val currentUserId = userId.ifBlank { appState.userId.value ?: "" }
        val currentBookId = bookId.ifBlank { appState.currentBookId.value.trim() }
        // Notes are persisted only when both user and book are known; otherwise they live only in
        // the screen state.
        if (currentUserId.isNotBlank() && currentBookId.isNotBlank()) {
            viewModelScope.launch { saveUserNotes(word, currentUserId, currentBookId, currentPlanWord(), notes) }
        } else {
            // Blank notes are kept as null in the local state.
            _uiState.update { state -> state.copy(word = state.word?.copy(userNotes = notes.ifBlank { null })) }
        }
    }

    fun toggleAutoPlay() {
        // The new value is saved to the app store before the state changes, so the next screen
        // starts with it.
        val enabled = !_uiState.value.autoPlayEnabled
        sharedAppKVManager.appStore.putBoolean("study_word_detail_auto_play_enabled", enabled)
        _uiState.update { it.copy(autoPlayEnabled = enabled) }
        // Audio plays only when auto-play is switched on.
        if (enabled) playCurrentWordAudio()
    }

    fun cycleFontSizeLevel() {
        // Cycles 0 to 1 to 2 and back to 0.
        val nextLevel = (_uiState.value.fontSizeLevel + 1) % 3
        sharedAppKVManager.appStore.putInt("study_word_detail_font_size_level", nextLevel)
        _uiState.update { it.copy(fontSizeLevel = nextLevel) }
    }

    fun selectFontStyle(index: Int) {
        // Negative indices become 0; the upper bound is not checked here.
        val styleIndex = index.coerceAtLeast(0)
        sharedAppKVManager.appStore.putInt("study_word_detail_font_style_index", styleIndex)
        _uiState.update { it.copy(fontStyleIndex = styleIndex) }
    }

    fun selectBgColor(index: Int) {
        val colorIndex = index.coerceAtLeast(0)
        sharedAppKVManager.appStore.putInt("study_word_detail_bg_color_index", colorIndex)
        _uiState.update { it.copy(bgColorIndex = colorIndex) }
    }

    /**
     * Toggles star status.
     */
    suspend fun toggleStar(current: WordSupplementaryInfo, userId: String, bookId: String, planRef: PlanWordRef?): WordSupplementaryInfo {
        // The handler's word is returned even if the card has moved on, and toggleLookupStar uses
        // that returned value.
        val result = wordDetailProgressHandler.toggleStar(current, userId, bookId, planRef)
        applyUpdatedWord(result)
        return result
    }

    /**
     * Persists user notes.
     */
    suspend fun saveUserNotes(current: WordSupplementaryInfo, userId: String, bookId: String, planRef: PlanWordRef?, notes: String) {
        // The saved notes reach the screen only if the same word is still shown.
        val result = wordDetailProgressHandler.saveUserNotes(current, userId, bookId, planRef, notes)
        applyUpdatedWord(result)
    }

    /**
     * Removes the easy mark from the current word and resets the state flag afterwards.
     */
    suspend fun unmarkAsEasy(mode: WordDetailMode, current: WordSupplementaryInfo, userId: String, bookId: String, planRef: PlanWordRef?) {
        try {
            // If the handler throws, isFinished is still cleared.
            val result = wordDetailProgressHandler.unmarkMastered(mode, current, userId, bookId, planRef)
            applyUpdatedWord(result)
        } finally {
            _uiState.update { it.copy(isFinished = false) }
        }
    }

    private fun applyUpdatedWord(word: WordSupplementaryInfo) {
        // Results for a word that is no longer shown are dropped. The visible definition and
        // example lists are not rebuilt from the new word.
        _uiState.update { state -> if (state.word?.wordId == word.wordId) state.copy(word = word) else state }
    }

    /**
     * Refresh leaderboard rank cache after progress updates.
     */
    suspend fun refreshLeaderboardRankAfterProgress(leaderboardType: String) {
        // shouldRefresh throttles the rank refresh under the key "leaderboard_rank"; when it
        // returns false, nothing is fetched.
        if (!userProgressSyncManager.shouldRefresh("leaderboard_rank")) return
        LeaderboardDataCache.refreshMyRank(sharedAppKVManager, achievementApi, leaderboardType)
    }

    fun onAudioPlaybackStopped() {
        _uiState.update { it.copy(isPlayingAudio = false) }
    }

    /**
     * The audio is fetched into the cache and played from there; with no URL or a failed download
     * the fallback text is spoken instead.
     */
    fun playAudio(url: String, wordName: String, fallbackText: String = wordName) {
        // A call made while the flag is set is ignored, and the flag is set before the fetch
        // starts.
        if (_uiState.value.isPlayingAudio) return
        _uiState.update { it.copy(isPlayingAudio = true) }
        viewModelScope.launch {
            val localPath = wordDetailAudioCoordinator.fetchAudio(url, wordName)
            // A null or blank local path makes the screen speak the fallback text; otherwise it
            // plays the cached file.
            _events.emit(if (localPath.isNullOrBlank()) SpeakText(fallbackText) else PlayAudio(localPath))
        }
    }

    fun playCurrentWordAudio() {
        val word = _uiState.value.word ?: return
        // With no audio resource, the URL is empty, and the word name is both the cache key and
        // the spoken fallback.
        playAudio(word.audioResources.firstOrNull()?.url.orEmpty(), word.wordName)
    }

    fun playExampleSentenceAudio(index: Int) {
        val state = _uiState.value
        val word = state.word ?: return
        // index is a position in the visible examples. It is mapped back to word.examples, so with
        // source indices [0, 3], index 1 plays examples[3], with cache key "<word>_example_3" when
        // the example id is blank and the English sentence as fallback.
        val sourceIndex = state.visibleExampleSourceIndices.getOrNull(index) ?: return
        val example = word.examples.getOrNull(sourceIndex) ?: return
        playAudio(
            example.url.orEmpty(),
            example.id.ifBlank { "${word.wordName}_example_$sourceIndex" },
            example.english
        )
    }

    suspend fun prefetchRootFamilyGraphsAround(index: Int, wide: Boolean) {
        if (words.isEmpty()) return
        // A radius of 6 around index 1 in ten words covers subList(0, 8). A radius of 2 covers
        // subList(0, 4).
        val radius = if (wide) 6 else 2
        val start = (index - radius).coerceAtLeast(0)
        val end = (index + radius + 1).coerceAtMost(words.size)
        // Blank roots are dropped, and each remaining trimmed root is synced once.
        val roots = words.subList(start, end)
            .mapNotNull { ref -> ref.primaryRoot?.trim()?.takeUnless { it.isBlank() } }
            .distinct()
        if (roots.isNotEmpty()) {
            contentRepository.syncWords(roots)
        }
    }

    fun currentExamType(): ExamType {
        val currentBookId = bookId
        // The session book id is used when set; otherwise the current book in appState decides the
        // exam type.
        return parseExamType(
            if (currentBookId.isBlank()) appState.currentBookId.value.trim() else currentBookId
        )
    }

    fun schedulePrefetchAround(index: Int, direction: PrefetchDirection) {
        if (words.isEmpty()) return
        // An initial request runs forward and then backward in one coroutine, one after the other.
        viewModelScope.launch {
            if (direction == PrefetchDirection.INITIAL) {
                prefetchDirectionalAudio(index, PrefetchDirection.FORWARD)
                prefetchDirectionalAudio(index, PrefetchDirection.BACKWARD)
            } else {
                prefetchDirectionalAudio(index, direction)
            }
        }
    }

    suspend fun selectIndex(index: Int) {
        // Out-of-range indices are ignored and leave the state unchanged.
        if (index < 0 || index >= words.size) return

        // The cursor is saved before the word detail is built, so leaving during the fetch still
        // resumes on this card.
        val queueState = sessionQueueState?.let { current ->
            val updated = if (current.queueWordIds.isEmpty()) {
                current.copy(queueCursorIndex = 0)
            } else {
                current.copy(queueCursorIndex = index.coerceIn(0, current.queueWordIds.lastIndex))
            }
            sharedAppKVManager.putWordDetailQueueState(updated)
            updated
        }
        sessionQueueState = queueState

        val ref = words[index]
        val startedAt = Clock.System.now().toEpochMilliseconds()
        val detail = buildWordSupplementaryInfo(ref)
        val finishedAt = Clock.System.now().toEpochMilliseconds()
        Logger.w("WordDetailPerf") {
            "selectIndex buildWordSupplementaryInfo: ${finishedAt - startedAt}ms index=$index"
        }

        val mode = WordDetailMode.parseMode(_uiState.value.mode)
        val levelTotal = levelTotalCount
        // Level modes show the ref's order index in the whole level, clamped to its total. Other
        // modes show the number of completed words plus the current one if it is not completed,
        // minus one. For example, with 10 words and 3 completed, an open card shows 3 and a
        // completed one shows 2.
        val displayIndex = if (isLevelMode(mode) && levelTotal > 0) {
            ref.orderIndex.coerceIn(0, (levelTotal - 1).coerceAtLeast(0))
        } else {
            val wordId = detail?.wordId ?: ref.wordId
            if (baseWords.isEmpty()) {
                0
            } else {
                // Position counts completed words, plus the current one if it is not completed yet.
                val total = baseWords.size
                val position = if (total <= 0) {
                    0
                } else {
                    val completedCount = completedWordIds.size.coerceAtMost(total)
                    (if (!completedWordIds.contains(wordId)) completedCount + 1 else completedCount)
                        .coerceIn(1, total)
                }
                position - 1
            }
        }

        // Study uses the literal "study" key. High-risk stores its start index plus the position
        // in words rather than ref.orderIndex. The level modes save through the position store
        // with levels 0 and 2.
        when (WordDetailMode.parseMode(_uiState.value.mode)) {
            WordDetailMode.STUDY -> sharedAppKVManager.updateCurrentOrderIndex("study", ref.orderIndex)
            WordDetailMode.REVIEW -> sharedAppKVManager.updateCurrentOrderIndex(WordDetailMode.REVIEW.routeValue, ref.orderIndex)
            WordDetailMode.HIGH_RISK -> sharedAppKVManager.updateCurrentOrderIndex(
                WordDetailMode.HIGH_RISK.routeValue,
                highRiskStartIndex + index
            )
            WordDetailMode.BASIC -> sharedWordPositionStore.saveWordPosition(0, ref.orderIndex, userId, bookId)
            WordDetailMode.EXTENSION -> sharedWordPositionStore.saveWordPosition(2, ref.orderIndex, userId, bookId)
            WordDetailMode.FAVORITES, WordDetailMode.BROWSE -> Unit
        }

        // Exam-type filtering here uses the session book id only. Root families are cleared so the
        // previous word's family is not shown while the new one loads.
        _uiState.update { state ->
            val content = detail?.let { buildVisibleContent(it, parseExamType(bookId), null) }
            val currentLevelTotal = levelTotalCount
            // The total is the level total in level modes, the plan size otherwise, and the size
            // of words as a last resort.
            val totalCount = if (isLevelMode(mode) && currentLevelTotal > 0) {
                currentLevelTotal
            } else if (baseWords.isNotEmpty()) {
                baseWords.size
            } else {
                words.size
            }
            state.copy(
                isLoading = false,
                word = detail,
                currentIndex = index,
                displayIndex = displayIndex,
                totalCount = totalCount,
                lookupResult = null,
                isFinished = false,
                error = if (detail == null) WordDetailMode.parseMode(state.mode).emptyMessage else null,
                words = if (detail != null) listOf(detail) else emptyList(),
                selectedDefinitionId = content?.selectedDefinitionId,
                visibleDefinitions = content?.visibleDefinitions ?: emptyList(),
                visibleExamples = content?.visibleExamples ?: emptyList(),
                visibleExampleSourceIndices = content?.visibleExampleSourceIndices ?: emptyList(),
                visibleExampleInitialIndex = content?.visibleExampleInitialIndex ?: 0,
                visiblePastExamExamples = content?.visiblePastExamExamples ?: emptyList(),
                dynamicRootFamilies = emptyList(),
                activePrimaryRoot = detail?.primaryRoot,
                activeWordLevel = detail?.wordLevel ?: ref.wordLevel
            )
        }

        if (detail != null) {
            val root = detail.primaryRoot
            if (root != null && !root.isBlank()) {
                // Root families load in the background and are applied only if the same word is
                // still shown when they arrive.
                viewModelScope.launch {
                    val families = loadDynamicRootFamilies(detail, currentExamType(), bookId)
                    _uiState.update { state ->
                        if (state.word?.wordId == detail.wordId) state.copy(dynamicRootFamilies = families) else state
                    }
                }
            }
        }
        // Auto-play uses the playAudio guard, so it is ignored while earlier audio has not been
        // reported stopped.
        if (_uiState.value.autoPlayEnabled && detail != null) {
            playCurrentWordAudio()
        }
        if (detail != null) {
            // When the primary audio entry is not cached, the whole word is passed to
            // cacheMissingAudio.
            val request = wordDetailAudioCoordinator.buildPrimaryAudioEntry(detail)
            if (request != null && !wordDetailAudioCoordinator.wordAudioCache.isCached(request.wordName)) {
                wordDetailAudioCoordinator.cacheMissingAudio(listOf(detail))
            }
        }
        // Load the next level window when the user gets close to the end of the loaded words.
        if (isLevelMode(WordDetailMode.parseMode(_uiState.value.mode)) &&
            hasMoreLevelWords &&
            !isLoadingLevelWindow &&
            words.lastIndex - index <= 12
        ) {
            // The threshold is 12 words from the end. With 50 words loaded, index 38 leaves 11 and
            // starts the next window in the background.
            viewModelScope.launch {
                tryLoadNextLevelWindow()
            }
        }
        // The narrow root sync runs inline, so selectIndex returns only after it ends.
        prefetchRootFamilyGraphsAround(index, false)
    }
}
