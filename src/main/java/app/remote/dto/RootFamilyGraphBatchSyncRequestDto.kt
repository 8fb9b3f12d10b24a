package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * A missing items key decodes to an empty list rather than failing.
 */
@Serializable
data class RootFamilyGraphBatchSyncRequestDto(
    val items: List<RootFamilyGraphEnvelopeDto> = emptyList()
)
