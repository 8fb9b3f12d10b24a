/*
 * Runs a word quiz duel between the player and a simulated opponent, built from words the user has
 * learned in the selected book. load resolves the session, reads the stored win and loss counts,
 * gathers candidate words with definitions from progress, repository and dictionary sources, and
 * publishes the rounds through uiState. selectOption scores each answer and draws a seeded
 * opponent score at the same moment. moveToNext advances to the next round or, after the last one,
 * builds the result and records the win or loss through finishDuel. userId and startTime are set
 * by load and read by the later calls, so load must run first.
 */
package braneno.app.ui.feature_review

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.WordContent
import app.common.WordRepository
import braneno.app.data.local.db.dao.DictDatabaseDao
import braneno.app.data.local.db.dao.PkStatsDao
import braneno.app.data.local.db.dao.UserWordProgressDao
import braneno.fu.app.data.local.db.entity.PkStatsEntity
import braneno.fu.app.data.local.db.entity.WordDictionaryEntity
import braneno.fu.app.data.repository.impl.WordRepositoryImpl
import braneno.app.domain.usecase.AppSessionStateResolver

class BattleDuelViewModel(
    private val appSessionStateResolver: AppSessionStateResolver,
    private val userWordProgressDao: UserWordProgressDao,
    private val dictDatabaseDao: DictDatabaseDao,
    private val pkStatsDao: PkStatsDao,
    private val wordRepository: WordRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(BattleDuelUiState())
    val uiState: StateFlow<BattleDuelUiState> = _uiState.asStateFlow()

    /**
     * While null, finishDuel returns without writing any stats.
     */
    private var userId: String? = null
    /**
     * Epoch milliseconds taken when a load starts; it seeds the Random given to buildRounds, the
     * opponent name and every opponent score draw.
     */
    private var startTime: Long = 0L

    fun load(force: Boolean = false) {
        if (!force) {
            val current = _uiState.value
            // Skips reloading when a finished state already exists (questions or a result), so
            // returning to the screen keeps the current duel; an error loads again; pass force to
            // start over.
            if (!current.isLoading && (current.questions.isNotEmpty() || current.result != null)) {
                return
            }
        }
        viewModelScope.launch {
            // Replacing the whole state, rather than copying it, resets scores, answers, current
            // index and result to the defaults before any data is read.
            _uiState.value = BattleDuelUiState(isLoading = true)
            
            startTime = kotlin.time.Clock.System.now().toEpochMilliseconds()
            
            val sessionUserId = appSessionStateResolver.resolveUserId()
            val bookId = appSessionStateResolver.resolveBookId()
            // The user id keys the win and loss counts.
            userId = sessionUserId

            // A missing or blank user id, or a blank book id, stops the load before any stats are
            // read, so this error shows no win or loss counts.
            if (sessionUserId.isNullOrBlank() || bookId.isBlank()) {
                _uiState.value = BattleDuelUiState(
                    isLoading = false,
                    errorMessage = "请先选择词书，再进入巅峰对决。",
                )
                return@launch
            }

            // A null row means the user has no stored duels yet, so both counts fall back to 0
            // below.
            val stats = pkStatsDao.getByUserId(sessionUserId)

            val candidates = loadCandidates(sessionUserId, bookId)
            val wins = stats?.winCount ?: 0
            val losses = stats?.loseCount ?: 0

            // Fewer than two usable words stops the load here, and buildRounds is never called.
            if (candidates.size < 2) {
                _uiState.value = BattleDuelUiState(
                    isLoading = false,
                    errorMessage = "当前已学单词太少，至少背过 2 个有释义的单词后才能对战。",
                    winCount = wins,
                    loseCount = losses,
                )
                return@launch
            }

            val rounds = buildRounds(
                candidates = candidates,
                random = Random(startTime),
                targetRounds = 10
            )
            
            // buildRounds can still return no rounds from enough candidates, which gets its own
            // message.
            if (rounds.isEmpty()) {
                _uiState.value = BattleDuelUiState(
                    isLoading = false,
                    errorMessage = "当前单词释义不足，暂时无法生成对战题目。",
                    winCount = wins,
                    loseCount = losses,
                )
                return@launch
            }

            // 根据真实战绩计算天梯分数
            // 基础分数 1020，每胜一局加 18 分，每败一局扣 8 分，限制在 960 到 1260 之间。
            val ranking = (1020 + wins * 18 - losses * 8).coerceIn(
                960,
                1260
            )
            
            // 以开始时间为种子随机选择 AI 名字
            val names = listOf("凌霄", "木川", "星野", "鹿鸣", "许衡", "北辰")
            // A fresh Random with the same startTime seed is used, so a given start time always
            // yields the same name.
            val opponentName = names[Random(startTime).nextInt(names.size)]

            // The rating follows the stored record: 5 wins and 3 losses give 1020 + 90 − 24 =
            // 1086. selectedOptionIndices starts with one null per round, and null means
            // unanswered.
            _uiState.value = BattleDuelUiState(
                isLoading = false,
                questions = rounds,
                selectedOptionIndices = MutableList(rounds.size) { null },
                opponentName = opponentName,
                opponentRating = ranking,
                winCount = wins,
                loseCount = losses,
            )
        }
    }

    /** 重新开始对战 */
    fun restart() = load(force = true)

    /** 选择答案，并即时生成对手得分。 */
    fun selectOption(optionIndex: Int) {
        val state = _uiState.value
        val question = state.questions.getOrNull(state.currentIndex)
        val selectedOptions = state.selectedOptionIndices
        // Ignores taps when there is no current question, the duel is settled, the round is
        // already answered or the index is not a valid option.
        if (question == null || state.result != null || selectedOptions.getOrNull(state.currentIndex) != null || optionIndex !in question.options.indices) {
            return
        }
        // A correct answer earns more for weaker words: mastery 70 gives 100 + 30 / 2 = 115, and
        // mastery 20 gives 100 + 40 / 2 = 120, because the bonus is capped at 40. A wrong answer
        // earns 8.
        val playerPoint = if (optionIndex == question.correctOptionIndex) 100 + (100 - question.storedMasteryScore).coerceIn(0, 40) / 2 else 8
        // The seed combines start time, round and rating, so the same duel replays the same
        // opponent draws.
        val random = Random(startTime + state.currentIndex * 97L + state.opponentRating)
        // Integer division truncates: rating 1086 gives 58 + 86 / 18 = 62, and rating 960 gives 58
        // + (−40 / 18) = 56.
        val chance = (58 + (state.opponentRating - 1000) / 18).coerceIn(45, 84)
        // The upper bound is exclusive, so a strong round scores 78 to 115 and a weak one 18 to
        // 45.
        val opponentPoint = if (random.nextInt(100) < chance) random.nextInt(78, 116) else random.nextInt(18, 46)
        // The answer list is copied so the published state's list is not changed in place, while
        // the points are added onto the latest state's totals.
        val updatedOptions = selectedOptions.toMutableList().also { it[state.currentIndex] = optionIndex }
        _uiState.update { latest ->
            latest.copy(
                selectedOptionIndices = updatedOptions,
                playerScore = latest.playerScore + playerPoint,
                opponentScore = latest.opponentScore + opponentPoint
            )
        }
    }

    /** 进入下一题 */
    fun moveToNext() {
        val state = _uiState.value
        // Advancing requires the current round to be answered, so the result is settled only once.
        if (state.result != null || state.selectedOptionIndices.getOrNull(state.currentIndex) == null) return
        if (state.currentIndex < state.questions.lastIndex) {
            _uiState.update { latest -> latest.copy(currentIndex = latest.currentIndex + 1) }
        } else {
            // 最后一题：结算对战结果
            val latestState = _uiState.value
            // Counts the rounds whose recorded choice equals the correct index.
            val correctCount = latestState.questions.mapIndexed { index, question -> latestState.selectedOptionIndices.getOrNull(index) == question.correctOptionIndex }.count { passed -> passed }
            // A tie counts as a win.
            val win = latestState.playerScore >= latestState.opponentScore
            // For example, a loss of 900 to 960 gives −6 because 900 + 80 ≥ 960, while 800 to 960
            // gives −12. The delta is only placed in the result and is not written to the stats.
            val delta = if (win && latestState.opponentRating >= 1120) 18 else if (win) 14 else if (latestState.playerScore + 80 >= latestState.opponentScore) -6 else -12
            val duelResult = BattleDuelResult(latestState.playerScore, latestState.opponentScore, win, correctCount, latestState.questions.size, delta)
            _uiState.update { latest -> latest.copy(result = duelResult) }
            // The result is published before the stats write finishes.
            viewModelScope.launch {
                finishDuel(win)
            }
        }
    }

    suspend fun finishDuel(isWin: Boolean) {
        withContext(Dispatchers.IO) {
            val uid = userId ?: return@withContext
            val now = kotlin.time.Clock.System.now().toEpochMilliseconds()
            val existing = pkStatsDao.getByUserId(uid)
            // The first duel inserts a row with a single win or loss, and later duels increment
            // the existing counts.
            if (existing == null) {
                pkStatsDao.insert(
                    PkStatsEntity(
                        userId = uid,
                        winCount = if (isWin) 1 else 0,
                        loseCount = if (isWin) 0 else 1,
                        updatedAt = now
                    )
                )
            } else {
                if (isWin) {
                    pkStatsDao.incrementWin(uid, now)
                } else {
                    pkStatsDao.incrementLose(uid, now)
                }
            }
        }
    }

    private suspend fun loadCandidates(
        userId: String,
        bookId: String,
    ): List<WordMasteryTestCandidate> {
        // No learned words yields no candidates and skips both lookups.
        val progress = userWordProgressDao.getLearnedWordsForMasteryTest(userId, bookId)
        if (progress.isEmpty()) {
            return emptyList()
        }

        // Duplicate progress entries are looked up once, and distinctBy below keeps only the first
        // candidate per word.
        val wordIds = progress.map { it.wordId }.distinct()
        val contentMap = loadContentMap(wordIds)
        val dictionaryMap = loadDictionaryMap(wordIds)

        return progress.mapNotNull { item ->
            val content = contentMap[item.wordId]
            val dictionary = dictionaryMap[item.wordId]
            // The dictionary name wins over the repository name, and a word found in neither
            // source is dropped.
            val word = dictionary?.wordName ?: content?.wordName ?: return@mapNotNull null
            val definitions = content?.definitions
                ?.mapNotNull { it.definition.trim().takeIf(String::isNotBlank) }
                ?.distinct()
                .orEmpty()
                .ifEmpty {
                    // Used only when the repository content gives no non-blank definitions; it
                    // splits on ASCII and full-width semicolons and on newlines.
                    dictionary?.definition
                        ?.split(';', '；', '\n')
                        ?.mapNotNull { it.trim().takeIf(String::isNotBlank) }
                        ?.distinct()
                        ?: emptyList()
                }
            if (definitions.isEmpty()) {
                return@mapNotNull null
            }

            // The phonetic tries the dictionary, then US, then UK, and falls back to an empty
            // string.
            WordMasteryTestCandidate(
                wordId = item.wordId,
                word = word,
                phonetic = dictionary?.phonetic ?: content?.phoneticUS ?: content?.phoneticUK ?: "",
                definitions = definitions,
                storedMasteryScore = item.masteryScore,
            )
        }.distinctBy { it.wordId }
    }

    private suspend fun loadContentMap(ids: List<Long>): Map<Long, WordContent> {
        // Ids of zero or below are never requested from the repository.
        val idSet = ids.filter { it > 0 }.distinct()
        val contents = mutableListOf<WordContent>()
        
        idSet.chunked(50).forEach { chunk ->
            // Batch lookup is called on the concrete repository implementation
            val batch = runCatching { (wordRepository as WordRepositoryImpl).fetchWordContentBatch(chunk) }.getOrDefault(emptyList())
            contents += batch
        }

        // When the same wordId appears more than once, the last entry wins.
        return contents.associateBy { it.wordId }
    }

    private suspend fun loadDictionaryMap(ids: List<Long>): Map<Long, WordDictionaryEntity> {
        // Each DAO call receives at most 900 ids, and the results are merged into one list.
        val dictionaryWords = ids.chunked(900).flatMap { chunk ->
            dictDatabaseDao.getDictionaryWordsByIds(chunk)
        }
        return dictionaryWords.associateBy { it.wordId }
    }
}
