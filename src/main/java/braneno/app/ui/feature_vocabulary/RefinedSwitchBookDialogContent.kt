/*
 * Renders the body of the switch-book dialog: a warning with the monthly switch quota, a list of
 * books to pick from, an optional name field, and cancel and confirm buttons. The chosen book key
 * and the typed name live in MutableState objects owned by the caller. Taps here write straight
 * into that state, and the caller reads it back. Confirming passes only the selected key to
 * onConfirm, so the caller must read the name from nameInput. Almost every interaction is gated on
 * isSwitching and canSwitch, so the caller must update both to lock the dialog during a switch and
 * once the quota is gone.
 */
package braneno.app.ui.feature_vocabulary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.Dimens
import theme.mutedText
import theme.subtleSurface
import braneno.app.ui.common.clickable

/** 切换词书弹窗的内容。 */
@Composable
internal fun ColumnScope.RefinedSwitchBookDialogContent(
    titleColor: Color,
    remainingSwitches: Int, totalSwitches: Int,
    isSwitching: Boolean, canSwitch: Boolean,
    nameInput: MutableState<String>,
    books: List<VocabularyBook>,
    accentColor: Color,
    selectedKey: MutableState<String?>,
    secondaryColor: Color,
    onDismiss: () -> Unit,
    cardColor: Color,
    highlightActive: Boolean, onConfirm: (String) -> Unit,
    highlightBg: Color, highlightText: Color,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text("更换词书", fontSize = 15.sp, color = titleColor, fontWeight = FontWeight.SemiBold)
        Spacer(modifier = Modifier.height(4.dp))
        // The quota is shown as remaining over total, so remainingSwitches 2 and totalSwitches 5
        // give "2/5". Nothing here checks that the two values agree.
        Text(
            text = "本月还可切换 $remainingSwitches/$totalSwitches 次。更换词书会清空当前词书以及即将切换词书的全部学习记录，包括学习进度、今日学习计划和今日复习计划。删除后不可恢复。",
            fontSize = 12.sp, color = MaterialTheme.colorScheme.mutedText,
            lineHeight = 16.sp,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            books.forEach { book ->
                val isSelected = selectedKey.value == book.bookId
                // Tapping a row records its bookId in selectedKey only while no switch is running
                // and quota remains. Otherwise the tap does nothing.
                Box(
                    modifier = Modifier
                        .fillMaxWidth().clip(rowShape)
                        .background(if (isSelected) {
                            // The selected row is tinted with the accent color at 12% alpha
                            // instead of the plain surface.
                            accentColor.copy(alpha = 0.12f)
                        } else MaterialTheme.colorScheme.subtleSurface)
                        .clickable(
                            shape = rowShape,
                            onClick = { if (!isSwitching && canSwitch) selectedKey.value = book.bookId },
                        )
                        .padding(horizontal = 12.dp, vertical = 7.dp),
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.spacedBy(1.dp),
                        ) {
                            Text(book.name, fontSize = 12.sp, color = titleColor, fontWeight = FontWeight.SemiBold)
                            Text("${book.totalWords} 词", fontSize = 10.sp, color = secondaryColor)
                        }
                        // Only the selected row fills in the right-hand label.
                        Text(
                            text = if (isSelected) "当前选择" else "",
                            fontSize = 10.sp, color = accentColor, fontWeight = FontWeight.SemiBold,
                        )
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
        // The enabled flag and the change handler test the same condition, so any edit that
        // arrives while the dialog is locked is dropped.
        CompactRoundedTextField(
            value = nameInput.value,
            onValueChange = { if (!isSwitching && canSwitch) nameInput.value = it },
            modifier = Modifier.fillMaxWidth().height(Dimens.InputHeight),
            enabled = !isSwitching && canSwitch, shape = rowShape,
            placeholder = { Text("新记录名称（选填）", fontSize = 11.sp, color = secondaryColor) },
        )
        Spacer(modifier = Modifier.height(10.dp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(Dimens.ButtonSpacing), verticalAlignment = Alignment.Top) {
            // Cancel is blocked only while a switch is in progress. It stays usable when the
            // monthly quota is used up.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clickable(shape = stepShape, onClick = { if (!isSwitching) onDismiss() })
                    .background(cardColor, stepShape)
                    .padding(vertical = 11.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text("取消", fontSize = 13.sp, color = secondaryColor, fontWeight = FontWeight.SemiBold)
            }
            // Confirm fires only when no switch is running, quota remains, the caller reports
            // highlightActive, and a key has been picked. If any of these fails, the tap is a
            // no-op. The highlight colours depend on highlightActive and canSwitch, not on whether
            // a book is selected.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        shape = stepShape,
                        onClick = {
                            val key = selectedKey.value
                            if (!isSwitching && canSwitch && highlightActive && key != null) onConfirm(key)
                        },
                    )
                    .background(if (highlightActive && canSwitch) highlightBg else cardColor, stepShape)
                    .padding(vertical = 11.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The label checks the quota first, so with canSwitch false and isSwitching true
                // it shows the used-up message rather than the switching message.
                Text(
                    text = when { !canSwitch -> "本月次数已用完"; isSwitching -> "切换中..."; else -> "切换并清空记录" },
                    fontSize = 13.sp,
                    color = if (highlightActive && canSwitch) highlightText else secondaryColor,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
    }
}
