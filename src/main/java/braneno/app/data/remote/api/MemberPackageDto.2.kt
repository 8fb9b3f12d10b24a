package braneno.app.data.remote.api

import kotlinx.serialization.Serializable

/**
 * Only originalPrice, renewal fields and isRenewalPrice may be omitted; productId, name, duration
 * and price are required.
 */
@Serializable
data class MemberPackageDto(
    val productId: String,
    val name: String,
    val duration: Int,
    val originalPrice: Float = 0f,
    val price: Float,
    val description: String? = null,
    val renewPrice: Float? = null,
    val renewDescription: String? = null,
    val isRenewalPrice: Boolean = false
)
