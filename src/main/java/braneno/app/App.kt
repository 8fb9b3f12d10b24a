/*
 * Builds the app's root Compose UI. AppRoot sets up platform UI and dependency modules. AppContent
 * picks a full-screen screen from the launch state exposed by MainViewModel, and MainShell hosts
 * navigation once that state is MAIN. The launch state drives both the visible screen and the
 * system-bar style, while AppStateHolder flows put busy overlays over the main shell. MainShell
 * maps the current route to a bottom tab and counts unread received messages, passing both to
 * NavigationHost, while NetworkGate holds back its content behind a retry screen until the network
 * monitor has reported online once.
 */
package braneno.app

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import org.koin.compose.koinInject
import app.model.AdResult
import app.model.AdResultFallback
import app.model.DefaultTask
import app.model.EmptyTask
import app.model.ForceUpdate
import db.AdLogger
import theme.ThemeColors
import braneno.app.data.local.db.dao.ReceivedMessageDao
import braneno.fu.app.data.state.AppStateHolder
import braneno.fu.app.generated.resources.Res
import braneno.fu.app.generated.resources.ic_nav_profile
import braneno.fu.app.generated.resources.ic_nav_review
import braneno.fu.app.generated.resources.ic_nav_study
import braneno.fu.app.generated.resources.ic_nav_vocabulary
import braneno.ads.app.platform.AndroidNetworkMonitor
import braneno.ads.app.platform.ApplySystemBarsStyle
import braneno.ads.app.platform.PlatformSystemBarsEffect
import braneno.ads.app.platform.ProvidePlatformUi
import app.utils.CommonUtils
import braneno.app.ui.common.AppToastHost
import zapword.app.ui.main.ColdStartSplashScreen
import braneno.app.ui.main.LaunchStateInfoScreen
import braneno.fu.app.ui.main.LoginScreen
import braneno.app.ui.main.LoginViewModel
import braneno.app.ui.main.MainViewModel
import braneno.app.ui.main.OnboardingScreen
import braneno.app.ui.main.OnboardingViewModel
import app.navigation2.SplitLocals
import app.navigation2.rememberAppNavigator
import app.navigation2.topLevelRoutes

/** The activity's content: hides the system splash after the first composition, then the app. */
@Composable
fun AppRoot(onContentLoaded: () -> Unit) {
    // SideEffect runs after each composition of AppRoot is committed, so the callback fires only
    // once content has actually been composed, and again on any later recomposition.
    SideEffect(onContentLoaded)
    val context = LocalContext.current
    // The application context is passed rather than the activity context, so the modules are built
    // from a context that outlives the activity.
    ProvidePlatformUi { App(CommonUtils.createKoinModules(context.applicationContext)) }
}

@Composable
fun App(list: List<Any>) {
    AdLogger.Provide(list, themedAppContent)
}

