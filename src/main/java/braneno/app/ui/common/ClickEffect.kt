/*
 * Gives cards a shared look and a click with press feedback. premiumCardStyle stacks a shadow, a
 * fill and an optional border in one shape. clickable keeps a pressed flag per element, and the
 * tap detector sets it while the pointer is down. Two animations turn that flag into a slight
 * shrink and fade, and onClick runs only on a completed tap.
 */
package braneno.app.ui.common

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.animation.core.Spring
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.AppTheme

@Composable
fun Modifier.premiumCardStyle(
    shape: RoundedCornerShape = RoundedCornerShape(AppTheme.Dimens.cardCornerRadius),
    color: Color = AppTheme.ThemeColors.cardContainerColor(MaterialTheme.colorScheme),
    elevation: Dp = 6.dp,
    isBordered: Boolean = false
): Modifier {
    // The shadow elevation is never below 8.dp, so the default 6.dp and any smaller value draw as
    // 8.dp. The shadow also clips content to the shape, and the fill is drawn after it in the same
    // shape.
    return this
        .shadow(
            elevation = maxOf(elevation, 8.dp),
            shape = shape,
            clip = true,
            ambientColor = Color.Black.copy(alpha = 0.028f),
            spotColor = Color.Black.copy(alpha = 0.07f)
        )
        .background(color, shape)
        .then(
            if (isBordered) {
                // The border comes last, so it is drawn over the fill.
                Modifier.border(
                    width = 0.6.dp,
                    color = AppTheme.ThemeColors.cardBorderColor(MaterialTheme.colorScheme),
                    shape = shape
                )
            } else {
                Modifier
            }
        )
}

/**
 * Goes through the press-effect clickable below, using the card corner radius as the shape.
 */
fun Modifier.clickableDefaultShape(
    onClick: () -> Unit
): Modifier = clickable(
    shape = RoundedCornerShape(AppTheme.Dimens.cardCornerRadius),
    onClick = onClick
)

/** 统一卡片点击：轻微压感 + 颜色变化，用户体验连贯统一 */
fun Modifier.clickable(
    shape: Shape,
    onClick: () -> Unit
): Modifier = composed {
    // composed gives every modified element its own pressed flag, which starts false and drives
    // both animations below.
    var isPressed: Boolean by remember { mutableStateOf(false) }
    // The tap handler below outlives recompositions; it reads the latest onClick from here.
    val currentOnClick: () -> Unit by rememberUpdatedState(onClick)
    // A pressed card targets 0.97, a 3% shrink, and the medium-bouncy spring lets it overshoot
    // slightly on the way back to 1.
    val scale: Float by animateFloatAsState(
        targetValue = if (isPressed) 0.97f else 1f,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioMediumBouncy,
            stiffness = Spring.StiffnessMedium
        ),
        label = "cardPressScale"
    )
    // A pressed card fades to 0.98, using the theme's card animation spec.
    val alpha: Float by animateFloatAsState(
        targetValue = if (isPressed) 0.98f else 1f,
        animationSpec = AppTheme.Effects.cardAnimationSpec,
        label = "cardPressAlpha"
    )
    // tryAwaitRelease returns on release or on cancel, so the pressed flag resets either way.
    Modifier
        .scale(scale)
        .alpha(alpha)
        .clip(shape)
        .pointerInput(Unit) {
            // The pointerInput key is Unit, so the handler is not restarted when onClick changes;
            // each tap runs the onClick of the latest composition.
            detectTapGestures(
                onPress = {
                    isPressed = true
                    tryAwaitRelease()
                    isPressed = false
                },
                onTap = { currentOnClick() }
            )
        }
}
