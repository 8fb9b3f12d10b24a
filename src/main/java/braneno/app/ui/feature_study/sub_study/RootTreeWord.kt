package braneno.app.ui.feature_study.sub_study

/**
 * One word card of the root tree: the word, how it is formed from its parent, and its levels;
 * wordId is null for the built-in catalog's cards.
 */
data class RootTreeWord(
    val id: String,
    val word: String,
    val meaning: String,
    val formula: String,
    val note: String,
    val tone: RootTreeTone,
    val wordId: Long?,
    val wordLevels: List<String>,
)
