/*
 * Builds the vocabulary list screen for the current user and book. It pages book word references
 * from the word repository, adds each word's progress, content and root metadata, and publishes
 * the result as a StateFlow, with toast and navigation events on a SharedFlow. Modes other than
 * favorites load counts, root letters and a first page in parallel, then move a window of loaded
 * words forward, backward, to a chosen root letter, or to the end; scrollOffset and scrollIndex
 * hold the window's start and end offsets. Favorites mode loads every collected word in one pass
 * and is never cached. Each window change is written to a process-wide cache keyed by user, book
 * and mode, so reopening the same list restores it, while collect and known actions save progress,
 * flag a sync change and patch the shown list in place.
 */
package braneno.app.ui.feature_vocabulary.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import braneno.app.data.local.db.dao.DictDatabaseDao
import braneno.app.data.local.db.dao.RootAffixVariantDao
import braneno.fu.app.data.state.AppStateHolder
import braneno.app.domain.usecase.UserProgressSyncManager
import braneno.app.ui.feature_word_detail.WordDetailMode
import app.common.WordRepository
import app.common.ProgressRepository
import app.concurrency.SM2Scheduler
import app.model.BookWordRef
import app.model.UserWordProgress
import app.model.WordContent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.LinkedHashMap
import braneno.fu.app.data.repository.impl.WordRepositoryImpl
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlin.time.Clock
import util.roundToTenth

/**
 * 词汇列表 ViewModel：读取内置词库（bookId）+ 用户进度（user_word_progress），合并为词根列表展示。
 */
