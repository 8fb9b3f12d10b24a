/*
 * Serializable batch request wrapping version entries; the list defaults to empty.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class RootFamilyGraphBatchSyncRequestDto(
    val items: List<RootFamilyGraphVersionRequestDto> = emptyList()
)
