package braneno.ads.app.platform

/**
 * Fired when an ad at the placement is closed.
 */
data class Dismissed(
    val placement: String,
    val metadata: AdEventMetadata,
) : PlatformListener
