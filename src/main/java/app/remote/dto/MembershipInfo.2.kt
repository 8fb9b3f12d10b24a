package app.remote.dto

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a response that leaves any key out still decodes.
 */
@Serializable
data class MembershipInfo(
    val trialDays: Int = 7,
    val discount: Float = 0.8f,
    val features: List<String> = emptyList(),
    val expireNotifyDays: Int = 3
)
