package braneno.fu.app.data.remote.http

interface BaseUrlProvider {
    fun getBaseUrl(): String
}

/** Base URL of the config client: the fixed default, unless the system property names another. */
class BaseUrlProviderImpl : BaseUrlProvider {
    /**
     * Resolved on every call; the result is not cached here.
     */
    override fun getBaseUrl(): String = NetworkConfig.resolveBaseUrl(NetworkConfig.DEFAULT_BASE_URL)
}
