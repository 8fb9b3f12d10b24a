package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * An absent resources key decodes to an empty list, never null.
 */
@Serializable
data class ContentManifestDto(
    val resources: List<String> = emptyList()
)
