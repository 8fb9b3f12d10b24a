/*
 * Builds the review tab and runs the start of a review or high-risk word group through an energy
 * gate. Tapping a card calls a suspend helper, which asks the view model to prepare the start and
 * branches on the returned event. A lack of energy opens the reward dialog. A start that charges
 * energy plays a fly-over animation from the badge to the tapped card. Otherwise the group is
 * confirmed and the word detail route opens. The helpers share the screen's remembered
 * MutableState holders, passed in as arguments, so a choice made in one step (pending mode,
 * required energy, animation target) is picked up by the next. Measured card and badge centres
 * gate the animation: while any of them is still Offset.Zero, the animation is skipped and the
 * group is confirmed straight away.
 */
package braneno.app.ui.feature_review

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation2.SplitLocals.LocalSplitInfo
import app.navigation2.RouteStack
import app.navigation2.RouteUrls
import braneno.ads.app.platform.AndroidEnergySoundPlayer
import braneno.ads.app.platform.UiSoundEffect
import braneno.ads.app.platform.WordSoundPlayer
import braneno.app.domain.usecase.MembershipPurchaseResult
import braneno.app.domain.usecase.MembershipPurchaseUseCase
import braneno.app.ui.common.AdFreeCountdownBadge
import braneno.app.ui.common.CompactCircleButton
import braneno.app.ui.common.EnergyConsumeAnimationOverlay
import braneno.app.ui.common.EnergyRewardBottomDialog
import braneno.app.ui.common.ToastBus
import braneno.app.ui.common.VipPurchaseBottomSheet
import braneno.app.ui.common.clickable
import braneno.app.ui.common.premiumCardStyle
import braneno.app.ui.feature_word_detail.WordDetailMode
import kotlinx.coroutines.launch
import braneno.fu.app.generated.resources.Res
import braneno.fu.app.generated.resources.ic_search
import org.jetbrains.compose.resources.painterResource
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import theme.AppTheme
import theme.textPrimary
import theme.textSecondary

/**
 * The review tab: today's review group and the high-risk (顽固词) group, each behind the 5-energy
 * gate with the rewarded-ad and VIP choices; the word test, root quest map and duel; the review
 * leaderboard and word lookup.
 */
