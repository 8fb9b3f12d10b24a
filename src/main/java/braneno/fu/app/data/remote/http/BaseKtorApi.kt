/*
 * Base for API wrappers that send Ktor requests with an optional bearer header and retry once
 * after a 401. send runs the caller's builder, sets the header from the token manager's stored
 * access token, and on an Unauthorized status asks shouldRetryAfterUnauthorized whether to try
 * again. The retry re-runs the same builder and reads the token afresh. authorizedGet and
 * authorizedPost wrap send and decode the body as T. Without an authProvider no header is added
 * and no retry happens.
 */
package braneno.fu.app.data.remote.http

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode

/**
 * 所有 Ktor API 包装的基类
 * 提供认证头处理和 Token 刷新功能
 *
 * @param client HTTP 客户端
 * @param authProvider 认证令牌提供器（从本地密钥值存储获取访问令牌）
 */
abstract class BaseKtorApi(
    @PublishedApi internal val client: HttpClient,
    @PublishedApi internal val authProvider: HttpRequestBuilder2? = null
) {
    companion object {
        fun setAuthorizationHeader(
            request: HttpRequestBuilder,
            bearerToken: String?
        ) {
            // A null token leaves any Authorization header the builder set untouched.
            val token = bearerToken ?: return
            // Removing first keeps a single Authorization value even when the builder already set
            // one.
            request.headers.remove("Authorization")
            request.headers.append("Authorization", token)
        }

        fun HttpRequestBuilder.addAuthHeader(
            provider: BaseKtorApi,
            includeToken: Boolean
        ) {
            setAuthorizationHeader(this, provider.bearerToken(includeToken))
        }
    }

    @PublishedApi
    internal fun bearerToken(includeToken: Boolean): String? {
        if (!includeToken) return null

        val provider = authProvider
        if (provider == null) return null

        // The token is read from storage on every call, so a refreshed token is picked up; a null
        // token yields no header.
        return provider.tokenManager.appKVManager.accessToken?.let { "Bearer $it" }
            ?.takeIf { it.isNotBlank() }
    }

    @PublishedApi
    internal suspend fun shouldRetryAfterUnauthorized(
        shouldIncludeToken: Boolean,
        statusCode: HttpStatusCode?,
        attemptedBearer: String?,
    ): Boolean {
        if (!shouldIncludeToken || statusCode != HttpStatusCode.Unauthorized) {
            return false
        }
        val provider = authProvider ?: return false
        val currentBearer =
            provider.tokenManager.appKVManager.accessToken?.let { "Bearer $it" }

        // The stored token changed since this request was sent, for example attempted "Bearer a"
        // against current "Bearer b", so retry without a refresh.
        if (attemptedBearer != null && currentBearer != null && currentBearer != attemptedBearer) {
            return true
        }

        // Otherwise the result of a forced refresh decides whether to retry.
        return provider.refreshToken()
    }

    fun addAuthHeader(request: HttpRequestBuilder, includeToken: Boolean) {
        setAuthorizationHeader(request, bearerToken(includeToken))
    }

    /** Sends the request, and once more with the current token when a 401 asks for a retry. */
    @PublishedApi
    internal suspend fun send(includeToken: Boolean, build: HttpRequestBuilder.() -> Unit): HttpResponse {
        // Captured before sending so the retry check can compare it with the stored token
        // afterwards.
        val token = bearerToken(includeToken)
        val response = client.request {
            build.invoke(this)
            setAuthorizationHeader(this, token)
        }
        if (!shouldRetryAfterUnauthorized(includeToken, response.status, token)) return response
        // Only one retry is made; its response is returned whatever its status.
        return client.request {
            build.invoke(this)
            addAuthHeader(this, includeToken)
        }
    }

    suspend inline fun <reified T> authorizedGet(
        path: String,
        requiresAuth: Boolean = true,
        noinline block: HttpRequestBuilder.() -> Any? = {},
    ): T = send(requiresAuth) {
        method = HttpMethod.Get
        url(path)
        block()
    }.body()

    suspend inline fun <reified T> authorizedPost(
        path: String,
        body: Any?,
        requiresAuth: Boolean = true,
        noinline block: HttpRequestBuilder.() -> Any? = {},
    ): T = send(requiresAuth) {
        method = HttpMethod.Post
        url(path)
        if (body != null) setBody(body)
        block()
    }.body()
}
