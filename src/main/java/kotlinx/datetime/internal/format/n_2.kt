package kotlinx.datetime.internal.format

import kotlinx.datetime.internal.format.parser.a_2

/** A directive named [c] whose field numbers stand for the strings [b], the first stored as the field's minimum. */
class n_2(@JvmField val a: Field, @JvmField val b: List<String>, @JvmField val c: String) {
    /** An unsigned field: its accessor [a] and its minimum value [b]. */
    class Field(@JvmField val a: a_2<Any?, Any?>, @JvmField val b: Int)
}
