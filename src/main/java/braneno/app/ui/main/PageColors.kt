package braneno.app.ui.main

import androidx.compose.ui.graphics.Color

/**
 * Value pair of two colors for a page. Equality and hashing compare colors by value.
 */
data class PageColors(val core: Color, val mid: Color)
