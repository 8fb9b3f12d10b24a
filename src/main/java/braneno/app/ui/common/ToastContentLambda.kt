/*
 * ToastContentLambda picks one of three composable builders by kind: 0 gives the toast bubble, 1
 * the press-scale modifier, and any other value the close button. It casts its two stored
 * arguments to that builder's parameters, builds the content and forwards its own three arguments
 * to it. The bubble draws the current message on a shadowed rounded popup, the press effect
 * shrinks an element while held and calls onClick on tap, and the close button pins a round close
 * icon to the end of its Box.
 */
package braneno.app.ui.common

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.painterResource
import braneno.fu.app.generated.resources.Res
import braneno.fu.app.generated.resources.ic_close
import theme.ThemeColors
import braneno.catalog.app.data.local.db.clipRoundedCornersWith

/**
 * first and second must match the types kind expects, or the casts in invoke throw
 * ClassCastException.
 */
class ToastContentLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * A new content lambda is built on every call and invoked at once, so nothing is cached
     * between calls.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // A compiled composable lambda takes its receiver, the Composer and the change flags.
        val content: Any = when (kind) {
            // first colours the popup background, and second supplies the text.
            0 -> toastBubble(first as ColorScheme, second as MutableState<String>)
            // This builder returns a Modifier extension, so p1 must be a Modifier and the result
            // is a Modifier rather than Unit.
            1 -> pressEffect(first as Shape, second as () -> Unit)
            else -> closeButton(first as ColorScheme, second as () -> Unit)
        }
        // Any kind other than 0 or 1, for example 5, reaches closeButton; the built lambda's
        // result is returned unchanged.
        return (content as Function3<Any?, Any?, Any?, Any?>).invoke(p1, p2, p3)
    }
}

/**
 * message.value is read during composition, so writing a new message recomposes the bubble; shadow
 * and clip share the 7 dp radius so their corners match.
 */
internal fun toastBubble(
    scheme: ColorScheme,
    message: MutableState<String>,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val radius = 7.dp
    Box(
        modifier = Modifier
            .shadow(
                elevation = 10.dp,
                shape = RoundedCornerShape(radius),
                ambientColor = Color.Black.copy(alpha = 0.1f),
            )
            .clipRoundedCornersWith(radius)
            .background(ThemeColors.getExtendedColors(scheme).popupBg)
            .padding(horizontal = 16.dp, vertical = 9.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The text stays white whatever the scheme; only the background follows popupBg.
        androidx.compose.material3.Text(
            text = message.value,
            color = Color.White,
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.1.sp,
        )
    }
}

/**
 * The scale target is 0.88 while pressed and 1 after release.
 */
private fun pressEffect(
    shape: Shape,
    onClick: () -> Unit,
): @Composable Modifier.() -> Modifier = {
    val pressed = remember { mutableStateOf(false) }
    val scale = animateFloatAsState(
        targetValue = if (pressed.value) 0.88f else 1f,
        animationSpec = if (pressed.value) {
            // Shrinking uses a fast 100 ms tween, while release uses an underdamped spring with
            // damping 0.5, so the scale overshoots 1 before it settles.
            tween(durationMillis = 100)
        } else {
            spring(dampingRatio = 0.5f, stiffness = 200f)
        },
        label = "press_scale",
    )
    graphicsLayer {
        // Both axes share one value, so the element keeps its aspect ratio; graphicsLayer changes
        // only the drawing, not the layout size.
        scaleX = scale.value
        scaleY = scale.value
    }
        .clip(shape)
        .pointerInput(Unit) {
            // tryAwaitRelease returns on release and on cancellation, so pressed is cleared either
            // way; onTap fires only for a completed tap.
            detectTapGestures(
                onPress = {
                    pressed.value = true
                    tryAwaitRelease()
                    pressed.value = false
                },
                onTap = { onClick() },
            )
        }
}

/**
 * align(CenterEnd) comes from BoxScope, so this must run inside a Box; it places a 30 dp circle 10
 * dp from the end edge.
 */
private fun closeButton(
    scheme: ColorScheme,
    onClose: () -> Unit,
): @Composable BoxScope.() -> Unit = {
    Box(
        modifier = Modifier
            .align(Alignment.CenterEnd)
            .padding(end = 10.dp)
            .size(30.dp)
            .clip(CircleShape)
            .background(ThemeColors.closeButtonBackground(scheme))
            .clickable { onClose() },
        contentAlignment = Alignment.Center,
    ) {
        // The 15 dp icon leaves 7.5 dp on each side of the 30 dp circle; clip comes before
        // background and clickable, so the fill and press indication are drawn round.
        Icon(
            painter = painterResource(Res.drawable.ic_close),
            contentDescription = "\u5173\u95ed",
            modifier = Modifier.size(15.dp),
            tint = ThemeColors.closeButtonTint(scheme),
        )
    }
}
