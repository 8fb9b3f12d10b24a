/*
 * Serializable request body pairing a root string with a local_version integer.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An omitted root decodes as empty and local_version as zero.
 */
@Serializable
data class RootFamilyGraphVersionRequestDto(
    val root: String = "",
    @SerialName("local_version") val localVersion: Int = 0
)
