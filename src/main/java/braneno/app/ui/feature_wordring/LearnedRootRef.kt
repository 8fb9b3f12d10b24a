/*
 * Pairs a word root with its normalized form as one value.
 */
package braneno.app.ui.feature_wordring

data class LearnedRootRef(
    val root: String,
    val normalizedRoot: String
)
