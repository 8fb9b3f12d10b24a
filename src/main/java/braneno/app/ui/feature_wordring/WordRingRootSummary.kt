/*
 * Holds one root's display data: an optional meaning and explanation, plus its word count.
 */
package braneno.app.ui.feature_wordring

data class WordRingRootSummary(
    val root: String,
    val meaning: String?,
    val explanation: String?,
    val wordCount: Int,
)
