package braneno.ads.app.platform

/**
 * An event reported by an ad provider; each one names the placement it belongs to.
 */
interface PlatformListener {
    /**
     * Every event type carries this, so handlers can route events by placement.
     */
    val placement: String
}
