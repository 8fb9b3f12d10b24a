/*
 * Draws three bottom-sheet dialogs for a vocabulary feature (switching the word book, restarting
 * one book, and setting daily new and review word counts) plus the small widgets they share. Each
 * dialog keeps its own input in remembered Compose state and only reports the outcome through its
 * callbacks; none of them closes itself after a confirm, so the caller must hide it. The two
 * destructive dialogs enable their confirm button only after the user types an exact phrase, which
 * is also shown as the text field's placeholder. Colors come from composable getters that read the
 * current MaterialTheme color scheme, so they can only be read during composition.
 */
@file:JvmName("VocabularyDialogs")

package braneno.app.ui.feature_vocabulary

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.Dimens
import theme.accent
import theme.border
import theme.danger
import theme.dialogBackground
import theme.inputBackground
import theme.onAccent
import theme.textPrimary
import theme.textSecondary
import braneno.app.ui.common.AppBottomSlideDialog
import braneno.app.ui.common.clickable

/**
 * Lists every book as a selectable row and holds the chosen bookId in input. Confirm is allowed
 * only when the caller permits it, at least one switch remains, the phrase is typed and the
 * selection is one of the listed ids. The starting value is compared with bookId, so a row is
 * preselected only when currentBookName equals some book's id.
 */
