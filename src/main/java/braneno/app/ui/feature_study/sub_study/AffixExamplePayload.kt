/*
 * A serializable example word with its translation, optional word parts and an optional synthesis
 * text.
 */
package braneno.app.ui.feature_study.sub_study

import kotlinx.serialization.Serializable

@Serializable
data class AffixExamplePayload(
    val word: String,
    val translation: String,
    val parts: List<AffixWordPartPayload> = emptyList(),
    val synthesis: String = "",
)
