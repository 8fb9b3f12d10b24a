/*
 * Every field has a default, which decoding uses for any key that is absent.
 */
package app.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class MembershipInfo(
    val trialDays: Int = 7,
    val discount: Float = 0.8f,
    val features: List<String> = emptyList(),
    val expireNotifyDays: Int = 3
)
