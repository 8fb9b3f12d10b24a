package braneno.app.ui.feature_review

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

/**
 * Reports the center of a laid-out element, in root coordinates, to [onCenter].
 * Every [variant] reports the center the same way.
 */
class CenterOffsetCallback(
    private val onCenter: (Offset) -> Unit,
    private val variant: Int
) : (LayoutCoordinates) -> Unit {

    /**
     * The variant value never changes the result, so every instance computes the same center.
     */
    override fun invoke(coordinates: LayoutCoordinates) {
        val position = coordinates.positionInRoot()
        // Half the width plus the root x, e.g. width 100 at x 40 gives a center x of 90.
        val centerX = coordinates.size.width / 2f + position.x
        val centerY = coordinates.size.height / 2f + position.y
        onCenter(Offset(centerX, centerY))
    }
}
