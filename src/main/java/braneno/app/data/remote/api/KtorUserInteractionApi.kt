package braneno.app.data.remote.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import app.remote.dto.ApiResponse
import braneno.fu.app.data.remote.http.BaseKtorApi
import braneno.fu.app.data.remote.http.HttpRequestBuilder2

class KtorUserInteractionApi(
    client: HttpClient,
    authProvider: HttpRequestBuilder2,
) : BaseKtorApi(client, authProvider) {

    suspend fun fetchMessages(page: Int): ApiResponse<UserMessageListResponse> {
        val path = "v1/user/messages"
        val authHeader = true
        // Query parameters sit in one block so the first request and the retry build the same page
        // query.
        val block: HttpRequestBuilder.() -> Unit = {
            parameter("page", page)
        }
        // The token is read once before the first attempt so shouldRetryAfterUnauthorized can compare it with the
        // credentials current after the response, deciding whether a second try could differ.
        val token = bearerToken(authHeader)
        var response = client.get {
            url(path)
            setAuthorizationHeader(this, token)
            block()
        }
        // Send the request once more with fresh credentials when the status asks for it
        if (shouldRetryAfterUnauthorized(authHeader, response.status, token)) {
            response = client.get {
                url(path)
                // The retry asks addAuthHeader for the header rather than reusing the
                // captured token, so it can pick up credentials that changed after the first
                // response.
                addAuthHeader(this, authHeader)
                block()
            }
        }
        // Only one retry happens; a second failing status is decoded as the body without another
        // attempt.
        return response.body()
    }

    suspend fun markMessageRead(messageId: String): ApiResponse<Unit> {
        val path = "v1/user/messages/$messageId/read"
        val authHeader = true
        val token = bearerToken(authHeader)
        var response = client.post {
            // Sets the method again inside post, so both attempts stay POST whatever the builder
            // defaults to.
            method = HttpMethod.Post
            url(path)
            setAuthorizationHeader(this, token)
        }
        // Send the request once more with fresh credentials when the status asks for it
        if (shouldRetryAfterUnauthorized(authHeader, response.status, token)) {
            response = client.post {
                method = HttpMethod.Post
                url(path)
                addAuthHeader(this, authHeader)
            }
        }
        return response.body()
    }

    suspend fun deleteMessage(messageId: String): ApiResponse<Unit> {
        val path = "v1/user/messages/$messageId/delete"
        val authHeader = true
        val token = bearerToken(authHeader)
        var response = client.post {
            method = HttpMethod.Post
            url(path)
            setAuthorizationHeader(this, token)
        }
        // Send the request once more with fresh credentials when the status asks for it
        if (shouldRetryAfterUnauthorized(authHeader, response.status, token)) {
            response = client.post {
                method = HttpMethod.Post
                url(path)
                addAuthHeader(this, authHeader)
            }
        }
        return response.body()
    }

    /**
     * A null request sends the POST with no body at all; the retry below keeps the same rule so
     * both attempts carry identical payloads.
     */
    suspend fun submitFeedback(request: SubmitFeedbackRequest?): ApiResponse<SubmitFeedbackResponse> {
        val path = "v1/user/feedback"
        val authHeader = true
        val token = bearerToken(authHeader)
        var response = client.post {
            method = HttpMethod.Post
            url(path)
            setAuthorizationHeader(this, token)
            if (request != null) {
                setBody<Any>(request)
            }
        }
        // Send the request once more with fresh credentials when the status asks for it
        if (shouldRetryAfterUnauthorized(authHeader, response.status, token)) {
            response = client.post {
                method = HttpMethod.Post
                url(path)
                addAuthHeader(this, authHeader)
                if (request != null) {
                    setBody<Any>(request)
                }
            }
        }
        return response.body()
    }
}
