package braneno.app.data.remote.api

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import app.remote.dto.ApiResponse
import app.remote.dto.RefreshTokenRequest
import app.remote.dto.RegisterPushDeviceRequest
import app.remote.dto.TokenData
import braneno.fu.app.data.remote.http.BaseKtorApi

// Token refresh and push device registration calls. Each sends a request, retries once
// when the server reports unauthorized, and reads the response body.
internal class KtorAuthApi(
) : BaseKtorApi(),
    AuthApi {
    override suspend fun refreshToken(body: RefreshTokenRequest?): ApiResponse<TokenData> {
        var response = client.request(
            HttpRequestBuilder().apply {
                method = HttpMethod.Post
                url("v1/auth/token/refresh")
                // A null body sends the request with no payload rather than failing.
                if (body != null) {
                    setBody<Any>(body)
                }
            },
        )
        // The first attempt carries no auth header, so the unauthorized check is told there is no
        // token; if it asks for a retry, the second request adds one.
        if (shouldRetryAfterUnauthorized(retry = false, status = response.status, token = null)) {
            response =
                client.request(
                    HttpRequestBuilder().apply {
                        method = HttpMethod.Post
                        url("v1/auth/token/refresh")
                        addAuthHeader(this, retry = false)
                        if (body != null) {
                            setBody<Any>(body)
                        }
                    },
                )
        }
        // The body is read from whichever response came last, so a second unauthorized reply is
        // returned as is, never retried again.
        return response.body<ApiResponse<TokenData>>()
    }

    override suspend fun registerPushDevice(body: RegisterPushDeviceRequest?): ApiResponse<Unit> {
        // The token is read once up front, so the unauthorized check can compare it with the
        // current one before resending.
        val token = bearerToken(retry = true)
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
        if (shouldRetryAfterUnauthorized(retry = true, status = response.status, token = token)) {
            response =
                client.request(
                    HttpRequestBuilder().apply {
                        method = HttpMethod.Post
                        url("v1/push/device/register")
                        // The retry rebuilds the whole request, because a sent builder is not
                        // reused.
                        addAuthHeader(this, retry = true)
                        if (body != null) {
                            setBody<Any>(body)
                        }
                    },
                )
        }
        return response.body<ApiResponse<Unit>>()
    }

}