class VocabularyListViewModel(
    private val appState: AppStateHolder,
    private val wordRepository: WordRepository,
    private val progressRepository: ProgressRepository,
    private val userProgressSyncManager: UserProgressSyncManager,
    private val dictDatabaseDao: DictDatabaseDao,
    private val rootAffixVariantDao: RootAffixVariantDao
) : ViewModel() {

    /**
     * Members here are shared by every instance of the view model, so the cache outlives a single
     * screen instance within the process.
     */
    companion object {
        // Access-ordered cache of recent list states, keeping at most 6 entries.
        private val listCache = object : LinkedHashMap<VocabularyListCacheKey, VocabularyListCacheEntry>(8, 0.75f, true) {
            // LinkedHashMap calls this after each put; returning true once size passes 6 evicts
            // the least recently accessed entry, because the constructor's third argument selects
            // access order, so a read in load() also counts as use.
            override fun removeEldestEntry(
                eldest: MutableMap.MutableEntry<VocabularyListCacheKey, VocabularyListCacheEntry>?
            ): Boolean {
                return size > 6
            }
        }

        /**
         * Gives the level number passed to the catalog and progress queries: BASIC is 0, EXTENSION
         * is 2, and every other mode, FAVORITES included, is 1.
         */
        private fun modeIndex(mode: WordDetailMode): Int {
            return when (mode) {
                WordDetailMode.BASIC -> 0
                WordDetailMode.EXTENSION -> 2
                else -> 1
            }
        }

        /**
         * Any mode without its own case falls back to the generic list title.
         */
        private fun titleForMode(mode: WordDetailMode): String {
            return when (mode) {
                WordDetailMode.BASIC -> "基础词"
                WordDetailMode.EXTENSION -> "扩展词"
                WordDetailMode.FAVORITES -> "我的收藏"
                else -> "词汇列表"
            }
        }
    }

    /**
     * Supplies the interval, easiness and next review time used when a word is marked known.
     */
    private val sm2Scheduler = SM2Scheduler()
    /**
     * Starts as loading in BASIC mode with an empty list until load() fills it.
     */
    private val stateFlow = MutableStateFlow(
        VocabularyListUiState(
            isLoading = true,
            isLoadingMore = false,
            isLoadingPrevious = false,
            hasMore = false,
            hasPrevious = false,
            favoritesShowCollected = false,
            favoritesShowKnown = false,
            mode = WordDetailMode.BASIC,
            title = "基础词",
            emptyHint = "",
            words = emptyList(),
            availableLetters = emptySet(),
            totalCount = 0,
            learnedCount = 0,
            startEnabled = false,
            selectedWordIds = emptySet(),
            isRefreshing = false,
            errorText = null
        )
    )
    val state: StateFlow<VocabularyListUiState> = stateFlow.asStateFlow()

    /**
     * Created with no replay, so an event emitted while nothing collects it is not kept for a
     * later collector.
     */
    private val eventFlow = MutableSharedFlow<RootWordListEvent>()
    val events = eventFlow.asSharedFlow()
    /**
     * load() stores the user id here and the book id in targetLang; paging, caching and the write
     * methods pass them on as user and book.
     */
    private var sourceLang: String = ""
    private var targetLang: String = ""
    /**
     * scrollIndex is the absolute offset just past the last loaded word, and scrollOffset is the
     * offset of the first one. For example, a jump to a letter with 120 words before it and a
     * 50-word page gives scrollOffset 120 and scrollIndex 170.
     */
    private var scrollIndex: Int = 0
    private var scrollOffset: Int = 0
    /**
     * Works as a busy flag: it is true while a page operation runs, so loadNextPage and
     * loadPreviousPage return early instead of starting an overlapping load.
     */
    private var isInitialized: Boolean = false
    /**
     * Serializes next-page, load-all and jump-to-letter work so that they do not move scrollIndex
     * at the same time.
     */
    private val loadMutex = Mutex()
    /**
     * Returns display items for one page of book references at the given offset, in sortOrder
     * order. The result is empty when either code is blank, when pageSize is zero or less, or when
     * the page has no references.
     */
    private suspend fun loadPageItems(
        sourceLangCode: String,
        targetLangCode: String,
        mode: WordDetailMode,
        filterBookId: String?,
        offset: Int,
        pageSize: Int
    ): List<RootWordItem> {
        val mi = modeIndex(mode)
        if (sourceLangCode.isBlank() || targetLangCode.isBlank() || pageSize <= 0) return emptyList()

        // A non-blank filterBookId selects the root-letter query and is passed as that query's
        // last argument; loadUntilRootLetter sends the target letter here.
        val refs = if (!filterBookId.isNullOrBlank()) {
            wordRepository.getBookWordRefsByLevelAndRootLetterPaged(mi, pageSize, offset, targetLangCode, filterBookId)
        } else {
            wordRepository.getBookWordRefsByLevelPaged(targetLangCode, mi, pageSize, offset)
        }.sortedWith(compareBy<BookWordRef> { it.sortOrder })

        if (refs.isEmpty()) return emptyList()

        // Progress rows are ensured before they are read; placeholderWord still covers any
        // reference whose row does not come back.
        progressRepository.ensureWordProgress(sourceLangCode, targetLangCode, refs)
        val wordProgressList: List<UserWordProgress> = progressRepository.getWordProgress(
            sourceLangCode,
            targetLangCode,
            refs.map { it.wordId }
        )

        // With duplicate wordIds in the progress list, associateBy keeps the last one.
        val progressByWordId = wordProgressList.associateBy { it.wordId }
        val contentById = loadContentMap(refs.map { it.wordId })

        // Only trimmed, non-empty roots are looked up. The metadata map is keyed by lowercase
        // root, so the lookup below lowercases as well.
        val rootMetaByRoot = loadRootMetaMap(refs.mapNotNull { it.primaryRoot?.trim()?.takeIf { root -> root.isNotEmpty() } })

        return refs.map { ref ->
            val progress = progressByWordId[ref.wordId] ?: placeholderWord(ref, sourceLangCode)
            val content = contentById[ref.wordId]
            val rootKey = ref.primaryRoot?.trim()?.lowercase().orEmpty()
            buildItem(progress, content, rootMetaByRoot[rootKey])
        }
    }

    /**
     * Deduplicates roots ignoring case and keeps the first spelling, then makes one batched
     * dictionary query plus one variant-table query per root. Variants come from the dictionary
     * entry's variants text and from the table. Both are cleaned, anything equal to the root is
     * dropped, duplicates are removed ignoring case, and the rest is joined with "、".
     */
    private suspend fun loadRootMetaMap(rawRoots: List<String>): Map<String, RootMeta> {
        val roots = rawRoots
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .distinctBy { it.lowercase() }
        if (roots.isEmpty()) return emptyMap()

        val rootDictList = dictDatabaseDao.getRootDictionaryByRoots(roots)
        // Dictionary rows are keyed by trimmed lowercase root, so a row stored in another case
        // still matches.
        val rootEntityByKey = rootDictList.associateBy { it.root.trim().lowercase() }

        val result = mutableMapOf<String, RootMeta>()
        for (root in roots) {
            val key = root.lowercase()
            val entity = rootEntityByKey[key]
            // Queried with the trimmed root in its original case, once per distinct root.
            val affixVariantsFromTable = rootAffixVariantDao.getBySource(root, "root")
            val meaning = entity?.meaning?.trim().orEmpty()
            val explanation = entity?.explanation?.trim().orEmpty()
            val normalizedRoot = cleanWord(root)
            // The variants text is split on ASCII and full-width separators. For root "spect" with
            // variants "spic, (spect)", cleaning gives "spic" and "spect", and the second is
            // dropped because it equals the root.
            val affixVariantsFromRoot = entity?.variants?.split(',', '，', '、', ';', '；', '/', '|')
                ?.map { cleanWord(it) }
                ?.filter { it.isNotBlank() && it != normalizedRoot }
                .orEmpty()
            val affixVariantsFromTableWords = affixVariantsFromTable
                .map { cleanWord(it.variant) }
                .filter { it.isNotBlank() && it != normalizedRoot }
            val affixVariants = (affixVariantsFromRoot + affixVariantsFromTableWords)
                .distinctBy { it.lowercase() }
                .joinToString("、")
            result[key] = RootMeta(
                meaning = meaning,
                explanation = explanation,
                variants = affixVariants
            )
        }
        return result
    }

    /**
     * Drops ids of zero or less and duplicates, then fetches in chunks of 50; 120 ids become
     * chunks of 50, 50 and 20. A chunk whose fetch throws adds nothing, so its words show their id
     * as the name in buildItem.
     */
    private suspend fun loadContentMap(wordIds: List<Long>): Map<Long, WordContent> {
        if (wordIds.isEmpty()) return emptyMap()
        val contents = mutableListOf<WordContent>()
        wordIds.filter { it > 0L }.distinct().chunked(50).forEach { chunk ->
            contents.addAll(runCatching { wordRepository.fetchWordContentBatch(chunk) }.getOrDefault(emptyList()))
        }
        return contents.associateBy { it.wordId }
    }

    /**
     * The root comes from progress, else from content. Root meaning and explanation prefer the
     * root dictionary metadata, then the root-analysis entry whose root matches ignoring case,
     * then the first analysis entry, and are empty when the root is blank. A word counts as known
     * at masteryScore 100 or more.
     */
    private fun buildItem(p: UserWordProgress, content: WordContent?, rootMeta: RootMeta?): RootWordItem {
        val root = (p.primaryRoot ?: content?.primaryRoot).orEmpty()
        // Analysis entries with blank root, meaning and explanation are hidden from the item.
        val displayWordRoots = content?.rootAnalysis.orEmpty()
            .filter { item ->
                item.root.isNotBlank() || item.meaning.isNotBlank() || !item.explanation.isNullOrBlank()
            }
        val rootMeaning = rootMeta?.meaning.orEmpty().ifBlank {
            root.takeIf { it.isNotBlank() }
                ?.let { current ->
                    displayWordRoots.firstOrNull { it.root.equals(current, ignoreCase = true) }?.meaning
                        ?: displayWordRoots.firstOrNull()?.meaning
                }
                .orEmpty()
        }
        val rootExplanation = rootMeta?.explanation.orEmpty().ifBlank {
            root.takeIf { it.isNotBlank() }
                ?.let { current ->
                    displayWordRoots.firstOrNull { it.root.equals(current, ignoreCase = true) }?.explanation
                        ?: displayWordRoots.firstOrNull()?.explanation
                }
                .orEmpty()
        }
        // Takes only the first definition, with its part of speech in front when that is not
        // blank, for example "n. sight"; with no definitions the result is empty.
        val firstEtymology = content?.definitions?.firstOrNull()?.let { e ->
            buildString {
                if (e.partOfSpeech.isNotBlank()) {
                    append(e.partOfSpeech)
                    append(' ')
                }
                append(e.definition)
            }.trim()
        }.orEmpty()
        // The item's explanation prefers the first non-blank explanation among the analysis
        // entries, then rootExplanation, then the first definition text.
        val rootExplanationFromWordRoots = displayWordRoots
            .firstOrNull { !it.explanation.isNullOrBlank() }
            ?.explanation
            .orEmpty()
            .trim()
            .ifBlank { rootExplanation }
        val explanation = rootExplanationFromWordRoots.ifBlank { firstEtymology }
        // Arguments are positional and must stay in the RootWordItem constructor's order.
        return RootWordItem(
            p.wordId,
            p.sortOrder,
            root,
            rootMeaning,
            rootExplanation,
            rootMeta?.variants.orEmpty(),
            content?.wordName ?: p.wordId.toString(),
            content?.phoneticUS ?: content?.phoneticUK.orEmpty(),
            firstEtymology,
            displayWordRoots,
            explanation,
            p.masteryScore >= 100,
            p.isCollected
        )
    }

    /**
     * Builds an in-memory progress record for a reference that has no stored row: catalog fields
     * come from the reference, easiness is 2.5 and the counters are 0. The arguments are
     * positional in the UserWordProgress constructor's order.
     */
    private fun placeholderWord(ref: BookWordRef, sourceLangCode: String): UserWordProgress {
        return UserWordProgress(
            sourceLangCode,
            ref.bookId,
            ref.wordId,
            ref.wordLevel,
            ref.sortOrder,
            ref.primaryRoot,
            null,
            false,
            null,
            2.5,
            0,
            0,
            0,
            0,
            null,
            null,
            true,
            0L
        )
    }

    /**
     * Trims whitespace, then quotes, square brackets and ASCII or full-width parentheses from both
     * ends, then whitespace again, so " (spic) " becomes "spic".
     */
    private fun cleanWord(raw: String): String {
        return raw.trim()
            .trim('"', '\'', '[', ']', '(', ')', '（', '）')
            .trim()
    }

    /**
     * Loads every collected word for the user and book in one pass with no paging, and builds
     * items the same way as a page. Totals and the learned count are taken from the loaded list
     * itself.
     */
    private suspend fun loadFavoritesMode(
        sourceLangCode: String,
        targetLangCode: String,
        filterBookId: String,
        mode: WordDetailMode
    ) {
        val wordProgressList: List<UserWordProgress> = progressRepository.getCollectedProgress(
            sourceLangCode,
            targetLangCode
        )
        // Words sort by lowercase root first, words without a root sorting as empty, then by
        // sortOrder, then by wordId.
        val sortedList: List<UserWordProgress> = wordProgressList.sortedWith(
            compareBy<UserWordProgress> { it.primaryRoot.orEmpty().lowercase() }
                .thenBy { it.sortOrder }
                .thenBy { it.wordId }
        )
        val contentMap = loadContentMap(sortedList.map { it.wordId })
        val rootMetaByRoot = loadRootMetaMap(sortedList.mapNotNull { it.primaryRoot?.trim()?.takeIf { root -> root.isNotEmpty() } })
        val items = sortedList.map { progress ->
            val content = contentMap[progress.wordId]
            val rootKey = progress.primaryRoot?.trim()?.lowercase().orEmpty()
            buildItem(progress, content, rootMetaByRoot[rootKey])
        }

        stateFlow.update {
            it.copy(
                isLoading = false,
                mode = mode,
                title = titleForMode(mode),
                emptyHint = mode.emptyMessage,
                words = items,
                totalCount = items.size,
                learnedCount = items.count { item -> item.isKnown },
                startEnabled = items.isNotEmpty(),
                isRefreshing = false,
                errorText = null
            )
        }
    }

    /**
     * Skips saving when the user or book id is blank or the mode is FAVORITES. Otherwise it stores
     * the current state with the window end and start under the user, book and mode key, replacing
     * any earlier entry for that key.
     */
    private fun saveCache() {
        val s = stateFlow.value
        val src = sourceLang
        val tgt = targetLang
        if (src.isNotBlank() && tgt.isNotBlank() && s.mode != WordDetailMode.FAVORITES) {
            val key = VocabularyListCacheKey(
                userId = src,
                bookId = tgt,
                mode = s.mode
            )
            listCache[key] = VocabularyListCacheEntry(
                state = s,
                loadedOffset = scrollIndex,
                loadedWindowStartOffset = scrollOffset
            )
        }
    }

    /**
     * Loads the list for a route mode ("basic", "ex", "favorites") of the current user and book; a
     * cached list of the same user, book and mode is shown again as it was left.
     */
    fun load(rawMode: String) {
        // The route string is turned into a WordDetailMode here; the user id falls back to empty
        // when there is no session user.
        val mode = WordDetailMode.parseMode(rawMode)
        val uid = appState.sessionHolder.state.value.userId.orEmpty()
        val bid = appState.bookHolder.state.value.bookId
        // Stored before launching, so later paging and write calls use the same user and book.
        sourceLang = uid
        targetLang = bid
        viewModelScope.launch {
            // Favorites skips the cache and is read again on each load.
            if (mode == WordDetailMode.FAVORITES) {
                loadFavoritesMode(uid, bid, bid, mode)
                return@launch
            }
            // A cache hit restores the list and both window offsets without any query.
            val cached = listCache[VocabularyListCacheKey(uid, bid, mode)]
            if (cached != null) {
                scrollIndex = cached.loadedOffset
                scrollOffset = cached.loadedWindowStartOffset
                stateFlow.value = cached.state
                return@launch
            }
            // The title and empty hint switch to the new mode at once while loading shows.
            stateFlow.update { it.copy(isLoading = true, mode = mode, title = titleForMode(mode), emptyHint = mode.emptyMessage) }
            val result = loadInitial(bid, modeIndex(mode), uid, mode)
            // After the first load the window covers 0 to the page size; with 50 of 320 loaded,
            // hasMore is true.
            scrollIndex = result.items.size
            scrollOffset = 0
            stateFlow.update {
                it.copy(
                    isLoading = false,
                    words = result.items,
                    availableLetters = result.letters,
                    totalCount = result.totalCount,
                    learnedCount = result.masteredCount,
                    hasMore = scrollIndex < result.totalCount,
                    hasPrevious = false,
                    startEnabled = result.totalCount > 0,
                    errorText = null
                )
            }
            saveCache()
        }
    }

    /**
     * coroutineScope returns only after all four async jobs finish, and a failure in one cancels
     * the others and is rethrown. The first page is always offset 0, size 50, with no letter
     * filter.
     */
    private suspend fun loadInitial(
        bid: String,
        userLevel: Int,
        uid: String,
        mode: WordDetailMode,
    ): VocabularyInitialLoadResult = coroutineScope {
        // Counts, letters and the first page are fetched in parallel
        val store = (wordRepository as WordRepositoryImpl).bookCatalogStore
        val totalDeferred = async { store.countBookWordRefsByLevel(userLevel, bid) }
        val masteredDeferred = async { progressRepository.getMasteredCountByLevel(uid, bid, userLevel) }
        val lettersDeferred = async { store.getRootLettersByLevel(userLevel, bid).toSet() }
        val itemsDeferred = async { loadPageItems(uid, bid, mode, null, 0, 50) }
        VocabularyInitialLoadResult(
            totalCount = totalDeferred.await(),
            masteredCount = masteredDeferred.await(),
            letters = lettersDeferred.await(),
            items = itemsDeferred.await(),
        )
    }

    /**
     * Appends the next 50 words after scrollIndex. The state s is captured before launching, so
     * the page uses the mode shown at call time. distinctBy keeps the first copy of a word already
     * present. hasMore turns false when the page is empty or the end reaches the total; at
     * scrollIndex 100 with a total of 130, a 30-word page gives 130 and stops.
     */
    fun loadNextPage() {
        val s = stateFlow.value
        if (isInitialized || !s.hasMore || s.isLoadingMore) return
        // Set before launching, so a second call made before the coroutine runs returns at the
        // guard.
        isInitialized = true
        stateFlow.update { it.copy(isLoadingMore = true) }
        viewModelScope.launch {
            loadMutex.withLock {
                val page = loadPageItems(sourceLang, targetLang, s.mode, null, scrollIndex, 50)
                scrollIndex += page.size
                stateFlow.update { st ->
                    st.copy(
                        isLoadingMore = false,
                        words = (st.words + page).distinctBy { it.id },
                        hasMore = page.isNotEmpty() && scrollIndex < st.totalCount
                    )
                }
                saveCache()
                isInitialized = false
            }
        }
    }

    /**
     * Loads up to 50 words that end at scrollOffset and puts them before the current list. From
     * scrollOffset 120 it reads offset 70, size 50; from 30 it reads offset 0, size 30.
     * hasPrevious becomes false once the start reaches 0.
     */
    fun loadPreviousPage() {
        val s = stateFlow.value
        if (isInitialized || !s.hasPrevious || s.isLoadingPrevious) return
        isInitialized = true
        stateFlow.update { it.copy(isLoadingPrevious = true) }
        viewModelScope.launch {
            val start = (scrollOffset - 50).coerceAtLeast(0)
            val page = loadPageItems(sourceLang, targetLang, s.mode, null, start, scrollOffset - start)
            scrollOffset = start
            stateFlow.update { st ->
                st.copy(isLoadingPrevious = false, words = (page + st.words).distinctBy { it.id }, hasPrevious = start > 0)
            }
            saveCache()
            isInitialized = false
        }
    }

    /**
     * Runs under loadMutex, so it waits for any next-page or jump-to-letter load already holding
     * the lock.
     */
    fun ensureAllPagesLoaded() {
        viewModelScope.launch { loadMutex.withLock { loadAllPages() } }
    }

    /**
     * Reads pages of 50 from scrollIndex until a page is empty or the end reaches totalCount. It
     * then always sets hasMore false and saves the result to the cache.
     */
    private suspend fun loadAllPages() {
        isInitialized = true
        stateFlow.update { it.copy(isLoadingMore = true, isLoadingPrevious = false) }
        // A window that does not start at the top is dropped and loaded again from offset 0.
        if (scrollOffset > 0) {
            scrollIndex = 0
            scrollOffset = 0
            // Clearing the words lets the loop rebuild the list in order from offset 0; hasMore is
            // reset from totalCount so the loop runs.
            stateFlow.update { it.copy(words = emptyList(), hasMore = it.totalCount > 0, hasPrevious = false, isRefreshing = false) }
        }
        val mode = stateFlow.value.mode
        if (stateFlow.value.hasMore) {
            var nextItems = loadPageItems(sourceLang, targetLang, mode, null, scrollIndex, 50)
            while (nextItems.isNotEmpty()) {
                scrollIndex += nextItems.size
                stateFlow.update {
                    // Drop items that are already in the list
                    val merged = (it.words + nextItems).distinctBy { item -> item.id }
                    it.copy(words = merged, hasMore = scrollIndex < it.totalCount, isRefreshing = false)
                }
                if (!stateFlow.value.hasMore) break
                nextItems = loadPageItems(sourceLang, targetLang, mode, null, scrollIndex, 50)
            }
        }
        // Clears both loading flags even when no page was read.
        stateFlow.update { it.copy(isLoadingMore = false, isLoadingPrevious = false, hasMore = false, isRefreshing = false) }
        saveCache()
        isInitialized = false
    }

    /**
     * Replaces the window with the first 50 words of the target root letter. The count of words
     * before that letter gives the absolute offset, so later next and previous pages continue from
     * the right place. The mode is read before launching.
     */
    fun loadUntilRootLetter(target: String) {
        val mode = stateFlow.value.mode
        viewModelScope.launch {
            loadMutex.withLock {
                isInitialized = true
                stateFlow.update { it.copy(isLoadingMore = true) }
                val store = (wordRepository as WordRepositoryImpl).bookCatalogStore
                // Number of words that come before the first word of the target root letter
                val targetIndex = store.countBookWordRefsBeforeRootLetter(
                    level = modeIndex(mode),
                    bookId = targetLang,
                    letter = target
                )
                // The letter filter makes this offset 0 relative to the first word of the letter,
                // not to the whole book.
                val pageWords = loadPageItems(sourceLang, targetLang, mode, target, 0, 50)
                scrollIndex = targetIndex + pageWords.size
                scrollOffset = targetIndex
                stateFlow.update {
                    it.copy(
                        isLoadingMore = false,
                        isLoadingPrevious = false,
                        hasMore = scrollIndex < it.totalCount,
                        hasPrevious = targetIndex > 0,
                        words = pageWords
                    )
                }
                saveCache()
                isInitialized = false
            }
        }
    }

    /**
     * Checks cases in order: an empty list shows the mode's empty message, favorites shows a fixed
     * notice, a list whose learned count has reached a non-zero total shows another notice, and
     * anything else emits StartStudy.
     */
    fun onStartStudyClick() {
        viewModelScope.launch {
            val s = stateFlow.value
            val mode = s.mode
            eventFlow.emit(
                when {
                    s.words.isEmpty() -> ShowToast(mode.emptyMessage)
                    mode == WordDetailMode.FAVORITES ->
                        ShowToast("\u6536\u85CF\u8BCD\u4EC5\u652F\u6301\u67E5\u770B\u8BE6\u60C5\uFF0C\u4E0D\u652F\u6301\u5F00\u59CB\u5B66\u4E60")
                    s.totalCount > 0 && s.learnedCount >= s.totalCount -> ShowToast("\u5DF2\u5168\u90E8\u638C\u63E1")
                    else -> StartStudy(mode)
                }
            )
        }
    }

    /**
     * Emits suspend until delivered, so each tap goes through a launched coroutine.
     */
    fun openWordDetail(wordId: Long) {
        viewModelScope.launch { eventFlow.emit(OpenWordDetail(wordId)) }
    }

    /**
     * Empty sets are ignored. The book and user ids are passed in that order to match
     * setCollectedWords' parameters.
     */
    fun setCollectedBatch(wordIds: Set<Long>, collected: Boolean) {
        if (wordIds.isEmpty()) return
        viewModelScope.launch { setCollectedWords(wordIds, collected, targetLang, sourceLang) }
    }

    fun setKnown(wordIds: Set<Long>, known: Boolean) {
        if (wordIds.isEmpty()) return
        viewModelScope.launch { setKnownWords(wordIds, known, targetLang, sourceLang) }
    }

    /**
     * For each id it looks up the book reference and skips ids not in the book. It takes the
     * stored progress or a placeholder, refreshes the catalog fields, sets the collected flag and
     * modified time, and saves records one at a time. The shown list is then patched: in
     * favorites, un-collecting removes rows and recomputes totals, while other modes only change
     * the star flag.
     */
    private suspend fun setCollectedWords(wordIds: Set<Long>, isCollected: Boolean, bookId: String, userId: String) {
        val updatedAt = Clock.System.now().toEpochMilliseconds()
        wordIds.forEach { wordId ->
            val bookWord = (wordRepository as WordRepositoryImpl)
                .bookCatalogStore.getBookWordRef(bookId, wordId)
                ?: return@forEach
            val existing = progressRepository.getWordProgress(userId, bookId, wordId)
                ?: placeholderWord(bookWord, userId)
            progressRepository.save(
                existing.copy(
                    userId = userId,
                    bookId = bookId,
                    wordId = bookWord.wordId,
                    wordLevel = bookWord.wordLevel,
                    sortOrder = bookWord.sortOrder,
                    primaryRoot = bookWord.primaryRoot,
                    isCollected = isCollected,
                    localModifiedTime = updatedAt
                )
            )
        }
        // Called once per batch after all saves.
        userProgressSyncManager.markChanged("vocabulary_list_collect")
        stateFlow.update { current ->
            val isFavoritesMode = current.mode == WordDetailMode.FAVORITES
            val nextWords = if (isFavoritesMode && !isCollected) {
                current.words.filter { it.id !in wordIds }
            } else {
                current.words.map { word ->
                    if (word.id in wordIds) word.copy(isStarred = isCollected) else word
                }
            }
            current.copy(
                words = nextWords,
                totalCount = if (isFavoritesMode) nextWords.size else current.totalCount,
                learnedCount = if (isFavoritesMode) nextWords.count { it.isKnown } else current.learnedCount,
                startEnabled = if (isFavoritesMode) nextWords.isNotEmpty() else current.totalCount > 0
            )
        }
        saveCache()
    }

    /**
     * Marking unknown resets the SM2 fields to their starting values, sets mastery to 0 and clears
     * the next review time while keeping learnedAt. Marking known uses one of two branches
     * depending on whether learnedAt is already set. Each record is saved on its own, and one sync
     * change is flagged at the end.
     */
    private suspend fun setKnownWords(
        wordIds: Set<Long>,
        isKnown: Boolean,
        bookId: String,
        userId: String
    ) {
        val now = Clock.System.now().toEpochMilliseconds()
        wordIds.forEach { wordId ->
            val ref = (wordRepository as WordRepositoryImpl).bookCatalogStore.getBookWordRef(bookId, wordId)
                ?: return@forEach
            val cur = progressRepository.getWordProgress(userId, bookId, wordId)
                ?: placeholderWord(ref, userId)
            val repetition = cur.repetitionCount
            val easiness = cur.easinessFactor
            val interval = cur.interval
            val updated = when (isKnown) {
                false -> cur.copy(
                    bookId = ref.bookId,
                    wordLevel = ref.wordLevel,
                    sortOrder = ref.sortOrder,
                    primaryRoot = ref.primaryRoot,
                    easinessFactor = 2.5,
                    interval = 0,
                    repetitionCount = 0,
                    masteryScore = 0,
                    consecutiveCorrect = 0,
                    lastReviewTime = now,
                    nextReviewTime = null,
                    localModifiedTime = now,
                )
                true -> {
                    // As an example of the floors below, interval 3 and easiness 2.1 become 7 and
                    // 2.3, while a missing last or next review time is filled from now.
                    if (cur.learnedAt != null) {
                        // Already learned: keep the existing schedule, only enforce minimum values.
                        val newInterval = maxOf(interval, 7)
                        val newEasiness = maxOf(easiness, 2.3).roundToTenth()
                        cur.copy(
                            bookId = ref.bookId,
                            wordLevel = ref.wordLevel,
                            sortOrder = ref.sortOrder,
                            primaryRoot = ref.primaryRoot,
                            easinessFactor = newEasiness,
                            interval = newInterval,
                            repetitionCount = maxOf(repetition, 1),
                            masteryScore = maxOf(cur.masteryScore, 100),
                            consecutiveCorrect = maxOf(cur.consecutiveCorrect, 1),
                            lastReviewTime = cur.lastReviewTime ?: now,
                            nextReviewTime = cur.nextReviewTime
                                ?: sm2Scheduler.nextReviewTime(newInterval, now),
                            localModifiedTime = now,
                        )
                    } else {
                        // A first-time mark is graded as quality 4; the returned triple is read as
                        // interval, easiness and repetition count, and learnedAt is set to now.
                        val (newInterval, newEasiness, newRepetition) = sm2Scheduler.calculate(
                            quality = 4,
                            currentEasinessFactor = easiness,
                            currentInterval = interval,
                            currentRepetitionCount = repetition,
                        )
                        cur.copy(
                            bookId = ref.bookId,
                            wordLevel = ref.wordLevel,
                            sortOrder = ref.sortOrder,
                            primaryRoot = ref.primaryRoot,
                            learnedAt = now,
                            easinessFactor = newEasiness,
                            interval = newInterval,
                            repetitionCount = newRepetition,
                            masteryScore = maxOf(cur.masteryScore, 100),
                            consecutiveCorrect = maxOf(cur.consecutiveCorrect, 1),
                            lastReviewTime = now,
                            nextReviewTime = sm2Scheduler.nextReviewTime(newInterval, now),
                            localModifiedTime = now,
                        )
                    }
                }
            }
            progressRepository.save(updated)
        }
        userProgressSyncManager.markChanged("vocabulary_list_known")
        if (wordIds.isNotEmpty()) {
            stateFlow.update { st ->
                val changed = st.words.count { it.id in wordIds && it.isKnown != isKnown }
                val newWords = st.words.map { w -> if (w.id in wordIds) w.copy(isKnown = isKnown) else w }
                val learned = when (isKnown) {
                    false -> (st.learnedCount - changed).coerceAtLeast(0)
                    true -> (st.learnedCount + changed).coerceAtMost(st.totalCount)
                }
                st.copy(
                    words = newWords,
                    learnedCount = learned,
                    startEnabled = if (st.mode == WordDetailMode.FAVORITES) newWords.isNotEmpty() else st.totalCount > 0,
                )
            }
            saveCache()
        }
    }
}
