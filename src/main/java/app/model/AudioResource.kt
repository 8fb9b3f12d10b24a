/*
 * Serializable audio entry with a URL and speaker; speed defaults to null.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class AudioResource(
    val url: String,
    val speaker: String,
    val speed: String? = null,
)
