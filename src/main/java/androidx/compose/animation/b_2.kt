package androidx.compose.animation

/** Outlined arithmetic and string building (R8); z: the onboarding glow radius, from [from] to [to] of [height] as [p] runs 0..1. */
object b_2 {
    /**
     * p 0 gives height*from and p 1 gives height*to. For example, height 100, from 0.2, to 0.5 and
     * p 0.5 give 35. p outside 0..1 is not clamped.
     */
    @JvmStatic
    fun z(p: Float, to: Float, from: Float, height: Float): Float = height * (from + (to - from) * p)

    /** [prefix] + [value] + [suffix], e.g. "NeedEnergy(requiredEnergy=" + 5 + ")". */
    @JvmStatic
    fun p(value: Int, prefix: String, suffix: String): String = prefix + value + suffix

    /** One step of a data class hash: ([acc] + hash of [value]) * [multiplier]. */
    @JvmStatic
    fun c(value: Int, acc: Int, multiplier: Int): Int = (acc + Integer.hashCode(value)) * multiplier

    /** The same step for a Boolean: ([acc] + hash of [value]) * [multiplier]. */
    @JvmStatic
    fun i(acc: Int, multiplier: Int, value: Boolean): Int = (acc + value.hashCode()) * multiplier

    /** One step of a data class hash over a string: ([acc] + hash of [value]) * [multiplier]. */
    @JvmStatic
    fun f(acc: Int, multiplier: Int, value: String): Int = (acc + value.hashCode()) * multiplier

    /** Appends [value] and [suffix] to [builder] and returns the text. */
    @JvmStatic
    fun r(builder: StringBuilder, value: Any?, suffix: Char): String = builder.append(value).append(suffix).toString()
}
