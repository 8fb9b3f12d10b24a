/*
 * Shared fixed Dp spacing values, read by name and not taken from the theme.
 */
package braneno.app.ui.common

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object SpacingTokens {
    val SpaceS: Dp = 8.dp
    val SpaceMS: Dp = 22.dp
    val SpaceM: Dp = 24.dp
    val SpaceL: Dp = 16.dp
    val SpaceXL: Dp = 38.dp
    val SpaceXXL: Dp = 32.dp
}
