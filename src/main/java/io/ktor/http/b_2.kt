package io.ktor.http

/**
 * R8 lambda group; the tree calls only its cases 25-29, the five holders of app.resources.Resources2
 * (A, B, R, S, T) that nothing reads and whose drawables the app does not ship.
 */
class b_2(private val index: Int) : () -> Any {
    /**
     * Always throws IllegalStateException, with the case index in its message.
     */
    override fun invoke(): Any = error("no resource ships for holder $index")
}
