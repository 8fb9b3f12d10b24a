package braneno.fu.app.data.remote.http

/**
 * 网络配置类，用于配置应用的基础URL
 */
data class NetworkConfig(
    val baseUrl: String = resolveBaseUrl(DEFAULT_BASE_URL)
) {
    /**
     * Used when the runtime config holds a blank base URL.
     */
    companion object {
        const val DEFAULT_BASE_URL = "https://www.lexicon-app.example/api/"

        /** The system property braneno.api.baseUrl, when set, overrides every base URL. */
        fun resolveBaseUrl(baseUrl: String): String =
            System.getProperty("braneno.api.baseUrl")?.takeIf { it.isNotBlank() } ?: baseUrl
    }
}
