/*
 * Holds one top-bar action button: its icon and tint, accessibility and tooltip text, click
 * handler, enabled flag, and button and icon sizes.
 */
package braneno.app.ui.common

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

data class AppTopBarAction(
    val painter: Painter,
    val contentDescription: String?,
    val tooltipText: String?,
    val onClick: () -> Unit,
    val tint: Color,
    val enabled: Boolean = true,
    val buttonSize: Dp = SpacingTokens.SpaceXXL,
    val iconSize: Dp = SpacingTokens.SpaceMS,
)
