package braneno.app.ui.feature_vocabulary.list

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Draws the second child on top of the first, both at the top-left corner.
 */
object TwoSlotMeasurePolicy : MeasurePolicy {
    // The layout takes the size of the first child; the second is measured without minimum size
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Exactly two children are expected; fewer throws IndexOutOfBoundsException, and any more
        // are neither measured nor placed.
        val first = measurables[0].measure(constraints)
        // With the minimums dropped, the second child can be smaller than the first, but it is
        // still bounded by the same maximums.
        val second = measurables[1].measure(
            constraints.copy(minWidth = 0, minHeight = 0)
        )
        return layout(first.width, first.height) {
            first.placeRelative(0, 0)
            // Placed last, so it is drawn above the first child.
            second.placeRelative(0, 0)
        }
    }
}
