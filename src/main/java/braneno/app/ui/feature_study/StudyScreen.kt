/*
 * Builds the study home screen. It shows a loading spinner until the view model's state arrives.
 * After that it shows a top bar with an energy badge and a scrolling column: a banner pager,
 * overall progress, a feature grid holding today's word card, and a leaderboard, with dialogs and
 * an animation overlay stacked above. StudyFragment keeps the gate, animation and dialog flags as
 * remembered state and passes several of the state holders themselves to OnStartLearning, so that
 * call can set them. The badge and the start button report their root positions so the energy
 * overlay can play between them. When it ends with startAfterAnimation set, the daily study starts
 * and the screen navigates to the study route.
 */
package braneno.app.ui.feature_study

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import app.navigation2.RouteStack
import app.navigation2.ScreenRouteAction
import app.navigation2.SplitLocals.LocalSplitInfo
import app.resources.DrawableResourceFactory
import app.resources.MiscDrawableResourceFactory
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.koin.compose.koinInject
import theme.Dimens
import theme.ThemeColors
import braneno.fu.app.data.state.AppStateHolder
import braneno.ads.app.platform.rememberEnergySoundPlayer
import braneno.app.ui.common.appSuccessStatusDialog
import braneno.app.ui.common.EnergyConsumeAnimationOverlay
import braneno.app.ui.common.EnergyRewardBottomDialog
import braneno.app.ui.common.Leaderboard
import braneno.app.ui.common.LeaderboardEntry
import braneno.app.ui.common.LeaderboardPalette
import braneno.app.ui.common.LeaderboardPeriod
import braneno.app.ui.common.PageTopBarWithRight
import braneno.app.ui.common.RankingShowcaseCard
import braneno.app.ui.common.ToastBus
import braneno.app.ui.common.VipPlan
import braneno.app.ui.common.VipPurchaseBottomSheet
import braneno.app.ui.common.clickable
import braneno.app.ui.feature_word_detail.WordDetailFeedAdPreload
import braneno.fu.app.ui.feature_study.OnStartLearning
import braneno.fu.app.ui.feature_study.OpenRootTreeDemo

/**
 * Shows mastered versus total words as a label, a percentage chip and an 8 dp bar. The chip's
 * percentage is truncated by toInt, so 199 of 400 gives 0.4975 and the chip reads 49%.
 */
@Composable
fun TotalProgressHeader(completed: Int, total: Int) {
    val colors = MaterialTheme.colorScheme
    // With total 0 this avoids dividing by zero, leaving the bar empty and the chip at 0%.
    // coerceIn caps the fraction at 1, so 12 of 10 draws a full bar instead of overflowing the
    // track.
    val progress = if (total > 0) (completed.toFloat() / total).coerceIn(0f, 1f) else 0f
    // The gradient is applied only to the filled inner box, so it stretches across the filled part
    // rather than the whole track.
    val progressBrush = Brush.horizontalGradient(
        listOf(
            ThemeColors.extendedColors(colors).progressStart,
            ThemeColors.extendedColors(colors).progressEnd
        )
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(horizontal = 2.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.Bottom) {
                Text(
                    text = "学习进度",
                    color = ThemeColors.textSecondary(colors),
                    fontSize = Dimens.fontSizeLabel,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = completed.toString(),
                    color = ThemeColors.textPrimary(colors),
                    fontSize = 22.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Text(
                    text = " / $total",
                    modifier = Modifier.padding(start = 4.dp, bottom = 3.dp),
                    color = ThemeColors.textSecondary(colors),
                    fontSize = Dimens.fontSizeLabel
                )
            }
            StudyFeatureHeader(
                icon = energyIcon,
                text = "${(progress * 100).toInt()}% 已完成",
                color = ThemeColors.secondaryAccent(colors)
            )
        }

        Spacer(modifier = Modifier.height(10.dp))

        // The track uses a higher alpha in the dark theme (0.55 against 0.22), keeping the
        // unfilled part visible on a dark background.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .clip(CircleShape)
                .background(
                    ThemeColors.softContainer(colors)
                        .copy(alpha = if (ThemeColors.isDark(colors)) 0.55f else 0.22f)
                )
        ) {
            // fillMaxWidth(progress) sizes the fill as a fraction of the track, so 0.25 covers a
            // quarter. It is clipped on its own so its ends stay rounded at any width.
            Box(
                modifier = Modifier
                    .fillMaxWidth(progress)
                    .fillMaxHeight()
                    .clip(CircleShape)
                    .background(progressBrush)
            )
        }
    }
}

