/*
 * Sends the app's authentication, token refresh, profile, current book, energy, reward-ad and
 * push-device calls through a Ktor HttpClient and decodes each reply into an ApiResponse. Calls
 * that need a user send a bearer token taken once from bearerToken(true) through
 * setAuthorizationHeader. Login, SMS, WeChat registration and token refresh send no header at
 * first and pass false as the auth flag. After the first reply, shouldRetryAfterUnauthorized gets
 * the auth flag, the status and the token that was sent, and decides whether to send once more
 * with addAuthHeader. No method sends more than two requests, and the last reply is decoded
 * whatever its status.
 */
package braneno.app.data.remote.api

import app.remote.dto.ApiResponse
import app.remote.dto.ConsumeEnergyRequest
import app.remote.dto.ConsumeEnergyResponse
import app.remote.dto.LoginData
import app.remote.dto.LogoutRequest
import app.remote.dto.PhoneLoginRequest
import app.remote.dto.RefreshTokenRequest
import app.remote.dto.RegisterPushDeviceRequest
import app.remote.dto.ResetBookProgressData
import app.remote.dto.ResetBookProgressRequest
import app.remote.dto.RewardAdClaimRequest
import app.remote.dto.RewardAdEnergyResponse
import app.remote.dto.RewardAdSessionData
import app.remote.dto.RewardAdStatusData
import app.remote.dto.SendSmsCodeData
import app.remote.dto.SendSmsCodeRequest
import app.remote.dto.SwitchBookData
import app.remote.dto.TokenData
import app.remote.dto.UnregisterPushDeviceRequest
import app.remote.dto.UpdateBookRequest
import app.remote.dto.UpdateUserProfileRequest
import app.remote.dto.UserProfileDto
import app.remote.dto.WechatLoginData
import app.remote.dto.WechatLoginRequest
import app.remote.dto.WechatRegisterRequest
import braneno.fu.app.data.remote.http.BaseKtorApi
import braneno.fu.app.data.remote.http.HttpRequestBuilder2
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.preparePost
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod

/**
 * Auth, profile, energy and push calls. Each request is sent once more when BaseKtorApi asks for a
 * retry after a 401.
 */
