/*
 * Renders a chip label as 12sp text inside a horizontally padded row, coloured from the accent
 * value and semi-bold when isLoaded is true.
 */
package braneno.app.ui.feature_wordring

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * SelectChip 的显示内容：纯文本，isLoaded 时使用半粗体。
 */
@Composable
fun SelectChipContent(
    text: String,
    accentArgb: Long,
    isLoaded: Boolean,
) {
    // Only horizontal padding is applied, so the height comes from the text alone.
    Row(
        modifier = Modifier.padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            color = Color(accentArgb.toULong()),
            fontSize = 12.sp,
            fontWeight = if (isLoaded) FontWeight.SemiBold else FontWeight.Normal,
        )
    }
}
