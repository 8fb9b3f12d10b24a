/*
 * Plain data holder for one affix meaning: title, summary, a nullable posChange and its
 * AffixExample list.
 */
package braneno.app.ui.feature_study.sub_study

data class AffixMeaning(
    val title: String,
    val summary: String,
    val posChange: String?,
    val examples: List<AffixExample>
)
