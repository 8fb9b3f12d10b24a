/*
 * Lays out a bottom sheet whose vertical position follows an Animatable, with a draggable handle
 * strip on top and caller content below it. The caller supplies every piece of state. While a
 * finger is down, draggableState moves the sheet. On release, dragStopHandler runs on the given
 * coroutine scope and either clears dragState and calls onDismiss after a pause, or animates
 * slideProgress back to zero. slideProgress is both the drawn offset and the value tested for
 * dismissal, so minOffset is in the same units as that offset.
 */
package braneno.app.ui.common

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlin.math.roundToInt
import theme.ThemeColors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The extension receiver is unused in this body. The caller must provide an
 * AnimatedVisibilityScope, so this can only be called from inside an AnimatedVisibility block.
 */
@Composable
internal fun AnimatedVisibilityScope.AppBottomSlideDialogContent(
    modifier: Modifier,
    slideProgress: Animatable<Float, AnimationVector1D>,
    shape: RoundedCornerShape,
    backgroundColor: Color,
    topBarHeight: Dp,
    contentPaddingTop: Dp,
    handlePaddingTop: Dp,
    width: Dp,
    height: Dp,
    draggableState: DraggableState,
    coroutineScope: CoroutineScope,
    minOffset: Float,
    maxOffset: Float,
    onDismiss: () -> Unit,
    handleContent: (@Composable BoxScope.() -> Unit)?,
    dragState: MutableState<Boolean>,
    colorScheme: ColorScheme,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The offset, clip and background are applied in that order, so the clipped rounded shape
    // moves together with the sheet. slideProgress is rounded and read as dp: for example, 120.6
    // gives a 121.dp downward shift.
    Box(
        modifier = modifier
            .offset(y = (slideProgress.value).roundToInt().dp)
            .fillMaxWidth()
            .clip(shape = shape)
            .background(backgroundColor),
        contentAlignment = Alignment.TopStart,
    ) {
        // zIndex 1f draws this bar above the Column declared after it. This matters when
        // contentPaddingTop is smaller than topBarHeight, because the two then overlap and the bar
        // stays on top.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(topBarHeight)
                .zIndex(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            // This is the touch target for dragging. A width of Dp.Infinity stretches it across
            // the bar; any other width is used as given. Only its release is handled here;
            // movement during the drag goes through draggableState.
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = handlePaddingTop)
                    .then(
                        if (width == Dp.Infinity) Modifier.fillMaxWidth()
                        else Modifier.width(width)
                    )
                    .height(height)
                    .draggable(
                        state = draggableState,
                        orientation = Orientation.Vertical,
                        onDragStopped = { velocity ->
                            dragStopHandler(
                                coroutineScope = coroutineScope,
                                slideProgress = slideProgress,
                                minOffset = minOffset,
                                maxOffset = maxOffset,
                                onDismiss = onDismiss,
                                dragState = dragState,
                                velocity = velocity,
                            )
                        },
                    ),
                contentAlignment = Alignment.TopCenter,
            ) {
                // This is the visible 32 by 4 dp pill. It gets its own 8 dp top gap only when
                // handlePaddingTop is zero or negative, so the pill never sits flush against the
                // sheet's top edge.
                Box(
                    modifier = Modifier
                        .padding(
                            top = if (handlePaddingTop > 0.dp) 0.dp else 8.dp,
                        )
                        .size(width = 32.dp, height = 4.dp)
                        .clip(CircleShape)
                        .background(ThemeColors.dragHandleColor(colorScheme)),
                )
            }
            // Runs in the top bar's BoxScope after the drag area, so anything it draws lies over
            // the drag strip.
            handleContent?.invoke(this)
        }
        // Content starts contentPaddingTop below the sheet's top edge, regardless of topBarHeight.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = contentPaddingTop),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            content()
        }
    }
}

/**
 * Releasing the handle past [minOffset], or flinging down faster than [maxOffset], hides the sheet
 * and dismisses it after the 180 ms exit; otherwise the sheet springs back to its rest position.
 */
private fun dragStopHandler(
    coroutineScope: CoroutineScope,
    slideProgress: Animatable<Float, AnimationVector1D>,
    minOffset: Float,
    maxOffset: Float,
    onDismiss: () -> Unit,
    dragState: MutableState<Boolean>,
    velocity: Float,
) {
    // The decision and the follow-up animation or delay run in a coroutine launched on the
    // caller's scope.
    coroutineScope.launch {
        // Either condition dismisses. With minOffset 200, a release at 250 dismisses. With
        // maxOffset 2000, a release at 50 still dismisses if velocity is 3000, a fast downward
        // fling, since positive vertical velocity points down.
        if (slideProgress.value > minOffset || velocity > maxOffset) {
            // On this path slideProgress is left where the finger released it. Only dragState
            // changes before onDismiss.
            dragState.value = false
            delay(180)
            onDismiss()
        } else {
            // Zero is the rest position. With no spec given, animateTo uses the Animatable's
            // default spring.
            slideProgress.animateTo(0f)
        }
    }
}
