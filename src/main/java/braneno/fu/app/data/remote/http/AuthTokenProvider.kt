package braneno.fu.app.data.remote.http

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import braneno.fu.app.data.local.keyvalue.TokenManager
import braneno.fu.app.data.remote.interceptor.RequestInterceptor

/**
 * Default implementation read access tokens from the shared key-value store.
 */
class AuthTokenProvider(
    override val tokenManager: TokenManager
) : HttpRequestBuilder2, KoinComponent {
    // Forces a token refresh through the interceptor resolved from Koin.
    override suspend fun refreshToken(): Boolean = get<RequestInterceptor>().refreshToken(true)
}
