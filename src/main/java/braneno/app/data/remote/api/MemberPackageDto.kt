package braneno.app.data.remote.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 会员套餐信息响应
 */
@Serializable
data class MemberPackageDto(
    @SerialName("product_id")
    val productId: String,
    val name: String,
    @SerialName("duration_days")
    val duration: Int,
    @SerialName("original_price")
    val originalPrice: Float = 0f,
    val price: Float,
    val description: String? = null,
    @SerialName("renew_price")
    val renewPrice: Float? = null,
    @SerialName("renew_description")
    val renewDescription: String? = null,
    @SerialName("is_renewal_price")
    val isRenewalPrice: Boolean = false
)
