package braneno.app.data.remote.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import app.remote.dto.ApiResponse
import app.remote.dto.SendSmsCodeData
import app.remote.dto.SendSmsCodeRequest
import app.remote.dto.UnregisterPushDeviceRequest
import braneno.fu.app.data.remote.http.BaseKtorApi

class KtorAuthApi(
    client: HttpClient
) : BaseKtorApi(client) {
    /**
     * The first attempt goes out without an auth header; one is added only on the single retry, so
     * at most two requests are sent.
     */
    suspend fun sendSmsCode(request: SendSmsCodeRequest?): ApiResponse<SendSmsCodeData> {
        val path = "v1/auth/sms/send"
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.Post
        builder.url(path)
        // A null request sends the POST with no body at all.
        if (request != null) {
            builder.setBody<Any>(request)
        }
        var response = client.preparePost(builder).execute()
        // Send the request a second time, with the auth header, when the first response asks for it.
        if (shouldRetryAfterUnauthorized(false, response.status, null)) {
            // The retry is built from a new builder rather than reusing the first one, with
            // method, path and body set again.
            val retryBuilder = HttpRequestBuilder()
            retryBuilder.method = HttpMethod.Post
            retryBuilder.url(path)
            addAuthHeader(this, retryBuilder, false)
            if (request != null) {
                retryBuilder.setBody<Any>(request)
            }
            response = client.preparePost(retryBuilder).execute()
        }
        // The body is parsed as ApiResponse whatever the final status, including a second failed
        // attempt.
        return response.body()
    }

    suspend fun unregisterPushDevice(request: UnregisterPushDeviceRequest?): ApiResponse<Unit> {
        val path = "v1/push/device/unregister"
        // The token read here is the one attached below and is passed to the retry check, so the
        // check knows which token the failed attempt carried.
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
            addAuthHeader(this, retryBuilder, true)
            if (request != null) {
                retryBuilder.setBody<Any>(request)
            }
            response = client.preparePost(retryBuilder).execute()
        }
        return response.body()
    }

}
