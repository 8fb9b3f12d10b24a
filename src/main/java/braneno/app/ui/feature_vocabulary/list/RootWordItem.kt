/*
 * Holds one vocabulary row, pairing a root with its meaning, explanation and variants, and a word
 * with its pronunciation, definition and analysis, plus known and starred flags.
 */
package braneno.app.ui.feature_vocabulary.list

import app.model.WordRootInfo

data class RootWordItem(
    val id: Long,
    val sortOrder: Int,
    val root: String,
    val rootMeaning: String,
    val rootExplanation: String,
    val rootVariants: String,
    val word: String,
    val ipa: String,
    val definition: String,
    val rootAnalysis: List<WordRootInfo>,
    val synthesizedMeaning: String,
    val isKnown: Boolean,
    val isStarred: Boolean,
) {
    /** The row key the list's expanded and selected sets hold. */
    val itemId: String get() = id.toString()
}
