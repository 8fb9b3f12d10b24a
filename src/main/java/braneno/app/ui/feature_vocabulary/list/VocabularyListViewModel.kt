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
import java.util.LinkedHashMap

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

    companion object {
        // Access-ordered cache of recent list states, keeping at most 6 entries.
        private val listCache = object : LinkedHashMap<VocabularyListCacheKey, VocabularyListCacheEntry>(8, 0.75f, true) {
            override fun removeEldestEntry(
                eldest: MutableMap.MutableEntry<VocabularyListCacheKey, VocabularyListCacheEntry>?
            ): Boolean {
                // Because the map is access-ordered, inserting a seventh key evicts the entry that
                // was least recently read or written, not the oldest insert.
                return size > 6
            }
        }

        private fun modeIndex(mode: WordDetailMode): Int {
            // The numeric mode is passed to the word repository. BASIC maps to 0, EXTENSION to 2,
            // and every other mode to 1.
            return when (mode) {
                WordDetailMode.BASIC -> 0
                WordDetailMode.EXTENSION -> 2
                else -> 1
            }
        }

        private fun titleForMode(mode: WordDetailMode): String {
            return when (mode) {
                WordDetailMode.BASIC -> "基础词"
                WordDetailMode.EXTENSION -> "扩展词"
                WordDetailMode.FAVORITES -> "我的收藏"
                else -> "词汇列表"
            }
        }
    }

    private val sm2Scheduler = SM2Scheduler()
    private val stateFlow = MutableStateFlow(
        VocabularyListUiState(
            isLoading = true,
            isAppending = false,
            hasMore = false,
            favoritesShowCollected = false,
            favoritesShowKnown = false,
            mode = WordDetailMode.BASIC,
            title = "基础词",
            emptyHint = "",
            rootGroups = emptyList(),
            totalCount = 0,
            knownCount = 0,
            selectedWordIds = emptySet(),
            isRefreshing = false,
            errorText = null
        )
    )
    val state: StateFlow<VocabularyListUiState> = stateFlow.asStateFlow()

    private val eventFlow = MutableSharedFlow<String>()
    val events = eventFlow.asSharedFlow()
    private var sourceLang: String = ""
    private var targetLang: String = ""
    private var scrollIndex: Int = 0
    private var scrollOffset: Int = 0
    private var isInitialized: Boolean = false
    private suspend fun loadPageItems(
        sourceLangCode: String,
        targetLangCode: String,
        mode: WordDetailMode,
        filterBookId: String?,
        offset: Int,
        pageSize: Int
    ): List<RootWordItem> {
        val mi = modeIndex(mode)
        // A blank language or a non-positive page size returns an empty page without touching any
        // repository.
        if (sourceLangCode.isBlank() || targetLangCode.isBlank() || pageSize <= 0) return emptyList()

        // A non-blank book id restricts the page to that book. Results are then re-sorted by
        // orderIndex so that page order does not depend on the query.
        val refs = if (!filterBookId.isNullOrBlank()) {
            wordRepository.getBookWordRefsByBook(mi, pageSize, offset, targetLangCode, filterBookId)
        } else {
            wordRepository.getBookWordRefs(targetLangCode, mi, pageSize, offset)
        }.sortedWith(compareBy<BookWordRef> { it.orderIndex })

        if (refs.isEmpty()) return emptyList()

        // Progress rows are ensured for this page before they are read back. Any word still
        // missing afterwards falls back to a placeholder below.
        progressRepository.ensureWordProgress(sourceLangCode, targetLangCode, refs)
        val wordProgressList: List<UserWordProgress> = progressRepository.getWordProgress(
            sourceLangCode,
            targetLangCode,
            refs.map { it.wordId }
        )

        val progressByWordId = wordProgressList.associateBy { it.wordId }
        val contentById = loadContentMap(refs.map { it.wordId })

        val rootMetaByRoot = loadRootMetaMap(refs.mapNotNull { it.root?.trim()?.takeIf { root -> root.isNotEmpty() } })

        return refs.map { ref ->
            val progress = progressByWordId[ref.wordId] ?: placeholderWord(ref, sourceLangCode)
            val content = contentById[ref.wordId]
            // The lookup key is the trimmed, lower-cased root, which matches the keys written by
            // loadRootMetaMap. A null or blank root gives an empty key, and no meta is found for
            // it.
            val rootKey = ref.root?.trim()?.lowercase().orEmpty()
            buildItem(progress, content, rootMetaByRoot[rootKey])
        }
    }

    private suspend fun loadRootMetaMap(rawRoots: List<String>): Map<String, RootMeta> {
        // Roots that differ only in case collapse to the first spelling seen. Only that spelling
        // is sent to the dictionary and variant lookups.
        val roots = rawRoots
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .distinctBy { it.lowercase() }
        if (roots.isEmpty()) return emptyMap()

        val rootDictList = dictDatabaseDao.getRootDictionaryByRoots(roots)
        val rootEntityByKey = rootDictList.associateBy { it.root.trim().lowercase() }

        val result = mutableMapOf<String, RootMeta>()
        for (root in roots) {
            val key = root.lowercase()
            val entity = rootEntityByKey[key]
            // This issues one variant query per distinct root, so a page with many different roots
            // makes that many calls.
            val affixVariantsFromTable = rootAffixVariantDao.getBySource(root, "root")
            val meaning = entity?.meaning?.trim().orEmpty()
            val explanation = entity?.explanation?.trim().orEmpty()
            val normalizedRoot = cleanWord(root)
            // Variants may be separated by ASCII or full-width commas, the enumeration comma,
            // semicolons, slash or pipe. Entries equal to the root itself are dropped after
            // cleaning, and the rest are merged case-insensitively with table variants.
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
                affixVariants = affixVariants
            )
        }
        return result
    }

    private suspend fun loadContentMap(wordIds: List<Long>): Map<Long, WordContent> {
        if (wordIds.isEmpty()) return emptyMap()
        val contents = mutableListOf<WordContent>()
        // Non-positive ids are dropped and duplicates removed before fetching. Ids are requested
        // 50 per call, so 120 ids become three calls of 50, 50 and 20.
        wordIds.filter { it > 0L }.distinct().chunked(50).forEach { chunk ->
            contents.addAll(wordRepository.getWordContents(chunk))
        }
        return contents.associateBy { it.wordId }
    }

    private fun buildItem(p: UserWordProgress, content: WordContent?, rootMeta: RootMeta?): RootWordItem {
        val root = (p.root ?: content?.root).orEmpty()
        val displayWordRoots = content?.wordRoots.orEmpty()
            .filter { item ->
                item.root.isNotBlank() || item.meaning.isNotBlank() || !item.explanation.isNullOrBlank()
            }
        // Dictionary meta takes priority. Without it, the word's own root entry whose root matches
        // case-insensitively is used, then its first entry. A blank root yields an empty meaning.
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
        val firstEtymology = content?.definitions?.firstOrNull()?.let { e ->
            buildString {
                if (e.partOfSpeech.isNotBlank()) {
                    append(e.partOfSpeech)
                    append(' ')
                }
                append(e.meaning)
            }.trim()
        }.orEmpty()
        // Any word-root explanation wins over the root-level explanation. If both are blank, the
        // displayed explanation falls back to the first definition, such as "n. apple".
        val rootExplanationFromWordRoots = displayWordRoots
            .firstOrNull { !it.explanation.isNullOrBlank() }
            ?.explanation
            .orEmpty()
            .trim()
            .ifBlank { rootExplanation }
        val explanation = rootExplanationFromWordRoots.ifBlank { firstEtymology }
        return RootWordItem(
            p.wordId,
            p.orderIndex,
            root,
            rootMeaning,
            rootExplanation,
            rootMeta?.affixVariants.orEmpty(),
            content?.word ?: p.wordId.toString(),
            content?.translation ?: content?.definition.orEmpty(),
            firstEtymology,
            displayWordRoots,
            explanation,
            p.masteryLevel >= 100,
            p.isCollected
        )
    }

    /**
     * This stands in for words without stored progress: not collected, zero counters, and an ease
     * factor of 2.5.
     */
    private fun placeholderWord(ref: BookWordRef, sourceLangCode: String): UserWordProgress {
        return UserWordProgress(
            sourceLangCode,
            ref.bookId,
            ref.wordId,
            ref.word,
            ref.orderIndex,
            ref.root,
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

    private fun cleanWord(raw: String): String {
        // Surrounding whitespace, quotes, brackets and full-width parentheses are stripped, so
        // "(spect)" becomes spect. Inner characters are kept.
        return raw.trim()
            .trim('"', '\'', '[', ']', '(', ')', '（', '）')
            .trim()
    }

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
        // Favorites are grouped by lower-cased root, with null roots sorting first as empty
        // strings. Within a group they follow book order, then word id, which keeps the order
        // stable.
        val sortedList: List<UserWordProgress> = wordProgressList.sortedWith(
            compareBy<UserWordProgress> { it.root.orEmpty().lowercase() }
                .thenBy { it.orderIndex }
                .thenBy { it.wordId }
        )
        val contentMap = loadContentMap(sortedList.map { it.wordId })
        val rootMetaByRoot = loadRootMetaMap(sortedList.mapNotNull { it.root?.trim()?.takeIf { root -> root.isNotEmpty() } })
        val items = sortedList.map { progress ->
            val content = contentMap[progress.wordId]
            val rootKey = progress.root?.trim()?.lowercase().orEmpty()
            buildItem(progress, content, rootMetaByRoot[rootKey])
        }

        stateFlow.update {
            it.copy(
                isLoading = false,
                mode = mode,
                title = titleForMode(mode),
                emptyHint = filterBookId,
                rootGroups = items,
                totalCount = items.size,
                knownCount = items.count { item -> item.isKnown },
                isRefreshing = false,
                errorText = null
            )
        }
    }

    private fun saveCache() {
        val s = stateFlow.value
        val src = sourceLang
        val tgt = targetLang
        // Favorites lists are never cached. A blank source or target language also skips caching,
        // since the key would not identify a language pair.
        if (src.isNotBlank() && tgt.isNotBlank() && s.mode != WordDetailMode.FAVORITES) {
            val key = VocabularyListCacheKey(
                sourceLang = src,
                targetLang = tgt,
                mode = s.mode
            )
            listCache[key] = VocabularyListCacheEntry(
                state = s,
                scrollIndex = scrollIndex,
                scrollOffset = scrollOffset
            )
        }
    }

    fun setCollectedBatch(wordIds: Set<Long>, collected: Boolean) {
        if (wordIds.isEmpty()) return
        // There is no effect when the source language is null or the target language is blank
        // after trimming. The write is launched asynchronously, and the ui state is not updated
        // here.
        val mode = appState.sourceLanguage().value ?: return
        val targetLanguage = appState.targetLanguage().value.trim()
        if (targetLanguage.isBlank()) return

        viewModelScope.launch {
            progressRepository.setCollectedBatch(
                sourceLangCode = mode,
                targetLangCode = targetLanguage,
                wordIds = wordIds.toList(),
                collected = collected
            )
        }
    }

    fun setKnown(wordIds: Set<Long>, known: Boolean) {
        if (wordIds.isEmpty()) return
        // The guards match setCollectedBatch: an empty selection or a missing language pair does
        // nothing.
        val mode = appState.sourceLanguage().value ?: return
        val targetLanguage = appState.targetLanguage().value.trim()
        if (targetLanguage.isBlank()) return

        viewModelScope.launch {
            progressRepository.setKnownBatch(
                sourceLangCode = mode,
                targetLangCode = targetLanguage,
                wordIds = wordIds.toList(),
                known = known
            )
        }
    }

}
