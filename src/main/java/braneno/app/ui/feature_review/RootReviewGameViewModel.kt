/*
 * Turns the user's learned words into a map of root nodes and runs the mini games on them. load
 * gathers progress, content, dictionary and root-dictionary rows into RootReviewWord values
 * (pendingWords). It groups them by root into the ordered rootWords, tops up thin roots, records
 * usedWordsByRoot and then publishes. publishState rebuilds every node from rootWords and
 * progressMap each time. Player input goes through updateSession, which replaces only
 * activeSession until it is finished. applyMiniGameResult then merges the result into progressMap,
 * saves it and republishes. startMiniGame finds words only after a load has filled rootWords.
 */
package braneno.app.ui.feature_review

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.WordRepository
import app.model.WordContent
import braneno.app.data.local.db.dao.DictDatabaseDao
import braneno.app.data.local.db.dao.UserWordProgressDao
import braneno.fu.app.data.local.db.entity.RootDictionaryEntity
import braneno.fu.app.data.local.db.entity.WordDictionaryEntity
import braneno.fu.app.data.local.keyvalue.RootReviewMiniGameStoredProgress
import braneno.fu.app.data.local.keyvalue.RootReviewProgressStore
import braneno.fu.app.data.repository.impl.WordRepositoryImpl
import braneno.fu.app.data.state.AppStateHolder
import braneno.app.domain.usecase.DailyPlanUseCaseManager
import kotlin.math.roundToInt
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The root quest map: one node per primary root of the learned words, ordered by root length; a
 * node unlocks once the one before it has passed every mini game. Stars and passes per root and
 * mini game are kept per user and book in [RootReviewProgressStore].
 */
