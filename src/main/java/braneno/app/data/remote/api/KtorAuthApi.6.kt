package braneno.app.data.remote.api

import dto.ApiResponse
import app.remote.dto.LoginData
import app.remote.dto.ResetBookProgressData
import app.remote.dto.ResetBookProgressRequest
import app.remote.dto.WechatRegisterRequest
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import braneno.fu.app.data.remote.http.BaseKtorApi

// Each call is sent once and repeated a single time when BaseKtorApi
// decides from the status that a retry is needed.
// Members from BaseKtorApi that these calls use:
//   val client: HttpClient
//   fun setAuthorizationHeader(builder: HttpRequestBuilder, token: String)
//   fun addAuthHeader(builder: HttpRequestBuilder, requiresAuth: Boolean)
//   fun bearerToken(refresh: Boolean): String
//   suspend fun shouldRetryAfterUnauthorized(requiresAuth: Boolean, status: HttpStatusCode, token: String?): Boolean
class KtorAuthApi : BaseKtorApi() {

    suspend fun registerWechat(request: WechatRegisterRequest?): ApiResponse<LoginData> {
        val response = registerWechatInternal(request)
        // The body is decoded from whichever response came back, the first or the retried one.
        return response.body()
    }

    suspend fun resetBookProgress(request: ResetBookProgressRequest?): ApiResponse<ResetBookProgressData> {
        return resetBookProgressInternal(request).body()
    }

    private suspend fun registerWechatInternal(
        request: WechatRegisterRequest?,
    ): HttpResponse {
        // An empty builder block, applied last to both attempts so they stay identical.
        val block: HttpRequestBuilder.() -> Unit = {}
        // Registration is sent without a token
        val response = client.post {
            url("v1/auth/wechat/register")
            // A null request sends the POST with no body at all.
            if (request != null) setBody<Any>(request)
            block()
        }
        // Registration carries no token, so null is passed and requiresAuth is false.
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

    private suspend fun resetBookProgressInternal(
        request: ResetBookProgressRequest?,
    ): HttpResponse {
        val block: HttpRequestBuilder.() -> Unit = {}
        // The token is read before the first send and handed to shouldRetryAfterUnauthorized, so
        // the retry decision is made against the exact token that was rejected.
        val authToken = bearerToken(true)
        val response = client.post {
            url("v1/user/book/progress/reset")
            setAuthorizationHeader(this, authToken)
            if (request != null) setBody<Any>(request)
            block()
        }
        // At most one retry; its response is returned as is, even if it fails again.
        if (shouldRetryAfterUnauthorized(true, response.status, authToken)) {
            return client.post {
                url("v1/user/book/progress/reset")
                // The retry uses addAuthHeader rather than the saved token, so it does not resend
                // the value just rejected.
                addAuthHeader(this, true)
                if (request != null) setBody<Any>(request)
                block()
            }
        }
        return response
    }
}
