package androidx.compose.animation

/** Outlined string building of generated toString methods. */
object b_2 {
    /** [prefix] + [value] + [suffix], e.g. "NeedEnergy(requiredEnergy=" + 5 + ")". */
    @JvmStatic
    fun p(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
}
