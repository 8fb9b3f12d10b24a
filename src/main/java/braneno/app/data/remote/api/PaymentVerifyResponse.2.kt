package braneno.app.data.remote.api

import app.remote.dto.UserProfileDto
import kotlinx.serialization.Serializable

/**
 * Defaults let a partial or empty body decode as non-VIP with zero counts.
 */
@Serializable
data class PaymentVerifyResponse(
    val isVip: Boolean = false,
    val vipType: String = "",
    val memberExpireTime: Long = 0,
    val energyCount: Int = 0,
    val updatedAt: Long = 0,
    val userProfile: UserProfileDto? = null
)