@Composable
fun ReviewFragment(viewModel: ReviewViewModel = koinViewModel()) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // The split local must hold a RouteStack; any other value makes this cast throw.
    val routeStack = LocalSplitInfo.current as RouteStack
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Built once with the application context and released when the screen leaves composition.
    val soundPlayer = remember { AndroidEnergySoundPlayer(context.applicationContext) }
    val membershipPurchaseUseCase = koinInject<MembershipPurchaseUseCase>()

    // True when the reward dialog was opened from the badge, which only refills energy; false when
    // a group start asked for it.
    val rewardFromBadge = remember { mutableStateOf(false) }
    // pendingMode remembers which group asked for energy and pendingRequiredEnergy how much; 5 is
    // the value both flows reset it to when they end.
    val pendingMode = remember { mutableStateOf<WordDetailMode?>(null) }
    val pendingRequiredEnergy = remember { mutableIntStateOf(5) }
    val showEnergyRewardDialog = remember { mutableStateOf(false) }
    // Guards against a second reward flow starting while one is still waiting for the ad.
    val handlingReward = remember { mutableStateOf(false) }
    // Centres in root coordinates, written by onGloballyPositioned; Offset.Zero means not yet
    // measured and turns the animation off.
    val reviewCardCenter = remember { mutableStateOf(Offset.Zero) }
    val highRiskCardCenter = remember { mutableStateOf(Offset.Zero) }
    val energyBadgeCenter = remember { mutableStateOf(Offset.Zero) }
    // What the energy animation carries: the mode to open when it lands, where it lands and the
    // cost it shows.
    val pendingNavigationMode = remember { mutableStateOf<WordDetailMode?>(null) }
    val pendingAnimationTargetCenter = remember { mutableStateOf(Offset.Zero) }
    val pendingAnimationEnergyCost = remember { mutableIntStateOf(5) }
    val showEnergyConsumeAnimation = remember { mutableStateOf(false) }
    val showVipSheet = remember { mutableStateOf(false) }
    val isPurchasingVip = remember { mutableStateOf(false) }
    val purchaseResult = remember { mutableStateOf<MembershipPurchaseResult?>(null) }

    DisposableEffect(soundPlayer) { onDispose { soundPlayer.release() } }
    // Both effects are keyed on the view model, so event collection and refresh run once per view
    // model and not on each recomposition.
    LaunchedEffect(viewModel) { reviewFragmentEventCollector(viewModel) }
    LaunchedEffect(viewModel) { viewModel.refresh() }
    // The sheet closes only on a successful purchase.
    LaunchedEffect(purchaseResult.value) { if (purchaseResult.value?.success == true) showVipSheet.value = false }

    Box(modifier = Modifier.fillMaxSize().background(AppTheme.ThemeColors.backgroundOf(MaterialTheme.colorScheme))) {
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
                Text("复习", modifier = Modifier.weight(1f), color = black, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                // The badge opens the reward dialog only to refill energy; no group is launched after.
                Box(Modifier.onGloballyPositioned { energyBadgeCenter.value = it.boundsInRoot().center }) {
                    val accent = AppTheme.ThemeColors.colorAccent(MaterialTheme.colorScheme)
                    AdFreeCountdownBadge(state.energy, state.isVip, accent, accent) {
                        rewardFromBadge.value = true
                        showEnergyRewardDialog.value = true
                    }
                }
                // Every link on this screen takes its click handler from ReviewAnalyticsAction
                // with the route stack and its own integer: 0 here, 2 for the check card, and 1, 3
                // and 4 for the rows below.
                CompactCircleButton(ReviewAnalyticsAction(routeStack, 0)) {
                    Icon(painterResource(Res.drawable.ic_search), null, Modifier.size(20.dp), tint = black)
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { reviewCardCenter.value = it.boundsInRoot().center }
                    .clickable(RoundedCornerShape(AppTheme.Dimens.cardCorner)) {
                        // The start check suspends, so the tap launches it in the screen's scope.
                        scope.launch {
                            reviewStartEnergyCheck(viewModel, routeStack, rewardFromBadge, pendingMode, pendingRequiredEnergy, showEnergyRewardDialog, reviewCardCenter, energyBadgeCenter, pendingNavigationMode, pendingAnimationTargetCenter, pendingAnimationEnergyCost, showEnergyConsumeAnimation)
                        }
                    }
                    .premiumCardStyle()
                    .padding(18.dp),
            ) {
                // Only the label changes once the day is finished; the card stays clickable and
                // still runs the start check.
                Text(if (state.isFinished) "今日复习已完成" else "开始复习", color = black, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
                Text("待复习 ${state.remainingWords} · 已复习 ${state.reviewedWords} / ${state.totalWords}", color = gray, fontSize = 14.sp)
            }
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                CheckCard(Modifier.weight(1f), ReviewAnalyticsAction(routeStack, 2))
                // The high-risk card records its own centre, so the animation can land on it
                // rather than on the review card.
                WarningCard(
                    onClick = {
                        scope.launch {
                            highRiskStartAction(viewModel, routeStack, rewardFromBadge, pendingMode, pendingRequiredEnergy, showEnergyRewardDialog, highRiskCardCenter, energyBadgeCenter, pendingNavigationMode, pendingAnimationTargetCenter, pendingAnimationEnergyCost, showEnergyConsumeAnimation)
                        }
                    },
                    onPositioned = { highRiskCardCenter.value = it.boundsInRoot().center },
                    modifier = Modifier.weight(1f),
                )
            }
            ReviewLinkRow("词根闯关", "已学词根 ${state.learnedRootStageCount} 个", ReviewAnalyticsAction(routeStack, 1))
            ReviewLinkRow("巅峰对决", "与对手比拼释义", ReviewAnalyticsAction(routeStack, 3))
            ReviewLinkRow("复习排行榜", "看看本周谁复习最多", ReviewAnalyticsAction(routeStack, 4))
        }

        // The energy flies from the badge to the card that asked; the group starts when it lands.
        if (showEnergyConsumeAnimation.value) {
            // Drawn over the scrolling content from the badge centre to the stored target, playing
            // sounds through the remembered player.
            EnergyConsumeAnimationOverlay(
                energyBadgeCenter.value,
                pendingAnimationTargetCenter.value,
                pendingAnimationEnergyCost.intValue,
                soundPlayer::play,
            ) {
                showEnergyConsumeAnimation.value = false
                // The mode is read and cleared before navigation is launched, so the next
                // animation starts without a stale target.
                val mode = pendingNavigationMode.value
                pendingNavigationMode.value = null
                scope.launch { reviewNavigateAction(mode, viewModel, routeStack) }
            }
        }

        if (showEnergyRewardDialog.value) {
            // Dismissing drops the pending group and resets the required energy to 5, so a later
            // badge tap shows the default amount.
            EnergyRewardBottomDialog(
                fallbackEnergy = pendingRequiredEnergy.intValue,
                isMember = state.isVip,
                onDismiss = {
                    showEnergyRewardDialog.value = false
                    pendingMode.value = null
                    pendingRequiredEnergy.intValue = 5
                },
                onWatchAd = {
                    // One reward at a time; the dialog closes while the ad plays.
                    if (!handlingReward.value) {
                        handlingReward.value = true
                        showEnergyRewardDialog.value = false
                        scope.launch {
                            reviewEnergyRewardAction(viewModel, soundPlayer, routeStack, rewardFromBadge, pendingMode, handlingReward, pendingRequiredEnergy, reviewCardCenter, highRiskCardCenter, energyBadgeCenter, pendingNavigationMode, pendingAnimationTargetCenter, pendingAnimationEnergyCost, showEnergyConsumeAnimation)
                        }
                    }
                },
                onOpenVip = {
                    showEnergyRewardDialog.value = false
                    showVipSheet.value = true
                },
                subtitle = null,
            )
        }

        if (showVipSheet.value) {
            // The pay handler is remembered per use case; the result it stores drives the effect
            // above, which closes the sheet on success.
            VipPurchaseBottomSheet(
                onDismiss = { showVipSheet.value = false },
                onPayClick = remember(membershipPurchaseUseCase) { ReviewPlanHandler(scope, isPurchasingVip, membershipPurchaseUseCase, purchaseResult) },
                isVip = state.isVip,
                isPaying = isPurchasingVip.value,
            )
        }
    }
}

