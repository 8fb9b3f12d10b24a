package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so both are always serialized.
 */
@Serializable
data class ConsumeEnergyRequest(
    val amount: Int,
    val reason: String
)