/**
 * Collects both the ui state and the purchasing flag from the view model. The navigator is taken
 * from LocalSplitInfo and used as a RouteStack for every route action and navigation on this
 * screen.
 */
@Composable
fun StudyFragment(appState: AppStateHolder) {
    val viewModel = koinInject<StudyViewModel>()
    // The State object is kept alongside the delegated value because OpenRootTreeDemo receives the
    // holder, so it can read the value current when it runs rather than one captured in this
    // composition.
    val uiStateHolder = viewModel.uiState.collectAsState()
    val uiState by uiStateHolder
    val purchasing by viewModel.purchasing.collectAsState()
    val navigator = LocalSplitInfo.current as RouteStack

    // Returns before any remember call while loading. The remembered flags below are therefore
    // created fresh on the first composition after loading ends, and they are reset if loading
    // comes back.
    if (uiState.isLoading) {
        StudyLoadingContent()
        return
    }

    val colors = MaterialTheme.colorScheme
    val scope = rememberCoroutineScope()
    val soundPlayer = rememberEnergySoundPlayer()
    val showToast: (String) -> Unit = { ToastBus.emitMessage(it) }
    // Several flags are held both as the MutableState and as a delegated var. The var serves reads
    // and writes in this function, and the state object is handed to OnStartLearning so it writes
    // the same value.
    val showTaskCompletedDialogState = remember { mutableStateOf(false) }
    var showTaskCompletedDialog by showTaskCompletedDialogState
    val showEnergyGateState = remember { mutableStateOf(false) }
    var showEnergyGate by showEnergyGateState
    // Both counts start at 5 until changed, either through the holders passed to OnStartLearning
    // or, for the animation amount, by the rewarded-ad path below.
    val energyNeededState = remember { mutableIntStateOf(5) }
    var energyNeeded by energyNeededState
    var isWatchingAd by remember { mutableStateOf(false) }
    // true when the gate is opened only to refill energy, not to start today's study
    val refillOnlyState = remember { mutableStateOf(false) }
    var refillOnly by refillOnlyState
    var showVipDialog by remember { mutableStateOf(false) }
    // Root coordinates written by onGloballyPositioned. They stay at Offset.Zero until the badge
    // and the start button have been laid out. The badge gives its center and the button its
    // top-left, and these are the overlay's two points.
    val startButtonPositionState = remember { mutableStateOf(Offset.Zero) }
    var startButtonPosition by startButtonPositionState
    val energyBadgePositionState = remember { mutableStateOf(Offset.Zero) }
    var energyBadgePosition by energyBadgePositionState
    val startAfterAnimationState = remember { mutableStateOf(false) }
    var startAfterAnimation by startAfterAnimationState
    val energyAnimationAmountState = remember { mutableIntStateOf(5) }
    var energyAnimationAmount by energyAnimationAmountState
    val showEnergyAnimationState = remember { mutableStateOf(false) }
    var showEnergyAnimation by showEnergyAnimationState
    val showFeatureTip by remember { mutableStateOf(false) }

    WordDetailFeedAdPreload(
        !uiState.isVip,
        listOf("YOUR_AD_SLOT_ID_1", "YOUR_AD_SLOT_ID_2", "YOUR_AD_SLOT_ID_3", "YOUR_AD_SLOT_ID_4")
    )

    // Keyed on the player, so it is released when the screen leaves composition or when
    // rememberEnergySoundPlayer returns a different instance.
    DisposableEffect(soundPlayer) {
        onDispose { soundPlayer.release() }
    }

    // Keyed on the view model, so the collector runs while the screen stays composed with the same
    // instance and is cancelled when it leaves.
    LaunchedEffect(viewModel) {
        viewModel.toastMessages.collect { showToast(it) }
    }

    // This checks the day first: a finished day shows its dialog and a started group is resumed
    // at no charge. If energy is short, the gate opens in start mode (refillOnly = false), so a
    // rewarded ad leads straight into the study. Otherwise the consume animation plays, and the
    // study starts only when that animation finishes.
    val startStudy: () -> Unit = {
        scope.launch {
            // Launched in the screen's own coroutine scope, so this work is cancelled if the
            // screen leaves composition. The state holders let it open the gate, arm the animation
            // or show the completed dialog.
            OnStartLearning(
                viewModel, showToast, navigator, refillOnlyState, energyNeededState, showEnergyGateState,
                startButtonPositionState, energyBadgePositionState, startAfterAnimationState, energyAnimationAmountState,
                showEnergyAnimationState, showTaskCompletedDialogState
            )
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeColors.pageBackground(colors))
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // ifBlank also covers a book name made only of whitespace, not just an empty one.
            PageTopBarWithRight(
                title = uiState.bookName.ifBlank { "核心词汇" },
                titleColor = ThemeColors.textPrimary(colors)
            ) {
                // The badge records its center as the animation's origin. Tapping it opens the
                // gate in refill-only mode, so a rewarded ad just adds energy and does not start
                // study.
                Box(
                    modifier = Modifier
                        .onGloballyPositioned { energyBadgePosition = it.boundsInRoot().center }
                        .clickable(CircleShape) {
                            refillOnly = true
                            showEnergyGate = true
                        }
                ) {
                    StudyFeatureHeader(
                        icon = energyIcon,
                        text = uiState.energy.toString(),
                        color = ThemeColors.gold(colors)
                    )
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                Spacer(modifier = Modifier.height(6.dp))
                // The VIP offer banner opens the purchase dialog, the streak banner starts today's
                // study, and the course banner says once that the course is coming.
                AutoScrollBannerPager(uiState.consecutiveDays) { item ->
                    when (item.type) {
                        "course_ad" -> if (!ToastBus.wasShown("词根速记课即将上线")) showToast("词根速记课即将上线")
                        "streak" -> startStudy()
                        "vip_offer" -> showVipDialog = true
                    }
                }
                Spacer(modifier = Modifier.height(14.dp))
                // Overall progress is fed mastered words against total words, not today's counts.
                TotalProgressHeader(uiState.masteredWords, uiState.totalWords)
                Spacer(modifier = Modifier.height(12.dp))
                // The four route actions and the root-tree launcher are passed positionally, and
                // the trailing block supplies DailyWordCard. The root-tree call runs in the screen
                // scope like startStudy.
                OptimizedFunctionGrid(
                    ScreenRouteAction(navigator, 4),
                    ScreenRouteAction(navigator, 5),
                    ScreenRouteAction(navigator, 6),
                    ScreenRouteAction(navigator, 7),
                    { scope.launch { OpenRootTreeDemo(viewModel, navigator, uiStateHolder) } }
                ) {
                    // The card's button goes through the same startStudy as the streak banner. Its
                    // reported top-left becomes startButtonPosition, the overlay's second point.
                    DailyWordCard(
                        rootCount = uiState.todayPrimaryRootCount,
                        completed = uiState.todayNewWordsCompleted,
                        total = uiState.todayNewWordsTotal,
                        extra1 = uiState.todayPrimaryRootLearned,
                        extra2 = uiState.totalRoots,
                        onClick = startStudy,
                        onPositioned = { startButtonPosition = it }
                    )
                }
                if (showFeatureTip) {
                    Spacer(modifier = Modifier.height(20.dp))
                }
                // The leaderboard receives the view model's top students and a route action for
                // its action button.
                AcademicTopList(uiState.topStudents, ScreenRouteAction(navigator, 9))
                Spacer(modifier = Modifier.height(24.dp))
            }
        }

        // Placed after the page Column in the Box, so it draws on top. Its finish callback always
        // hides it. It clears startAfterAnimation before launching, so a repeated finish cannot
        // start the study twice, and an animation played without that flag ends without
        // navigating.
        if (showEnergyAnimation) {
            EnergyConsumeAnimationOverlay(
                energyBadgePosition,
                startButtonPosition,
                energyAnimationAmount,
                soundPlayer::play
            ) {
                showEnergyAnimation = false
                if (startAfterAnimation) {
                    startAfterAnimation = false
                    scope.launch {
                        // startDailyStudy returns null on success and a message otherwise. Only
                        // success navigates to the study route; a failure is toasted and the user
                        // stays on this screen.
                        val error = viewModel.startDailyStudy()
                        if (error == null) navigator.navigateTo("word_detail/study") else showToast(error)
                    }
                }
            }
        }

        if (showTaskCompletedDialog) {
            StudyTaskCompletedDialog { showTaskCompletedDialog = false }
        }

        // The three callbacks dismiss, watch an ad and switch to VIP. Dismiss and VIP both cancel
        // any pending ad and reset refillOnly, so the next opening starts in start mode unless the
        // badge sets it again. The subtitle text also differs by mode.
        if (showEnergyGate) {
            EnergyRewardBottomDialog(
                energyNeeded,
                uiState.isVip,
                {
                    viewModel.cancelRewardAd()
                    isWatchingAd = false
                    showEnergyGate = false
                    refillOnly = false
                },
                {
                    isWatchingAd = true
                    scope.launch {
                        // Asks for energyNeeded energy. If the ad is not rewarded, the gate stays
                        // open and refillOnly keeps its value, so the user can try again in the
                        // same mode. For example, with 5 needed in start mode, a reward sets the
                        // animation to 5 and arms startAfterAnimation, and the overlay's finish
                        // then starts the study.
                        val rewarded = viewModel.watchRewardAd(energyNeeded)
                        isWatchingAd = false
                        if (rewarded) {
                            showEnergyGate = false
                            if (!refillOnly) {
                                energyAnimationAmount = energyNeeded
                                startAfterAnimation = true
                                showEnergyAnimation = true
                            }
                            // Cleared only after a reward, and after the start-mode branch has
                            // read it.
                            refillOnly = false
                        }
                    }
                },
                {
                    viewModel.cancelRewardAd()
                    isWatchingAd = false
                    showEnergyGate = false
                    refillOnly = false
                    showVipDialog = true
                },
                subtitle = if (refillOnly) {
                    "观看广告补充 $energyNeeded 点能量，看完立即到账。"
                } else {
                    "观看广告补充 $energyNeeded 点能量，补满后将自动开始今日学习。"
                }
            )
        }

        // Dismissal and plan selection are both ignored while purchasing is true, so the sheet
        // cannot be closed or a second purchase begun mid-payment. It closes only from
        // purchaseVip's callback, which also toasts the returned message.
        if (showVipDialog) {
            VipPurchaseBottomSheet(
                { if (!purchasing) showVipDialog = false },
                { plan: VipPlan ->
                    if (!purchasing) {
                        viewModel.purchaseVip(plan) { message ->
                            showToast(message)
                            showVipDialog = false
                        }
                    }
                },
                uiState.isVip,
                purchasing
            )
        }
    }
}

