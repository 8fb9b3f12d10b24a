package braneno.app.ui.feature_study.sub_study

import kotlinx.serialization.Serializable

/**
 * Serialized meaning entry for an affix. Every field except meaningId and meaning has a default,
 * so input that omits them still decodes.
 */
@Serializable
data class AffixMeaningPayload(
    val meaningId: Int,
    val meaning: String,
    val isMain: Boolean = false,
    val posChange: String? = null,
    val examples: List<String> = emptyList()
)
