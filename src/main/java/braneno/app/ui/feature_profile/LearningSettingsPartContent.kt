/*
 * Learning-settings pieces for the mastery threshold and the reminder time.
 * MasteryThresholdContent shows the current threshold above a horizontal row of choices built by a
 * remembered ProfileDispatchLambda. LearningSettingsPartContent is the (hour, minute) callback
 * given to the time picker: it normalizes the picked time, writes it through the view model and
 * then reschedules the reminder.
 */
package braneno.app.ui.feature_profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.strongText
import braneno.catalog.app.data.local.db.spacer
import braneno.ads.app.platform.PlatformNotificationController

@Composable
fun MasteryThresholdContent(
    state: LearningSettingsUiState,
    onSelect: (Int) -> Unit,
) {
    Text(
        text = "\u8fde\u7eed\u7b54\u5bf9\u6807\u8bb0\u5df2\u638c\u63e1\uff1a\u8fde\u7eed\u7b54\u5bf9 " +
            state.autoMasterThreshold.toString() + " \u6b21",
        color = MaterialTheme.colorScheme.strongText,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
    )
    spacer(4f, Modifier)
    // Keyed on state and onSelect, so the item builder is recreated only when either changes. The
    // LazyRow then runs it against its own list scope.
    val options = remember(state, onSelect) { ProfileDispatchLambda(4, state, onSelect) }
    LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) { options(this) }
}

class LearningSettingsPartContent(
    private val viewModel: LearningSettingsViewModel,
    private val notificationController: PlatformNotificationController,
) : (Int, Int) -> Unit {

    override fun invoke(hour: Int, minute: Int) {
        // Each part is clamped to its range and padded to two digits, so 7 and 5 give "07:05", and
        // 25 and -3 give "23:00".
        val time = hour.coerceIn(0, 23).toString().padStart(2, '0') + ":" +
            minute.coerceIn(0, 59).toString().padStart(2, '0')
        viewModel.sharedAppKVManager.reminderTime = time
        val flow = viewModel.appState.dailyPlanHolder.mutableState
        val current = flow.value
        flow.value = current.copy(reminderTime = if (time.isBlank()) "20:00" else time)
        viewModel.persistCurrentStateIfPossible()
        viewModel.emitToastAsync("\u63d0\u9192\u65f6\u95f4\u5df2\u8c03\u6574\u4e3a " + time)
        // Runs last, after the new time has been written to the key-value store and the daily-plan
        // UI state.
        notificationController.scheduleDailyReminder()
    }
}
