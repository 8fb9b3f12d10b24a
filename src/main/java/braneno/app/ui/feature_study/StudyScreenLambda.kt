package braneno.app.ui.feature_study

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import braneno.app.ui.feature_wordring.clampOffset

/** Drag step of the word ring's detail card: moves the card by the drag, kept inside the overlay. */
class StudyScreenLambda(
    private val hasDraggedCard: MutableState<Boolean>,
    private val cardOffsetX: MutableFloatState,
    private val overlayWidth: MutableIntState,
    private val overlayHeight: MutableIntState,
    private val cardOffsetY: MutableFloatState,
    private val cardWidth: MutableIntState,
    private val cardHeight: MutableIntState,
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        // Offsets are NaN until the first centring; a drag before that starts from the top-left.
        val startX = if (cardOffsetX.floatValue.isNaN()) 0f else cardOffsetX.floatValue
        val startY = if (cardOffsetY.floatValue.isNaN()) 0f else cardOffsetY.floatValue
        cardOffsetX.floatValue = clampOffset(startX + dragAmount.x, overlayWidth.intValue, cardWidth.intValue)
        cardOffsetY.floatValue = clampOffset(startY + dragAmount.y, overlayHeight.intValue, cardHeight.intValue)
        hasDraggedCard.value = true
    }
}
