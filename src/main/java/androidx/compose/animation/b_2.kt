package androidx.compose.animation

/** Outlined arithmetic (R8); z: the onboarding glow radius, from [from] to [to] of [height] as [p] runs 0..1. */
object b_2 {
    @JvmStatic
    fun z(p: Float, to: Float, from: Float, height: Float): Float = height * (from + (to - from) * p)
}
