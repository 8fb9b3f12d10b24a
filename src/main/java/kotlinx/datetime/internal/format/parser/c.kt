package kotlinx.datetime.internal.format.parser

/** A parse container that a branch copies before it sets fields, so siblings never share state. */
interface c {
    /**
     * Returns Any, so callers cast the copy back to their container type.
     */
    fun copy(): Any
}
