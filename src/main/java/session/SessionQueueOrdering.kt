package session

import braneno.app.ui.feature_word_detail.PlanWordRef
import braneno.fu.app.data.local.keyvalue.WordDetailSessionQueueState

/**
 * Applies a saved word-detail queue to the plan's words; the queue keeps word ids as strings.
 */
object SessionQueueOrdering {
    /** Plan words in queue order; plan words the queue does not name follow in plan order. */
    fun applyQueueOrder(baseWords: List<PlanWordRef>, state: WordDetailSessionQueueState): List<PlanWordRef> {
        // Ids compare as strings because the saved queue stores them so; with duplicate ids the
        // last plan word wins.
        val byId = baseWords.associateBy { it.wordId.toString() }
        // Queue ids not in the plan are dropped; a repeated queue id repeats its word.
        val ordered = state.queueWordIds.mapNotNull { byId[it] }
        return ordered + baseWords.filter { it.wordId.toString() !in state.queueWordIds }
    }

    /** Adds the new words at the end of both the base list and the queue. */
    fun appendWords(newWords: List<PlanWordRef>, state: WordDetailSessionQueueState): WordDetailSessionQueueState {
        // Ids already in a list are skipped, so repeated appends leave earlier entries where they
        // are.
        val ids = newWords.map { it.wordId.toString() }
        return state.copy(
            baseWordIds = state.baseWordIds + ids.filter { it !in state.baseWordIds },
            queueWordIds = state.queueWordIds + ids.filter { it !in state.queueWordIds },
        )
    }
}
