/*
 * Serializable record pairing one word part's text with its type and meaning.
 */
package braneno.app.ui.feature_study.sub_study

import kotlinx.serialization.Serializable

@Serializable
data class AffixWordPartPayload(
    val text: String,
    val type: String,
    val meaning: String
)
