/*
 * Draws a two-row batch-selection bar that holds no state of its own and reports every tap through
 * its callbacks. The header row shows a fixed heading, a line with the selection count, a toggle
 * between select-all and clear-all, and a close button. The lower row holds two equal-width action
 * cells split by a thin divider. Each cell calls one of two callbacks depending on whether
 * anything is selected. The same test switches each cell's background and text between its tint
 * and the neutral colors.
 */
package braneno.app.ui.feature_vocabulary.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.SearchBarColors

@Composable
internal fun RootWordBatchActionBar(
    mode: RootWordBatchActionMode,
    selectedCount: Int,
    totalCount: Int,
    allSelected: Boolean,
    colorScheme: ColorScheme,
    onSelectAll: () -> Unit,
    onClearAll: () -> Unit,
    onClose: () -> Unit,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    onTertiaryAction: () -> Unit,
    onQuaternaryAction: () -> Unit,
    title: String,
    subtitle: String,
    colors: SearchBarColors,
    primaryTint: Color,
    secondaryTint: Color,
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(14.dp),
        modifier = Modifier.padding(top = 20.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
        ) {
            // Weight 1f lets the text column take all leftover width, which pushes the toggle and
            // the close button to the right edge.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "批量标记",
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = colors.titleColor,
                )
                // A selectedCount of 0 shows a fixed message; otherwise both counts appear, so 3
                // selected out of 20 reads "3 / 20".
                Text(
                    text = if (selectedCount == 0) "未选择任何单词" else "已选 $selectedCount / $totalCount 个单词",
                    fontSize = 12.sp,
                    color = colors.secondaryText,
                )
            }
            // The toggle relies on the allSelected flag it is given rather than comparing
            // selectedCount with totalCount, and the label and the handler switch together.
            TextButton(
                onClick = if (allSelected) onClearAll else onSelectAll,
            ) {
                Text(
                    text = if (allSelected) "取消全选" else "全选",
                    color = colorScheme.primary,
                )
            }
            IconButton(
                onClick = onClose,
                modifier = Modifier.size(36.dp),
            ) {
                // Slot 0 of RootWordBatchSlots is the close icon.
                RootWordBatchSlots(0, colors)
            }
        }
        // This row has no horizontal padding, unlike the header, so the two cells reach both
        // edges.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The remember keys include selectedCount and both callbacks, so the lambda is rebuilt
            // when any of them changes. Without them it would keep an old count: with 2 selected a
            // tap calls onPrimaryAction, and at 0 it calls onSecondaryAction.
            Surface(
                onClick = remember(selectedCount, mode, onPrimaryAction, onSecondaryAction) {
                    { if (selectedCount > 0) onPrimaryAction() else onSecondaryAction() }
                },
                color = if (selectedCount > 0) primaryTint.copy(alpha = 0.08f) else colors.mainBackground,
                shape = RoundedCornerShape(0.dp),
                modifier = Modifier.weight(1f),
            ) {
                Text(
                    text = title,
                    color = if (selectedCount > 0) primaryTint else colors.secondaryText,
                )
            }
            // A 1dp by 24dp divider drawn in the border color at 40% alpha.
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .height(24.dp)
                    .background(colors.borderColor.copy(alpha = 0.4f)),
            )
            // Mirrors the first cell: tertiary when something is selected, quaternary when nothing
            // is, tinted with secondaryTint.
            Surface(
                onClick = remember(selectedCount, mode, onTertiaryAction, onQuaternaryAction) {
                    { if (selectedCount > 0) onTertiaryAction() else onQuaternaryAction() }
                },
                color = if (selectedCount > 0) secondaryTint.copy(alpha = 0.08f) else colors.mainBackground,
                shape = RoundedCornerShape(0.dp),
                modifier = Modifier.weight(1f),
            ) {
                Text(
                    text = subtitle,
                    color = if (selectedCount > 0) secondaryTint else colors.secondaryText,
                )
            }
        }
    }
}
