package braneno.app.ui.feature_vocabulary.list

import androidx.compose.runtime.MutableState

// Writes the received value into the state; kind tells which value type is expected.
class StateSetterAction(val kind: Int, val state: MutableState<Any?>) : (Any) -> Unit {
    override fun invoke(value: Any) {
        // Kinds 0 and 2 take a String, 1 a RootWordFilter, and 3 or any other kind a Set; a value
        // of the wrong type throws ClassCastException.
        when (kind) {
            0 -> state.value = value as String
            1 -> state.value = value as RootWordFilter
            2 -> state.value = value as String
            3 -> state.value = value as Set<*>
            else -> state.value = value as Set<*>
        }
    }
}
