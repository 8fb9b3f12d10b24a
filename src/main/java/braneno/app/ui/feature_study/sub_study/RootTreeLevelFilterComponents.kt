/*
 * Shows a horizontally scrollable row of chips that filters the root tree by word level: null for
 * all levels, or 0, 1 or 2. The row holds no state of its own. It marks the chip that equals
 * selectedLevel and reports taps through onSelectLevel, so the caller must store the choice and
 * pass it back for the highlight to move.
 */
package braneno.app.ui.feature_study.sub_study

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.containerColor
import theme.contentColor
import theme.selectedContainerColor
import braneno.catalog.app.data.local.db.clipRoundedCornersWith

@Composable
fun RootTreeLevelFilterRow(
    selectedLevel: Int?,
    onSelectLevel: (Int?) -> Unit,
) {
    // With horizontalScroll, the chips keep their natural width and the row scrolls instead of
    // squeezing them on narrow screens.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // A null level means no filter, so this chip is selected only when selectedLevel is null.
        RootTreeLevelChip(
            label = "全部",
            selected = selectedLevel == null,
            onClick = { onSelectLevel(null) },
        )
        RootTreeLevelChip(
            label = "基础词",
            selected = selectedLevel == 0,
            onClick = { onSelectLevel(0) },
        )
        RootTreeLevelChip(
            label = "核心词",
            selected = selectedLevel == 1,
            onClick = { onSelectLevel(1) },
        )
        RootTreeLevelChip(
            label = "拓展词",
            selected = selectedLevel == 2,
            onClick = { onSelectLevel(2) },
        )
    }
}

@Composable
fun RootTreeLevelChip(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val scheme = MaterialTheme.colorScheme
    // Selected and unselected chips take their container and text colours from theme extensions on
    // the colour scheme.
    val container = if (selected) {
        scheme.selectedContainerColor
    } else {
        scheme.containerColor
    }
    val content = if (selected) {
        // Selected text stays white in both light and dark themes.
        Color.White
    } else {
        scheme.contentColor
    }
    // Clipping comes before background and clickable, so both the fill and the touch ripple get
    // the rounded corners. The last padding only widens the chip around its text inside the fixed
    // 28dp height.
    Box(
        modifier = Modifier
            .height(28.dp)
            .clipRoundedCornersWith(6)
            .background(container)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = label,
            color = content,
            fontSize = 12.sp,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
        )
    }
}