/**
 * Lazy, so each factory is invoked once, on first use, and the result is reused by every
 * composable here. The cast requires the factory result to be a DrawableResource.
 */
private val energyIcon: DrawableResource by lazy { DrawableResourceFactory(28).invoke() as DrawableResource }
private val arrowForwardIcon: DrawableResource by lazy { MiscDrawableResourceFactory(27).invoke() as DrawableResource }

/**
 * Fills the page with the normal background and a centered accent spinner, shown while
 * uiState.isLoading is true.
 */
@Composable
private fun StudyLoadingContent() {
    Box(
        modifier = Modifier.fillMaxSize().background(ThemeColors.pageBackground(MaterialTheme.colorScheme)),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = ThemeColors.accent(MaterialTheme.colorScheme))
    }
}

/**
 * A fixed success dialog. The caller's onDismiss clears showTaskCompletedDialog so it is not shown
 * again on the next recomposition.
 */
@Composable
fun StudyTaskCompletedDialog(onDismiss: () -> Unit) {
    appSuccessStatusDialog(
        title = "今日学习任务已完成",
        message = "今天的学习任务已经完成啦，先休息一下，保持节奏比硬撑更重要。",
        onDismiss = onDismiss
    )
}

/**
 * Builds at most one weekly page holding the top three mates by wordsCompleted; an empty list
 * yields no pages. Because sortedByDescending is stable, tied mates keep their input order. The
 * boards are rebuilt only when mates changes by equality, since it is the remember key.
 */
