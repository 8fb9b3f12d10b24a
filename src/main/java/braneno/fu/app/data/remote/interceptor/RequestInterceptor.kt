package braneno.fu.app.data.remote.interceptor

/** Refreshes the access token after a 401; true when a usable token is stored afterwards. */
interface RequestInterceptor {
    suspend fun refreshToken(force: Boolean): Boolean
}
