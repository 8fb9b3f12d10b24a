package adconfig

/** Which ad events are reported, and the report switches, as the ad config last set them. */
object AdEventConfig {
    @JvmField
    val enabledEvents: MutableSet<String> = HashSet()

    @JvmField
    var reportKeys: Set<String> = emptySet()

    /**
     * A null name is never enabled, and lookups lock on AdEventConfig.
     */
    @JvmStatic
    @Synchronized
    fun isEventEnabled(eventName: String?): Boolean = eventName != null && eventName in enabledEvents
}
