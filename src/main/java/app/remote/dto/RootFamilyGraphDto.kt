package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * graphJson is nullable and defaults to null; contentVersion defaults to one, not zero.
 */
@Serializable
data class RootFamilyGraphDto(
    val root: String = "",
    val rootMeaning: String = "",
    val rootExplanation: String = "",
    val graphJson: ub.j_2? = null,
    val contentVersion: Int = 1,
    val lastUpdated: Long = 0L,
    val isDeleted: Boolean = false
)
