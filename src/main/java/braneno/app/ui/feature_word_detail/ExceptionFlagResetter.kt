/*
 * With kind 0 it ignores the Throwable argument and clears the shared boolean flag. Any other kind
 * treats flags as an ArrayList, reads the element at index p1 and returns null.
 */
package braneno.app.ui.feature_word_detail

import java.io.Serializable
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class ExceptionFlagResetter(
    private val flags: Serializable,
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 as Throwable?
                (flags as Ref.BooleanRef).element = false
                Unit
            }

            else -> {
                val index = (p1 as Number).toInt()
                (flags as ArrayList<*>)[index]
                null
            }
        }
    }
}