@Composable
internal fun RefinedSwitchBookDialog(
    books: List<VocabularyBook>,
    currentBookName: String,
    remainingSwitches: Int,
    totalSwitches: Int,
    canSwitch: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit
) {
    // Theme colors are read once per composition into locals so the row loop below does not go
    // through the getters again for every book.
    val blackColor = black
    val grayColor = gray
    val accentColor = colorAccent
    val borderColor = border
    val dangerColor = MaterialTheme.colorScheme.danger
    val onAccentColor = colorOnAccent
    // Falls back to the first book when no current book is given
    var input by remember(currentBookName, books) {
        // With a blank name and an empty book list this yields an empty id, which matches no row
        // and keeps confirm disabled.
        mutableStateOf(
            if (currentBookName.isBlank()) books.firstOrNull()?.bookId.orEmpty() else currentBookName
        )
    }
    // The typed confirmation is cleared whenever another book is selected
    var confirmation by remember(input) { mutableStateOf("") }
    // Leading and trailing spaces are ignored, but any other difference from the phrase keeps
    // confirm disabled.
    val confirmationEnabled = confirmation.trim() == "切换并清空记录"
    // Clamps the shown count into 0..totalSwitches; for example remaining 5 with total 3 shows
    // 3/3, and -2 shows 0/3. A negative totalSwitches makes the range empty, and coerceIn throws
    // IllegalArgumentException in that case.
    val safeRemainingSwitches = remainingSwitches.coerceIn(0, totalSwitches)
    // Zero remaining switches blocks both the text field and the confirm button, even when
    // canSwitch is true.
    val canSwitchByCount = safeRemainingSwitches > 0

    AppBottomSlideDialog(
        onDismiss = onDismiss,
        backgroundColor = MaterialTheme.colorScheme.dialogBackground
    ) {
        Text(
            text = "切换词书",
            color = blackColor,
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = "切换词书后，当前背词进度会清空；原词书进度不会保留。",
            color = grayColor,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The counter changes from gray to the accent color once no switches are left, matching
        // the notice below.
        Text(
            text = "本季度剩余切换：${safeRemainingSwitches}/$totalSwitches 次",
            color = if (canSwitchByCount) grayColor else accentColor,
            style = MaterialTheme.typography.labelMedium,
            fontWeight = FontWeight.SemiBold
        )
        if (!canSwitchByCount) {
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = "本季度切换次数已用完。若确需调整词书，请在按钮上方联系我们，我们会根据情况异步为你审核。",
                color = accentColor,
                style = MaterialTheme.typography.labelSmall
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Selection is matched by bookId, so two books sharing an id would both show as selected
        // and confirm would pass that one id.
        books.forEach { book ->
            val selected = book.bookId == input
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(
                        when {
                            selected -> MaterialTheme.colorScheme.inputBackground
                            else -> Color.Transparent
                        }
                    )
                    .border(
                        width = if (selected) 1.5.dp else 1.dp,
                        color = if (selected) accentColor else borderColor,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .clickable(shape = RoundedCornerShape(16.dp), onClick = { input = book.bookId })
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = book.name,
                        color = blackColor,
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = "${book.totalWords} 个词",
                        color = grayColor,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
                Spacer(modifier = Modifier.width(12.dp))
                Icon(
                    imageVector = if (selected) Icons.Default.CheckCircle else Icons.Default.RadioButtonUnchecked,
                    contentDescription = null,
                    tint = if (selected) accentColor else Color(0xFF999999),
                    modifier = Modifier.size(20.dp)
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
        Spacer(modifier = Modifier.height(18.dp))
        Text(
            text = "老板也不容易嘛\n请输入切换并清空记录，把剩余切换次数让给更需要的人\n切换并清空记录",
            color = grayColor,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.height(10.dp))
        // Disabled under the same conditions as the count check; text typed earlier stays in the
        // field, but confirm still rechecks both flags.
        CompactRoundedTextField(
            value = confirmation,
            onValueChange = { confirmation = it },
            enabled = canSwitch && canSwitchByCount,
            placeholder = {
                Text(
                    text = "切换并清空记录",
                    color = grayColor,
                    style = MaterialTheme.typography.bodySmall
                )
            },
            modifier = Modifier.defaultMinSize(minHeight = 46.dp)
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextButton(onClick = onDismiss) {
                Text(text = "取消", color = grayColor)
            }
            AdjustPlanButton(
                text = "确认",
                enabled = canSwitch && canSwitchByCount && confirmationEnabled && input in books.map { it.bookId },
                containerColor = dangerColor,
                contentColor = onAccentColor,
                onClick = { onConfirm(input) }
            )
        }
    }
}

/**
 * Asks the user to confirm clearing progress for one book by typing a phrase, with no selection
 * step. The typed text is remembered without keys, so it survives recompositions and is reset only
 * when the dialog leaves the composition.
 */
@Composable
internal fun RefinedResetProgressDialog(
    bookName: String,
    enabled: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    val blackColor = black
    val grayColor = gray
    val dangerColor = MaterialTheme.colorScheme.danger
    val onAccentColor = colorOnAccent
    var confirmation by remember { mutableStateOf("") }
    // The check is a trimmed exact match, the same rule as in the switch dialog.
    val confirmationEnabled = confirmation.trim() == "确认重新学习"

    AppBottomSlideDialog(
        onDismiss = onDismiss,
        backgroundColor = MaterialTheme.colorScheme.dialogBackground
    ) {
        Text(
            text = "重新学习这本词书",
            color = blackColor,
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(12.dp))
        // bookName is used only in this message; which book is cleared depends on what the
        // caller's onConfirm does.
        Text(
            text = "清空《$bookName》的背词进度，不影响其他词书。",
            color = grayColor,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.height(18.dp))
        Text(
            text = "老板也不容易嘛\n请输入确认重新学习，把学习机会让给更需要的人\n确认重新学习",
            color = grayColor,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.height(10.dp))
        // When enabled is false the field refuses input and the confirm button stays disabled,
        // whatever was typed before.
        CompactRoundedTextField(
            value = confirmation,
            onValueChange = { confirmation = it },
            enabled = enabled,
            placeholder = {
                Text(
                    text = "确认重新学习",
                    color = grayColor,
                    style = MaterialTheme.typography.bodySmall
                )
            },
            modifier = Modifier.defaultMinSize(minHeight = 46.dp)
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextButton(onClick = onDismiss) {
                Text(text = "取消", color = grayColor)
            }
            AdjustPlanButton(
                text = "确认",
                enabled = enabled && confirmationEnabled,
                containerColor = dangerColor,
                contentColor = onAccentColor,
                onClick = onConfirm
            )
        }
    }
}

/**
 * Edits the daily new-word and review-word targets with steppers that are both limited to 20..100.
 * The confirm button sits in the sheet's header content rather than at the bottom, and it saves
 * both numbers together.
 */
@Composable
internal fun RefinedAdjustPlanDialog(
    initialNewWords: Int,
    initialReviewWords: Int,
    enabled: Boolean,
    onDismiss: () -> Unit,
    onSave: (Int, Int) -> Unit
) {
    val accentColor = colorAccent
    val blackColor = black
    val grayColor = gray
    val inputBackgroundColor = bgInput
    // Clamps the starting values into the stepper range, for example 150 becomes 100 and 5 becomes
    // 20. Keying on the initial value throws away local edits whenever the caller passes a
    // different number.
    var newWords by remember(initialNewWords) { mutableIntStateOf(initialNewWords.coerceIn(20, 100)) }
    var reviewWords by remember(initialReviewWords) { mutableIntStateOf(initialReviewWords.coerceIn(20, 100)) }

    AppBottomSlideDialog(
        onDismiss = onDismiss,
        backgroundColor = MaterialTheme.colorScheme.dialogBackground,
        headerContent = {
            AdjustPlanButton(
                text = "确认",
                enabled = enabled,
                containerColor = accentColor,
                contentColor = colorOnAccent,
                onClick = { onSave(newWords, reviewWords) }
            )
        }
    ) {
        Text(
            text = "学习安排",
            color = blackColor,
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = "学习时的推荐计划，如果你有自己的方案，可以手动修改",
            color = blackColor,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.height(18.dp))

        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.weight(1f)) {
                CompactPlanGoalEditorRow(
                    title = "新词数量（20~100）",
                    count = newWords,
                    enabled = enabled,
                    border = inputBackgroundColor,
                    onMinus = { newWords = (newWords - 1).coerceAtLeast(20) },
                    onPlus = { newWords = (newWords + 1).coerceAtMost(100) }
                )
            }

            Column(modifier = Modifier.weight(1f)) {
                CompactPlanGoalEditorRow(
                    title = "复习数量（20~100）",
                    count = reviewWords,
                    enabled = enabled,
                    border = inputBackgroundColor,
                    onMinus = { reviewWords = (reviewWords - 1).coerceAtLeast(20) },
                    onPlus = { reviewWords = (reviewWords + 1).coerceAtMost(100) }
                )
            }
        }
    }
}

// Confirm button of the dialogs: filled while enabled, greyed out and inert otherwise.
@Composable
private fun AdjustPlanButton(
    text: String,
    enabled: Boolean,
    containerColor: Color,
    contentColor: Color,
    onClick: () -> Unit
) {
    // The box stays clickable while disabled; the click is swallowed inside the lambda, and the
    // gray background and text are the only visual sign of that.
    Box(
        modifier = Modifier
            .height(42.dp)
            .clip(stepShape)
            .background(if (enabled) containerColor else bgInput)
            .clickable(shape = stepShape, onClick = { if (enabled) onClick() })
            .padding(horizontal = 24.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text = text, color = if (enabled) contentColor else gray, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * Draws a labelled stepper of minus button, value and plus button, and leaves the count to the
 * caller, which changes it in onMinus and onPlus. The bounds 20 and 100 written here only switch
 * the buttons off, so they must agree with the clamps the caller uses; with count 20 only plus is
 * active, and with 100 only minus is.
 */
@Composable
internal fun CompactPlanGoalEditorRow(
    title: String,
    count: Int,
    enabled: Boolean,
    border: Color,
    onMinus: () -> Unit,
    onPlus: () -> Unit
) {
    val accentColor = colorAccent
    val grayColor = gray
    Column {
        Text(
            text = title,
            color = grayColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(modifier = Modifier.height(4.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            CompactPlanStepButton(
                text = "-",
                enabled = enabled && count > 20,
                onClick = onMinus
            )
            // The border parameter is used as this box's fill color, not as an outline.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(Dimens.StepperHeight)
                    .clip(rowShape)
                    .background(border),
                contentAlignment = Alignment.Center
            ) {
                // Bottom alignment only has an effect if more text is added next to the number;
                // with a single Text it has none.
                Row(verticalAlignment = Alignment.Bottom) {
                    Text(
                        text = count.toString(),
                        color = accentColor,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 15.sp
                    )
                }
            }
            CompactPlanStepButton(
                text = "+",
                enabled = enabled && count < 100,
                onClick = onPlus
            )
        }
    }
}

/**
 * Draws a square button of 38 dp used for the stepper's minus and plus, tinted with the accent
 * color when enabled and with the input background when disabled.
 */
@Composable
internal fun CompactPlanStepButton(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit
) {
    val accentColor = colorAccent
    val grayColor = gray
    val inputBackgroundColor = bgInput
    val shape = stepShape
    Box(
        modifier = Modifier
            .size(38.dp)
            .clip(shape)
            .background(
                if (enabled) accentColor.copy(alpha = 0.12f) else inputBackgroundColor
            )
            .clickable(
                shape = shape,
                // Clicks on a disabled button are ignored
                onClick = { if (enabled) onClick() }
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = if (enabled) accentColor else grayColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * Draws a single-line text field with a border and rounded corners, with no state of its own: the
 * caller holds the value and must write changes back through onValueChange, or typing has no
 * visible effect.
 */
@Composable
internal fun CompactRoundedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    shape: RoundedCornerShape = RoundedCornerShape(14.dp),
    placeholder: @Composable () -> Unit,
) {
    val colorScheme = MaterialTheme.colorScheme
    Box(
        modifier = modifier
            .clip(shape)
            .background(colorScheme.inputBackground)
            .border(
                width = 1.dp,
                color = colorScheme.border,
                shape = shape
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            enabled = enabled,
            textStyle = TextStyle(
                color = colorScheme.textPrimary,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold
            ),
            singleLine = singleLine,
            cursorBrush = SolidColor(colorScheme.accent),
            decorationBox = { innerTextField ->
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The placeholder shows only while value is empty and is drawn in the same
                    // box, underneath the editable text, so it disappears with the first typed
                    // character.
                    if (value.isEmpty()) {
                        placeholder()
                    }
                    innerTextField()
                }
            }
        )
    }
}

/**
 * These getters read the current theme on every access, so colors follow theme changes, but they
 * can only be called from composable code.
 */
private val colorAccent: Color
    @Composable get() = MaterialTheme.colorScheme.accent

private val colorOnAccent: Color
    @Composable get() = MaterialTheme.colorScheme.onAccent

private val black: Color
    @Composable get() = MaterialTheme.colorScheme.textPrimary

private val gray: Color
    @Composable get() = MaterialTheme.colorScheme.textSecondary

private val bgInput: Color
    @Composable get() = MaterialTheme.colorScheme.inputBackground

private val border: Color
    @Composable get() = MaterialTheme.colorScheme.border

/**
 * Each lazy shape is created on first use and then shared by every composable that references it.
 */
internal val rowShape by lazy { RoundedCornerShape(15.dp) }
internal val stepShape by lazy { RoundedCornerShape(16.dp) }
