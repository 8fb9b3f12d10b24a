/*
 * Groups a pattern, its silent part, a reason and word pairs into one value type.
 */
package braneno.app.ui.feature_study.sub_study

data class SilentGroup(val pattern: String, val silent: String, val reason: String, val words: List<Pair<String, String>>)
