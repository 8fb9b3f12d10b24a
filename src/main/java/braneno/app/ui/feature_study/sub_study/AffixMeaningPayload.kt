/*
 * A serializable affix meaning with an id, a main-meaning flag, an optional part-of-speech change
 * and examples.
 */
package braneno.app.ui.feature_study.sub_study

import kotlinx.serialization.Serializable

@Serializable
data class AffixMeaningPayload(
    val meaningId: Int,
    val meaning: String,
    val isMain: Boolean = false,
    val posChange: String? = null,
    val examples: List<AffixExamplePayload> = emptyList(),
)
