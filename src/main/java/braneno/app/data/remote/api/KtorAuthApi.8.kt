package braneno.app.data.remote.api

import dto.ApiResponse
import app.remote.dto.SwitchBookData
import app.remote.dto.UpdateBookRequest
import app.remote.dto.UpdateUserProfileRequest
import app.remote.dto.UserProfileDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import braneno.fu.app.data.remote.http.BaseKtorApi
import braneno.fu.app.data.remote.http.HttpRequestBuilder2

// Authorized calls that update the current book and the user profile, each sent once more
// when the first response asks for a retry after an unauthorized status.
class KtorAuthApi(
    client: HttpClient,
    authProvider: HttpRequestBuilder2
) : BaseKtorApi(client, authProvider) {

    /**
     * Sends the new current book with PUT and decodes the reply as ApiResponse<SwitchBookData>; at
     * most two requests are made, and the second reply is returned as is.
     */
    suspend fun updateCurrentBook(
        request: UpdateBookRequest
    ): ApiResponse<SwitchBookData> {
        val path = "v1/user/profile/book"
        val body: Any? = request
        val configure: HttpRequestBuilder.() -> Unit = {}
        val useAuth = true
        // The token is read once before the first attempt and passed to the retry check, so that
        // check can compare it with whatever header the retry would carry.
        val token = bearerToken(useAuth)

        var response = client.request {
            method = HttpMethod.Put
            url(path)
            setAuthorizationHeader(this, token)
            // A null body is never set, leaving the request without content.
            if (body != null) setBody(body)
            configure()
        }

        // Repeat the request with a fresh authorization header
        if (shouldRetryAfterUnauthorized(useAuth, response.status, token)) {
            response = client.request {
                method = HttpMethod.Put
                url(path)
                // The retry builds its header through addAuthHeader rather than reusing the
                // earlier token, so a refreshed token can be picked up.
                addAuthHeader(this@KtorAuthApi, this, useAuth)
                if (body != null) setBody(body)
                configure()
            }
        }

        // Decoding happens only after the last attempt, so an unauthorized first reply is never
        // parsed.
        return response.body()
    }

    /**
     * Same flow as updateCurrentBook, but sent with PATCH to the profile path and decoded as
     * ApiResponse<UserProfileDto>.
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
                addAuthHeader(this@KtorAuthApi, this, useAuth)
                if (body != null) setBody(body)
                configure()
            }
        }

        return response.body()
    }

}