@Composable
private fun ReviewLinkRow(title: String, subtitle: String, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(RoundedCornerShape(AppTheme.Dimens.cardCorner)) { onClick() }
            .premiumCardStyle()
            .padding(16.dp),
    ) {
        Text(title, color = black, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
        Text(subtitle, color = gray, fontSize = 13.sp)
    }
}

/**
 * Runs when the review card is tapped. It branches the same way as highRiskStartAction, but with
 * the REVIEW mode and the review card as the animation target.
 */
private suspend fun reviewStartEnergyCheck(viewModel: ReviewViewModel, navController: RouteStack, rewardFromBadge: MutableState<Boolean>, pendingMode: MutableState<WordDetailMode?>, pendingRequiredEnergy: MutableIntState, showEnergyRewardDialog: MutableState<Boolean>, reviewCardCenter: MutableState<Offset>, energyBadgeCenter: MutableState<Offset>, pendingNavigationMode: MutableState<WordDetailMode?>, pendingAnimationTargetCenter: MutableState<Offset>, pendingAnimationEnergyCost: MutableIntState, showEnergyConsumeAnimation: MutableState<Boolean>) {
    when (val event = viewModel.prepareReviewStart(20, 5)) {
        // A finished day gives no feedback here, unlike the high-risk start; with nothing due the
        // view model tells the user.
        StartLockedGroupEvent -> Unit
        is NeedEnergyEvent -> {
            rewardFromBadge.value = false
            pendingMode.value = WordDetailMode.REVIEW
            pendingRequiredEnergy.intValue = event.requiredEnergy
            showEnergyRewardDialog.value = true
        }

        // In this case the route opens at once, with no energy dialog and no confirmGroupStart
        // call.
        OfferAdRewardForStartEvent -> navController.navigateTo(RouteUrls.wordDetailUrl(WordDetailMode.REVIEW))
        is StartNewSessionEvent -> {
            // The animation runs only when the start charges energy and both centres are measured.
            // Otherwise the group is confirmed now, and a false confirmation leaves the user on
            // this screen.
            if (event.requiresEnergyCharge &&
                reviewCardCenter.value != Offset.Zero &&
                energyBadgeCenter.value != Offset.Zero
            ) {
                pendingNavigationMode.value = WordDetailMode.REVIEW
                pendingAnimationTargetCenter.value = reviewCardCenter.value
                // The fly-over shows a fixed cost of 5 here, while the reward path shows the
                // amount the view model asked for.
                pendingAnimationEnergyCost.intValue = 5
                showEnergyConsumeAnimation.value = true
            } else if (viewModel.confirmGroupStart()) {
                navController.navigateTo(RouteUrls.wordDetailUrl(WordDetailMode.REVIEW))
            }
        }
    }
}

