/*
 * Groups the colors used to draw a leaderboard, including the list of colors for its background
 * gradient.
 */
package braneno.app.ui.common

import androidx.compose.ui.graphics.Color

data class LeaderboardPalette(
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val accentSurface: Color,
    val highlightSurface: Color,
    val backgroundGradient: List<Color>
)
