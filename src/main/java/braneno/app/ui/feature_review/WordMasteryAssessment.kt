/*
 * Holds a grade with its title and summary text for a mastery result.
 */
package braneno.app.ui.feature_review

data class WordMasteryAssessment(
    val grade: String,
    val title: String,
    val summary: String
)
