package braneno.app.ui.feature_study.sub_study

import kotlinx.serialization.Serializable

/**
 * Serializable so word parts can be decoded from structured data.
 */
@Serializable
data class AffixWordPartPayload(
    val text: String,
    val type: String,
    val meaning: String
)
