/*
 * Writes the received value into the state, casting it to Boolean for kind 0 or 1 and to String
 * otherwise; a null or mismatched value throws.
 */
package braneno.app.ui.feature_wordring

import androidx.compose.runtime.MutableState

/** 把收到的值写入 state（Boolean 或 String）。 */
class StateSetter(private val kind: Int, private val state: MutableState<Any?>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> state.value = value as Boolean
            1 -> state.value = value as Boolean
            else -> state.value = value as String
        }
    }
}
