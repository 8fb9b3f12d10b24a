package kotlinx.datetime.internal.format.parser

/** A named field of a parse container: [a] sets it and returns the value it already held, if any. */
interface a_2<Object, Type> {
    /**
     * A null result means the field held no value before this set.
     */
    fun a(container: Object, newValue: Type): Type?
    fun getName(): String
}
