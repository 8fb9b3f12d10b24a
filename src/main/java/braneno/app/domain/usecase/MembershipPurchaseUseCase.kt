/*
 * Runs a membership purchase from start to finish. It checks the product ID, stored credentials
 * and whether WeChat pay is available, then, for the Official channel, creates a server prepay
 * order. Next it starts the payment through the gateway, verifies the receipt with the server and,
 * if the gateway also implements PaymentTransactionFinisher, finishes the transaction. Only then
 * does it mark the session as VIP and sync the user profile. A failure at the validation, prepay,
 * payment or verification steps returns a result with success false and a message instead of
 * throwing.
 */
package braneno.app.domain.usecase

import app.common.ApiError
import app.common.AuthRepository
import app.common.AuthSuccess
import java.io.IOException
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import braneno.app.data.remote.api.ApiResponseHandler
import braneno.app.data.remote.api.createWechatPrepayParams
import braneno.app.data.remote.api.verifyPayment
import braneno.fu.app.data.state.AppStateHolder
import braneno.ads.app.platform.PaymentChannel
import braneno.ads.app.platform.PaymentGateway
import braneno.ads.app.platform.PaymentRequest
import braneno.ads.app.platform.PaymentTransactionFinisher

class MembershipPurchaseUseCase(
    private val appState: AppStateHolder,
    private val paymentGateway: PaymentGateway,
    private val paymentApi: ApiResponseHandler,
    private val authRepository: AuthRepository,
    private val userProfileStateHydrator: UserProfileStateHydrator,
) {
    @OptIn(ExperimentalTime::class)
    @Throws(IOException::class)
    suspend fun purchase(request: MembershipPurchaseRequest): MembershipPurchaseResult {
        // Surrounding spaces are trimmed before the check, so a product ID of only spaces counts
        // as blank and is rejected.
        val productId = request.productId.trim()
        if (productId.isBlank()) {
            return MembershipPurchaseResult(false, "会员套餐无效")
        }
        if (!authRepository.hasStoredCredentials()) {
            return MembershipPurchaseResult(false, "请先登录后再开通会员")
        }

        val gateway = paymentGateway
        // A non-null message from the gateway stops the purchase before any order is created or
        // session state is read.
        gateway.wechatUnavailableMessage()?.let { message ->
            return MembershipPurchaseResult(false, message)
        }

        // Read before anything changes so the final message can tell a renewal from a first
        // purchase.
        val wasVipBeforePurchase = appState.createSessionVipView().value
        val channel = gateway.channel
        val prepayParams = when (channel) {
            PaymentChannel.Official -> {
                val now = Clock.System.now().toEpochMilliseconds()
                // Builds the order ID from a short product tag and the current millis in base 36,
                // capped at 32 characters. For example, "vip_month" maps to "mo", giving
                // "vip-wx-mo-" plus about eight base-36 digits. An unknown ID such as "premium
                // plan" keeps its first six letters or digits ("premiu"). An ID with no letters or
                // digits falls back to "vip".
                val orderId = "vip-wx-${productId.commercialSlug()}-${now.toString(36)}".take(32)
                val params = if (channel == PaymentChannel.Official) {
                    // If the server prepay call fails, it returns the error's message, or a
                    // default text, as a failed result before the payment starts.
                    createWechatPrepayParams(
                        api = paymentApi,
                        productId = productId,
                        orderId = orderId,
                    ).getOrElse { throwable ->
                        return MembershipPurchaseResult(
                            false,
                            throwable.message ?: "微信预支付下单失败",
                        )
                    }
                } else {
                    emptyMap()
                }
                orderId to params
            }
        }
        val (orderId, extraParams) = prepayParams
        // A price text that does not parse as a number is sent as amount 0.0.
        val paymentRequest = PaymentRequest(
            orderId = orderId,
            productId = productId,
            amount = request.priceText.toDoubleOrNull() ?: 0.0,
            channel = channel,
            paymentMethod = if (channel == PaymentChannel.Official) "wechat" else channel.apiName,
            extra = extraParams,
        )
        val receiptResult = gateway.startPayment(paymentRequest)
        val receipt = receiptResult.getOrElse { throwable ->
            return MembershipPurchaseResult(
                false,
                throwable.message ?: "支付失败",
            )
        }

        // Verification uses the receipt's own channel, not the request's. Official is reported as
        // "wechat" and every other channel as its apiName.
        val verifyChannel = if (receipt.channel == PaymentChannel.Official) "wechat" else receipt.channel.apiName
        val verified = verifyPayment(
            api = paymentApi,
            orderId = receipt.orderId,
            productId = receipt.productId,
            payload = receipt.receiptData,
            paymentMethod = verifyChannel,
            channel = receipt.channel.apiName,
            transactionId = receipt.transactionId,
        )
        // A failed check returns before finishTransaction and before the session is touched. A
        // blank server message is replaced with a default text.
        if (!verified.success) {
            return MembershipPurchaseResult(
                false,
                verified.message.ifBlank { "支付校验失败" },
            )
        }
        (gateway as? PaymentTransactionFinisher)?.finishTransaction(receipt)

        // 支付校验通过后先写入会话状态，确保同步用户资料前会员权益已生效。
        appState.sessionHolder.update {
            it.copy(
                isVip = true,
                vipExpireTime = verified.memberExpireTime,
            )
        }

        // If the profile sync returns ApiError, the profile embedded in the verification response,
        // if present, is applied instead, so the session still reflects the purchase.
        when (authRepository.syncUserProfile()) {
            is AuthSuccess -> Unit
            is ApiError -> verified.userProfile?.let { userProfileStateHydrator.applyProfileDto(it) }
        }
        return MembershipPurchaseResult(
            true,
            if (wasVipBeforePurchase) "VIP 续费成功" else "VIP 开通成功",
        )
    }

    // 将套餐 ID 映射为订单号中的短标识
    private fun String.commercialSlug(): String = when (this) {
        "vip_half_year", "half_year", "halfyear" -> "hy"
        "month_vip", "vip_month", "month", "monthly", "monthly_vip" -> "mo"
        "quarterly", "quarter", "vip_quarter", "quarter_vip" -> "qt"
        "yearly", "year", "vip_year" -> "yr"
        "first_month", "vip_first_month", "monthly_first" -> "fm"
        else -> filter { it.isLetterOrDigit() }.take(6).ifBlank { "vip" }
    }
}
