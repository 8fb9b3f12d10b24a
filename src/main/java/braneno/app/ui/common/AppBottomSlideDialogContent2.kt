/*
 * Draws a bottom sheet dialog over a full-screen backdrop, and one shared visibleState flag shows
 * and hides both. Content lays a fading backdrop over the whole area and a sheet that slides up
 * from the bottom edge. It then hands every sheet setting to AppBottomSlideDialogContent, together
 * with visibleState, the drag state, the offset animatable and the coroutine scope. Tapping the
 * backdrop sets visibleState to false so both layers animate out, and onDismiss is reported only
 * after that.
 */
package braneno.app.ui.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Carries all dialog settings as constructor values so Content takes no arguments; the dismissal
 * coroutine runs in coroutineScope, so cancelling that scope during the delay would skip
 * onDismiss.
 */
internal class AppBottomSlideDialogContent2(
    private val backgroundColor: Color,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val onDismiss: () -> Unit,
    private val bottomPadding: Dp,
    private val maxWidth: Dp,
    private val visibleState: MutableState<Boolean>,
    private val modifier: Modifier,
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>,
    private val shape: RoundedCornerShape,
    private val contentColor: Color,
    private val dragHandleWidth: Dp,
    private val dragHandleHeight: Dp,
    private val dragHandlePadding: Dp,
    private val minHeight: Dp,
    private val maxHeight: Dp,
    private val draggableState: androidx.compose.foundation.gestures.DraggableState,
    private val dragThreshold: Float,
    private val dismissThreshold: Float,
    private val headerContent: (@Composable BoxScope.() -> Unit)?,
    private val colors: ColorScheme,
    private val bodyContent: @Composable ColumnScope.() -> Unit,
) {
    /**
     * Backdrop and sheet are siblings in one Box, backdrop first, so the sheet is drawn on top of
     * it.
     */
    @Composable
    fun Content() {
    // Scrim
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent)
    ) {
        // The backdrop fills the outer Box and fades over 180 ms with visibleState; its content
        // lambda is empty, so the tinted modifier and its click handler make up the whole layer.
        AnimatedVisibility(
            visible = visibleState.value,
            enter = fadeIn(tween(180)),
            exit  = fadeOut(tween(180)),
            modifier = Modifier
                .matchParentSize()
                .background(backgroundColor)
                .clickable(CircleShape) {
                    coroutineScope.launch {
                        visibleState.value = false
                        // Waiting 180 ms matches the backdrop's fadeOut tween, so onDismiss runs
                        // once that fade has had its full time.
                        delay(180)
                        onDismiss?.invoke()
                    }
                }
        ) {}
        // Sheet surface
        AnimatedVisibility(
            visible  = visibleState.value,
            enter    = slideInVertically(tween(240)) { it } + fadeIn(tween(220)),
            exit     = slideOutVertically(tween(200)) { it } + fadeOut(tween(160)),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = bottomPadding)
                .fillMaxWidth()
                .then(if (maxWidth != Dp.Infinity) Modifier.widthIn(max = maxWidth) else Modifier)
        ) {
            // Arguments cross under different names: dragHandleWidth becomes topBarHeight,
            // dragHandleHeight contentPaddingTop, dragHandlePadding handlePaddingTop, minHeight
            // width, maxHeight height, and the two thresholds minOffset and maxOffset;
            // visibleState goes in as dragState, so the inner content can change the same flag
            // that drives both animations here.
            AppBottomSlideDialogContent(
                modifier = modifier,
                slideProgress = offsetAnimatable,
                shape = shape,
                backgroundColor = contentColor,
                topBarHeight = dragHandleWidth,
                contentPaddingTop = dragHandleHeight,
                handlePaddingTop = dragHandlePadding,
                width = minHeight,
                height = maxHeight,
                draggableState = draggableState,
                coroutineScope = coroutineScope,
                minOffset = dragThreshold,
                maxOffset = dismissThreshold,
                onDismiss = onDismiss,
                handleContent = headerContent,
                dragState = visibleState,
                colorScheme = colors,
                content = bodyContent,
            )
        }
    }
    }
}
