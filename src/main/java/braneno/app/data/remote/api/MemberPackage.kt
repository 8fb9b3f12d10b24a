package braneno.app.data.remote.api

/**
 * 会员套餐数据类
 * @param productId 商品ID
 * @param name 套餐名称
 * @param duration 时长
 * @param originalPrice 原价
 * @param price 现价
 * @param description 描述
 * @param isRenewalPrice 是否续费价
 */
data class MemberPackage(
    val productId: String,      // 商品ID
    val name: String,           // 套餐名称
    val duration: Int,          // 时长
    val originalPrice: Float,   // 原价
    val price: Float,           // 现价
    val description: String?,   // 描述
    val isRenewalPrice: Boolean // 是否续费价
)
