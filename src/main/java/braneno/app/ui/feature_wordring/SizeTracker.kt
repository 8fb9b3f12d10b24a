/*
 * Layout callback that copies the measured pixel width and height of the received coordinates into
 * two shared int states, so readers recompose when the size changes. Every kind value writes both
 * states the same way.
 */
package braneno.app.ui.feature_wordring

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

/** Layout size tracker. */
class SizeTracker(
    private val width: MutableIntState,
    private val height: MutableIntState,
    private val kind: Int,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coords: LayoutCoordinates) {
        when (kind) {
            0 -> { width.intValue = coords.size.width; height.intValue = coords.size.height }
            1 -> { width.intValue = coords.size.width; height.intValue = coords.size.height }
            else -> { width.intValue = coords.size.width; height.intValue = coords.size.height }
        }
    }
}
