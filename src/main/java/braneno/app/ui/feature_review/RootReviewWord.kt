/*
 * Carries one word's spelling, phonetic, definitions and root data, with its sort order and
 * mastery score.
 */
package braneno.app.ui.feature_review

data class RootReviewWord(
    val wordId: Long,
    val word: String,
    val phonetic: String,
    val primaryRoot: String,
    val rootMeaning: String,
    val definitions: List<String>,
    val rootHint: String,
    val sortOrder: Int,
    val masteryScore: Int,
    val mainRoots: List<String>
)
