/*
 * Groups a prefix, its meaning, variants and example pairs into one value type.
 */
package braneno.app.ui.feature_study.sub_study

data class PrefixItem(val prefix: String, val meaning: String, val variants: String, val examples: List<Pair<String, String>>)
