package braneno.app.data.remote.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.remote.dto.UserProfileDto

/**
 * 支付核销响应
 */
@Serializable
data class PaymentVerifyResponse(
    @SerialName("is_vip") val isVip: Boolean = false,
    @SerialName("vip_type") val vipType: String = "",
    @SerialName("vip_expire_time") val memberExpireTime: Long = 0,
    @SerialName("energy_count") val energyCount: Int = 0,
    @SerialName("updated_at") val updatedAt: Long = 0,
    @SerialName("user_profile") val userProfile: UserProfileDto? = null
)
