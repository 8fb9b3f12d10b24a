package braneno.ads.app.platform

/**
 * Process-wide switch for real ad routing; while it is off, AndroidAdRouter resolves no provider.
 */
object AdRouter {
    /**
     * Volatile, so a change made on one thread is seen by every other thread.
     */
    @Volatile
    var enabled: Boolean = true

    fun isEnabled(): Boolean = enabled
}
