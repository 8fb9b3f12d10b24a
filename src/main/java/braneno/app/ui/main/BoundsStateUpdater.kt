/*
 * Layout callback that stores either an element's bounds within its parent or its size into a
 * shared state.
 */
package braneno.app.ui.main

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent

class BoundsStateUpdater(
    val mode: Int,
    val output: MutableState<Any?>
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(it: LayoutCoordinates) {
        when (mode) {
            // Mode 0 stores a Rect and any other mode stores a size, so readers must know which
            // type the state holds.
            0 -> output.value = it.boundsInParent()
            else -> output.value = it.size
        }
    }
}
