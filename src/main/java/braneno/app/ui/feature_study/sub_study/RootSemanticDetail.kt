/*
 * Holds a root's semantic label, example pairs and variant strings.
 */
package braneno.app.ui.feature_study.sub_study

data class RootSemanticDetail(
    val semanticLabel: String,
    val examples: List<Pair<String, String>>,
    val variants: List<String>
)