@Composable
fun AcademicTopList(
    mates: List<Student>,
    onClick: () -> Unit
) {
    val colors = MaterialTheme.colorScheme
    val boards = remember(mates) {
        if (mates.isEmpty()) emptyList() else listOf(
            Leaderboard(
                LeaderboardPeriod.WEEKLY,
                mates.sortedByDescending { it.wordsCompleted }.take(3).mapIndexed { index, mate ->
                    LeaderboardEntry(
                        id = mate.id,
                        name = mate.name,
                        rank = if (mate.rank > 0) mate.rank else (index + 1),
                        score = mate.wordsCompleted,
                        avatarIndex = mate.avatarResId,
                        avatarUrl = mate.avatarUrl,
                        subtitle = "本周已学 ${mate.wordsCompleted} 词",
                        isCurrentUser = false
                    )
                },
                0,
                0
            )
        )
    }
    // The surfaces and the gradient depend on isDark: the accent surface is more opaque in dark
    // (0.18 against 0.08), and the highlight uses the elevated surface in dark and the card
    // surface in light.
    val palette = LeaderboardPalette(
        primary = ThemeColors.accent(colors),
        secondary = ThemeColors.secondaryAccent(colors),
        tertiary = ThemeColors.gold(colors),
        accentSurface = ThemeColors.softContainer(colors).copy(alpha = if (ThemeColors.isDark(colors)) 0.18f else 0.08f),
        highlightSurface = if (ThemeColors.isDark(colors)) {
            ThemeColors.surfaceElevated(colors)
        } else {
            ThemeColors.surfaceCard(colors)
        },
        backgroundGradient = listOf(
            ThemeColors.pageBackground(colors),
            ThemeColors.surfaceCard(colors).copy(alpha = if (ThemeColors.isDark(colors)) 0.96f else 0.98f),
            ThemeColors.pageBackground(colors)
        )
    )

    RankingShowcaseCard(
        category = "学霸榜",
        pages = boards,
        palette = palette,
        scoreUnit = "词",
        onActionClick = onClick
    )
}

