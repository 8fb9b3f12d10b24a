package braneno.app.ui.common

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/**
 * Sizes the layout to the first child and places the second child just below it,
 * aligned to its end with a 16dp inset and drawn above it.
 */
object SpaceBetweenMeasurePolicy : MeasurePolicy {
    /**
     * Needs at least two children; fewer throws on the index.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val firstPlaceable = measurables[0].measure(constraints)
        // Minimums are dropped so the second child can be smaller than the incoming constraints.
        val secondPlaceable = measurables[1].measure(constraints.copy(minWidth = 0, minHeight = 0))

        return layout(
            firstPlaceable.width,
            firstPlaceable.height
        ) {
            firstPlaceable.placeRelative(x = 0, y = 0)

            // Aligns the second child's end 16dp in from the first child's end; a wider second
            // child gives a negative x.
            val startX = firstPlaceable.width - secondPlaceable.width - 16.dp.roundToPx()
            // y equals the layout height, so the child sits outside the reported bounds; the layer
            // and zIndex draw it above siblings.
            secondPlaceable.placeRelativeWithLayer(
                x = startX,
                y = firstPlaceable.height,
                zIndex = 10f
            )
        }
    }
}
