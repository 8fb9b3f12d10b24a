/*
 * Holds a derivation's conclusion and meaning plus steps, each two strings and two colors.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.ui.graphics.Color

data class DerivationExample(
    val result: String,              // 推导的结论
    val meaning: String,             // 结论的含义
    val steps: List<Triple<String, String, Pair<Color, Color>>>, // 推导步骤
)
