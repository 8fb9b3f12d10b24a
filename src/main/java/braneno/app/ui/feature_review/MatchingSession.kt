/*
 * Holds one immutable snapshot of a matching mini-game round, from the word pairs and current
 * selections through matched ids and mistakes to the final result.
 */
package braneno.app.ui.feature_review

data class MatchingSession(
    override val node: RootMapNode,
    val pairs: List<RootMatchPair>,
    val shuffledMeanings: List<RootMatchPair>,
    val selectedWordId: Long?,
    val selectedMeaningId: Long?,
    val matchedIds: Set<Long>,
    val wrongAttempts: Int,
    val startedAt: Long,
    override val isFinished: Boolean,
    override val result: RootMiniGameResult?,
) : MiniGameSession {
    /**
     * Declared in the body, so it is fixed for every instance and left out of equals and copy.
     */
    override val type: RootMiniGameType = RootMiniGameType.MATCHING
}
