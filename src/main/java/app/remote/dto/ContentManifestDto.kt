/*
 * Serializable manifest of content resource versions; a missing list decodes as empty.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ContentManifestDto(
    val resources: List<ContentResourceVersionDto> = emptyList()
)
