/*
 * Maps the configuration's screen width in dp to a width class, each with fixed content width,
 * padding and spacing values for Compose layouts.
 */
package braneno.fu.app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Content width and spacing for the window's width class. */
data class AdaptiveLayout(
    val widthSize: WindowWidthSize,
    val maxContentWidth: Dp,
    val horizontalPadding: Dp,
    val blockSpacing: Dp,
)

/**
 * Upper bounds are exclusive: 599 is Compact, 600 and 839 are Medium, and 840 or more is Expanded.
 */
fun windowWidthSizeOf(widthDp: Int): WindowWidthSize = when {
    widthDp < 600 -> WindowWidthSize.Compact
    widthDp < 840 -> WindowWidthSize.Medium
    else -> WindowWidthSize.Expanded
}

@Composable
fun rememberAdaptiveLayout(): AdaptiveLayout {
    val widthDp = LocalConfiguration.current.screenWidthDp
    // Keyed on widthDp, so a new layout is built only when the width changes; Compact leaves
    // content width unbounded with Dp.Infinity.
    return remember(widthDp) {
        when (windowWidthSizeOf(widthDp)) {
            WindowWidthSize.Compact -> AdaptiveLayout(WindowWidthSize.Compact, Dp.Infinity, 24.dp, 0.dp)
            WindowWidthSize.Medium -> AdaptiveLayout(WindowWidthSize.Medium, 560.dp, 40.dp, 8.dp)
            WindowWidthSize.Expanded -> AdaptiveLayout(WindowWidthSize.Expanded, 640.dp, 64.dp, 16.dp)
        }
    }
}
