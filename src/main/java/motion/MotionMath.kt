package motion

/** Outlined motion arithmetic of the onboarding glow. */
object MotionMath {
    /** The glow centre at progress [p]: it rises from [start] by [span] (fractions of [height]). */
    fun centerY(p: Float, start: Float, span: Float, height: Float): Float = height * (start - span * p)
}