class KtorAuthApi(
    client: HttpClient,
    authProvider: HttpRequestBuilder2,
) : BaseKtorApi(client, authProvider), AuthApi {
    /**
     * Sending and the retry are left to the base class's authorizedPost with an empty
     * configuration block. A null body is handed on unchanged.
     */
    suspend fun claimRewardAd(body: RewardAdClaimRequest?): ApiResponse<RewardAdEnergyResponse> =
        authorizedPost(
            "v1/user/energy/reward/ad/claim",
            body = body,
        ) {}

    /**
     * Follows the same path as claimRewardAd. Only the path and the request and response types
     * differ.
     */
    suspend fun consumeEnergy(body: ConsumeEnergyRequest?): ApiResponse<ConsumeEnergyResponse> =
        authorizedPost("v1/user/energy/consume", body = body) {}

    /**
     * Sends a POST with no body. The token is read once and kept so that the retry check judges
     * the exact value that went out.
     */
    suspend fun createRewardAdSession(): ApiResponse<RewardAdSessionData> {
        val path = "v1/user/energy/reward/ad/session"
        val block: HttpRequestBuilder.() -> Unit = {}
        val token = bearerToken(true)
        var response = client.post {
            method = HttpMethod.Post
            url(path)
            setAuthorizationHeader(this, token)
            block()
        }
        // When this returns false, the first response is decoded as it is, so an error status
        // still goes to body() with no retry.
        if (shouldRetryAfterUnauthorized(true, response.status, token)) {
            response = client.post {
                method = HttpMethod.Post
                url(path)
                // The retry uses addAuthHeader instead of the captured token, so the header comes from
                // a fresh lookup rather than the value that just failed.
                addAuthHeader(this, true)
                block()
            }
        }
        return response.body()
    }

    /**
     * A GET version of the same pattern. The path is shared by both attempts, so the retry always
     * hits the same endpoint.
     */
    suspend fun getRewardAdStatus(): ApiResponse<RewardAdStatusData> {
        val path = "v1/user/energy/reward/ad/status"
        val block: HttpRequestBuilder.() -> Unit = {}
        val token = bearerToken(true)
        var response = client.get(path) {
            setAuthorizationHeader(this, token)
            block()
        }
        if (shouldRetryAfterUnauthorized(true, response.status, token)) {
            response = client.get(path) {
                addAuthHeader(this, true)
                block()
            }
        }
        return response.body()
    }

    /**
     * The if-expression picks either the retry response or the original one, and the result is
     * decoded once into a profile DTO.
     */
    suspend fun getUserProfile(): ApiResponse<UserProfileDto> {
        val token = bearerToken(true)
        val response = client.get("v1/user/profile") {
            setAuthorizationHeader(this, token)
        }
        val authResponse =
                if (shouldRetryAfterUnauthorized(true, response.status, token)) {
                    client.get("v1/user/profile") {
                        addAuthHeader(this, true)
                    }
                } else {
                    response
                }
        return authResponse.body()
    }

    /**
     * Sent without a token, so false is the auth flag and null is the token. Whether a retry
     * happens is left to shouldRetryAfterUnauthorized. Each attempt builds a new request, so the
     * body is set again on the retry.
     */
    suspend fun loginByPhone(request: PhoneLoginRequest): ApiResponse<LoginData> {
        val response = client.post("v1/auth/login/phone") {
            setBody<Any>(request)
        }
        val authResponse =
                if (shouldRetryAfterUnauthorized(false, response.status, null)) {
                    client.post("v1/auth/login/phone") {
                        addAuthHeader(this, false)
                        setBody<Any>(request)
                    }
                } else {
                    response
                }
        return authResponse.body()
    }

    /**
     * Has the same unauthenticated send-then-maybe-retry shape as loginByPhone, aimed at the
     * WeChat login path.
     */
    suspend fun loginByWechat(
        request: WechatLoginRequest,
    ): ApiResponse<WechatLoginData> {
        var response = client.post("v1/auth/login/wechat") {
            setBody<Any>(request)
        }
        if (shouldRetryAfterUnauthorized(false, response.status, null)) {
            response = client.post("v1/auth/login/wechat") {
                addAuthHeader(this, false)
                setBody<Any>(request)
            }
        }
        return response.body()
    }

    /**
     * The logout body goes on both attempts. The retry check gets the token captured before the
     * first send, not one read again after the failure.
     */
    suspend fun logout(
        request: LogoutRequest,
    ): ApiResponse<Unit> {
        val token = bearerToken(true)
        var response = client.post("v1/auth/logout") {
            setAuthorizationHeader(this, token)
            setBody<Any>(request)
        }
        if (shouldRetryAfterUnauthorized(true, response.status, token)) {
            response = client.post("v1/auth/logout") {
                addAuthHeader(this, true)
                setBody<Any>(request)
            }
        }
        return response.body()
    }

    /**
     * Implements the AuthApi contract. It builds the request by hand, and a null body gives a POST
     * with no payload on both attempts. No header is set on the first attempt, so a refresh does
     * not depend on the token being refreshed.
     */
    override suspend fun refreshToken(body: RefreshTokenRequest?): ApiResponse<TokenData> {
        var response = client.request(
            HttpRequestBuilder().apply {
                method = HttpMethod.Post
                url("v1/auth/token/refresh")
                if (body != null) {
                    setBody<Any>(body)
                }
            },
        )
        if (shouldRetryAfterUnauthorized(false, response.status, null)) {
            response =
                client.request(
                    HttpRequestBuilder().apply {
                        method = HttpMethod.Post
                        url("v1/auth/token/refresh")
                        addAuthHeader(this, false)
                        if (body != null) {
                            setBody<Any>(body)
                        }
                    },
                )
        }
        // The explicit type argument fixes the decoded shape, because the builder form gives the
        // compiler no return type to infer from.
        return response.body<ApiResponse<TokenData>>()
    }

    /**
     * Registers the device under the current user. It follows the same token-capture and
     * single-retry order as logout, and skips the body when it is null.
     */
    override suspend fun registerPushDevice(body: RegisterPushDeviceRequest?): ApiResponse<Unit> {
        val token = bearerToken(true)
        var response =
            client.request(
                HttpRequestBuilder().apply {
                    method = HttpMethod.Post
                    url("v1/push/device/register")
                    setAuthorizationHeader(this, token)
                    if (body != null) {
                        setBody<Any>(body)
                    }
                },
            )
        if (shouldRetryAfterUnauthorized(true, response.status, token)) {
            response =
                client.request(
                    HttpRequestBuilder().apply {
                        method = HttpMethod.Post
                        url("v1/push/device/register")
                        addAuthHeader(this, true)
                        if (body != null) {
                            setBody<Any>(body)
                        }
                    },
                )
        }
        return response.body<ApiResponse<Unit>>()
    }

    /**
     * The raw response comes from registerWechatInternal, and decoding happens only here. This
     * keeps retry handling apart from deserialization.
     */
    suspend fun registerWechat(request: WechatRegisterRequest?): ApiResponse<LoginData> {
        val response = registerWechatInternal(request)
        return response.body()
    }

    /**
     * Mirrors registerWechat. The internal helper returns the final HttpResponse and this method
     * decodes it.
     */
    suspend fun resetBookProgress(request: ResetBookProgressRequest?): ApiResponse<ResetBookProgressData> {
        return resetBookProgressInternal(request).body()
    }

    /**
     * Returns the retry response straight away when a retry happens. Otherwise it returns the
     * first response, so callers always get exactly one response to decode.
     */
    private suspend fun registerWechatInternal(
        request: WechatRegisterRequest?,
    ): HttpResponse {
        // The block is empty and runs last in both builders, so any settings added to it later
        // would override the ones above.
        val block: HttpRequestBuilder.() -> Unit = {}
        // Registration is sent without a token
        val response = client.post {
            url("v1/auth/wechat/register")
            if (request != null) setBody<Any>(request)
            block()
        }
        if (shouldRetryAfterUnauthorized(false, response.status, null)) {
            return client.post {
                url("v1/auth/wechat/register")
                addAuthHeader(this, false)
                if (request != null) setBody<Any>(request)
                block()
            }
        }
        return response
    }

    /**
     * The authenticated counterpart of registerWechatInternal. The token captured in authToken is
     * the one both sent first and checked after the failure.
     */
    private suspend fun resetBookProgressInternal(
        request: ResetBookProgressRequest?,
    ): HttpResponse {
        val block: HttpRequestBuilder.() -> Unit = {}
        val authToken = bearerToken(true)
        val response = client.post {
            url("v1/user/book/progress/reset")
            setAuthorizationHeader(this, authToken)
            if (request != null) setBody<Any>(request)
            block()
        }
        if (shouldRetryAfterUnauthorized(true, response.status, authToken)) {
            return client.post {
                url("v1/user/book/progress/reset")
                addAuthHeader(this, true)
                if (request != null) setBody<Any>(request)
                block()
            }
        }
        return response
    }

    /**
     * Builds the request as a standalone HttpRequestBuilder and runs it through
     * preparePost(...).execute(), not through the lambda overloads used elsewhere.
     */
    suspend fun sendSmsCode(request: SendSmsCodeRequest?): ApiResponse<SendSmsCodeData> {
        val path = "v1/auth/sms/send"
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Post
        builder.url(path)
        if (request != null) {
            builder.setBody<Any>(request)
        }
        // Like every other method here, it decodes whichever response is left after the optional
        // retry.
        var response = client.preparePost(builder).execute()
        // Send the request a second time, with the auth header, when the first response asks for it.
        if (shouldRetryAfterUnauthorized(false, response.status, null)) {
            // The retry builder starts empty, so method, path and body are all set again. The only
            // addition is addAuthHeader with the auth flag false.
            val retryBuilder = HttpRequestBuilder()
            retryBuilder.method = HttpMethod.Post
            retryBuilder.url(path)
            addAuthHeader(retryBuilder, false)
            if (request != null) {
                retryBuilder.setBody<Any>(request)
            }
            response = client.preparePost(retryBuilder).execute()
        }
        return response.body()
    }

    /**
     * Uses the same builder-and-execute flow as sendSmsCode, but it is authenticated: the captured
     * token goes on the first attempt and into the retry check.
     */
    suspend fun unregisterPushDevice(request: UnregisterPushDeviceRequest?): ApiResponse<Unit> {
        val path = "v1/push/device/unregister"
        val token = bearerToken(true)
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Post
        builder.url(path)
        setAuthorizationHeader(builder, token)
        if (request != null) {
            builder.setBody<Any>(request)
        }
        var response = client.preparePost(builder).execute()
        // Send the request a second time, with the auth header, when the first response asks for it.
        if (shouldRetryAfterUnauthorized(true, response.status, token)) {
            val retryBuilder = HttpRequestBuilder()
            retryBuilder.method = HttpMethod.Post
            retryBuilder.url(path)
            addAuthHeader(retryBuilder, true)
            if (request != null) {
                retryBuilder.setBody<Any>(request)
            }
            response = client.preparePost(retryBuilder).execute()
        }
        return response.body()
    }

    /**
     * Sends a PUT that switches the current book. The request is widened to Any? so that the body
     * step matches the generic form used by the PATCH call below.
     */
    suspend fun updateCurrentBook(
        request: UpdateBookRequest
    ): ApiResponse<SwitchBookData> {
        val path = "v1/user/profile/book"
        val body: Any? = request
        val configure: HttpRequestBuilder.() -> Unit = {}
        val useAuth = true
        val token = bearerToken(useAuth)

        // The method, header, body and empty configure block are applied in that order. Both
        // attempts repeat the same order, so only the authorization header differs between them.
        var response = client.request {
            method = HttpMethod.Put
            url(path)
            setAuthorizationHeader(this, token)
            if (body != null) setBody(body)
            configure()
        }

        // Repeat the request with a fresh authorization header
        if (shouldRetryAfterUnauthorized(useAuth, response.status, token)) {
            response = client.request {
                method = HttpMethod.Put
                url(path)
                addAuthHeader(this, useAuth)
                if (body != null) setBody(body)
                configure()
            }
        }

        return response.body()
    }

    /**
     * Sends the profile change as a PATCH. Apart from the HTTP method, the path and the result
     * type, it matches updateCurrentBook, and the decoded result is the profile as the server
     * returns it.
     */
    suspend fun updateUserProfile(
        request: UpdateUserProfileRequest
    ): ApiResponse<UserProfileDto> {
        val path = "v1/user/profile"
        val body: Any? = request
        val configure: HttpRequestBuilder.() -> Unit = {}
        val useAuth = true
        val token = bearerToken(useAuth)

        var response = client.request {
            method = HttpMethod.Patch
            url(path)
            setAuthorizationHeader(this, token)
            if (body != null) setBody(body)
            configure()
        }

        // Repeat the request with a fresh authorization header
        if (shouldRetryAfterUnauthorized(useAuth, response.status, token)) {
            response = client.request {
                method = HttpMethod.Patch
                url(path)
                addAuthHeader(this, useAuth)
                if (body != null) setBody(body)
                configure()
            }
        }

        return response.body()
    }
}
