/*
 * Implements PaymentApi over Ktor by passing each relative path, and any request object, to the
 * inherited authorizedGet or authorizedPost helper. The helper returns the typed ApiResponse.
 */
package braneno.app.data.remote.api

import io.ktor.client.HttpClient
import app.remote.dto.ApiResponse
import braneno.fu.app.data.remote.http.HttpRequestBuilder2
import braneno.fu.app.data.remote.http.BaseKtorApi

internal class KtorPaymentApi(
    client: HttpClient,
    authProvider: HttpRequestBuilder2,
) : BaseKtorApi(client, authProvider), PaymentApi {

    /**
     * This is the only call that passes requiresAuth = false. The prepay and verify calls pass
     * true.
     */
    override suspend fun getMemberPackages(): ApiResponse<List<MemberPackageDto>> =
        authorizedGet("v1/payment/packages", requiresAuth = false)

    /**
     * The request object goes to authorizedPost together with the relative path.
     */
    override suspend fun createWechatPrepay(request: WechatPrepayRequest): ApiResponse<WechatPrepayResponse> =
        authorizedPost("v1/payment/wechat/prepay", request, requiresAuth = true)

    override suspend fun verifyPayment(request: VerifyPaymentRequest): ApiResponse<PaymentVerifyResponse> =
        authorizedPost("v1/payment/verify", request, requiresAuth = true)
}
