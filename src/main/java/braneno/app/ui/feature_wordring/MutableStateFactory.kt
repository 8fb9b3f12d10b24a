/*
 * Supplies a fresh mutable state on each call: kind 0 starts false, kind 1 true, any other kind a
 * String state.
 */
package braneno.app.ui.feature_wordring

import androidx.compose.runtime.mutableStateOf

/** 按 kind 创建初始值不同的 mutableStateOf。 */
class MutableStateFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> mutableStateOf(false)
            1 -> mutableStateOf(true)
            else -> mutableStateOf("")
        }
}