/**
 * Renders today's task: a ring with completed of total, the root count, the remaining count and a
 * start button. The button reports its position through onPositioned and runs onClick when tapped.
 */
@Composable
fun DailyWordCard(
    rootCount: Int,
    completed: Int,
    total: Int,
    extra1: Int,
    extra2: Int,
    onClick: () -> Unit,
    onPositioned: (Offset) -> Unit
) {
    val colors = MaterialTheme.colorScheme
    // Both values fall back to 0 when total is 0. For example, 3 of 12 gives 9 remaining and a
    // progress of 0.25, which the ring draws as a 90 degree arc.
    val remaining = if (total > 0) total - completed else 0
    val progress = if (total > 0) (completed.toFloat() / total).coerceIn(0f, 1f) else 0f
    // The sweep starts and ends on the same color, so the gradient has no hard seam where it wraps
    // around the circle.
    val progressBrush = Brush.sweepGradient(
        listOf(
            ThemeColors.secondaryAccent(colors),
            ThemeColors.gold(colors),
            ThemeColors.secondaryAccent(colors)
        )
    )

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp)
            .clip(shape = RoundedCornerShape(Dimens.cardCornerRadius))
            .background(studyCardBrush(ThemeColors.secondaryAccent(colors)))
            .padding(horizontal = 18.dp, vertical = 14.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "今日单词任务",
                    color = ThemeColors.textPrimary(colors),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(50.dp))
                        .background(ThemeColors.softContainer(colors))
                        .padding(horizontal = 9.dp, vertical = 3.dp)
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(energyIcon),
                            contentDescription = null,
                            modifier = Modifier.size(11.dp),
                            tint = ThemeColors.accent(colors)
                        )
                        Text(
                            text = "词根解密法 · 高效记忆",
                            color = ThemeColors.accent(colors),
                            fontSize = Dimens.fontSizeSmall,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier.size(48.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // progress ring around today's completed count
                    Canvas(modifier = Modifier.fillMaxSize()) {
                        val strokeWidth = 4.dp.toPx()
                        // The full grey track is drawn first, then the progress arc over it. Both
                        // start at -90 degrees, which is twelve o'clock, and sweep clockwise, so
                        // progress grows from the top.
                        drawArc(
                            color = ThemeColors.softContainer(colors),
                            startAngle = -90f,
                            sweepAngle = 360f,
                            useCenter = false,
                            style = Stroke(width = strokeWidth)
                        )
                        // Only this arc has a round cap, giving the filled end a rounded tip over
                        // the plain track.
                        drawArc(
                            brush = progressBrush,
                            startAngle = -90f,
                            sweepAngle = 360f * progress,
                            useCenter = false,
                            style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
                        )
                    }
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            text = completed.toString(),
                            color = ThemeColors.textPrimary(colors),
                            fontSize = 17.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        Text(
                            text = "/ $total",
                            modifier = Modifier.offset(y = (-5).dp),
                            color = ThemeColors.textSecondary(colors),
                            fontSize = Dimens.fontSizeSmall
                        )
                    }
                }
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = "词根",
                        color = ThemeColors.textSecondary(colors),
                        fontSize = Dimens.fontSizeLabel
                    )
                    Text(
                        text = rootCount.toString(),
                        color = ThemeColors.secondaryAccent(colors),
                        fontSize = 22.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = "待学",
                        color = ThemeColors.textSecondary(colors),
                        fontSize = Dimens.fontSizeLabel
                    )
                    Text(
                        text = remaining.toString(),
                        color = ThemeColors.warning(colors),
                        fontSize = 22.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }

            // Reports its top-left in root coordinates on each layout pass, so the animation
            // target follows the button if the page scrolls and is laid out again.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Dimens.buttonHeight)
                    .onGloballyPositioned { coordinates ->
                        onPositioned(coordinates.boundsInRoot().topLeft)
                    }
                    .clickable(RoundedCornerShape(Dimens.buttonCornerRadius)) { onClick() }
                    .background(ThemeColors.accent(colors), RoundedCornerShape(Dimens.buttonCornerRadius)),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "开始学习",
                        color = ThemeColors.onAccent(colors),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Icon(
                        painter = painterResource(arrowForwardIcon),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = ThemeColors.onAccent(colors)
                    )
                }
            }
        }
    }
}