private suspend fun highRiskStartAction(viewModel: ReviewViewModel, navController: RouteStack, rewardFromBadge: MutableState<Boolean>, pendingMode: MutableState<WordDetailMode?>, pendingRequiredEnergy: MutableIntState, showEnergyRewardDialog: MutableState<Boolean>, highRiskCardCenter: MutableState<Offset>, energyBadgeCenter: MutableState<Offset>, pendingNavigationMode: MutableState<WordDetailMode?>, pendingAnimationTargetCenter: MutableState<Offset>, pendingAnimationEnergyCost: MutableIntState, showEnergyConsumeAnimation: MutableState<Boolean>) {
    when (val event = viewModel.prepareHighRiskStart(20, 5)) {
        // Unlike the review start, a locked high-risk group gives a toast.
        StartLockedGroupEvent -> ToastBus.emitMessage("当前这批顽固词已复习完成")
        is NeedEnergyEvent -> {
            // The reward dialog is told that this is a start attempt, which group asked and how
            // much energy it needs; for example, a requiredEnergy of 5 sets the dialog's
            // fallbackEnergy to 5.
            rewardFromBadge.value = false
            pendingMode.value = WordDetailMode.HIGH_RISK
            pendingRequiredEnergy.intValue = event.requiredEnergy
            showEnergyRewardDialog.value = true
        }

        OfferAdRewardForStartEvent -> navController.navigateTo(RouteUrls.wordDetailUrl(WordDetailMode.HIGH_RISK))
        is StartNewSessionEvent -> {
            if (event.requiresEnergyCharge &&
                highRiskCardCenter.value != Offset.Zero &&
                energyBadgeCenter.value != Offset.Zero
            ) {
                pendingNavigationMode.value = WordDetailMode.HIGH_RISK
                pendingAnimationTargetCenter.value = highRiskCardCenter.value
                pendingAnimationEnergyCost.intValue = 5
                showEnergyConsumeAnimation.value = true
            } else if (viewModel.confirmGroupStart()) {
                navController.navigateTo(RouteUrls.wordDetailUrl(WordDetailMode.HIGH_RISK))
            }
        }
    }
}

/**
 * Runs after the user picks the ad in the reward dialog. Every return path resets handlingReward,
 * so the dialog's guard opens again whether the reward fails, only refills energy, or starts a
 * group.
 */
