/*
 * Renders the body of a confirmation dialog for erasing one book's learning progress: a title, a
 * warning that names the book, a field for typing the confirmation phrase, and a cancel/confirm
 * button row. The caller owns all state. It holds the typed text in inputState, which this code
 * writes, and it decides isResetting and isConfirmDisabled, because nothing here compares the
 * input against the phrase. While isResetting is true, the field is disabled and both buttons
 * ignore clicks, so a running reset can't be dismissed or started twice.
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.Dimens
import theme.ThemeColors
import braneno.catalog.app.data.local.db.spacer
import braneno.app.ui.common.clickable

/**
 * Declared as a ColumnScope extension so it can sit inside the caller's column. All colors come in
 * as parameters except the neutral button background, which is read from the theme.
 */
@Composable
internal fun ColumnScope.ResetProgressDialogContent(
    bookName: String,
    inputState: MutableState<String>,
    isResetting: Boolean,
    isConfirmDisabled: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    titleColor: Color,
    textColor: Color,
    disabledButtonColor: Color,
    disabledButtonTextColor: Color,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(
            horizontal = 18.dp,
            vertical = 12.dp,
        ),
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = "重新学习",
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            color = titleColor,
        )
        Spacer(Modifier.height(3.dp))
        Text(
            text = "这会删除 $bookName 的全部学习记录，包括学习进度、今日学习计划和今日复习计划。删除后不可恢复，请输入“确认重新学习”后继续。",
            fontSize = 12.sp,
            color = textColor,
            lineHeight = 16.sp,
        )
        Spacer(Modifier.height(10.dp))
        // Edits are dropped while resetting. Whitespace-only text is stored as empty, so "   "
        // becomes "", while " a" is kept unchanged.
        CompactRoundedTextField(
            value = inputState.value,
            onValueChange = { newValue ->
                if (!isResetting) inputState.value = newValue.ifBlank { "" }
            },
            shape = rowShape,
            placeholder = { Text("确认重新学习", fontSize = 11.sp, color = textColor) },
            enabled = !isResetting,
            modifier = Modifier.fillMaxWidth().height(Dimens.inputHeight),
        )
        spacer(10f, Modifier)
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(Dimens.buttonSpacing),
        ) {
            // Cancel calls onDismiss only when no reset is running, and it always uses the neutral
            // background.
            Box(
                modifier = Modifier.weight(1f).clickable(
                    shape = stepShape,
                    onClick = { if (!isResetting) onDismiss() },
                ).background(ThemeColors.neutralButton(MaterialTheme.colorScheme), stepShape)
                    .padding(vertical = 11.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text("取消", fontSize = 13.sp, fontWeight = FontWeight.SemiBold, color = textColor)
            }
            // Confirm calls onConfirm only when neither flag is set. Its background and text color
            // follow isConfirmDisabled alone, so during a reset it keeps the enabled look unless
            // the caller also sets that flag.
            Box(
                modifier = Modifier.weight(1f).clickable(
                    shape = stepShape,
                    onClick = { if (!isResetting && !isConfirmDisabled) onConfirm() },
                ).background(
                    color = if (isConfirmDisabled) disabledButtonColor else ThemeColors.neutralButton(MaterialTheme.colorScheme),
                    shape = stepShape,
                ).padding(vertical = 11.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The label switches to a progress text while resetting. Otherwise it matches the
                // phrase shown as the field's placeholder.
                Text(
                    text = if (isResetting) "重置中..." else "确认重新学习",
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = if (isConfirmDisabled) disabledButtonTextColor else textColor,
                )
            }
        }
    }
}
