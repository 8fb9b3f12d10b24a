/*
 * One suffix with its meaning and a list of example string pairs.
 */
package braneno.app.ui.feature_study.sub_study

data class SuffixItem(
    val suffix: String,
    val meaning: String,
    val examples: List<Pair<String, String>>,
)
