/*
 * Builds the ordered word list for the word detail screen in each entry mode (study, review,
 * high-risk, favorites, browse, level). Each load returns a WordDetailPlanLoadResult holding the
 * plan, the index to open at and a status message when there is nothing to show. Study and review
 * read a group's rows and resume point from the progress repository, then write that resume point
 * back to the shared key-value store. Level mode reads a saved position and pages through the
 * level's words with loadLevelModeWindow, skipping mastered words. loadNextLevelModeWindow
 * continues paging from an offset that an earlier result returned.
 */
package braneno.app.ui.feature_word_detail

import app.common.ProgressRepository
import app.common.WordRepository
import braneno.fu.app.data.repository.impl.WordRepositoryImpl
import db.AdLogger
import app.model.BookWordRef
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.fu.app.data.local.keyvalue.SharedStudySessionState
import braneno.fu.app.data.local.keyvalue.SharedWordPositionStore

internal class WordDetailPlanLoader(
    private val sharedAppKVManager: SharedAppKVManager,
    private val sharedWordPositionStore: SharedWordPositionStore,
    private val wordRepository: WordRepository,
    private val progressRepository: ProgressRepository,
) {
    /**
     * Requires wordRepository to be a WordRepositoryImpl. The cast runs on every access, so any
     * other implementation throws ClassCastException the first time bookCatalog is read.
     */
    private val bookCatalog get() = (wordRepository as WordRepositoryImpl).bookCatalogStore

    suspend fun loadStudyMode(
        userId: String,
        bookId: String,
        level: Int,
        cursor: SharedStudySessionState?,
    ): WordDetailPlanLoadResult {
        // A null cursor means no group was started, so the result is an empty plan with a fixed
        // prompt and no range.
        if (cursor == null) {
            return WordDetailPlanLoadResult(
                mode = WordDetailMode.STUDY,
                plan = emptyList(),
                statusMessage = "请从学习首页开始本组学习",
            )
        }
        // Fetches the rows in the half-open range [startOrderIndex, endOrderIndexExclusive). Rows
        // are filtered to wordLevel 1 again below and sorted by orderIndex, then wordId, so the
        // plan order does not depend on the repository's row order.
        val rows = progressRepository.getStudyPlanItems(
            userId = userId,
            bookId = bookId,
            level = level,
            startOrderIndex = cursor.startOrderIndex,
            endOrderIndexExclusive = cursor.endOrderIndexExclusive,
            wordLevel = 1,
        )
        val plan = rows
            .filter { it.wordLevel == 1 }
            .map { row ->
                PlanWordRef(
                    orderIndex = row.orderIndex,
                    wordId = row.wordId,
                    primaryRoot = row.primaryRoot,
                    wordLevel = row.wordLevel,
                )
            }
            .sortedWith(compareBy({ it.orderIndex }, { it.wordId }))
        // Resumes from the repository's stored cursor for this range. If the repository returns
        // null, it uses the session cursor's currentOrderIndex.
        val resumeOrderIndex = progressRepository.getStudyCursor(
            userId = userId,
            bookId = bookId,
            level = level,
            startOrderIndex = cursor.startOrderIndex,
            endOrderIndexExclusive = cursor.endOrderIndexExclusive,
            wordLevel = 1,
        ) ?: cursor.currentOrderIndex
        // Only a positive index is written, so a resume point of 0 leaves the stored value
        // unchanged.
        if (resumeOrderIndex > 0) {
            sharedAppKVManager.updateCurrentOrderIndex("study", resumeOrderIndex)
        }
        return WordDetailPlanLoadResult(
            mode = WordDetailMode.STUDY,
            plan = plan,
            completedWordIds = rows.filter { it.wordLevel == 1 && it.status == 1 }.map { it.wordId }.toSet(),
            completedPrimaryRoots = rows
                .filter { it.wordLevel == 1 && it.status == 1 }
                .mapNotNull { it.primaryRoot }
                .toSet(),
            initialPlanIndex = plan.indexOfFirst { it.orderIndex >= resumeOrderIndex }.coerceAtLeast(0),
            startOrderIndex = cursor.startOrderIndex,
            endOrderIndexExclusive = cursor.endOrderIndexExclusive,
            statusMessage = WordDetailMode.STUDY.emptyMessage.takeIf { plan.isEmpty() },
        )
    }

    suspend fun loadReviewMode(
        userId: String,
        bookId: String,
        level: Int,
        cursor: SharedStudySessionState?,
    ): WordDetailPlanLoadResult {
        if (cursor == null) {
            return WordDetailPlanLoadResult(
                mode = WordDetailMode.REVIEW,
                plan = emptyList(),
                statusMessage = "请从复习中心开始本组复习",
            )
        }
        // Same flow as study mode, but with review plan rows and the review cursor. The order
        // index is stored under REVIEW.routeValue rather than the "study" key.
        val rows = progressRepository.getReviewPlanItems(
            userId = userId,
            bookId = bookId,
            level = level,
            startOrderIndex = cursor.startOrderIndex,
            endOrderIndexExclusive = cursor.endOrderIndexExclusive,
        )
        val plan = rows
            .filter { it.wordLevel == 1 }
            .map { row ->
                PlanWordRef(
                    orderIndex = row.orderIndex,
                    wordId = row.wordId,
                    primaryRoot = row.primaryRoot,
                    wordLevel = row.wordLevel,
                )
            }
            .sortedWith(compareBy({ it.orderIndex }, { it.wordId }))
        val resumeOrderIndex = progressRepository.getReviewCursor(
            userId = userId,
            bookId = bookId,
            level = level,
            startOrderIndex = cursor.startOrderIndex,
            endOrderIndexExclusive = cursor.endOrderIndexExclusive,
        ) ?: cursor.currentOrderIndex
        if (resumeOrderIndex > 0) {
            sharedAppKVManager.updateCurrentOrderIndex(WordDetailMode.REVIEW.routeValue, resumeOrderIndex)
        }
        return WordDetailPlanLoadResult(
            mode = WordDetailMode.REVIEW,
            plan = plan,
            completedWordIds = rows.filter { it.status == 1 }.map { it.wordId }.toSet(),
            initialPlanIndex = plan.indexOfFirst { it.orderIndex >= resumeOrderIndex }.coerceAtLeast(0),
            startOrderIndex = cursor.startOrderIndex,
            endOrderIndexExclusive = cursor.endOrderIndexExclusive,
            statusMessage = WordDetailMode.REVIEW.emptyMessage.takeIf { plan.isEmpty() },
        )
    }

    suspend fun loadHighRiskMode(
        userId: String,
        bookId: String,
        cursor: SharedStudySessionState?,
        mode: WordDetailMode,
    ): WordDetailPlanLoadResult {
        if (cursor == null) {
            // This early result always reports HIGH_RISK, whereas the results further down report
            // the mode argument.
            return WordDetailPlanLoadResult(
                mode = WordDetailMode.HIGH_RISK,
                plan = emptyList(),
                statusMessage = "请从复习中心开始本组顽固词复习",
            )
        }
        // Reads at most 60 high-risk rows for the book, regardless of level.
        val rows = progressRepository.getHighRiskWordProgress(
            userId = userId,
            bookId = bookId,
            limit = 60,
        )
        // The cursor's order indexes are offsets into the high-risk list.
        val startOffset = cursor.startOrderIndex.coerceIn(0, rows.size)
        // Clamping keeps subList in bounds. For example, with 25 rows and a cursor range of 20–40,
        // the offsets become 20 and 25, and with start 30 both become 25.
        val endOffset = cursor.endOrderIndexExclusive.coerceIn(startOffset, rows.size)
        val selectedRows = rows.subList(startOffset, endOffset)
        // An empty range, or a current index at or past the end, means the group is finished. The
        // message distinguishes "no high-risk words at all" from "this group is done".
        if (startOffset >= endOffset || cursor.currentOrderIndex >= endOffset) {
            return WordDetailPlanLoadResult(
                mode = mode,
                plan = emptyList(),
                startOrderIndex = startOffset,
                endOrderIndexExclusive = endOffset,
                statusMessage = if (rows.isEmpty()) mode.emptyMessage else "本组顽固词已完成，请返回复习中心开始下一组",
            )
        }
        // Plan entries carry the book's sortOrder as their orderIndex, but the starting position
        // below is computed from list offsets, not from sortOrder.
        val plan = selectedRows
            .map { row ->
                PlanWordRef(
                    orderIndex = row.sortOrder,
                    wordId = row.wordId,
                    primaryRoot = row.primaryRoot,
                    wordLevel = row.wordLevel,
                )
            }
        // Converts the cursor to a position inside the selected slice. For example, current 22
        // with start 20 gives index 2, clamped to the plan's last index.
        val initialPlanIndex = (cursor.currentOrderIndex - startOffset).coerceIn(0, plan.lastIndex.coerceAtLeast(0))
        return WordDetailPlanLoadResult(
            mode = mode,
            plan = plan,
            initialPlanIndex = initialPlanIndex,
            startOrderIndex = startOffset,
            endOrderIndexExclusive = endOffset,
            statusMessage = mode.emptyMessage.takeIf { plan.isEmpty() },
        )
    }

    suspend fun loadFavoritesMode(
        userId: String,
        bookId: String,
        mode: WordDetailMode,
    ): WordDetailPlanLoadResult {
        // Favorites are ordered by localModifiedTime, with ties broken by wordId. Order indexes are list
        // positions starting at 0, not the book's sortOrder.
        val plan = progressRepository.getCollectedProgress(userId, bookId)
            .sortedWith(compareBy({ it.localModifiedTime }, { it.wordId }))
            .mapIndexed { index, row ->
                PlanWordRef(
                    orderIndex = index,
                    wordId = row.wordId,
                    primaryRoot = row.primaryRoot,
                    wordLevel = row.wordLevel,
                )
            }
        // Favorites always open at the first entry and carry no range.
        return WordDetailPlanLoadResult(
            mode = mode,
            plan = plan,
            initialPlanIndex = 0,
            statusMessage = mode.emptyMessage.takeIf { plan.isEmpty() },
        )
    }

    suspend fun loadBrowseMode(
        bookId: String,
        wordId: Long?,
    ): WordDetailPlanLoadResult {
        // Browse needs a specific word. Without one, the result is an empty plan and a prompt.
        if (wordId == null) {
            return WordDetailPlanLoadResult(
                mode = WordDetailMode.BROWSE,
                plan = emptyList(),
                statusMessage = "请从词表或词根轮盘进入单词详情",
            )
        }
        // Builds a one-word plan from the catalog entry. A word not found in the given book yields
        // null and falls through to the empty-plan branch.
        val row = bookCatalog.getBookWordRef(bookId, wordId)?.let { ref ->
            PlanWordRef(
                orderIndex = ref.sortOrder,
                wordId = ref.wordId,
                primaryRoot = ref.primaryRoot,
                wordLevel = ref.wordLevel,
            )
        }
        return if (row != null) {
            WordDetailPlanLoadResult(
                mode = WordDetailMode.BROWSE,
                plan = listOf(row),
                initialPlanIndex = 0,
            )
        } else {
            WordDetailPlanLoadResult(
                mode = WordDetailMode.BROWSE,
                plan = emptyList(),
                statusMessage = WordDetailMode.BROWSE.emptyMessage,
            )
        }
    }

    suspend fun loadLevelMode(
        userId: String,
        bookId: String,
        level: Int,
        mode: WordDetailMode,
    ): WordDetailPlanLoadResult {
        val mmkv = sharedWordPositionStore.appStore
        // Per-level global position, used when no user/book-specific key is stored.
        val fallbackPosition = when (level) {
            0 -> mmkv.getInt("basic_word_position", 0)
            2 -> mmkv.getInt("extension_word_position", 0)
            else -> mmkv.getInt("core_word_position", 0)
        }
        // Per-user keys can only be built when both userId and bookId are non-blank.
        val currentPosition = if (userId.isBlank() || bookId.isBlank()) {
            fallbackPosition
        } else {
            // Candidate keys are tried in the order wordPositionKeys returns them. The first key
            // actually present in the store wins, even if its stored value is 0.
            AdLogger.wordPositionKeys(
                typeId = level,
                userId = userId,
                bookId = bookId,
            ).firstNotNullOfOrNull { key ->
                if (mmkv.mmkv.containsKey(key)) mmkv.getInt(key, 0) else null
            } ?: fallbackPosition
        }
        val totalCount = bookCatalog.countBookWordRefsByLevel(level, bookId)
        // Starts the first window up to LEVEL_WINDOW_LOOKAHEAD words before the saved position,
        // after clamping that position to the word count. For example, position 50 starts at 44,
        // while position 3 starts at 0. This keeps up to six earlier words in the plan ahead of
        // the initial index.
        val initialStart = (currentPosition.coerceIn(0, totalCount) - LEVEL_WINDOW_LOOKAHEAD)
            .coerceAtLeast(0)
        var pagedStart = initialStart
        var loadedEndExclusive = pagedStart
        var rows: List<PlanWordRef> = emptyList()
        // Skip windows whose words are all mastered until one yields words or the book ends.
        while (rows.isEmpty() && loadedEndExclusive < totalCount) {
            rows = loadLevelModeWindow(
                level = level,
                startOrderIndex = pagedStart,
                count = LEVEL_WINDOW_SIZE,
                userId = userId,
                bookId = bookId,
            )
            // For example, with a total of 200 and a start of 44, the window covers 44–124. If
            // every word in it is mastered, the next pass starts at 124 and ends at 200.
            loadedEndExclusive = (pagedStart + LEVEL_WINDOW_SIZE).coerceAtMost(totalCount)
            if (rows.isEmpty()) {
                // pagedStart only advances past empty windows, so after the loop it marks the
                // start of the window that produced the plan. If every window was empty, it equals
                // totalCount.
                pagedStart = loadedEndExclusive
            }
        }
        val plan = rows
        // Opens at the first unmastered word at or after the saved position. If every loaded word
        // comes before it, this falls back to index 0.
        val initialPlanIndex = plan.indexOfFirst { it.orderIndex >= currentPosition }.coerceAtLeast(0)
        return WordDetailPlanLoadResult(
            mode = mode,
            plan = plan,
            initialPlanIndex = initialPlanIndex,
            levelStartOffset = pagedStart,
            levelNextOffset = loadedEndExclusive,
            levelTotalCount = totalCount,
            levelHasMore = loadedEndExclusive < totalCount,
            statusMessage = mode.emptyMessage.takeIf { plan.isEmpty() },
        )
    }

    /**
     * Same skipping loop as loadLevelModeWindow's caller above, but it starts exactly at
     * startOffset with no lookahead. It is meant to take levelNextOffset or nextOffset from an
     * earlier result. With a totalCount of 0, the loop never runs and hasMore is false.
     */
    suspend fun loadNextLevelModeWindow(
        userId: String,
        bookId: String,
        level: Int,
        startOffset: Int,
    ): WordDetailLevelWindowLoadResult {
        val totalCount = bookCatalog.countBookWordRefsByLevel(level, bookId)
        val resolvedStart = startOffset.coerceIn(0, totalCount)
        var pagedStart = resolvedStart
        var loadedEndExclusive = resolvedStart
        var rows: List<PlanWordRef> = emptyList()
        while (rows.isEmpty() && loadedEndExclusive < totalCount) {
            rows = loadLevelModeWindow(
                level = level,
                startOrderIndex = pagedStart,
                count = LEVEL_WINDOW_SIZE,
                userId = userId,
                bookId = bookId,
            )
            loadedEndExclusive = (pagedStart + LEVEL_WINDOW_SIZE).coerceAtMost(totalCount)
            if (rows.isEmpty()) {
                pagedStart = loadedEndExclusive
            }
        }
        return WordDetailLevelWindowLoadResult(
            refs = rows,
            nextOffset = loadedEndExclusive,
            totalCount = totalCount,
            hasMore = loadedEndExclusive < totalCount,
        )
    }

    private companion object {
        /**
         * LEVEL_WINDOW_SIZE sets the page length for each level window, and LEVEL_WINDOW_LOOKAHEAD
         * sets how far before the saved position the first window begins.
         */
        const val LEVEL_WINDOW_SIZE = 80
        const val LEVEL_WINDOW_LOOKAHEAD = 6
    }

    // Loads one page of the level's words and drops those already mastered.
    suspend fun loadLevelModeWindow(
        level: Int,
        startOrderIndex: Int,
        count: Int,
        userId: String,
        bookId: String,
    ): List<PlanWordRef> {
        // Fetches up to count catalog refs from startOrderIndex and sorts them by sortOrder, then
        // wordId, which fixes the plan order.
        val refs = wordRepository.getBookWordRefsByLevelPaged(bookId, level, count, startOrderIndex).sortedWith(
            compareBy(
                BookWordRef::sortOrder,
                BookWordRef::wordId,
            ),
        )
        // Runs before the progress query for the same refs, so the query below covers every word
        // in this page.
        progressRepository.ensureWordProgress(
            userId = userId,
            bookId = bookId,
            refs = refs,
        )
        // Keyed by wordId. If the repository returns two rows for one word, associateBy keeps the
        // last one.
        val progressByWordId = progressRepository
            .getWordProgress(
                userId = userId,
                bookId = bookId,
                wordIds = refs.map { it.wordId },
            )
            .associateBy { row -> row.wordId }
        // Progress values override the catalog's primaryRoot and wordLevel where a row exists. A
        // word with no progress row counts as mastery 0 and is kept. A score of 99 keeps a word,
        // while 100 or more drops it.
        return refs
            .map { ref ->
                val progressRow = progressByWordId[ref.wordId]
                PlanWordRef(
                    orderIndex = ref.sortOrder,
                    wordId = ref.wordId,
                    primaryRoot = progressRow?.primaryRoot ?: ref.primaryRoot,
                    wordLevel = progressRow?.wordLevel ?: ref.wordLevel,
                ) to (progressRow?.masteryScore ?: 0)
            }
            .filter { (_, masteryScore) -> masteryScore < 100 }
            .map { (planWord, _) -> planWord }
    }

}
