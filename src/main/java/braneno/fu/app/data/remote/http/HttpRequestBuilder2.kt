package braneno.fu.app.data.remote.http

import braneno.fu.app.data.local.keyvalue.TokenManager

/**
 * Supplies the stored access token to the API classes and refreshes it after a 401.
 */
interface HttpRequestBuilder2 {
    val tokenManager: TokenManager

    suspend fun refreshToken(): Boolean
}