private suspend fun reviewEnergyRewardAction(viewModel: ReviewViewModel, energySoundPlayer: WordSoundPlayer, navController: RouteStack, rewardFromBadge: MutableState<Boolean>, pendingMode: MutableState<WordDetailMode?>, handlingReward: MutableState<Boolean>, pendingRequiredEnergy: MutableIntState, reviewCardCenter: MutableState<Offset>, highRiskCardCenter: MutableState<Offset>, energyBadgeCenter: MutableState<Offset>, pendingNavigationMode: MutableState<WordDetailMode?>, pendingAnimationTargetCenter: MutableState<Offset>, pendingAnimationEnergyCost: MutableIntState, showEnergyConsumeAnimation: MutableState<Boolean>) {
    // Both holders are read before the suspending reward call, so this run keeps the origin and
    // mode it began with.
    val rewardedFromBadge = rewardFromBadge.value
    val mode = pendingMode.value
    val rewarded =
        if (!rewardedFromBadge) viewModel.watchRewardAd() else viewModel.grantEnergyReward(0, "review_start")
    // On failure nothing else changes: pendingMode and pendingRequiredEnergy keep their values and
    // no sound plays.
    if (!rewarded) {
    handlingReward.value =false
        return
    }

    energySoundPlayer.queueEffect(UiSoundEffect.EnergyReward)
    // A badge refill ends here: energy is topped up but no group starts.
    if (rewardedFromBadge) {
        rewardFromBadge.value = false
        pendingRequiredEnergy.intValue = 5
    handlingReward.value =false
        return
    }

    // Picks the card the animation lands on. Any mode other than REVIEW or HIGH_RISK, or null,
    // gives Offset.Zero and skips the animation.
    val start = when (mode) {
        WordDetailMode.REVIEW -> reviewCardCenter.value
        WordDetailMode.HIGH_RISK -> highRiskCardCenter.value
        else -> Offset.Zero
    }
    // Hands the mode and cost to the animation and clears the pending pair; reviewNavigateAction
    // confirms the group later, when the overlay finishes. For example, HIGH_RISK with a required
    // energy of 8 flies 8 to the high-risk card.
    if (mode != null && start != Offset.Zero && energyBadgeCenter.value != Offset.Zero) {
        pendingNavigationMode.value = mode
        pendingAnimationTargetCenter.value = start
        pendingAnimationEnergyCost.intValue = pendingRequiredEnergy.intValue
        pendingMode.value = null
        pendingRequiredEnergy.intValue = 5
        showEnergyConsumeAnimation.value = true
    handlingReward.value =false
        return
    }

    // Without a measured target, the group is confirmed at once; a refused confirmation or a null
    // mode shows a toast asking the user to start again.
    val launched = viewModel.confirmGroupStart()
    if (launched && mode != null) {
        navController.navigateTo(RouteUrls.wordDetailUrl(mode))
    } else {
        ToastBus.emitMessage("能量已补充，请重新开始")
    }
    pendingMode.value = null
    pendingRequiredEnergy.intValue = 5
    handlingReward.value =false
}

/**
 * Runs when the energy animation lands. A null mode does nothing, and a group the view model no
 * longer confirms shows a toast instead of opening.
 */
private suspend fun reviewNavigateAction(
    targetMode: WordDetailMode?,
    viewModel: ReviewViewModel,
    navController: RouteStack,
) {
    if (targetMode != null && viewModel.confirmGroupStart()) {
        navController.navigateTo(RouteUrls.wordDetailUrl(targetMode))
    } else if (targetMode != null) {
        ToastBus.emitMessage("当前分组已失效，请重新开始")
    }
}

private suspend fun reviewFragmentEventCollector(
    viewModel: ReviewViewModel,
) {
    // Suspends while the events flow emits, handing each event to UiEventCollector.INSTANCE; the
    // LaunchedEffect cancels it when the screen leaves composition.
    viewModel.events.collect(UiEventCollector.INSTANCE)
}
