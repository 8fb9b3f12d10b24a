package sizing

/** Maps sizes of a dynamic-style design to screen pixels by the ratio of screen to design width. */
class DesignScale(@JvmField val designWidth: Double, @JvmField val designHeight: Double, screenWidth: Int) {
    /**
     * E.g. a 375-wide design on a 1080 px screen gives 2.88; the height plays no part in the
     * factor.
     */
    @JvmField
    val factor: Double = screenWidth / designWidth
}
