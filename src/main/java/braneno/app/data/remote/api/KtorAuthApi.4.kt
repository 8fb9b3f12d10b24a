package braneno.app.data.remote.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import app.remote.dto.ApiResponse
import app.remote.dto.LogoutRequest
import app.remote.dto.WechatLoginData
import app.remote.dto.WechatLoginRequest
import braneno.fu.app.data.remote.http.BaseKtorApi

// WeChat login and logout calls. Each request is sent once more when the base class
// decides, from the first response's status, that it should be retried.
class KtorAuthApi(
    client: HttpClient,
) : BaseKtorApi(client) {
    suspend fun loginByWechat(
        request: WechatLoginRequest,
    ): ApiResponse<WechatLoginData> {
        var response = client.post("v1/auth/login/wechat") {
            setBody<Any>(request)
        }
        // Login sends no token at first, so null is passed; a retry is at most one extra request,
        // and the second response is returned whatever its status.
        if (shouldRetryAfterUnauthorized(false, response.status, null)) {
            response = client.post("v1/auth/login/wechat") {
                addAuthHeader(this, false)
                setBody<Any>(request)
            }
        }
        // The body is decoded from the last response, so a failed retry still reaches the caller
        // as its own ApiResponse.
        return response.body()
    }

    suspend fun logout(
        request: LogoutRequest,
    ): ApiResponse<Unit> {
        val token = bearerToken(true)
        var response = client.post("v1/auth/logout") {
            setAuthorizationHeader(this, token)
            setBody<Any>(request)
        }
        // The retry check gets the token that was actually sent, and the retry re-adds the auth
        // header instead of reusing that value, so a replaced token is used on the second try.
        if (shouldRetryAfterUnauthorized(true, response.status, token)) {
            response = client.post("v1/auth/logout") {
                addAuthHeader(this, true)
                setBody<Any>(request)
            }
        }
        return response.body()
    }
}
