package io.ktor.http

/**
 * Lambda group: the lazy initializers of Resources2's fields A, B, R, S and T (ids 25 to 29). Their
 * drawables ship with no file and no name in this tree and nothing reads those fields.
 */
class b_2(private val id: Int) : () -> Any {
    override fun invoke(): Any = throw IllegalStateException("compose drawable $id of Resources2 is not in the resources")
}
