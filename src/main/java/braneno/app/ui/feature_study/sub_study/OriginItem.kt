/*
 * A data class holding a named item's percent text, two colors, description and example.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.ui.graphics.Color

data class OriginItem(
        val name: String,
        val percent: String,
        val color1: Color,
        val color2: Color,
        val desc: String,
        val example: String
)
