package braneno.ads.app.platform

/**
 * The provider adapter chosen by AndroidAdRouter and the ad unit id it serves for the request.
 */
data class ResolvedAndroidAdRoute(
    val adapter: Any,
    val unitId: String,
)
