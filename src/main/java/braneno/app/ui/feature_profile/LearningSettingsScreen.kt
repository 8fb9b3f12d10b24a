/*
 * Builds the learning-settings page. A route composable connects the view model's state, its
 * one-shot messages and the platform notification, permission, time-picker and toast helpers to a
 * stateless screen. It also hosts a dialog for editing the daily plan. State flows one way:
 * LearningSettingsRoute collects uiState and passes it down to LearningSettingsScreen, then turns
 * the screen's callbacks into view-model calls or notification actions. Notification actions that
 * need a missing runtime permission are parked in pendingNotificationAction and replayed from the
 * permission callback, while the plan dialog keeps draft goals that are written back through
 * updateDailyGoals only on save.
 */
package braneno.app.ui.feature_profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel
import planning.estimateLearningPlan
import theme.Dimens
import theme.ThemeColors
import braneno.catalog.app.data.local.db.roundedBackground
import braneno.ads.app.platform.rememberNotificationPermissionRequester
import braneno.ads.app.platform.rememberPlatformNotificationController
import braneno.ads.app.platform.rememberPlatformTimePicker
import braneno.ads.app.platform.rememberToastPresenter
import braneno.app.ui.common.PageTopBarWithBack

/**
 * Candidate values for the auto-mastery threshold chips: one FilterChip is drawn per value, 5
 * through 10 inclusive, so six chips.
 */
internal val goalCounts = (5..10).toList()

/**
 * Shows a labelled value between minus and plus buttons and owns no state, so the caller must
 * update value inside the callbacks. Minus is enabled only while value is above 20 and plus only
 * while it is below 100, both also requiring enabled; for example, minus is disabled at 20 and
 * plus is disabled at 100. The value itself is not clamped here.
 */
@Composable
private fun GoalStepperRow(
    title: String,
    value: Int,
    enabled: Boolean,
    onDecrement: () -> Unit,
    onIncrement: () -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(
            text = title,
            color = ThemeColors.textSecondary(MaterialTheme.colorScheme),
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SmallStepButton(
                "-",
                enabled && value > 20,
                onDecrement,
            )
            // The value box takes the remaining width through weight(1f), so both step buttons
            // keep their own size.
            Box(
                modifier = roundedBackground(
                    14f,
                    Modifier
                        .weight(1f)
                        .height(Dimens.ControlHeight),
                    ThemeColors.surfaceMuted(
                        MaterialTheme.colorScheme,
                    ),
                ),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    value.toString(),
                    color = ThemeColors.textPrimary(MaterialTheme.colorScheme),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            SmallStepButton(
                "+",
                enabled && value < 100,
                onIncrement,
            )
        }
    }
}

/**
 * Edits a draft daily new-word goal and daily review goal, shows a live completion estimate for
 * the new-word draft, and hands both drafts to onSave. While isSaving is true every button and
 * stepper is disabled, so the drafts cannot change during a save.
 */
@Composable
private fun LearningPlanAdjustDialog(
    initialDailyGoal: Int,
    initialReviewGoal: Int,
    totalWords: Int,
    learnedWords: Int,
    isSaving: Boolean,
    onDismiss: () -> Unit,
    onSave: (Int, Int) -> Unit,
) {
    // Keying on the initial goal resets the draft when the caller passes a different value;
    // otherwise rememberSaveable keeps the draft across configuration changes.
    var dailyGoal by rememberSaveable(initialDailyGoal) {
        mutableStateOf(initialDailyGoal)
    }
    var reviewGoal by rememberSaveable(initialReviewGoal) {
        mutableStateOf(initialReviewGoal)
    }
    // Recomputed only when the word counts or the new-word draft change; the review goal is not
    // passed to estimateLearningPlan, so stepping it leaves the estimate untouched.
    val estimate =
        remember(totalWords, learnedWords, dailyGoal) {
            estimateLearningPlan(
                totalWords,
                learnedWords,
                dailyGoal,
            )
        }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = { onSave(dailyGoal, reviewGoal) },
                enabled = !isSaving,
            ) {
                Text("保存")
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss,
                enabled = !isSaving,
            ) {
                Text("取消")
            }
        },
        title = { Text("学习计划") },
        text = {
            Column(
                verticalArrangement = Arrangement.spacedBy(
                    12.dp,
                ),
            ) {
                // Each tap moves the draft by 5, for example 20 to 25, and the stepper's bounds
                // decide whether a tap is allowed.
                GoalStepperRow(
                    title = "每日新词",
                    value = dailyGoal,
                    enabled = !isSaving,
                    onDecrement = {
                        dailyGoal -= 5
                    },
                    onIncrement = {
                        dailyGoal += 5
                    },
                )
                GoalStepperRow(
                    title = "每日复习",
                    value = reviewGoal,
                    enabled = !isSaving,
                    onDecrement = {
                        reviewGoal -= 5
                    },
                    onIncrement = {
                        reviewGoal += 5
                    },
                )
                // Branch order matters: with no words the select-a-book hint wins even if an
                // estimate exists, and estimate's fields are read only after the null check.
                Text(
                    text =
                        when {
                            totalWords <= 0 -> "选择词书后即可显示核心词预计完成时间"
                            estimate == null -> "当前计划暂时无法估算核心词完成时间"
                            estimate.remainingWords <= 0 -> "当前核心词已全部完成"
                            else -> "预计 ${estimate.estimatedCompletionDateLabel} 完成，还需 ${estimate.studyDaysNeeded} 天"
                        },
                    color = ThemeColors.textSecondary(MaterialTheme.colorScheme),
                    fontSize = 12.sp,
                )
            }
        },
        containerColor = ThemeColors.dialogBackground(MaterialTheme.colorScheme),
    )
}

