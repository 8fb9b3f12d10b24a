/*
 * Holds one affix example: the word, its translation and its synthesis text.
 */
package braneno.app.ui.feature_study.sub_study

data class AffixExample(
    val word: String,
    val translation: String,
    val synthesis: String
)
