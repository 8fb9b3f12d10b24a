/*
 * Shows a circular icon button with a text tooltip through Material3's TooltipBox, placed by a
 * custom position provider. The provider centers the tooltip over the button, keeps it inside the
 * window's width, and puts it above the button unless it would reach into the status bar, in which
 * case it goes below.
 */
package braneno.app.ui.common

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider

@Composable
fun TooltipIconButton(
    onClick: () -> Unit,
    painter: Painter,
    contentDescription: String,
    tooltipText: String,
    modifier: Modifier = Modifier,
    tint: Color,
    enabled: Boolean = true,
    buttonSize: Dp = 32.dp,
    iconSize: Dp = 22.dp
) {
    val tooltipPositionProvider = rememberSafeTooltipPositionProvider(spacing = 8.dp)
    TooltipBox(
        positionProvider = tooltipPositionProvider,
        tooltip = {
            Text(text = tooltipText)
        },
        state = rememberTooltipState()
    ) {
        // The button is buttonSize across and clipped to a circle; the icon inside is iconSize.
        IconButton(onClick = onClick, modifier = modifier.size(buttonSize).clip(CircleShape), enabled = enabled) {
            Icon(painter = painter, contentDescription = contentDescription, modifier = Modifier.size(iconSize), tint = tint)
        }
    }
}

// Keeps the tooltip clear of the status bar, keeping `spacing` away from the anchor.
@Composable
private fun rememberSafeTooltipPositionProvider(spacing: Dp): PopupPositionProvider {
    val density = LocalDensity.current
    val statusBarHeight = WindowInsets.statusBars.getTop(density)
    val spacingPx = with(density) { spacing.roundToPx() }
    // Keyed on both pixel values, so the provider is rebuilt only when the insets or density
    // change.
    return remember(statusBarHeight, spacingPx) {
        object : PopupPositionProvider {
            override fun calculatePosition(
                anchorBounds: IntRect,
                windowSize: IntSize,
                layoutDirection: LayoutDirection,
                popupContentSize: IntSize
            ): IntOffset {
                // Centers on the anchor, then clamps. For example, left 10, width 40 and popup 120
                // give 10 + (40 - 120) / 2 = -30, which clamps to 0. maxOf keeps the upper bound
                // at least 0 when the popup is wider than the window, so the range is never
                // inverted.
                val x = (anchorBounds.left + (anchorBounds.width - popupContentSize.width) / 2)
                    .coerceIn(0, maxOf(0, windowSize.width - popupContentSize.width))
                val above = anchorBounds.top - popupContentSize.height - spacingPx
                // For example, with anchor top 300, popup height 50 and spacing 21px, above is
                // 229. That is kept if the status bar is 60px; otherwise the tooltip goes below
                // the anchor.
                val y = if (above >= statusBarHeight) above else anchorBounds.bottom + spacingPx
                return IntOffset(x, y)
            }
        }
    }
}
