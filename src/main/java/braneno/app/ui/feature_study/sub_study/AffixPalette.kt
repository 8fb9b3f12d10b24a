package braneno.app.ui.feature_study.sub_study

import androidx.compose.ui.graphics.Color

/**
 * Four colors used together for one affix style.
 */
data class AffixPalette(
    val color1: Color,
    val color2: Color,
    val bgColor: Color,
    val textColor: Color,
)
