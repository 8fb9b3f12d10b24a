/*
 * Records an ad dismissal as a PlatformListener event that pairs its placement with the ad's
 * metadata.
 */
package braneno.ads.app.platform

data class DismissedEvent(
    override val placement: String,
    val metadata: AdEventMetadata,
) : PlatformListener
