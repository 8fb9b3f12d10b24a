/*
 * Wraps a payment service interface with helpers that turn its responses into app-level results.
 * Member packages are mapped from service DTOs into MemberPackage, falling back to a built-in list
 * when the call fails, throws or returns nothing. Payment verification and WeChat prepay creation
 * catch exceptions and convert them through toApiError into a failed VerifyResult or Result rather
 * than rethrowing. The prepay helper flattens the response into a string map and normalizes the
 * partner id on the way. None of the helpers keep state between calls.
 */
package braneno.app.data.remote.api

import app.remote.dto.ApiResponse
import errors.toApiError

interface PaymentApi {
    suspend fun getMemberPackages(): ApiResponse<List<MemberPackageDto>>

    suspend fun createWechatPrepay(request: WechatPrepayRequest): ApiResponse<WechatPrepayResponse>

    suspend fun verifyPayment(request: VerifyPaymentRequest): ApiResponse<PaymentVerifyResponse>
}

/**
 * Built-in packages, with arguments in the order productId, name, duration in days, original
 * price, price, description, isRenewalPrice; for example quarterly runs 90 days, priced 49 against
 * an original 57.
 */
fun defaultMemberPackages(): List<MemberPackage> = listOf(
    MemberPackage("first_month", "首月特惠", 30, 19f, 9f, "首次开通专享", false),
    MemberPackage("monthly", "月度会员", 30, 19f, 19f, "适合短期冲刺学习", false),
    MemberPackage("quarterly", "季度会员", 90, 57f, 49f, "三个月系统学习", false),
    MemberPackage("half_year", "半年会员", 180, 114f, 88f, "半年体系化背词", false),
    MemberPackage("yearly", "年度会员", 365, 228f, 158f, "全年持续进步", false)
)

suspend fun PaymentApi.getMemberPackagesList(): List<MemberPackage> {
    return try {
        val resp = getMemberPackages()
        val data = resp.data
        // Both a success flag and non-null data are required; otherwise the built-in list is used.
        if (resp.isSuccess && data != null) {
            val list = data.map { dto ->
                MemberPackage(
                    productId = dto.productId,
                    name = dto.name,
                    duration = dto.duration,
                    originalPrice = dto.originalPrice,
                    price = dto.price,
                    description = dto.description ?: "",
                    isRenewalPrice = dto.isRenewalPrice
                )
            }
            // An empty server list is treated like a failure and replaced by the built-in
            // packages.
            if (list.isNotEmpty()) list else defaultMemberPackages()
        } else {
            defaultMemberPackages()
        }
    } catch (e: Exception) {
        defaultMemberPackages()
    }
}

/**
 * 校验支付结果
 */
suspend fun verifyPayment(
    api: PaymentApi,
    orderId: String,
    productId: String,
    payload: String,
    paymentMethod: String,
    channel: String,
    transactionId: String
): VerifyResult {
    return try {
        val resp = api.verifyPayment(
            VerifyPaymentRequest(
                orderId = orderId,
                productId = productId,
                transactionId = transactionId,
                paymentMethod = paymentMethod,
                channel = channel,
                receipt = payload
            )
        )
        // Only the success flag is checked here, so a successful response may still carry null
        // data.
        if (resp.isSuccess) {
            val data = resp.data
            // With null data the result still counts as success, with an empty message and an
            // expire time of 0.
            VerifyResult(
                success = true,
                message = if (data != null && data.isVip) "VIP 已开通" else "",
                memberExpireTime = data?.memberExpireTime ?: 0L,
                userProfile = data?.userProfile
            )
        } else {
            // The server message is preferred, and the fixed fallback text is used only when it is
            // null.
            VerifyResult(success = false, message = resp.message ?: "支付校验失败")
        }
    } catch (e: Exception) {
        VerifyResult(success = false, message = e.toApiError().message)
    }
}

suspend fun createWechatPrepayParams(
    api: PaymentApi,
    productId: String,
    orderId: String
): Result<Map<String, String>> {
    return try {
        val resp = api.createWechatPrepay(
            WechatPrepayRequest(
                productId = productId,
                orderId = orderId
            )
        )
        val data = resp.data
        // On success the map keys are snake_case, and partner_id is passed through
        // normalizePartnerId first.
        if (resp.isSuccess && data != null) {
            Result.success(
                mapOf(
                    "order_id" to data.orderId,
                    "app_id" to data.appId,
                    "partner_id" to data.partnerId.normalizePartnerId(),
                    "prepay_id" to data.prepayId,
                    "package_value" to data.packageValue,
                    "nonce_str" to data.nonceStr,
                    "time_stamp" to data.timeStamp,
                    "sign" to data.sign
                )
            )
        } else {
            Result.failure(IllegalStateException(resp.message ?: "微信预支付下单失败"))
        }
    } catch (e: Exception) {
        Result.failure(IllegalStateException(e.toApiError().message, e))
    }
}

/**
 * Accepts 8 to 15 digits after trimming; for example, " 1900-0000 12 " fails the first check but
 * keeps the 10 digits 1900000012, which pass the second.
 */
fun String.normalizePartnerId(): String {
    val trimmed = trim()
    if (trimmed.matches(Regex("^\\d{8,15}$"))) return trimmed
    // Keep only the digits and check the format again
    val digitsOnly = buildString {
        for (ch in trimmed) if (ch.isDigit()) append(ch)
    }
    if (digitsOnly.matches(Regex("^\\d{8,15}$"))) return digitsOnly
    // Reached when fewer than 8 or more than 15 digits remain, and the literal is returned instead
    // of the input.
    return "YOUR_PARTNER_ID"
}
