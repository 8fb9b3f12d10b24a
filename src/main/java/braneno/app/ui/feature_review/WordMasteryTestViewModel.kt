/*
 * Runs a multiple-choice quiz over words the user has learned in the current book, keeping all
 * screen state in one StateFlow. load resolves the session user and book, then builds candidates
 * by joining progress rows with batched content and dictionary lookups. It passes them to
 * buildRounds with a time-seeded Random and the count 20 to get questions. selectOption records
 * one answer per question, and moveToNext advances only once the current question has an answer.
 * On the last question, buildResult scores the run, so callers must call load before selecting or
 * advancing.
 */
package braneno.app.ui.feature_review

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.math.roundToInt
import kotlin.random.Random
import kotlinx.coroutines.launch
import app.model.WordContent
import app.common.WordRepository
import braneno.app.data.local.db.dao.DictDatabaseDao
import braneno.app.data.local.db.dao.UserWordProgressDao
import braneno.fu.app.data.local.db.entity.WordDictionaryEntity
import braneno.fu.app.data.repository.impl.WordRepositoryImpl
import braneno.app.domain.usecase.AppSessionStateResolver

class WordMasteryTestViewModel(
    private val appSessionStateResolver: AppSessionStateResolver,
    private val userWordProgressDao: UserWordProgressDao,
    private val dictDatabaseDao: DictDatabaseDao,
    private val wordRepository: WordRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(WordMasteryTestUiState())
    val uiStateFlow: StateFlow<WordMasteryTestUiState> = _uiState.asStateFlow()

    fun load(forceRefresh: Boolean) {
        if (!forceRefresh) {
            val current = _uiState.value
            // Without a forced refresh, a finished load that ended in questions or a result is kept
            // as is, so returning to the screen does not redraw a new random set; an error loads again.
            if (!current.isLoading && (current.questions.isNotEmpty() || current.result != null)) {
                return
            }
        }

        viewModelScope.launch {
            // Replacing the whole state clears earlier questions, answers and any result, so the
            // screen shows only loading while the session and database reads run.
            _uiState.value = WordMasteryTestUiState(isLoading = true)
            val sessionUserId = appSessionStateResolver.resolveUserId()
            val bookId = appSessionStateResolver.resolveBookId()
            // Only the user id can be null. Both values must be non-blank, because they scope the
            // progress query.
            if (sessionUserId.isNullOrBlank() || bookId.isBlank()) {
                _uiState.value = WordMasteryTestUiState(
                    isLoading = false,
                    errorMessage = "请先选择词书，再来做单词测试。",
                )
                return@launch
            }

            val candidates = loadCandidates(sessionUserId, bookId)
            if (candidates.isEmpty()) {
                _uiState.value = WordMasteryTestUiState(
                    isLoading = false,
                    errorMessage = "你还没有可测试的已背单词，先去背几个词再来吧。",
                )
                return@launch
            }

            val questions = buildRounds(
                candidates,
                Random(kotlin.time.Clock.System.now().toEpochMilliseconds()),
                20,
            )

            // Candidates can exist yet yield no question from buildRounds, so this case gets its
            // own message.
            if (questions.isEmpty()) {
                _uiState.value = WordMasteryTestUiState(
                    isLoading = false,
                    errorMessage = "当前已背单词的释义数据不足，暂时还不能生成测试。",
                )
                return@launch
            }

            _uiState.value = WordMasteryTestUiState(
                isLoading = false,
                infoMessage = if (questions.size >= 20) {
                    "已从背过的单词里随机抽取 20 题，点击答案后会立即判定。"
                } else {
                    "当前共抽取到 ${questions.size} 个可测试单词，本次会全部测完。"
                },
                questions = questions,
                submittedOptionIndices = MutableList(questions.size) { null },
            )
        }
    }

    /**
     * The forced load skips the keep-existing-state check, so even a finished test gets a fresh
     * draw.
     */
    fun restart() = load(true)

    fun selectOption(optionIndex: Int) {
        val state = _uiState.value
        // Before load publishes questions, or past the end, there is nothing to answer.
        val currentQuestion = state.questions.getOrNull(state.currentIndex) ?: return
        // Answers are final: once the slot is filled or the result exists, later taps are ignored.
        if (state.result != null || state.submittedOptionIndices.getOrNull(state.currentIndex) != null) {
            return
        }
        if (optionIndex !in currentQuestion.options.indices) {
            return
        }

        // The copy leaves the old state's list untouched, so the new state differs from the old
        // one and the flow emits it.
        val nextIndices = state.submittedOptionIndices.toMutableList().apply {
            this[state.currentIndex] = optionIndex
        }
        _uiState.update { current -> current.copy(submittedOptionIndices = nextIndices) }
    }

    /** Advances to the next question, or finishes the test on the last one. */
    fun moveToNext() {
        val state = _uiState.value
        when {
            state.result != null -> Unit
            // Advancing is blocked until the current question has an answer.
            state.submittedOptionIndices.getOrNull(state.currentIndex) == null -> Unit
            // Answering the last question and moving on produces the result instead of an index
            // past the end.
            state.currentIndex >= state.questions.lastIndex ->
                _uiState.update { current -> current.copy(result = buildResult(current)) }
            else ->
                _uiState.update { current -> current.copy(currentIndex = current.currentIndex + 1) }
        }
    }

    private fun buildResult(state: WordMasteryTestUiState): WordMasteryTestResult {
        val reviewItems = state.questions.mapIndexed { index, question ->
            val selectedOptionIndex = state.submittedOptionIndices.getOrNull(index)
            WordMasteryReviewItem(
                word = question.word,
                phonetic = question.phonetic,
                selectedMeaning = selectedOptionIndex?.let { question.options.getOrNull(it) },
                correctMeaning = question.correctMeaning,
                isCorrect = selectedOptionIndex == question.correctOptionIndex
            )
        }

        val total = state.questions.size
        val correctCount = reviewItems.count { it.isCorrect }
        // The score is the percent correct, rounded. For example, 13 of 20 gives 65.
        val score = if (total == 0) 0 else (correctCount * 100f / total).roundToInt()
        // Stored scores are clamped to 0..100 before averaging. For example, stored scores of 80
        // and 95 average 87.5, which rounds to 88.
        val averageStoredMasteryScore = if (state.questions.isEmpty()) {
            0
        } else {
            state.questions.map { question ->
                question.storedMasteryScore.coerceIn(0, 100)
            }.average().roundToInt()
        }
        val clampedScore = score.coerceIn(0, 100)
        // The bands are checked from the top down. A score of 65 misses 95, 85 and 70, then
        // matches 55 and gets grade C.
        val assessment = when {
            clampedScore >= 95 -> WordMasteryAssessment("S", "接近词霸", "这批背过的单词已经非常稳，继续保持就能长期记住。")
            clampedScore >= 85 -> WordMasteryAssessment("A", "掌握扎实", "大部分单词都能稳定认出，已经形成比较好的记忆。")
            clampedScore >= 70 -> WordMasteryAssessment("B", "掌握不错", "整体掌握度不错，再多复盘几轮就会更稳。")
            clampedScore >= 55 -> WordMasteryAssessment("C", "还需巩固", "已经记住一部分，但仍有不少词需要重点回看。")
            else -> WordMasteryAssessment("D", "建议补强", "这批词还不够牢，建议回到复习里再刷几轮。")
        }

        return WordMasteryTestResult(total, correctCount, score, averageStoredMasteryScore, assessment, reviewItems)
    }

    private suspend fun loadCandidates(userId: String, bookId: String): List<WordMasteryTestCandidate> {
        val learnedWords = userWordProgressDao.getLearnedWordsForMasteryTest(userId, bookId)
        if (learnedWords.isEmpty()) {
            return emptyList()
        }

        // The ids are de-duplicated so each word is fetched once. The final distinctBy then keeps
        // only the first progress row per word.
        val wordIds = learnedWords.map { it.wordId }.distinct()
        val contentMap = loadContentMap(wordIds)
        val dictionaryMap = loadDictionaryMap(wordIds)

        return learnedWords.mapNotNull { progress ->
            val content = contentMap[progress.wordId]
            val dictionary = dictionaryMap[progress.wordId]
            // The dictionary name wins over the content name. A word found in neither source is
            // dropped.
            val word = dictionary?.wordName ?: content?.wordName ?: return@mapNotNull null
            // Prefer the structured definitions; otherwise split the dictionary's definition text.
            val definitions = content?.definitions
                ?.mapNotNull { definition ->
                    definition.definition.trim().takeIf { it.isNotBlank() }
                }
                ?.distinct()
                ?.takeIf { it.isNotEmpty() }
                ?: dictionary?.definition
                    ?.split('；', ';', '\n')
                    ?.map { it.trim() }
                    ?.filter { it.isNotBlank() }
                    ?.distinct()
                    .orEmpty()
            // A word with no usable definition cannot supply a correct meaning, so it is skipped.
            if (definitions.isEmpty()) return@mapNotNull null

            // The phonetic falls back from the dictionary to the US form, then the UK form, and
            // finally to an empty string.
            WordMasteryTestCandidate(
                wordId = progress.wordId,
                word = word,
                phonetic = dictionary?.phonetic
                    ?: content?.phoneticUS
                    ?: content?.phoneticUK
                    .orEmpty(),
                definitions = definitions,
                storedMasteryScore = progress.masteryScore,
            )
        }.distinctBy { it.wordId }
    }

    private suspend fun loadContentMap(wordIds: List<Long>): Map<Long, WordContent> {
        if (wordIds.isEmpty()) return emptyMap()
        // Ids of zero or below are skipped, and lookups go in batches of 50. A batch that throws
        // contributes no content, so its words fall back to dictionary data.
        val positive = wordIds.filter { it > 0L }.distinct()
        return positive.chunked(50)
            .flatMap { chunk -> runCatching { (wordRepository as WordRepositoryImpl).fetchWordContentBatch(chunk) }.getOrDefault(emptyList()) }
            .associateBy { it.wordId }
    }

    private suspend fun loadDictionaryMap(wordIds: List<Long>): Map<Long, WordDictionaryEntity> {
        if (wordIds.isEmpty()) return emptyMap()
        // Ids are queried in batches of 900. Unlike the content lookup, failures here are not
        // caught.
        return wordIds.chunked(900)
            .flatMap { chunk -> dictDatabaseDao.getDictionaryWordsByIds(chunk) }
            .associateBy { it.wordId }
    }
}
