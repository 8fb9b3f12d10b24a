/*
 * Groups suffix items under a pos label, with two accent colors and a background color.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.ui.graphics.Color

data class SuffixCategory(
    val pos: String,
    val color1: Color,
    val color2: Color,
    val bgColor: Color,
    val items: List<SuffixItem>,
)
