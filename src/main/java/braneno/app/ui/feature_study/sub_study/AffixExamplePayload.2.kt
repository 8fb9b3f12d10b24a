package braneno.app.ui.feature_study.sub_study

import kotlinx.serialization.Serializable

/**
 * Only word and translation are required. Missing parts decode as an empty list and a missing
 * synthesis as an empty string.
 */
@Serializable
internal data class AffixExamplePayload(
    val word: String,
    val translation: String,
    val parts: List<String> = emptyList(),
    val synthesis: String = "",
)
