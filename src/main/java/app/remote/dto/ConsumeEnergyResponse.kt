/*
 * Holds the current_energy value from a response, which decodes to 0 when the key is missing.
 */
package app.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConsumeEnergyResponse(
    @SerialName("current_energy")
    val currentEnergy: Int = 0
)
