/*
 * Builds the screen state for a ring of word roots the user has learned in the current book,
 * together with the words that share the selected root. Public calls go through load, which reads
 * the session and book from the app state and runs loadLevel in the view-model scope. loadLevel
 * gathers the level's words, merges learned roots with any requested root, looks up root meanings,
 * picks one root and builds its entries from dictionary rows and fetched word content. Every step
 * writes only to the single state flow, which is first marked loading and then filled with results
 * or an error message.
 */
package braneno.app.ui.feature_wordring

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.WordRepository
import app.model.WordContent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import braneno.app.data.local.db.dao.DictDatabaseDao
import braneno.app.data.local.db.dao.UserWordProgressDao
import braneno.fu.app.data.local.db.entity.BookWordRelationEntity
import braneno.fu.app.data.local.db.entity.RootDictionaryEntity
import braneno.fu.app.data.local.db.entity.WordDictionaryEntity
import braneno.fu.app.data.repository.impl.WordRepositoryImpl
import braneno.fu.app.data.state.AppStateHolder
import braneno.app.domain.usecase.DailyPlanUseCaseManager

/**
 * 已学词根词语环
 */
class WordRingViewModel(
    private val appState: AppStateHolder,
    private val dictDatabaseDao: DictDatabaseDao,
    private val userWordProgressDao: UserWordProgressDao,
    private val dailyPlanUseCaseManager: DailyPlanUseCaseManager,
    private val wordRepository: WordRepository
) : ViewModel() {

    /**
     * Starts in the loading state at the ALL level with no roots or entries, so the screen shows
     * progress until the first load finishes.
     */
    private val _uiState = MutableStateFlow(
        WordRingUiState(
            isLoading = true,
            bookName = "",
            selectedLevel = WordRingLevel.ALL,
            roots = emptyList(),
            selectedRoot = "",
            entries = emptyList(),
            errorMessage = null
        )
    )
    val uiState: StateFlow<WordRingUiState> = _uiState.asStateFlow()

    /**
     * Holds the root passed to the latest load, so retry can repeat the same request; it is set
     * before the coroutine starts.
     */
    private var currentQuery: String = ""
    /**
     * Book rows for each level, reused across loads; an entry is refetched while its stored list
     * is empty.
     */
    private val levelCache = mutableMapOf<WordRingLevel, List<BookWordRelationEntity>>()

    /** Loads the ring for the current user's book; a null level keeps the selected one. */
    fun load(level: WordRingLevel?, root: String?) {
        // A null root is stored as an empty string, which retry turns back into null.
        currentQuery = root.orEmpty()
        viewModelScope.launch {
            try {
                val book = appState.bookHolder.state.value
                loadLevel(
                    userId = appState.sessionHolder.state.value.userId.orEmpty(),
                    level = level ?: _uiState.value.selectedLevel,
                    bookId = book.bookId,
                    bookTitle = book.bookName,
                    forcedRoot = root
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown so a cancelled load ends the coroutine instead of
                // showing an error.
                throw e
            } catch (e: Exception) {
                // Any other failure clears loading and shows the exception message, or the fixed
                // retry text when the message is null.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = e.message ?: "加载失败，请重试。"
                    )
                }
            }
        }
    }

    /**
     * Repeats the last request at the currently selected level.
     */
    fun retry() = load(_uiState.value.selectedLevel, currentQuery.ifBlank { null })

    /**
     * Passes the current root as the forced root, so it stays in the list and stays selected at
     * the new level even if it is not among the learned roots.
     */
    fun selectLevel(level: WordRingLevel) = load(level, _uiState.value.selectedRoot.ifBlank { null })

    fun selectRoot(root: String) = load(_uiState.value.selectedLevel, root)

    /**
     * Returns word content keyed by word id; non-positive and duplicate ids are dropped and the
     * rest are requested in groups of at most 50.
     */
    private suspend fun loadContentMap(wordIds: List<Long>): Map<Long, WordContent> {
        if (wordIds.isEmpty()) return emptyMap()
        val normalizedIds = wordIds.filter { it > 0 }.distinct()

        val result = mutableListOf<WordContent>()
        normalizedIds.chunked(50).forEach { ids ->
            result.addAll((wordRepository as WordRepositoryImpl).fetchWordContentBatch(ids))
        }
        return result.associateBy { it.wordId }
    }

    /**
     * Returns dictionary rows keyed by word id, queried in groups of at most 900 ids; if two rows
     * share an id, the later one wins.
     */
    private suspend fun loadDictionaryMap(wordIds: List<Long>): Map<Long, WordDictionaryEntity> {
        if (wordIds.isEmpty()) return emptyMap()
        val result = mutableListOf<WordDictionaryEntity>()
        wordIds.chunked(900).forEach { ids ->
            result.addAll(dictDatabaseDao.getDictionaryWordsByIds(ids))
        }
        return result.associateBy { it.wordId }
    }

    /**
     * Turns each book relation into a display entry, preferring fetched word content and falling
     * back to the dictionary row and then to the root summary.
     */
    private suspend fun loadEntriesForRoot(
        relatedRelations: List<BookWordRelationEntity>,
        root: WordRingRootSummary
    ): List<WordRingEntry> {
        if (relatedRelations.isEmpty()) return emptyList()

        val ids = relatedRelations.map { it.wordId }
        val dictionaryMap = loadDictionaryMap(ids)
        var explainMap = loadContentMap(ids)
        // Ids with no content yet; at most 80 of them are sent for loading.
        val missingIds = ids.filter { id -> !explainMap.containsKey(id) }
        val missingBatch = missingIds.take(80)
        // Fetch missing word contents only while few explanations are available, then reload
        if (missingBatch.isNotEmpty() && explainMap.size < 24 && explainMap.size < ids.size) {
            // The content map is read again after this call, so entries built below use whatever
            // content is available by then. Example: 30 ids with 10 contents gives 20 missing, and
            // 10 is under 24, so they are requested; with 25 contents nothing is requested.
            dailyPlanUseCaseManager.loadWordContentsAsync(missingBatch)
            explainMap = loadContentMap(ids)
        }

        return relatedRelations.map { relation ->
            val dictionary = dictionaryMap[relation.wordId]
            val explanation = explainMap[relation.wordId]
            // Definitions come from the content, with the part of speech prefixed when present,
            // for example "n." and "book" give "n. book"; otherwise from the dictionary text split
            // on full-width or ASCII semicolons and newlines; otherwise a single placeholder line.
            val definitions = explanation?.definitions
                ?.mapNotNull { value ->
                    val text = value.definition.trim()
                    if (text.isBlank()) {
                        null
                    } else {
                        val pos = value.partOfSpeech.trim()
                        if (pos.isBlank()) text else "$pos $text"
                    }
                }
                ?.distinct()
                ?.takeIf { it.isNotEmpty() }
                ?: dictionary?.definition
                    ?.split('；', ';', '\n')
                    ?.map { part -> part.trim() }
                    ?.filter { part -> part.isNotBlank() }
                    ?.takeIf { part -> part.isNotEmpty() }
                ?: listOf("暂无释义")

            // Falls back to the dictionary text before its first space or semicolon, so "n. 书；书籍"
            // yields "n.".
            val primaryPartOfSpeech = explanation?.definitions
                ?.firstOrNull { value -> value.partOfSpeech.isNotBlank() }
                ?.partOfSpeech
                ?: dictionary?.definition
                    ?.substringBefore(' ')
                    ?.substringBefore('；')
                    ?.substringBefore(';')
                ?: ""

            // Uses the content's root parts that have a root or a meaning; when none qualify, one
            // part is built from the selected root with "词根" as the default meaning.
            val rootLines = explanation?.rootAnalysis
                ?.filter { value -> value.root.isNotBlank() || value.meaning.isNotBlank() }
                ?.map { value ->
                    WordRingRootPart(
                        part = value.root,
                        meaning = value.meaning
                    )
                }
                ?.ifEmpty {
                    listOf(
                        WordRingRootPart(
                            part = root.root,
                            meaning = root.meaning.orEmpty().ifBlank { "词根" }
                        )
                    )
                }
                ?: listOf(
                    WordRingRootPart(
                        part = root.root,
                        meaning = root.meaning.orEmpty().ifBlank { "词根" }
                    )
                )

            // Takes the last non-blank explanation in the root analysis, then the root summary's
            // explanation, then the first definition.
            val etymology = explanation?.rootAnalysis
                ?.lastOrNull { value -> !value.explanation.isNullOrBlank() }
                ?.explanation
                ?.trim()
                ?.ifBlank { null }
                ?: root.explanation.orEmpty().ifBlank { definitions.firstOrNull().orEmpty() }

            // The word falls back to the id as text when neither source has a name.
            WordRingEntry(
                wordId = relation.wordId,
                word = dictionary?.wordName ?: explanation?.wordName ?: relation.wordId.toString(),
                phonetic = dictionary?.phonetic ?: explanation?.phoneticUS ?: explanation?.phoneticUK ?: "",
                pos = when {
                    // Branches are tried in order and the first match wins, so "n. book" gives
                    // NOUN, "adj." gives ADJECTIVE and an empty value gives OTHER.
                    primaryPartOfSpeech.trim().lowercase().startsWith("n") || primaryPartOfSpeech.contains("noun", ignoreCase = true) || primaryPartOfSpeech.contains("名词", ignoreCase = true) -> WordRingPartOfSpeech.NOUN
                    primaryPartOfSpeech.trim().lowercase().startsWith("v") || primaryPartOfSpeech.contains("verb", ignoreCase = true) || primaryPartOfSpeech.contains("动词", ignoreCase = true) -> WordRingPartOfSpeech.VERB
                    primaryPartOfSpeech.trim().lowercase().startsWith("adj") || primaryPartOfSpeech.contains("adjective", ignoreCase = true) || primaryPartOfSpeech.contains("形容词", ignoreCase = true) -> WordRingPartOfSpeech.ADJECTIVE
                    primaryPartOfSpeech.trim().lowercase().startsWith("adv") || primaryPartOfSpeech.contains("adverb", ignoreCase = true) || primaryPartOfSpeech.contains("副词", ignoreCase = true) -> WordRingPartOfSpeech.ADVERB
                    else -> WordRingPartOfSpeech.OTHER
                },
                definitions = definitions,
                rootAnalysis = rootLines,
                etymology = etymology
            )
        }
    }

    /**
     * Reads every progress row for the user and book with no page limit, keeps learned ones, and
     * returns each root once, compared case-insensitively.
     */
    private suspend fun loadLearnedRoots(
        userId: String,
        bookId: String
    ): List<LearnedRootRef> {
        val learnedWords = userWordProgressDao.getPagedByUserAndBook(userId, bookId, Int.MAX_VALUE, 0)
            .filter { it.learnedAt != null }
        val roots = mutableListOf<LearnedRootRef>()
        val seen = mutableSetOf<String>()

        // A word's root comes from its progress row, else from the book relation; words with
        // neither are skipped.
        learnedWords.forEach { word ->
            val root = word.primaryRoot?.trim()?.takeIf { it.isNotBlank() }
                ?: dictDatabaseDao.getWordRelationByBookAndWord(bookId, word.wordId)?.primaryRoot?.trim()?.takeIf { it.isNotBlank() }
                ?: return@forEach

            val normalized = root.lowercase()
            // The first spelling seen for a root is kept, so "Spect" then "spect" keeps "Spect".
            if (seen.add(normalized)) {
                roots.add(LearnedRootRef(root = root, normalizedRoot = normalized))
            }
        }
        return roots
    }

    /**
     * Puts the screen in the loading state, then fills roots and entries for the given level, or
     * sets an error message when no roots are available.
     */
    suspend fun loadLevel(
        userId: String,
        level: WordRingLevel,
        bookId: String,
        bookTitle: String,
        forcedRoot: String?
    ) {
        _uiState.update {
            it.copy(
                isLoading = true,
                bookName = bookTitle,
                selectedLevel = level,
                errorMessage = null
            )
        }

        // An empty cached list is loaded again from the database
        var levelWords = levelCache.getOrPut(level) { emptyList() }
        if (levelWords.isEmpty()) {
            val wordLevel = level.wordLevel
            val cached = if (wordLevel == null) {
                dictDatabaseDao.getWordsByBook(bookId, Int.MAX_VALUE, 0)
            } else {
                dictDatabaseDao.getWordsByBookAndLevel(bookId, wordLevel)
            }
            levelCache[level] = cached
            levelWords = cached
        }
        // Groups the level's words by trimmed lowercase root so lookups do not depend on case or
        // spacing.
        val levelRootWords = levelWords
            .filter { !it.primaryRoot.isNullOrBlank() }
            .groupBy { it.primaryRoot!!.trim().lowercase() }
            .filterKeys { normalized -> normalized.isNotBlank() }

        val learnedRoots = loadLearnedRoots(userId, bookId)
        val forcedRootTrimmed = forcedRoot?.trim()?.takeIf { it.isNotBlank() }
        val forcedLearnedRoot = if (forcedRootTrimmed != null) {
            val forcedRootNormalized = forcedRootTrimmed.lowercase()
            // The requested root takes the spelling used in the book data when it is present
            // there, for example "SPECT" becomes "spect".
            val forcedCanonicalRoot = levelRootWords[forcedRootNormalized]
                ?.firstOrNull()
                ?.primaryRoot
                ?.trim()
                ?.takeIf { it.isNotBlank() }
                ?: forcedRootTrimmed
            LearnedRootRef(
                root = forcedCanonicalRoot,
                normalizedRoot = forcedRootNormalized
            )
        } else {
            null
        }

        // Learned roots come first, so on a duplicate their spelling is kept over the requested
        // one.
        val rootRefs = (learnedRoots + listOfNotNull(forcedLearnedRoot))
            .distinctBy { it.normalizedRoot }
        if (rootRefs.isEmpty()) {
            _uiState.update {
                it.copy(
                    isLoading = false,
                    selectedLevel = level,
                    roots = emptyList(),
                    entries = emptyList(),
                    errorMessage = "你还没有学过可用词根，先完成几个单词后再来查看轮盘。"
                )
            }
            return
        }

        // Root meanings and explanations are looked up by normalized root.
        val rootDictionary = loadRootDictionaryMap(rootRefs.map { it.root })
        // Roots are sorted by spelling; the word count only orders roots whose spellings are
        // equal.
        val summaries = rootRefs.map { root ->
            val dictionary = rootDictionary[root.normalizedRoot]
            WordRingRootSummary(
                root = root.root,
                meaning = dictionary?.meaning?.trim().orEmpty(),
                explanation = dictionary?.explanation?.trim().orEmpty(),
                wordCount = levelRootWords[root.normalizedRoot]?.size ?: 0
            )
        }.sortedWith(
            compareBy<WordRingRootSummary> { it.root }
                .thenByDescending { it.wordCount }
        )

        val requestedRoot = forcedRoot?.trim()
        // The selection order is the requested root, then the root already selected, then the
        // first in the list, each matched ignoring case.
        val selectedRoot = requestedRoot
            ?.takeIf { requested -> summaries.any { it.root.equals(requested, ignoreCase = true) } }
            ?: _uiState.value.selectedRoot
                .takeIf { current -> summaries.any { it.root.equals(current, ignoreCase = true) } }
            ?: summaries.first().root
        val selectedRootSummary = summaries.firstOrNull { it.root.equals(selectedRoot, ignoreCase = true) }
            ?: summaries.first()

        // Only words of the selected root at this level are built into entries, sorted by
        // lowercase spelling.
        val selectedRootWords = levelRootWords[selectedRootSummary.root.trim().lowercase()].orEmpty()
        val entries = loadEntriesForRoot(selectedRootWords, selectedRootSummary)
            .sortedWith(compareBy { entry -> entry.word.lowercase() })

        _uiState.update {
            it.copy(
                isLoading = false,
                bookName = bookTitle,
                selectedLevel = level,
                roots = summaries,
                selectedRoot = selectedRootSummary.root,
                entries = entries,
                errorMessage = null
            )
        }
    }

    /**
     * Queries the distinct roots in groups of at most 900 and keys the rows by trimmed lowercase
     * root, so "Spect " is found under "spect".
     */
    private suspend fun loadRootDictionaryMap(roots: List<String>): Map<String, RootDictionaryEntity> {
        if (roots.isEmpty()) return emptyMap()
        val result = mutableListOf<RootDictionaryEntity>()
        roots.distinct().chunked(900).forEach { values ->
            result.addAll(dictDatabaseDao.getRootDictionaryByRoots(values))
        }
        return result.associateBy { it.root.trim().lowercase() }
    }
}
