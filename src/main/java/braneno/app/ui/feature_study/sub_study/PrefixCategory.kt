package braneno.app.ui.feature_study.sub_study

import androidx.compose.ui.graphics.Color

/**
 * Prefix category with its display colors and items.
 */
data class PrefixCategory(
    val cat: String,
    val color1: Color,
    val color2: Color,
    val bgColor: Color,
    val items: List<PrefixItem>,
)
