/*
 * Bundles one root's meaning and origin with prefix and suffix example triples and one derivation.
 */
package braneno.app.ui.feature_study.sub_study

data class RootEntry(
    val root: String,
    val meaning: String,
    val origin: String,
    val prefixExamples: List<Triple<String, String, String>>,
    val suffixExamples: List<Triple<String, String, String>>,
    val derivation: DerivationExample
)
