/*
 * Composable sections of the learning settings screen, one for the daily reminder and one for
 * core-vocabulary progress. Both read every value from LearningSettingsUiState, hold no state of
 * their own and report taps only through the callbacks they are given. SettingsContent2 is a
 * (Boolean, String) result callback that resets the weekly-goal fields on success and forwards a
 * message in either case.
 */
package braneno.app.ui.feature_profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.Dimens
import theme.accent
import theme.strongText
import braneno.catalog.app.data.local.db.spacer

@Composable
fun ReminderSettingsContent(
    state: LearningSettingsUiState,
    onPickTime: () -> Unit,
    onApplyReminder: () -> Unit,
    onReminderToggle: (Boolean) -> Unit,
) {
    // The row is highlighted, and its subtitle picks one of two labels from notificationEnabled,
    // so it always matches the switch below.
    SettingsRow(
        "\u63d0\u9192\u5f00\u5173",
        if (state.notificationEnabled) "\u5df2\u5f00\u542f" else "\u5df2\u5173\u95ed",
        highlighted = true,
    ) {
        // The switch is controlled: it only moves when the parent flips notificationEnabled in
        // response to onReminderToggle.
        Switch(checked = state.notificationEnabled, onCheckedChange = onReminderToggle)
    }
    SettingsRow("\u63d0\u9192\u65f6\u95f4", state.reminderTime, onClick = onPickTime)
    // Disabled while notifications are off, so the reminder can only be applied with the switch
    // on.
    Button(
        onClick = onApplyReminder,
        modifier = Modifier.fillMaxWidth().height(Dimens.buttonHeight),
        enabled = state.notificationEnabled,
        shape = RoundedCornerShape(Dimens.buttonCorner),
        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.accent),
        content = LearningSettingsButtons.applyReminder,
    )
}

@Composable
fun CoreProgressContent(
    deckName: String,
    state: LearningSettingsUiState,
    hint: String,
    onOpenDeck: () -> Unit,
) {
    SettingsRow("\u5f53\u524d\u6838\u5fc3\u8bcd\u4e66", deckName)
    val dailyNew = state.dailyGoal
    val total = state.coreTotalWords
    SettingsRow("\u6bcf\u65e5\u65b0\u8bcd", dailyNew.toString())
    SettingsRow("\u6bcf\u65e5\u590d\u4e60", state.dailyReviewGoal.toString())
    SettingsRow("\u7d2f\u8ba1\u5b66\u4e60\u5929\u6570", state.validStudyDays.toString())
    // A negative total is shown as 0, and any total of 0 or less replaces the remaining-count
    // subtitle with a fallback text. For example, learned 120 with total 3000 gives "120/3000"
    // plus the remaining count, while total -1 gives "120/0" plus the fallback.
    SettingsRow(
        "\u6838\u5fc3\u8bcd\u8fdb\u5ea6",
        "${state.coreLearnedWords}/${if (total < 0) 0 else total}",
        if (total > 0) {
            "\u5269\u4f59 ${state.coreRemainingWords} \u8bcd"
        } else {
            "\u5f53\u524d\u8fd8\u6ca1\u6709\u53ef\u7edf\u8ba1\u7684\u6838\u5fc3\u8bcd\u6570\u636e"
        },
    )
    spacer(8f, Modifier)
    Text(
        text = hint,
        color = MaterialTheme.colorScheme.strongText,
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 18.sp,
    )
    spacer(8f, Modifier)
    OutlinedButton(
        onClick = onOpenDeck,
        modifier = Modifier.fillMaxWidth().height(Dimens.buttonHeight),
        shape = RoundedCornerShape(Dimens.buttonCorner),
        content = LearningSettingsButtons.openDeck,
    )
}

/**
 * On success it clears the input and error states, then reports successMessage, or the incoming
 * message when successMessage is blank. On failure it reports the message and keeps the typed
 * input and error unchanged.
 */
class SettingsContent2(
    private val onWeeklyGoalChanged: (String) -> Unit,
    private val successMessage: String,
    private val weeklyGoalInput: MutableState<String>,
    private val weeklyGoalError: MutableState<String>,
) : (Boolean, String) -> Unit {

    override fun invoke(success: Boolean, message: String) {
        if (success) {
            weeklyGoalInput.value = ""
            weeklyGoalError.value = ""
            onWeeklyGoalChanged(if (successMessage.isBlank()) message else successMessage)
        } else {
            onWeeklyGoalChanged(message)
        }
    }
}

/** The button labels of the reminder and core-progress sections. */
internal object LearningSettingsButtons {
    val applyReminder: @Composable RowScope.() -> Unit = { Text("应用提醒设置") }
    val openDeck: @Composable RowScope.() -> Unit = { Text("查看词书") }
}
