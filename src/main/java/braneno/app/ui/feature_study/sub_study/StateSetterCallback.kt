/*
 * Writes a picked value into two shared Compose states, with kind choosing the handling. Kinds 0
 * and 2 expect a Pair<String, String> and show its second element as the label. Any other kind
 * expects a String and clears the label.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.runtime.MutableState

class StateSetterCallback(
    private val selectedValue: MutableState<Any?>,
    private val selectedLabel: MutableState<String?>,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0, 2 -> {
                val pair = value as Pair<String, String>
                selectedValue.value = pair
                selectedLabel.value = pair.second
            }

            else -> {
                val v = value as String
                selectedValue.value = v
                selectedLabel.value = null
            }
        }
    }
}
