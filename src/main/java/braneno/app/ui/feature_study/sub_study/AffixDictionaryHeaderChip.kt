/*
 * Draws a short label as a small chip: a box filled with the given background colour around 11 sp
 * semibold text in the given text colour.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import braneno.catalog.app.data.local.db.clipRoundedCorners

@Composable
fun HeaderChip(text: String, bg: Color, textColor: Color) {
    Box(
        modifier = clipRoundedCorners(999f, Modifier)
            .background(bg)
            .padding(horizontal = 10.dp, vertical = 5.dp)
    ) {
        androidx.compose.material3.Text(
            text,
            color = textColor,
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