class RootReviewGameViewModel(
    internal val appState: AppStateHolder,
    internal val userWordProgressDao: UserWordProgressDao,
    internal val dictDatabaseDao: DictDatabaseDao,
    internal val rootReviewProgressStore: RootReviewProgressStore,
    private val dailyPlanUseCaseManager: DailyPlanUseCaseManager,
    private val wordRepository: WordRepository,
) : ViewModel() {
    /**
     * publishState replaces the whole value, while updateSession and the first step of load change
     * single fields.
     */
    internal val uiState = MutableStateFlow(RootReviewGameUiState())
    val uiStateFlow: StateFlow<RootReviewGameUiState> = uiState.asStateFlow()

    /**
     * userId and bookId hold the pair of the last full build; load compares against them to skip a
     * rebuild, and applyMiniGameResult saves under them.
     */
    internal var userId: String? = null
    internal var bookId: String? = null
    /**
     * Keys have the form built by progressKey, a root and a game type name joined by "|".
     */
    internal var progressMap: Map<String, RootReviewMiniGameStoredProgress> = emptyMap()
    /**
     * Insertion order matters: publishState numbers levels and chains unlocks in this order.
     */
    internal val rootWords = linkedMapOf<String, List<RootReviewWord>>()
    /**
     * pendingWords holds only learned words, never the supplemented ones.
     */
    internal var pendingWords: List<RootReviewWord> = emptyList()
    internal var usedWordsByRoot: Map<String, List<String>> = emptyMap()

    fun loadMapIfNeeded() {
        // load(false) reuses the built map when the user and book are unchanged; loadMap(true)
        // always rebuilds.
        viewModelScope.launch { load(false) }
    }

    fun loadMap(forceRefresh: Boolean) {
        viewModelScope.launch { load(forceRefresh) }
    }

    private suspend fun load(force: Boolean) {
        // A null user id becomes blank and leads to the error state below.
        val userIdValue = appState.userId.value.orEmpty().trim()
        val bookIdValue = appState.currentBookId.value.trim()
        if (userIdValue.isBlank() || bookIdValue.isBlank()) {
            // The whole state is replaced, which drops any nodes, selection and session.
            uiState.value = RootReviewGameUiState(isLoading = false, errorMessage = "请先选择词书，并学习一些带词根解析的单词，再来闯关。")
            return
        }

        // Same user and book with nodes already built: only refresh the stored progress.
        if (!force && userIdValue == userId && bookIdValue == bookId && uiState.value.nodes.isNotEmpty()) {
            progressMap = rootReviewProgressStore.loadProgress(userIdValue, bookIdValue).toMap()
            republishCurrent()
            return
        }

        // Loading is cleared rather than set here, so existing nodes stay visible while the data is
        // rebuilt.
        uiState.update { it.copy(isLoading = false) }
        userId = userIdValue
        bookId = bookIdValue
        progressMap = rootReviewProgressStore.loadProgress(userIdValue, bookIdValue).toMap()

        // Entities whose primary root is still null or blank after withPrimaryRootFallback are
        // dropped here.
        val learned = userWordProgressDao
            .getLearnedWords(userIdValue, bookIdValue)
            .map { entity -> entity.withPrimaryRootFallback(dictDatabaseDao, bookIdValue) }
            .filter { entity -> !entity.primaryRoot.isNullOrBlank() }

        if (learned.isEmpty()) {
            // The cached words are cleared as well, so startMiniGame finds nothing from an earlier
            // build.
            rootWords.clear()
            pendingWords = emptyList()
            usedWordsByRoot = emptyMap()
            uiState.value = RootReviewGameUiState(
                isLoading = false,
                bookName = appState.currentBookName.value,
                errorMessage = "你还没有学出可闯关的词根，先去学习几个单词吧。",
            )
            return
        }

        val wordIds = learned.map { it.wordId }.distinct()
        // Content rows are topped up before the dictionary lookup, so a word missing stored content
        // can still get definitions and a root analysis from the refreshed map.
        val contentMap = ensureRootReviewContentLowWatermark(wordIds, loadContentMap(wordIds))
        val dictMap = loadDictionaryMap(wordIds)
        // Roots are trimmed here exactly as below, so that the lookup by trimmed root matches.
        val rootDictMap = loadRootDictionaryMap(learned.mapNotNull { entity -> entity.primaryRoot?.trim()?.takeIf { it.isNotBlank() } }.distinct())

        pendingWords = learned.mapNotNull { entity ->
            val content = contentMap[entity.wordId]
            val dict = dictMap[entity.wordId]
            val root = entity.primaryRoot?.trim().orEmpty()
            val rootInfo = rootDictMap[root]
            if (root.isBlank()) return@mapNotNull null

            // Definitions come from the content rows first; only when those yield nothing is the
            // dictionary text split on full-width and ASCII semicolons and newlines, so "a；b;a" gives
            // ["a", "b"].
            val definitions = content?.definitions?.mapNotNull { it.definition.trim().takeIf { value -> value.isNotBlank() } }
                ?.distinct()
                ?.takeIf { it.isNotEmpty() }
                ?: dict?.definition?.split('；', ';', '\n')?.map { it.trim() }?.filter { it.isNotBlank() }?.distinct()
                ?: emptyList()
            // A word with no usable definition is dropped, so later code can call definitions.first()
            // without a check.
            if (definitions.isEmpty()) return@mapNotNull null

            // The analysis entry is matched without regard to case; for example, "Spect" matches
            // root "spect".
            val analysis = content?.rootAnalysis?.firstOrNull { it.root.equals(root, ignoreCase = true) }
            // Meaning falls back from the root dictionary to the matching analysis meaning, then to
            // its explanation; it may still end up blank.
            val meaning = rootInfo?.meaning?.trim().orEmpty()
                .ifBlank { analysis?.meaning?.trim().orEmpty() }
                .ifBlank { analysis?.explanation?.trim().orEmpty() }
            // Never blank: the last fallback is the first definition, which is trimmed and
            // non-blank.
            val rootHint = analysis?.explanation?.trim().orEmpty()
                .ifBlank { content?.mnemonics?.text?.trim().orEmpty() }
                .ifBlank { definitions.first() }

            RootReviewWord(
                wordId = entity.wordId,
                word = dict?.wordName ?: content?.wordName ?: return@mapNotNull null,
                phonetic = dict?.phonetic ?: content?.phoneticUS ?: content?.phoneticUK.orEmpty(),
                primaryRoot = root,
                rootMeaning = meaning,
                definitions = definitions,
                rootHint = rootHint,
                sortOrder = entity.sortOrder,
                masteryScore = entity.masteryScore,
                mainRoots = content?.mainRoots ?: emptyList(),
            )
        }

        // Every learned word was dropped, so there is nothing to build a map from.
        if (pendingWords.isEmpty()) {
            rootWords.clear()
            usedWordsByRoot = emptyMap()
            uiState.value = RootReviewGameUiState(
                isLoading = false,
                bookName = appState.currentBookName.value,
                errorMessage = "当前词书里还没有可用的词根解析数据。",
            )
            return
        }

        // Cleared so roots from an earlier build do not linger; for example, roots "spect", "ab"
        // and "port" end up ordered "ab", "port", "spect".
        rootWords.clear()
        // Roots are ordered by length, then alphabetically, so shorter roots come first; words within
        // a root follow sortOrder, then spelling.
        pendingWords.groupBy { it.primaryRoot }
            .entries
            .sortedWith(compareBy<Map.Entry<String, List<RootReviewWord>>> { it.key.length }.thenBy { it.key })
            .forEach { (root, rows) ->
                rootWords[root] = rows.sortedWith(compareBy<RootReviewWord> { it.sortOrder }.thenBy { it.word })
            }

        // This runs after rootWords is built and before usedWordsByRoot is taken from pendingWords
        // alone, so supplemented words never count as used definitions.
        supplementRootWordsForMiniGames()

        // Built from pendingWords: each root maps to the distinct trimmed definitions of its
        // learned words.
        usedWordsByRoot = pendingWords.groupBy { it.primaryRoot }
            .mapValues { entry ->
                entry.value.flatMap { it.definitions }
                    .map { it.trim() }
                    .filter { it.isNotBlank() }
                    .distinct()
            }

        // The previous selection survives if its root still exists; the error is cleared.
        republishCurrent()
    }

    /** Rebuilds the nodes from [rootWords] and the stored progress, keeping the selection and session. */
    internal fun republishCurrent() {
        val current = uiState.value
        publishState(current.selectedRoot?.root, current.activeSession, null)
    }

    /** Publishes the map with [selectedRoot] (by root) selected and [session] running. */
    fun publishState(selectedRoot: String?, session: MiniGameSession?, errorMessage: String?) {
        // Level numbers are the 1-based position in rootWords.
        val nodes = mutableListOf<RootMapNode>()
        rootWords.entries.forEachIndexed { index, (root, words) ->
            val progress = RootMiniGameType.ordered.map { type ->
                val stored = progressMap[progressKey(root, type)]
                // A game with no stored entry shows 0 stars and not passed.
                MiniGameProgress(type, stored?.stars ?: 0, stored?.passed ?: false)
            }
            nodes += RootMapNode(
                levelIndex = index + 1,
                root = root,
                meaning = words.firstOrNull { it.rootMeaning.isNotBlank() }?.rootMeaning.orEmpty(),
                explanation = words.firstOrNull()?.rootHint.orEmpty(),
                wordCount = words.size,
                averageMastery = words.map { it.masteryScore }.average().takeIf { !it.isNaN() }?.roundToInt() ?: 0,
                unlocked = index == 0 || nodes[index - 1].isCompleted(),
                miniGameProgress = progress,
            )
        }
        uiState.value = RootReviewGameUiState(
            isLoading = false,
            bookName = appState.currentBookName.value,
            nodes = nodes,
            selectedRoot = nodes.firstOrNull { it.root == selectedRoot },
            activeSession = session,
            errorMessage = errorMessage,
        )
    }

    fun selectRoot(node: RootMapNode) {
        // Taps on locked nodes change nothing.
        if (node.unlocked) publishState(node.root, null, null)
    }

    /**
     * closePanel and dismissPopup both clear the selection, the session and any error.
     */
    fun closePanel() = publishState(null, null, null)

    fun dismissPopup() = publishState(null, null, null)

    /** Stores a finished mini game; stars and the pass never go down. */
    fun applyMiniGameResult(result: RootMiniGameResult) {
        // With no running session there is nothing to record.
        val session = uiState.value.activeSession ?: return
        val key = progressKey(session.node.root, session.type)
        val stored = progressMap[key]
        val merged = RootReviewMiniGameStoredProgress(
            maxOf(stored?.stars ?: 0, result.stars.coerceIn(0, 3)),
            (stored?.passed ?: false) || result.passedForUnlock,
        )
        progressMap = progressMap + (key to merged)
        // The whole map is saved each time; with no user or book loaded, the ids are empty
        // strings.
        rootReviewProgressStore.saveProgress(userId.orEmpty(), bookId.orEmpty(), progressMap)
        // The session closes while its root stays selected, and the nodes pick up the new
        // progress, including any unlock.
        publishState(session.node.root, null, null)
    }

    /** Starts (or restarts) [type] on the selected root. */
    fun startMiniGame(type: RootMiniGameType) {
        // This falls back to the running session's node, so a restart works without a selection.
        val node = uiState.value.selectedRoot ?: uiState.value.activeSession?.node ?: return
        val words = rootWords[node.root].orEmpty()
        // The words of every other root are passed along with this root's own words.
        val others = rootWords.filterKeys { it != node.root }.values.flatten()
        val session = buildMiniGameSession(type, node, words, others, Random.Default, kotlin.time.Clock.System.now().toEpochMilliseconds())
        if (session == null) {
            // No session could be built, so the root stays selected and an error is shown instead.
            publishState(node.root, null, "这个词根的单词不够，暂时无法开始这个小游戏。")
            return
        }
        publishState(node.root, session, null)
    }

    private fun updateSession(transform: (MiniGameSession) -> MiniGameSession) {
        val current = uiState.value.activeSession ?: return
        // A finished session is frozen: later input never changes its result.
        if (current.isFinished) return
        uiState.update { it.copy(activeSession = transform(current)) }
    }

    /** Listening and defense: the option picked for the current question. */
    fun answerMultipleChoice(index: Int) = updateSession { session ->
        when (session) {
            is ListeningSession -> {
                // A second tap on an answered question is ignored.
                if (session.answered) return@updateSession session
                val correct = session.rounds[session.currentIndex].correctOptionIndex == index
                // A wrong answer resets the streak while the best is kept; for example, right,
                // right, wrong, right gives streaks 1, 2, 0, 1 and a best of 2.
                val streak = if (correct) session.streak + 1 else 0
                session.copy(selectedIndex = index, answered = true, correctCount = session.correctCount + if (correct) 1 else 0, streak = streak, bestStreak = maxOf(session.bestStreak, streak))
            }
            is DefenseSession -> {
                if (session.answered) return@updateSession session
                val correct = session.waves[session.currentIndex].correctOptionIndex == index
                val combo = if (correct) session.combo + 1 else 0
                // Each wrong answer costs one health point.
                session.copy(selectedIndex = index, answered = true, correctCount = session.correctCount + if (correct) 1 else 0, combo = combo, bestCombo = maxOf(session.bestCombo, combo), health = session.health - if (correct) 0 else 1)
            }
            else -> session
        }
    }

    /** Listening and defense: the next question, or the result after the last one (or the last life). */
    fun nextQuestion() = updateSession { session ->
        when (session) {
            is ListeningSession -> if (!session.answered) session
                else if (session.currentIndex >= session.rounds.lastIndex) session.copy(isFinished = true, result = miniGameResult(session.correctCount, session.rounds.size, session.rounds.size - session.correctCount))
                else session.copy(currentIndex = session.currentIndex + 1, selectedIndex = null, answered = false)
            is DefenseSession -> if (!session.answered) session
                else if (session.currentIndex >= session.waves.lastIndex || session.health <= 0) finishDefense(session)
                else session.copy(currentIndex = session.currentIndex + 1, selectedIndex = null, answered = false)
            else -> session
        }
    }

    /** Ends the defense once its time is up. */
    fun tickDefense() = updateSession { session ->
        if (session is DefenseSession && kotlin.time.Clock.System.now().toEpochMilliseconds() - session.startedAt >= session.totalDurationMs) finishDefense(session) else session
    }

    private fun finishDefense(session: DefenseSession) =
        session.copy(isFinished = true, result = if (session.health <= 0) miniGameResult(0, session.waves.size, session.waves.size) else miniGameResult(session.correctCount, session.waves.size, session.waves.size - session.correctCount))

    /** Fragment build: puts the token in the first empty slot; a full row is checked at once. */
    fun selectSpellToken(tokenId: String) = updateSession { session ->
        if (session !is FragmentBuildSession || tokenId in session.slotTokenIds) return@updateSession session
        // indexOf(null) finds the leftmost empty slot; -1 means the row is full.
        val free = session.slotTokenIds.indexOf(null)
        if (free < 0) return@updateSession session
        val slots = session.slotTokenIds.toMutableList().also { it[free] = tokenId }
        // A row with any empty slot is stored unchecked.
        if (null in slots) return@updateSession session.copy(slotTokenIds = slots)
        // Slot ids map back to token texts in slot order.
        val built = slots.map { id -> session.availableTokens.first { it.id == id }.text }
        // List equality, so the right tokens in the wrong order count as wrong.
        if (built == session.correctTokens) {
            session.copy(slotTokenIds = slots, isFinished = true, result = miniGameResult(1, 1, session.wrongAttempts))
        } else {
            // A wrong full row empties every slot and counts one mistake.
            session.copy(slotTokenIds = List(slots.size) { null }, wrongAttempts = session.wrongAttempts + 1)
        }
    }

    /** Fragment build: empties one slot. */
    fun removeSpellToken(slotIndex: Int) = updateSession { session ->
        if (session !is FragmentBuildSession || slotIndex !in session.slotTokenIds.indices) session
        else session.copy(slotTokenIds = session.slotTokenIds.toMutableList().also { it[slotIndex] = null })
    }

    /** Spelling: the letter tile with [letterId] is typed next. */
    fun pressSpellLetter(letterId: Int) = updateSession { session ->
        if (session !is SpellingSession) return@updateSession session
        // An unknown or already used tile is ignored.
        val letter = session.letters.firstOrNull { it.id == letterId && !it.used } ?: return@updateSession session
        // The tile is marked used and its letter is appended to the typed word.
        session.copy(letters = session.letters.map { if (it.id == letterId) SpellLetter.withUsed(it, true) else it }, assembledWord = session.assembledWord + letter.letter)
    }

    fun clearSpelling() = updateSession { session ->
        if (session !is SpellingSession) session
        else session.copy(letters = session.letters.map { SpellLetter.withUsed(it, false) }, assembledWord = "")
    }

    /** Spelling: checks the typed word; a wrong word counts a mistake and clears the tiles. */
    fun submitSpell() = updateSession { session ->
        when {
            session !is SpellingSession -> session
            // The comparison ignores case; for example, "Spectator" matches "spectator".
            session.assembledWord.equals(session.targetWord, ignoreCase = true) ->
                session.copy(isFinished = true, result = miniGameResult(1, 1, session.wrongAttempts))
            else -> session.copy(letters = session.letters.map { SpellLetter.withUsed(it, false) }, assembledWord = "", wrongAttempts = session.wrongAttempts + 1)
        }
    }

    /** Matching: picks a word; a meaning already picked is checked against it. */
    fun selectMatchWord(wordId: Long) = updateSession { session ->
        if (session is MatchingSession && wordId !in session.matchedIds) matchPair(session.copy(selectedWordId = wordId)) else session
    }

    fun selectMatchMeaning(wordId: Long) = updateSession { session ->
        if (session is MatchingSession && wordId !in session.matchedIds) matchPair(session.copy(selectedMeaningId = wordId)) else session
    }

    private fun matchPair(session: MatchingSession): MatchingSession {
        // A pair is checked only when both sides are picked.
        val word = session.selectedWordId ?: return session
        val meaning = session.selectedMeaningId ?: return session
        // A mismatch clears both picks and counts one mistake.
        if (word != meaning) return session.copy(selectedWordId = null, selectedMeaningId = null, wrongAttempts = session.wrongAttempts + 1)
        val matched = session.matchedIds + word
        val done = matched.size == session.pairs.size
        // The game ends when every pair is matched; for example, the 4th match of 4 pairs finishes
        // it.
        return session.copy(selectedWordId = null, selectedMeaningId = null, matchedIds = matched, isFinished = done, result = if (done) miniGameResult(matched.size, session.pairs.size, session.wrongAttempts) else null)
    }

    /** Word tree: hangs the current meaning on the word with [wordId]. */
    fun connectTreeWord(wordId: Long) = updateSession { session ->
        if (session !is WordTreeSession) return@updateSession session
        val current = session.currentItem ?: return@updateSession session
        // A wrong word counts a mistake and keeps the same meaning pending.
        if (current.wordId != wordId) return@updateSession session.copy(wrongAttempts = session.wrongAttempts + 1)
        // Every pending item with this word id is removed at once.
        val pending = session.pendingItems.filter { it.wordId != wordId }
        val done = pending.isEmpty()
        // Matched ids are stored as strings, while the score counts every tree word.
        session.copy(pendingItems = pending, currentItem = pending.firstOrNull(), matchedWordIds = session.matchedWordIds + wordId.toString(), isFinished = done, result = if (done) miniGameResult(session.treeWords.size, session.treeWords.size, session.wrongAttempts) else null)
    }

    /** Bird release: frees the bird with [wordId] for the current meaning. */
    fun releaseBird(wordId: Long) = updateSession { session ->
        if (session !is BirdReleaseSession) return@updateSession session
        // An index past the rounds changes nothing.
        val round = session.rounds.getOrNull(session.currentIndex) ?: return@updateSession session
        if (round.wordId != wordId) return@updateSession session.copy(wrongAttempts = session.wrongAttempts + 1)
        val freed = session.freedWords + round.candidates.first { it.wordId == wordId }.word
        // After the last round the index moves one past the end, and isFinished blocks further
        // calls.
        val done = session.currentIndex >= session.rounds.lastIndex
        session.copy(currentIndex = session.currentIndex + 1, freedWords = freed, isFinished = done, result = if (done) miniGameResult(session.rounds.size, session.rounds.size, session.wrongAttempts) else null)
    }

    private suspend fun ensureRootReviewContentLowWatermark(
        wordIds: List<Long>,
        contentMap: Map<Long, WordContent>,
    ): Map<Long, WordContent> {
        // Words without stored content are fetched, 50 at a time, and merged into the map.
        val missing = wordIds.filter { it > 0 && contentMap[it] == null }
        if (missing.isEmpty()) return contentMap
        // A chunk that throws contributes nothing; for example, 120 missing ids are fetched as 50,
        // 50 and 20.
        val fetched = missing.chunked(50).flatMap { runCatching { (wordRepository as WordRepositoryImpl).fetchWordContentBatch(it) }.getOrDefault(emptyList()) }
        // With +, a fetched entry replaces any entry with the same id.
        return contentMap + fetched.associateBy { it.wordId }
    }

    private suspend fun loadContentMap(wordIds: List<Long>): Map<Long, WordContent> {
        dailyPlanUseCaseManager.loadWordContentsAsync(wordIds)
        // Non-positive ids are skipped and the rest are read in batches of 50; a failing batch is
        // left out.
        return wordIds.filter { it > 0 }.chunked(50)
            .flatMap { runCatching { (wordRepository as WordRepositoryImpl).fetchWordContentBatch(it) }.getOrDefault(emptyList()) }
            .associateBy { it.wordId }
    }

    private suspend fun loadDictionaryMap(wordIds: List<Long>): Map<Long, WordDictionaryEntity> =
        wordIds.chunked(900).flatMap { dictDatabaseDao.getDictionaryWordsByIds(it) }.associateBy { it.wordId }

    private suspend fun loadRootDictionaryMap(roots: List<String>): Map<String, RootDictionaryEntity> =
        roots.chunked(900).flatMap { dictDatabaseDao.getRootDictionaryByRoots(it) }.associateBy { it.root }

    /** Roots with fewer than [MIN_GAME_WORDS] learned words get more of the book's words sharing the root. */
    private suspend fun supplementRootWordsForMiniGames() {
        // With no book loaded, nothing is added.
        val book = bookId ?: return
        // Iterates over a copy, so rootWords can be written inside the loop.
        for ((root, words) in rootWords.entries.toList()) {
            if (words.size >= MIN_GAME_WORDS) continue
            val known = words.map { it.wordId }.toSet()
            // Asks for up to 8 candidates, then skips words the root already has.
            val relations = dictDatabaseDao.getWordRelationsByBookAndPrimaryRoot(book, root, MIN_GAME_WORDS * 2)
                .filter { it.wordId !in known }
            if (relations.isEmpty()) continue
            val dict = loadDictionaryMap(relations.map { it.wordId })
            val extra = relations.mapNotNull { relation ->
                val entry = dict[relation.wordId] ?: return@mapNotNull null
                val definitions = entry.definition.orEmpty().split('；', ';', '\n').map { it.trim() }.filter { it.isNotBlank() }.distinct()
                if (definitions.isEmpty()) return@mapNotNull null
                // Each extra is a copy of the root's first learned word, so it keeps that word's
                // root, meaning and hint.
                words.first().copy(
                    wordId = relation.wordId,
                    word = entry.wordName,
                    phonetic = entry.phonetic.orEmpty(),
                    definitions = definitions,
                    sortOrder = relation.sortOrder,
                    masteryScore = 0,
                    mainRoots = emptyList(),
                )
            }
            // Only enough extras are added to reach 4; for example, 1 learned word and 5
            // candidates adds 3. Too few candidates leaves the root below 4.
            rootWords[root] = words + extra.take(MIN_GAME_WORDS - words.size)
        }
    }

    /**
     * For example, root "spect" gives "spect|" followed by the type's name.
     */
    private fun progressKey(root: String, type: RootMiniGameType) = "$root|${type.name}"

    private companion object {
        /**
         * A root needs at least 4 words before no top-up is made.
         */
        const val MIN_GAME_WORDS = 4
    }
}