/**
 * Stateful entry point: resolves the view model from Koin by default, creates the platform helpers
 * for this composition, and drives LearningSettingsScreen and the plan dialog.
 */
@Composable
fun LearningSettingsRoute(
    onBack: () -> Unit,
    viewModel: LearningSettingsViewModel = koinViewModel(),
) {
    val notificationHelper = rememberPlatformNotificationController()
    val notificationPermissionRequester =
        rememberNotificationPermissionRequester()
    val timePicker = rememberPlatformTimePicker()
    val showToast = rememberToastPresenter()
    val coroutineScope = rememberCoroutineScope()
    // uiState is kept as a State object because ProfileActions receives it directly; state is a
    // delegate over it, so every read, including reads inside later callbacks, sees the current
    // value rather than a snapshot.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val state by uiState
    var showLearningPlanDialog by rememberSaveable {
        mutableStateOf(false)
    }
    // Plain remember, so the parked action does not survive recreation; a null action simply makes
    // the permission callback do nothing.
    var pendingNotificationAction by remember {
        mutableStateOf<LearningNotificationAction?>(null)
    }

    // Keyed on the view model, so the collector lives as long as this composition and restarts
    // only if a different view model instance is supplied; each message becomes one toast.
    LaunchedEffect(viewModel) {
        viewModel.messages.collect { message ->
            showToast(message.message)
        }
    }

    // Runs an enable or send action, routing it through the permission request first when the
    // platform needs a permission that is not yet granted.
    fun handleNotificationAction(
        action: LearningNotificationAction,
    ) {
        // Sending a test reminder is refused with a toast while daily reminders are off; enabling
        // is never refused here.
        if (action == LearningNotificationAction.SEND_REMINDER &&
            !state.notificationEnabled
        ) {
            showToast("请先开启每日提醒")
            return
        }
        if (notificationHelper.needsPermission() &&
            !notificationHelper.hasPermission()
        ) {
            // Remember the action so it can run once the permission is granted.
            pendingNotificationAction = action
            // The callback reads and clears the parked action before acting, so a second callback
            // finds null and does nothing; a denied request discards the action.
            notificationPermissionRequester.dispatch { granted ->
                val pendingAction = pendingNotificationAction
                pendingNotificationAction = null
                if (!granted || pendingAction == null) {
                    return@dispatch
                }
                when (pendingAction) {
                    LearningNotificationAction.ENABLE_REMINDER -> {
                        viewModel.setNotificationEnabled(true)
                        notificationHelper.scheduleDailyReminder()
                    }

                    // Re-checks notificationEnabled because the setting may have changed while the
                    // permission prompt was open.
                    LearningNotificationAction.SEND_REMINDER ->
                        if (state.notificationEnabled && notificationHelper.sendReminderNow()) {
                            showToast("学习提醒已发送")
                        }
                }
            }
            return
        }
        // Permission is already granted or not needed: runs the same actions as the callback
        // above, without the re-check.
        when (action) {
            LearningNotificationAction.ENABLE_REMINDER -> {
                viewModel.setNotificationEnabled(true)
                notificationHelper.scheduleDailyReminder()
            }

            LearningNotificationAction.SEND_REMINDER ->
                if (notificationHelper.sendReminderNow()) {
                    showToast("学习提醒已发送")
                }
        }
    }
    LearningSettingsScreen(
        state = state,
        onBack = onBack,
        onToggleNotification = { enabled ->
            if (enabled) {
                handleNotificationAction(
                    LearningNotificationAction.ENABLE_REMINDER,
                )
            } else {
                // Turning reminders off updates the setting first, then calls
                // scheduleDailyReminder through the same helper used when enabling.
                viewModel.setNotificationEnabled(false)
                notificationHelper.scheduleDailyReminder()
            }
        },
        onPickReminderTime = ProfileActions(timePicker, uiState, viewModel, notificationHelper, 1),
        onSendTestReminder = {
            handleNotificationAction(
                LearningNotificationAction.SEND_REMINDER,
            )
        },
        onMasteryThresholdChange = { threshold -> ProfileDispatchLambda(0, coroutineScope, viewModel)(threshold) },
        onOpenLearningPlan = {
            showLearningPlanDialog = true
        },
    )
    // Shown only while showLearningPlanDialog is true. That flag is saveable, so the dialog
    // reappears after a configuration change with goals taken from the current state.
    if (showLearningPlanDialog) {
        LearningPlanAdjustDialog(
            initialDailyGoal = state.dailyGoal,
            initialReviewGoal = state.dailyReviewGoal,
            totalWords = state.coreTotalWords,
            learnedWords = state.coreLearnedWords,
            isSaving = state.isSavingPlan,
            onDismiss = {
                if (!state.isSavingPlan) {
                    // Dismissal is ignored while a save is in progress, matching the disabled
                    // dialog buttons.
                    showLearningPlanDialog = false
                }
            },
            onSave = { dailyGoal, reviewGoal ->
                coroutineScope.launch {
                    // The dialog closes only after updateDailyGoals returns inside the coroutine;
                    // if the scope is cancelled first, the flag stays set.
                    viewModel.updateDailyGoals(dailyGoal, reviewGoal)
                    showLearningPlanDialog = false
                }
            },
        )
    }
}

