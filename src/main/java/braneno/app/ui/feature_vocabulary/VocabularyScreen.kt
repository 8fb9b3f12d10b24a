/*
 * Lays out the vocabulary page from VocabularyViewModel's state and keeps the page's dialog,
 * energy and animation flags in remembered state. Taps on the basic and extension cards launch a
 * coroutine check that receives those flags, both navigation actions and the card and energy-badge
 * centres captured from layout. The flags it may set decide whether the energy reward dialog opens
 * or the consume animation runs. The reward, VIP, switch-book, reset and plan dialogs appear from
 * their flags. While their work runs they refuse to close, using either a local busy flag or the
 * view model's in-progress fields.
 */
package braneno.app.ui.feature_vocabulary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation2.RouteStack
import app.navigation2.ScreenRouteAction
import app.navigation2.SplitLocals
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import braneno.ads.app.platform.rememberEnergySoundPlayer
import braneno.app.domain.usecase.MembershipPurchaseUseCase
import braneno.app.ui.common.EnergyRewardBottomDialog
import braneno.app.ui.common.VipPurchaseBottomSheet
import braneno.app.ui.feature_word_detail.WordDetailMode
import braneno.fu.app.data.state.AppStateHolder

// 词库页：词书概览、各级单词进度、收藏、学习计划、切换词书与重新学习
@Composable
fun VocabularyScreen(
    appState: AppStateHolder,
    onOpenLeaderboard: () -> Unit,
    onOpenWordRing: (() -> Unit)?,
    viewModel: VocabularyViewModel = koinViewModel(),
    membershipPurchaseUseCase: MembershipPurchaseUseCase = koinInject()
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The split local must hold a RouteStack; the cast throws otherwise.
    val routeStack = SplitLocals.LocalSplitInfo.current as RouteStack
    val scope = rememberCoroutineScope()
    val energySoundPlayer = rememberEnergySoundPlayer()
    // The effect is keyed on the player, so a new player disposes the old effect and starts a new
    // one.
    DisposableEffect(energySoundPlayer) { SoundPlayerDisposable(energySoundPlayer) }
    collectEventFlow(viewModel)

    // The route actions are remembered per route stack, so they are rebuilt only when the stack
    // changes.
    val navigateToBasicLearning = remember(routeStack) { ScreenRouteAction(routeStack, 10) }
    val navigateToExtensionLearning = remember(routeStack) { ScreenRouteAction(routeStack, 11) }
    val openFavorites = remember(routeStack) { ScreenRouteAction(routeStack, 12) }

    val rewardFromBadge = remember { mutableStateOf(false) }
    val pendingMode = remember { mutableStateOf<WordDetailMode?>(null) }
    // The default is 5 until a check sets another value. It feeds the reward dialog's fallback
    // energy and subtitle.
    val pendingRequiredEnergy = remember { mutableIntStateOf(5) }
    val showEnergyRewardDialog = remember { mutableStateOf(false) }
    // This flag is set when an ad is chosen. While it is set, the dialog ignores dismiss and
    // further watch taps.
    val handlingReward = remember { mutableStateOf(false) }
    // The centres are in root coordinates and stay Offset.Zero until the matching card reports its
    // position.
    val basicCardCenter = remember { mutableStateOf(Offset.Zero) }
    val extensionCardCenter = remember { mutableStateOf(Offset.Zero) }
    val energyBadgeCenter = remember { mutableStateOf(Offset.Zero) }
    // These pending values are passed into the energy check and reward helpers, which work through
    // them with the animation flag.
    val pendingNavigationMode = remember { mutableStateOf<WordDetailMode?>(null) }
    val pendingAnimationTargetCenter = remember { mutableStateOf(Offset.Zero) }
    val pendingAnimationEnergyCost = remember { mutableIntStateOf(5) }
    val showEnergyConsumeAnimation = remember { mutableStateOf(false) }
    val showSwitchBookDialog = remember { mutableStateOf(false) }
    val showResetProgressDialog = remember { mutableStateOf(false) }
    val showAdjustPlanDialog = remember { mutableStateOf(false) }
    val showVipSheet = remember { mutableStateOf(false) }
    // This flag is set before the purchase coroutine starts; while set, the VIP sheet ignores
    // dismiss and further pay taps.
    val isPurchasingVip = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onOpenLeaderboard) { Text("查单词") }
            // The word ring button appears only when a callback is supplied.
            if (onOpenWordRing != null) TextButton(onClick = onOpenWordRing) { Text("词根轮盘") }
        }
        // Learned counts core, basic and extension words together against the book's total.
        CurrentBookCard(
            bookName = uiState.currentBookName,
            learned = uiState.coreLearnedWords + uiState.basicLearnedWords + uiState.extensionLearnedWords,
            total = uiState.totalWords,
            remaining = uiState.bookSwitchRemaining,
            onNavigateToBookSelect = { showSwitchBookDialog.value = true }
        )
        // The extension card records its centre on layout so an animation has a starting point
        // when its tap runs the check.
        StatsGrid(
            total = uiState.coreTotalWords,
            mastered = uiState.coreMasteredWords,
            pendingReview = uiState.corePendingReviewWords,
            extendedTotal = uiState.extensionTotalWords,
            extendedLearned = uiState.extensionLearnedWords,
            onExtendedPositioned = { extensionCardCenter.value = it.boundsInRoot().center },
            onExtendedClick = {
                scope.launch {
                    // Both navigation actions go to the check; the extension and basic checks take
                    // the same arguments apart from the card centre.
                    checkExtensionEnergy(
                        viewModel, rewardFromBadge, pendingMode, pendingRequiredEnergy, showEnergyRewardDialog,
                        extensionCardCenter, energyBadgeCenter, pendingNavigationMode, pendingAnimationTargetCenter,
                        pendingAnimationEnergyCost, showEnergyConsumeAnimation, navigateToBasicLearning, navigateToExtensionLearning
                    )
                }
            }
        )
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // The basic card records its own centre, which the basic check receives in place of
            // the extension centre.
            SimpleWordsCard(
                modifier = Modifier.weight(1f),
                learned = uiState.basicLearnedWords,
                total = uiState.basicTotalWords,
                onPositioned = { basicCardCenter.value = it.boundsInRoot().center },
                onClick = {
                    scope.launch {
                        checkBasicEnergy(
                            viewModel, rewardFromBadge, pendingMode, pendingRequiredEnergy, showEnergyRewardDialog,
                            basicCardCenter, energyBadgeCenter, pendingNavigationMode, pendingAnimationTargetCenter,
                            pendingAnimationEnergyCost, showEnergyConsumeAnimation, navigateToBasicLearning, navigateToExtensionLearning
                        )
                    }
                }
            )
            // Favorites opens its route directly, with no energy check.
            FavoriteCard(modifier = Modifier.weight(1f), count = uiState.favoriteCount, onClick = openFavorites)
        }
        // Both plan actions only open their confirm dialogs, and isRelearning follows the view
        // model's reset flag.
        LearningPlanCard(
            newWordsToday = uiState.dailyGoal,
            reviewWordsToday = uiState.dailyReviewGoal,
            learnedCoreWords = uiState.coreLearnedWords,
            totalCoreWords = uiState.coreTotalWords,
            studyDays = uiState.validStudyDays,
            onAdjustPlan = { showAdjustPlanDialog.value = true },
            onRelearn = { showResetProgressDialog.value = true },
            isRelearning = uiState.isResettingProgress
        )
    }

    if (showEnergyRewardDialog.value) {
        EnergyRewardBottomDialog(
            fallbackEnergy = pendingRequiredEnergy.intValue,
            isMember = uiState.isVip,
            onDismiss = { if (!handlingReward.value) showEnergyRewardDialog.value = false },
            onWatchAd = {
                if (!handlingReward.value) {
                    // Marking the reward busy and hiding the dialog before launching stops a
                    // second tap from starting another reward.
                    handlingReward.value = true
                    showEnergyRewardDialog.value = false
                    scope.launch {
                        // The reward helper receives both card centres and both navigation
                        // actions, because the pending mode is only known at run time.
                        handleEnergyReward(
                            viewModel, energySoundPlayer, rewardFromBadge, pendingMode, handlingReward, pendingRequiredEnergy,
                            basicCardCenter, extensionCardCenter, energyBadgeCenter, pendingNavigationMode,
                            pendingAnimationTargetCenter, pendingAnimationEnergyCost, showEnergyConsumeAnimation,
                            navigateToBasicLearning, navigateToExtensionLearning
                        )
                    }
                }
            },
            onOpenVip = {
                showEnergyRewardDialog.value = false
                showVipSheet.value = true
            },
            subtitle = "观看广告补充 ${pendingRequiredEnergy.intValue} 点能量后进入词表"
        )
    }
    if (showVipSheet.value) {
        // The sheet shows the paying state from the local flag, and isVip comes from the view
        // model.
        VipPurchaseBottomSheet(
            onDismiss = { if (!isPurchasingVip.value) showVipSheet.value = false },
            onPayClick = { plan ->
                if (!isPurchasingVip.value) {
                    isPurchasingVip.value = true
                    // purchaseVipPlan receives both flags.
                    scope.launch { purchaseVipPlan(membershipPurchaseUseCase, plan, showVipSheet, isPurchasingVip) }
                }
            },
            isVip = uiState.isVip,
            isPaying = isPurchasingVip.value
        )
    }
    if (showSwitchBookDialog.value) {
        // Switching is allowed only with switches left and no switch running, and the dialog
        // cannot be dismissed mid-switch.
        RefinedSwitchBookDialog(
            books = uiState.allBooks.map { VocabularyBook(it.bookId, it.bookName, it.totalWords) },
            currentBookName = uiState.currentBookName,
            remainingSwitches = uiState.bookSwitchRemaining,
            totalSwitches = uiState.bookSwitchLimit,
            canSwitch = uiState.bookSwitchRemaining > 0 && !uiState.isSwitchingBook,
            onDismiss = { if (!uiState.isSwitchingBook) showSwitchBookDialog.value = false },
            onConfirm = { bookId -> scope.launch { confirmSwitchBook(viewModel, bookId, showSwitchBookDialog) } }
        )
    }
    if (showResetProgressDialog.value) {
        // The reset dialog is disabled and cannot be dismissed while a reset runs.
        RefinedResetProgressDialog(
            bookName = uiState.currentBookName,
            enabled = !uiState.isResettingProgress,
            onDismiss = { if (!uiState.isResettingProgress) showResetProgressDialog.value = false },
            onConfirm = { scope.launch { confirmResetProgress(viewModel, showResetProgressDialog) } }
        )
    }
    if (showAdjustPlanDialog.value) {
        // The plan dialog starts from the current daily goals and locks while a save runs.
        RefinedAdjustPlanDialog(
            initialNewWords = uiState.dailyGoal,
            initialReviewWords = uiState.dailyReviewGoal,
            enabled = !uiState.isSavingPlan,
            onDismiss = { if (!uiState.isSavingPlan) showAdjustPlanDialog.value = false },
            onSave = { newWords, reviewWords ->
                scope.launch { confirmAdjustPlan(viewModel, newWords, reviewWords, showAdjustPlanDialog) }
            }
        )
    }
}