/**
 * Vertical gradient from the card surface at the top to the accent at low alpha at the bottom:
 * 0.18 in dark, 0.1 in light. A null color falls back to the theme accent.
 */
@Composable
fun studyCardBrush(color: Color? = null): Brush {
    val startAlpha = if (ThemeColors.isDark(MaterialTheme.colorScheme)) 0.18f else 0.1f
    val colors = MaterialTheme.colorScheme
    val accent = color ?: ThemeColors.accent(colors)
    return Brush.verticalGradient(
        listOf(
            ThemeColors.surfaceCard(colors),
            accent.copy(alpha = startAlpha)
        )
    )
}

/**
 * A pill chip whose icon, text and tinted background all come from one color. The 999 dp radius
 * keeps it fully rounded at any height. The background alpha follows the same dark and light split
 * as studyCardBrush.
 */
@Composable
fun StudyFeatureHeader(
    icon: DrawableResource,
    text: String,
    modifier: Modifier = Modifier,
    color: Color
) {
    val colors = MaterialTheme.colorScheme
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(999.dp))
            .background(color.copy(alpha = if (ThemeColors.isDark(colors)) 0.18f else 0.1f))
            .padding(horizontal = 10.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = color
        )
        Text(
            text = text,
            color = color,
            fontSize = Dimens.fontSizeSmall,
            fontWeight = FontWeight.SemiBold
        )
    }
}