/**
 * Stateless layout of the page with three section cards, for reminders, the mastery threshold and
 * the learning plan, each reporting user input only through the callbacks it receives.
 */
@Composable
private fun LearningSettingsScreen(
    state: LearningSettingsUiState,
    onBack: () -> Unit,
    onToggleNotification: (Boolean) -> Unit,
    onPickReminderTime: () -> Unit,
    onSendTestReminder: () -> Unit,
    onMasteryThresholdChange: (Int) -> Unit,
    onOpenLearningPlan: () -> Unit,
) {
    // A blank book name falls back to a generic label.
    val bookName = state.currentBookName.ifBlank { "当前词书" }
    val totalWords = state.coreTotalWords
    val estimate = state.estimate
    // Uses the same wording rules as the dialog, but reads the estimate already held in state
    // instead of calculating a fresh one; the text is cached until estimate or totalWords changes.
    val estimateText =
        remember(estimate, totalWords) {
            when {
                totalWords <= 0 -> "选择词书后即可显示核心词预计完成时间"
                estimate == null -> "当前计划暂时无法估算核心词完成时间"
                estimate.remainingWords <= 0 -> "当前核心词已全部完成"
                else -> "预计 ${estimate.estimatedCompletionDateLabel} 完成，还需 ${estimate.studyDaysNeeded} 天"
            }
        }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeColors.pageBackground(MaterialTheme.colorScheme))
            .navigationBarsPadding(),
    ) {
        PageTopBarWithBack(
            title = "学习设置",
            onBackClick = onBack,
            titleColor = ThemeColors.textPrimary(MaterialTheme.colorScheme),
        )
        // Only this section area scrolls; the top bar above it stays fixed.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            SettingsSectionCard("每日提醒") {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "开启每日提醒",
                        modifier = Modifier.weight(1f),
                        color = ThemeColors.textPrimary(MaterialTheme.colorScheme),
                    )
                    Switch(
                        checked = state.notificationEnabled,
                        onCheckedChange = onToggleNotification,
                    )
                }
                // A reminder time can be picked only while reminders are on. The test-send button
                // below stays enabled and relies on handleNotificationAction to refuse the
                // request.
                TextButton(
                    onClick = onPickReminderTime,
                    enabled = state.notificationEnabled,
                ) {
                    Text("提醒时间 ${state.reminderTime}")
                }
                TextButton(onClick = onSendTestReminder) {
                    Text("立即发送一条提醒")
                }
            }
            SettingsSectionCard("掌握设置") {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Exactly one chip is selected when autoMasterThreshold is between 5 and 10;
                    // any other value leaves all six unselected.
                    goalCounts.forEach { count ->
                        FilterChip(
                            selected = state.autoMasterThreshold == count,
                            onClick = { onMasteryThresholdChange(count) },
                            label = { Text(count.toString()) },
                        )
                    }
                }
            }
            SettingsSectionCard("学习计划") {
                Text(
                    text = bookName,
                    color = ThemeColors.textPrimary(MaterialTheme.colorScheme),
                    fontWeight = FontWeight.SemiBold,
                )
                Text(
                    text = "每日新词 ${state.dailyGoal} · 每日复习 ${state.dailyReviewGoal}",
                    color = ThemeColors.textSecondary(MaterialTheme.colorScheme),
                    fontSize = 13.sp,
                )
                Text(
                    text = estimateText,
                    color = ThemeColors.textSecondary(MaterialTheme.colorScheme),
                    fontSize = 12.sp,
                )
                // Opens the plan dialog; the goals are edited there, not in this card.
                TextButton(onClick = onOpenLearningPlan) {
                    Text("调整计划")
                }
            }
        }
    }
}
