package braneno.app.ui.feature_study.sub_study

import androidx.compose.ui.graphics.Color

/**
 * 概念数据项
 */
data class ConceptItem(
    val term: String,
    val termEn: String,
    val desc: String,
    val example: String,
    val tagBg: Color,
    val tagText: Color,
    val color1: Color,
    val color2: Color
)
