/*
 * One () -> Unit class serves several profile click actions and keeps its inputs in four untyped
 * slots. Each branch casts those slots back to the types it needs, so callers must fill them in
 * the order that branch expects. The nickname branch validates before calling the view model. The
 * reminder branch reads the current time from UI state and launches the picker with
 * LearningSettingsPartContent as its result callback. The vote branch toggles an id in a shared
 * set and saves the set to the key-value store.
 */
package braneno.app.ui.feature_profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import validation.validateNickname
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.ads.app.platform.PlatformNotificationController
import braneno.ads.app.platform.TimePickerLauncher

/**
 * Click handlers of the profile pages, selected by [kind]:
 * 0 saves the nickname, 1 opens the reminder time picker, any other value toggles a feature vote.
 */
class ProfileActions(
    val handler: Any?,
    val source: Any?,
    val state: Any?,
    val store: Any?,
    val kind: Int,
) : () -> Unit {

    /**
     * Builds the vote action, putting onMessage in handler, the option in source and the selection
     * in state to match the casts in the default branch.
     */
    constructor(
        option: FeatureVoteItem,
        onMessage: (String) -> Unit,
        selection: MutableState<Set<String>>,
        store: SharedAppKVManager,
    ) : this(onMessage, option, selection, store, 2)

    /**
     * The casts run only when the action is invoked, so a slot of the wrong type fails with
     * ClassCastException at click time, not at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val onMessage = handler as (String) -> Unit
                val viewModel = source as ProfileViewModel
                val nicknameInput = state as State<String>
                val dialogState = store as MutableState<Boolean>
                // Validation comes first, so an invalid nickname never reaches the view model. A
                // null error message falls back to a fixed text.
                val check = validateNickname(nicknameInput.value)
                if (!check.isValid) {
                    onMessage(check.errorMessage ?: "\u7528\u6237\u540d\u683c\u5f0f\u4e0d\u6b63\u786e")
                } else {
                    viewModel.updateNickname(nicknameInput.value, ResultMessageHandler(dialogState, onMessage))
                }
            }
            1 -> {
                val timePicker = handler as TimePickerLauncher
                val uiState = source as State<LearningSettingsUiState>
                val viewModel = state as LearningSettingsViewModel
                val notificationController = store as PlatformNotificationController
                val parts = uiState.value.reminderTime.split(":")
                // Missing or non-numeric parts fall back to 20 and 0, and numbers are clamped. For
                // example, "7:75" opens the picker at 7:59 and an empty time opens it at 20:00.
                val (hour, minute) = Pair(
                    parts.getOrNull(0)?.toIntOrNull()?.coerceIn(0, 23) ?: 20,
                    parts.getOrNull(1)?.toIntOrNull()?.coerceIn(0, 59) ?: 0,
                )
                timePicker.launch(hour, minute, LearningSettingsPartContent(viewModel, notificationController))
            }
            else -> {
                val option = source as FeatureVoteItem
                val onMessage = handler as (String) -> Unit
                val selection = state as MutableState<Set<String>>
                val kvManager = store as SharedAppKVManager
                val id = option.id
                val selected = selection.value.contains(id)
                // The limit of three applies only to adding. With three votes cast, a new option
                // is refused, but a selected one can still be withdrawn.
                if (!selected && selection.value.size >= 3) {
                    onMessage("\u6bcf\u671f\u6700\u591a\u6295 3 \u7968")
                } else {
                    val updated = if (selected) selection.value - id else selection.value + id
                    selection.value = updated
                    // Ids are sorted before joining, so the same set always saves the same string;
                    // for example, {"c","a"} is saved as "a,c".
                    kvManager.setString("profile_feature_vote_selected_2026_06", updated.sorted().joinToString(","))
                    onMessage(if (selected) "\u5df2\u53d6\u6d88\u6295\u7968" else "\u6295\u7968\u6210\u529f")
                }
            }
        }
    }
}
