/*
 * Serializable request body with an amount of energy to consume and a reason.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable data class ConsumeEnergyRequest(val amount: Int, val reason: String)
