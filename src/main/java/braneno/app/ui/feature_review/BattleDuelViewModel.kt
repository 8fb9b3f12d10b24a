package braneno.app.ui.feature_review

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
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

    private var userId: String? = null
    private var startTime: Long = 0L

    fun load(force: Boolean = false) {
        if (!force) {
            val current = _uiState.value
            // Skips reloading when a finished state already exists (questions, an error or a
            // result), so returning to the screen keeps the current duel; pass force to start
            // over.
            if (!current.isLoading && (current.questions.isNotEmpty() || current.errorMessage != null || current.result != null)) {
                return
            }
        }
        viewModelScope.launch {
            _uiState.value = BattleDuelUiState(isLoading = true)
            
            startTime = kotlin.time.Clock.System.now().toEpochMilliseconds()
            
            val bookId = appSessionStateResolver.resolveBookId()
            val bookName = appSessionStateResolver.resolveBookName()
            // The book id also serves as the stats key, so win and loss counts are tracked per
            // book rather than per account.
            userId = bookId

            if (bookId.isNullOrBlank() || bookName.isBlank()) {
                _uiState.value = BattleDuelUiState(
                    isLoading = false,
                    errorMessage = "请先选择词书，再进入巅峰对决。",
                )
                return@launch
            }

            val stats = pkStatsDao.getByUserId(bookId)

            val candidates = loadCandidates(bookId, bookName)
            val wins = stats?.winCount ?: 0
            val losses = stats?.loseCount ?: 0

            // At least two candidates are needed so a question can offer a wrong option drawn from
            // another word.
            if (candidates.size < 2) {
                _uiState.value = BattleDuelUiState(
                    isLoading = false,
                    errorMessage = "当前已学单词太少，至少背过 2 个有释义的单词后才能对战。",
                    playerScore = wins,
                    opponentScore = losses,
                )
                return@launch
            }

            val rounds = buildRounds(
                candidates = candidates,
                random = Random(startTime),
                questionCount = 10
            )
            
            // Rounds can still be empty when candidates exist but their definitions cannot fill
            // the options.
            if (rounds.isEmpty()) {
                _uiState.value = BattleDuelUiState(
                    isLoading = false,
                    errorMessage = "当前单词释义不足，暂时无法生成对战题目。",
                    playerScore = wins,
                    opponentScore = losses,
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
            // Uses the same seed as the round shuffle, so a given start time always yields the
            // same opponent name and the same question set.
            val opponentName = names[Random(startTime).nextInt(names.size)]

            _uiState.value = BattleDuelUiState(
                isLoading = false,
                questions = rounds,
                selectedOptionIndices = MutableList(rounds.size) { null },
                opponentName = opponentName,
                opponentRating = ranking,
                playerScore = wins,
                opponentScore = losses,
            )
        }
    }

    suspend fun finishDuel(isWin: Boolean) {
        withContext(Dispatchers.IO) {
            // Does nothing when load has not yet resolved a book id, so a duel finished before
            // loading records no result.
            val uid = userId ?: return@withContext
            val now = kotlin.time.Clock.System.now().toEpochMilliseconds()
            val existing = pkStatsDao.getByUserId(uid)
            // First result for this key inserts a row with a count of 1; later results only
            // increment the existing counters.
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
        bookId: String,
        bookName: String,
    ): List<WordMasteryTestCandidate> {
        val progress = userWordProgressDao.getLearnedWordsForMasteryTest(
            bookId = bookId,
            bookName = bookName,
        )
        if (progress.isEmpty()) {
            return emptyList()
        }

        val wordIds = progress.map { it.wordId }.distinct()
        val contentMap = loadContentMap(wordIds)
        val dictionaryMap = loadDictionaryMap(wordIds)

        return progress.mapNotNull { item ->
            val content = contentMap[item.wordId]
            val dictionary = dictionaryMap[item.wordId]
            // The dictionary entry's spelling wins over the content record; a word found in
            // neither source is dropped.
            val word = dictionary?.wordName ?: content?.wordName ?: return@mapNotNull null
            // Content definitions are preferred; the dictionary text is split on ASCII semicolons,
            // full-width semicolons and newlines only when content yields no non-blank definition.
            val definitions = content?.definitions
                ?.mapNotNull { it.definition.trim().takeIf(String::isNotBlank) }
                ?.distinct()
                .orEmpty()
                .ifEmpty {
                    dictionary?.definition
                        ?.split(';', '；', '\n')
                        ?.mapNotNull { it.trim().takeIf(String::isNotBlank) }
                        ?.distinct()
                        ?: emptyList()
                }
            // Words with no usable definition cannot supply options, so they never become
            // candidates.
            if (definitions.isEmpty()) {
                return@mapNotNull null
            }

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
        // Non-positive ids are dropped before fetching content; the dictionary lookup below still
        // receives every id.
        val idSet = ids.filter { it > 0 }.distinct()
        val contents = mutableListOf<WordContent>()
        
        // Content is requested in batches of 50 ids; for example, 120 ids make three calls of 50,
        // 50 and 20.
        idSet.chunked(50).forEach { chunk ->
            // Batch lookup is called on the concrete repository implementation
            val batch = (wordRepository as WordRepositoryImpl).fetchWordContentBatch(chunk)
            contents += batch
        }

        return contents.associateBy { it.wordId }
    }

    private suspend fun loadDictionaryMap(ids: List<Long>): Map<Long, WordDictionaryEntity> {
        // Batches of 900 keep each query's id list under the SQLite bound-parameter limit.
        val dictionaryWords = ids.chunked(900).flatMap { chunk ->
            dictDatabaseDao.getDictionaryWordsByIds(chunk)
        }
        return dictionaryWords.associateBy { it.wordId }
    }
}