@Composable
fun AppBottomNavigationBar(
    modifier: Modifier,
    selectedRoute: String,
    onSelect: (String) -> Unit,
    unreadCount: Int
) {
    val colors = MaterialTheme.colorScheme
    // The nav container is drawn slightly translucent, with alpha 0.92 on a dark scheme and 0.96
    // on a light one.
    val containerColor = ThemeColors.navContainer(colors).copy(alpha = if (ThemeColors.isDark(colors)) 0.92f else 0.96f)
    Column(modifier.fillMaxWidth()
        .background(containerColor)
        .drawWithContent {
            drawContent()
        },
        verticalArrangement = Arrangement.Top) {
        Row(Modifier.fillMaxWidth().height(52.dp), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
            TabItem.entries.forEach { tab ->
                val selected = selectedRoute == tab.route
                // Each tab keeps its own Animatable, remembered at its position inside the
                // forEach. It starts at 1f, so tabs that are not selected shrink to 0.92 on first
                // composition.
                val scale = remember { Animatable(1f) }
                // Keyed on selected, the effect restarts when a tab gains or loses selection,
                // which cancels any running scale animation and animates toward the new target.
                LaunchedEffect(selected) { scale.animateTo(if (selected) 1f else 0.92f) }
                val targetColor = if (selected) colors.primary else ThemeColors.navInactive(colors)
                // The icon colour fades between primary and the inactive nav colour over 180 ms
                // instead of switching at once.
                val tint by animateColorAsState(targetColor, tween(180), label = "bottomNavColor")
                val interaction = remember { MutableInteractionSource() }
                // The shared interaction source and a null indication give no ripple on tap.
                // onSelect is called even for the tab that is already selected.
                Box(Modifier.weight(1f).fillMaxHeight()
                    .clickable(interactionSource = interaction, indication = null) { onSelect(tab.route) },
                contentAlignment = Alignment.Center) {
                    Box {
                        // Routes with no matching icon fall back to the study icon.
                        val iconPainter = when(tab.route) {
                            "study" -> painterResource(Res.drawable.ic_nav_study)
                            "review" -> painterResource(Res.drawable.ic_nav_review)
                            "vocabulary" -> painterResource(Res.drawable.ic_nav_vocabulary)
                            "profile" -> painterResource(Res.drawable.ic_nav_profile)
                            else -> painterResource(Res.drawable.ic_nav_study)
                        }
                        // scale.value is read inside the graphicsLayer block, so animation frames
                        // update the layer without recomposing the Icon.
                        Icon(iconPainter, tab.label, modifier = Modifier.size(24.dp).graphicsLayer {
                            scaleX = scale.value
                            scaleY = scale.value
                        }, tint = tint)
                        // The 8 dp badge dot appears only on the profile tab and only while
                        // unreadCount is above zero.
                        if (tab.route == "profile" && unreadCount > 0) {
                            Box(Modifier.align(Alignment.TopEnd).padding(top = 1.dp).size(8.dp).background(ThemeColors.badge(colors), CircleShape))
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun AppContent() {
    val appState = koinInject<AppStateHolder>()
    val mainVm = koinInject<MainViewModel>()
    // state decides which full-screen page is shown, and bootstrap supplies extra text for the
    // splash and maintenance pages.
    val state by mainVm.appStateFlow.collectAsState()
    val bootstrap by mainVm.startupState.collectAsState()

    // Splash states (DefaultTask and AdResultFallback) use a fixed bar colour. Every other state
    // follows the theme background. Splash states request light icons; other states request dark
    // icons on a light theme.
    val systemBarsColor = if (state is DefaultTask || state is AdResultFallback) {
        Color(0xFF006397)
    } else {
        MaterialTheme.colorScheme.background
    }
    ApplySystemBarsStyle(
        color = systemBarsColor,
        darkIcons = !(state is DefaultTask || state is AdResultFallback) && !ThemeColors.isDark(MaterialTheme.colorScheme),
    )
    PlatformSystemBarsEffect()

    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        when (val current = state) {
            // The plain cold-start splash has no subtitle, while the fallback variant below shows
            // the holiday slogan from the startup state.
            DefaultTask,
            -> ColdStartSplashScreen()
            is AdResultFallback -> ColdStartSplashScreen(subtitle = bootstrap.holidaySlogan)
            AdResult.LOGIN -> LoginScreen(
                viewModel = koinInject<LoginViewModel>(),
                // LoginViewModel and OnboardingViewModel set the next launch state on appState.
                onBack = remember { { } },
                onLoginSuccess = remember { { } },
            )
            // ONBOARDING, ERROR and CHECKING all render the same OnboardingScreen with no-op
            // callbacks. remember keeps each empty lambda the same instance across recompositions.
            AdResult.ONBOARDING -> OnboardingScreen(
                viewModel = koinInject<OnboardingViewModel>(),
                onFinish = remember { { } },
                onSkipLogin = remember { { } },
            )
            AdResult.ERROR -> OnboardingScreen(
                viewModel = koinInject<OnboardingViewModel>(),
                onFinish = remember { { } },
                onSkipLogin = remember { { } },
            )
            AdResult.CHECKING -> OnboardingScreen(
                viewModel = koinInject<OnboardingViewModel>(),
                onFinish = remember { { } },
                onSkipLogin = remember { { } },
            )
            AdResult.MAIN -> MainShell(appState = appState)
            EmptyTask -> {
                val title = "服务维护中"
                // ifBlank replaces an empty or whitespace-only maintenance message with the
                // built-in default text.
                val detail = bootstrap.maintenanceMessage.ifBlank { "当前正在维护，请稍后再试。" }
                LaunchStateInfoScreen(title = title, subtitle = detail)
            }
            is ForceUpdate -> LaunchStateInfoScreen(
                title = "发现新版本",
                subtitle = current.message,
                note = current.updateUrl,
            )
        }
        val visible by appState.visible.collectAsState()
        val refreshing by appState.refreshing.collectAsState()
        // Overlays appear only on the main shell. When visible and refreshing are both true, only
        // the first overlay is drawn, because the first matching branch wins.
        when {
            visible && state == AdResult.MAIN -> BusyOverlay("同步中…")
            refreshing && state == AdResult.MAIN -> BusyOverlay("生成计划中…")
        }
        // Declared last in the Box, the toast host draws above the screen and any busy overlay.
        AppToastHost(modifier = Modifier.align(Alignment.BottomCenter))
    }
}

@Composable
fun BusyOverlay(message: String) {
    // The scrim is a 14 % black background over the whole screen, with the message card centred on
    // it.
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.14f)), contentAlignment = Alignment.Center) {
        Surface(shape = RoundedCornerShape(20.dp), color = MaterialTheme.colorScheme.surface.copy(alpha = 0.96f), shadowElevation = 10.dp, tonalElevation = 10.dp) {
            // Title and hint are chosen by whether the message contains "同步". The "同步中…" call
            // yields the first pair, and any other message, such as "生成计划中…", yields the second.
            val title = if (message.contains("同步")) "开始同步中" else "开始生成计划"
            val hint = if (message.contains("同步")) "您可以进行其他操作" else "您可以休息一下"
            Column(modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    CircularProgressIndicator(modifier = Modifier.size(14.dp), strokeWidth = 2.dp, color = MaterialTheme.colorScheme.primary)
                    Text(title, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.labelMedium)
                }
                Text(hint, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

@Composable
fun MainShell(appState: AppStateHolder) {
    val stack = rememberAppNavigator()
    val route = stack.currentRoute
    // Maps every route to the bottom tab it belongs to
    val selectedTab = when {
        route == "study" || route == "word_ring" || route == "affix_dictionary" ||
            route == "root_dictionary" || route == "word_decryption" || route.startsWith("word_detail/") -> "study"
        route == "review" || route == "root_review_game" || route == "word_mastery_test" ||
            route.startsWith("leaderboard/") -> "review"
        // Unlike the other prefixes, "word_lookup" has no trailing slash, so any route starting
        // with those characters counts as the vocabulary tab.
        route == "vocabulary" || route.startsWith("vocabulary_list/") || route.startsWith("word_lookup") -> "vocabulary"
        route == "profile" || route == "profile_settings" || route == "learning_settings" ||
            route == "profile_message_notifications" || route == "profile_feature_suggestions" ||
            route == "profile_help_and_feedback" -> "profile"
        else -> "study"
    }
    // The bottom bar is shown only on routes listed in topLevelRoutes. Nested routes still get a
    // selected tab from the mapping above.
    val showBar = route in topLevelRoutes
    val receivedDao = koinInject<ReceivedMessageDao>()
    val currentUserId by appState.userId.collectAsState()
    appState.sessionHolder.state.collectAsState()
    // Starting from an empty list, the badge stays hidden until the DAO flow emits its first
    // result.
    val receivedAll by receivedDao.observeAll().collectAsState(initial = emptyList())
    // Recomputed only when the message list or user id changes. With no user id, every unread
    // message counts. For example, with two unread for user A and one for B, user A sees 2, and a
    // blank user id gives 3.
    val unreadCount = remember(receivedAll, currentUserId) {
        receivedAll.count { !it.isRead && (currentUserId.isNullOrBlank() || it.userId == currentUserId) }
    }
    // Descendants reading LocalSplitInfo receive this navigator.
    CompositionLocalProvider(SplitLocals.LocalSplitInfo provides stack) {
        NavigationHost(
            stack = stack,
            showBar = showBar,
            selectedTab = selectedTab,
            unreadCount = unreadCount,
            appState = appState,
        )
    }
}

@Composable
fun NetworkGate(content: @Composable () -> Unit) {
    val monitor = koinInject<AndroidNetworkMonitor>()
    val online by monitor.networkState.collectAsState()
    // onceOnline latches to true the first time the monitor reports online and never resets while
    // this composable stays composed. After that, losing the network no longer shows the blocking
    // screen.
    var onceOnline by remember { mutableStateOf(false) }
    LaunchedEffect(online) {
        if (online) onceOnline = true
    }
    // Only a device that has not yet been online gets the blocking screen. Because content is not
    // composed on this path, the gate applies its own system-bar style.
    if (!online && !onceOnline) {
        val scheme = MaterialTheme.colorScheme
        ApplySystemBarsStyle(color = scheme.background, darkIcons = !ThemeColors.isDark(scheme))
        PlatformSystemBarsEffect()
        // Retry re-checks connectivity and writes the result into the monitor's state flow. If the
        // device is still offline the value stays false and this screen remains.
        NetworkRequiredScreen(onRetry = { monitor._networkState.value = monitor.isOnline() })
    } else {
        content()
    }
}

@Composable
fun NetworkRequiredScreen(onRetry: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(24.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "需要网络连接",
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.headlineSmall,
            )
            Text(
                text = "当前网络不可用，请连接网络后继续使用。",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            // The button only calls the supplied callback. Whether the screen goes away depends on
            // what onRetry updates.
            Button(onClick = onRetry) {
                Text("重试")
            }
        }
    }
}
