package braneno.app.ui.feature_review

import kotlin.random.Random

/**
 * Keeps candidates that are neither the target word nor from the same root.
 */
internal fun distractorFilter(word: RootReviewWord, node: RootMapNode): (RootReviewWord) -> Boolean = {
    it.wordId != word.wordId && it.primaryRoot != node.root
}

// Picks a random non-blank root piece of the distractor that no real token already shows.
internal fun distractorTokenBuilder(rng: Random, rootTokens: List<RootFragmentToken>): (RootReviewWord) -> RootFragmentToken? = { distractor ->
    findRootPieces(distractor)
        .filter { it.isNotBlank() }
        .filterNot { piece -> rootTokens.any { it.text.equals(piece, ignoreCase = true) } }
        .randomOrNull(rng)
        ?.let { piece -> RootFragmentToken(id = "decoy_${distractor.wordId}_$piece", text = piece) }
}
