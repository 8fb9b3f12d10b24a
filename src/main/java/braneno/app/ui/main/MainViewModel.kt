package braneno.app.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import app.common.AuthRepository
import app.common.SyncSource
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.datetime.Clock
import app.model.AdResult
import app.model.DefaultTask
import app.model.EmptyTask
import app.model.AdResultFallback
import app.model.ForceUpdate
import braneno.app.data.remote.api.KtorRemoteConfigApi
import braneno.fu.app.data.state.AppStateHolder
import braneno.fu.app.domain.config.AdPlacementRuntimeConfig
import braneno.fu.app.domain.config.AdsRuntimeConfig
import braneno.fu.app.domain.config.AppRuntimeConfig
import braneno.fu.app.domain.config.NoticeRuntimeConfig
import braneno.fu.app.domain.config.ContentSyncRuntimeConfig
import braneno.fu.app.domain.config.FeatureFlagsRuntimeConfig
import braneno.fu.app.domain.config.RewardedAdPlacementRuntimeConfig
import braneno.fu.app.domain.config.RuntimeConfigStore
import braneno.app.domain.usecase.AppLifecycleCoordinator
import braneno.app.domain.usecase.AppStatePersistenceCoordinator
import braneno.app.domain.usecase.StartupCoordinator
import braneno.ads.app.platform.AdGateway
import braneno.ads.app.platform.AdProvider
import braneno.ads.app.platform.AnalyticsTracker
import braneno.ads.app.platform.SplashAdScene

/**
 * 主页面 ViewModel
 *
 * 负责：
 * - 处理应用启动逻辑（冷启动/热启动判断）
 * - 广告加载和显示
 * - appState 状态转换
 * - appState 持久化协调
 */
class MainViewModel(
    private val appState: AppStateHolder,
    private val startupCoordinator: StartupCoordinator,
    appStatePersistenceCoordinator: AppStatePersistenceCoordinator,
    private val authRepository: AuthRepository,
    private val appLifecycleCoordinator: AppLifecycleCoordinator,
    private val remoteConfigApi: KtorRemoteConfigApi,
    private val platformAppInfo: AnalyticsTracker,
    private val contentRepository: SyncSource,
    private val adGateway: AdGateway,
    private val runtimeConfigStore: RuntimeConfigStore,
) : ViewModel() {

    /**
     * Holds the startup target-state computation until the cold-start ad gate ends; completeAdGate
     * awaits it and then clears it, so a null value means no gate is pending.
     */
    private var pendingAdJob: Deferred<AdResult>? = null
    /**
     * Epoch millis of the last warm-start ad shown; 0 means none yet, which canShowWarmStartAd
     * treats as "no cooldown in effect".
     */
    private var lastWarmStartAdTime = 0L
    /**
     * Epoch millis when an ad last stopped showing; a second 120 s cooldown runs from this so a
     * warm-start ad never follows right after another ad closes.
     */
    private var lastAdDismissedTime = 0L
    /**
     * Mirrors adGateway.adShowing, so while any ad is on screen no warm-start preload is started.
     */
    private var adLoading = false
    private var warmStartPreloadScheduled = false
    /**
     * Time the app last came to the foreground; 0 means no warm-start ad is waiting, and every
     * early exit in tryShowPendingWarmStartAd except the state check resets it so the chance is
     * used at most once.
     */
    private var pendingWarmStartTime = 0L
    /**
     * Epoch millis before which no warm-start ad is preloaded or shown; extendAdBlock only moves
     * it later.
     */
    private var adBlockedUntil = 0L

    val appStateFlow: StateFlow<AdResult> = appState.state
    private val _startupState = MutableStateFlow(RemoteConfig())
    val startupState: StateFlow<RemoteConfig> = _startupState.asStateFlow()

    private var isActive: Boolean = true
    private var coldStartComplete = false

    init {
        // 预加载持久化的应用状态
        startupCoordinator.preloadPersistedAppState()

        // 启动应用状态持久化协调器
        appStatePersistenceCoordinator.start(viewModelScope)

        // 监听认证状态变化
        observeAuthState()

        // 监听应用事件
        observeAppEvents()

        // 监听广告事件
        observeAdEvents()

        // 冷启动广告逻辑（首次启动时执行）
        // 重启时跳过冷启动，直接走热启动广告
        if (appStateFlow.value == DefaultTask) {
            // 冷启动：state 仍为初始的 Default
            viewModelScope.launch {
                // Only reached when the holder still has its initial Default state, so a recreated
                // ViewModel never repeats the splash.
                runColdStartLaunch()
            }
        } else {
            // ViewModel 重建但 appState 保留了旧值（activity 重建的极端情况）
            // 检查是否已经是 Running，说明冷启动已完成
            coldStartComplete = (appStateFlow.value == AdResultFallback)
            // Recreated ViewModel: the cold-start gate is treated as done only if the state is
            // already AdResultFallback, otherwise warm-start preloading returns early.
            scheduleWarmStartAdPreload()
        }
    }

    private fun observeAuthState() {
        viewModelScope.launch {
            authRepository.authStateFlow.collect { state ->
                appState.onAuthStateChanged(state)
            }
        }
    }

    private fun observeAppEvents() {
        viewModelScope.launch {
            appLifecycleCoordinator.isForeground.collect { foreground ->
                isActive = foreground
                if (foreground) {
                    // Foreground entry is stamped before the show attempt; if the attempt bails
                    // out on app state, the stamp stays for a later call.
                    pendingWarmStartTime = Clock.System.now().toEpochMilliseconds()
                    tryShowPendingWarmStartAd()
                }
            }
        }
    }

    private fun observeAdEvents() {
        viewModelScope.launch {
            adGateway.adShowing.collect { showing ->
                adLoading = showing
                if (!showing) {
                    // Starts the post-dismiss cooldown; this also fires on the first emission if
                    // the flow starts with false.
                    lastAdDismissedTime = Clock.System.now().toEpochMilliseconds()
                }
            }
        }
    }

    /**
     * 处理冷启动广告
     *
     * 流程：
     * 1. 显示开屏页
     * 2. 并行加载广告 + 确保最小显示时间
     * 3. 加载远端配置
     * 4. 维护或强制更新时，等开屏页最小显示时间后直接切换状态
     * 5. 否则展示冷启动广告，广告完成后切换到目标状态
     */
    private suspend fun runColdStartLaunch() {
        // 标记冷启动未完成
        coldStartComplete = false

        // 开始显示开屏页
        appState.setState(DefaultTask)

        // 开屏页最小显示时间
        val minSplash =
            viewModelScope.async {
                // Minimum splash time of 5 s; every path, including maintenance and force update,
                // awaits it before leaving the splash.
                delay(5000L)
            }

        // 冷启动广告预载
        val coldStartAdLoad =
            viewModelScope.async {
                // Started in parallel with the config request so ad loading overlaps the 1.5 s
                // config timeout.
                adGateway.loadSplashAd(SplashAdScene.ColdStart)
            }

        // Also publishes to _startupState, which showColdStartAd reads next, so this must finish
        // before the ad decision.
        val startupConfig = loadRemoteConfig()
        if (startupConfig.maintenanceEnabled) {
            coldStartAdLoad.cancel()
            // The ad load is cancelled, but the splash still holds for the full minimum time
            // before switching state.
            minSplash.await()
            pendingAdJob = null
            // Marked complete so warm-start logic is no longer blocked even though no ad ran.
            coldStartComplete = true
            appState.setState(EmptyTask)
            return
        }

        if (startupConfig.forceUpdate) {
            coldStartAdLoad.cancel()
            minSplash.await()
            pendingAdJob = null
            coldStartComplete = true
            appState.setState(
                ForceUpdate(
                    updateUrl = startupConfig.forceUpdateUrl,
                    message = startupConfig.forceUpdateMessage.ifBlank { "发现新版本，请尽快更新。" },
                ),
            )
            return
        }

        // Target state is computed in parallel with the ad and only applied by completeAdGate
        // after the ad ends.
        val targetState =
            viewModelScope.async {
                startupCoordinator.awaitTargetState()
            }
        val appConfig = runtimeConfigStore.config.value
        // Background content refresh needs both the feature flag and contentSync enabled; the
        // config here is the one just stored by loadRemoteConfig, or the store's existing value if
        // the fetch failed.
        if (appConfig.featureFlags.dictionarySyncEnabled && appConfig.contentSync.enabled) {
            refreshContentManifestInBackground()
        }
        showColdStartAd(minSplash, coldStartAdLoad, targetState)
    }

    private fun showColdStartAd(
        minSplash: Deferred<Unit>,
        coldStartAdLoad: Deferred<*>,
        targetState: Deferred<AdResult>,
    ) {
        val startupConfig = _startupState.value
        // When the splash ad is disabled, the flow still waits out the splash minimum and then
        // applies the target state.
        if (!startupConfig.canShowColdStartAd) {
            Logger.w(tag = "SplashAds") {
                "Cold start splash disabled by config: canShowColdStartAd=${startupConfig.canShowColdStartAd}"
            }
            coldStartAdLoad.cancel()
            pendingAdJob = targetState
            viewModelScope.launch {
                minSplash.await()
                completeAdGate()
            }
            return
        }
        pendingAdJob = targetState
        viewModelScope.launch {
            minSplash.await()
            coldStartAdLoad.await()
            adGateway.showSplashAd(SplashAdScene.ColdStart)
            completeAdGate()
        }
    }

    private fun refreshContentManifestInBackground() {
        viewModelScope.launch {
            // Failures are swallowed; a sync error never affects startup.
            runCatching { contentRepository.syncContentManifest() }
        }
    }

    private suspend fun loadRemoteConfig(): RemoteConfig {
        val responseOrNull =
            withTimeoutOrNull(1500L) {
                runCatching { remoteConfigApi.getAppConfig() }
            }
        if (responseOrNull == null) {
            Logger.w(tag = "Launch") { "Remote config timed out during startup, using local defaults" }
        }
        val responseResult =
            responseOrNull ?: Result.failure(IllegalStateException("Remote config startup timeout"))

        val response = responseResult.getOrNull()
        val data = response?.data
        val startupConfig =
            if (response != null && response.isSuccess && data != null) {
                val adsData = data.ads
                val coldStartData = adsData?.placements?.coldStart
                val warmStartData = adsData?.placements?.warmStart
                val rewardedData = adsData?.placements?.rewarded
                val noticeData = data.notice
                val featureFlagsData = data.featureFlags
                val contentSyncData = data.contentSync

                val maintenanceMessage = data.maintenanceMessage.orEmpty()
                val updateUrl = data.updateUrl.orEmpty()
                val updateMessage = data.updateMessage.orEmpty()
                val splashLogoUrl = data.splashLogoUrl.orEmpty()
                val rootNotice = data.rootNotice.orEmpty()

                // 广告配置：分场景配置优先，其次广告总配置，最后旧版平铺字段
                val adsEnabled = adsData?.enabled ?: data.adsEnabled
                val splashEnabled = adsData?.splashEnabled ?: data.splashAdsEnabled
                val coldStartEnabled =
                    coldStartData?.enabled ?: adsData?.coldStartEnabled ?: data.coldStartAdEnabled
                val warmStartEnabled =
                    warmStartData?.enabled ?: adsData?.warmStartEnabled ?: data.warmStartAdEnabled
                val rewardedEnabled =
                    rewardedData?.enabled ?: adsData?.rewardedEnabled ?: data.rewardedAdEnabled
                // Negative cooldowns are clamped to 0, e.g. -30 becomes 0.
                val coldStartCooldown =
                    (coldStartData?.cooldownSeconds ?: data.adCooldownSeconds).coerceAtLeast(0)
                val warmStartCooldown =
                    (warmStartData?.cooldownSeconds ?: data.adCooldownSeconds).coerceAtLeast(0)

                // 渠道优先级：列表配置 → 单一渠道字段 → 默认 GroMore
                val providerPriority =
                    adsData?.providerPriority
                        ?.mapNotNull { AdProvider.parse(it).firstOrNull() }
                        .orEmpty()
                        .ifEmpty { AdProvider.parse(data.adProvider) }
                        .ifEmpty { listOf(AdProvider.GroMore) }

                val adsConfig =
                    AdsRuntimeConfig(
                        adsData?.retryEnabled ?: true,
                        AdPlacementRuntimeConfig(
                            coldStartCooldown,
                            coldStartData?.dailyLimit ?: 0,
                            coldStartData?.placementId.orEmpty(),
                            coldStartData?.delaySeconds ?: 0,
                            coldStartEnabled,
                        ),
                        AdPlacementRuntimeConfig(
                            warmStartCooldown,
                            warmStartData?.dailyLimit ?: 0,
                            warmStartData?.placementId.orEmpty(),
                            warmStartData?.delaySeconds ?: 0,
                            warmStartEnabled,
                        ),
                        RewardedAdPlacementRuntimeConfig(
                            rewardedData?.dailyLimit ?: 5,
                            rewardedData?.maxRetries ?: 6,
                            rewardedData?.placementId.orEmpty(),
                            rewardedData?.cooldownSeconds ?: 0,
                            rewardedEnabled,
                        ),
                    )

                val noticeConfig =
                    NoticeRuntimeConfig(
                        noticeData?.enabled ?: rootNotice.isNotBlank(),
                        noticeData?.version ?: 0,
                        noticeData?.title.orEmpty(),
                        noticeData?.message ?: rootNotice,
                        noticeData?.level ?: "info",
                        noticeData?.dismissible ?: true,
                    )

                val featureFlagsConfig =
                    FeatureFlagsRuntimeConfig(
                        featureFlagsData?.studyEnabled ?: true,
                        featureFlagsData?.reviewEnabled ?: true,
                        featureFlagsData?.dictionarySyncEnabled ?: true,
                        featureFlagsData?.leaderboardEnabled ?: true,
                        featureFlagsData?.feedbackEnabled ?: true,
                    )

                val contentSyncConfig =
                    ContentSyncRuntimeConfig(
                        contentSyncData?.maxRetries?.coerceAtLeast(1) ?: 3,
                        contentSyncData?.batchSize?.coerceAtLeast(1) ?: 200,
                        contentSyncData?.enabled ?: true,
                        contentSyncData?.wifiOnly ?: false,
                    )

                val appConfig =
                    AppRuntimeConfig(
                        data.maintenanceEnabled,
                        maintenanceMessage,
                        data.minVersionCode,
                        data.forceUpdate,
                        data.latestVersionCode,
                        data.suggestUpdate,
                        updateUrl,
                        updateMessage,
                        data.downloadUrl.orEmpty(),
                        data.staticBaseUrl.orEmpty().ifBlank { "https://static-host.example/static" },
                        splashLogoUrl,
                        data.holidaySlogan,
                        rootNotice,
                        data.configVersion.coerceAtLeast(1),
                        adsEnabled,
                        splashEnabled,
                        coldStartEnabled,
                        warmStartEnabled,
                        rewardedEnabled,
                        coldStartCooldown,
                        providerPriority,
                        adsConfig,
                        noticeConfig,
                        featureFlagsConfig,
                        contentSyncConfig,
                        data.reviewMode,
                    )
                runtimeConfigStore.update(appConfig)

                // Forced when the flag is set or the installed versionCode is below
                // minVersionCode, e.g. installed 10 with minimum 12.
                val forceUpdate = data.forceUpdate || data.minVersionCode > platformAppInfo.versionCode
                val optionalUpdate =
                    !forceUpdate && (data.suggestUpdate || data.latestVersionCode > platformAppInfo.versionCode)

                RemoteConfig(
                    splashLogoUrl,
                    data.holidaySlogan,
                    data.maintenanceEnabled,
                    maintenanceMessage,
                    forceUpdate,
                    if (forceUpdate) updateUrl else "",
                    updateMessage,
                    optionalUpdate,
                    updateUrl,
                    updateMessage,
                    coldStartCooldown,
                    adsEnabled && splashEnabled && coldStartEnabled,
                    adsEnabled && splashEnabled && warmStartEnabled,
                )
            } else {
                RemoteConfig()
            }

        _startupState.value = startupConfig
        return startupConfig
    }

    companion object {
        val splashPlacements = setOf(
            SplashAdScene.ColdStart.placement,
            SplashAdScene.WarmStart.placement,
        )

        private const val AD_BLOCK_DELAY_MS = 60_000L
    }

    private fun extendAdBlock() {
        val now = Clock.System.now().toEpochMilliseconds()
        // maxOf keeps an already longer block; a failure now blocks ads until now + 60 s at least.
        adBlockedUntil = maxOf(adBlockedUntil, now + AD_BLOCK_DELAY_MS)
        // Drops any queued warm-start request so it is not shown once the block ends.
        pendingWarmStartTime = 0L
    }

    /** 距上次热启动广告和上次广告关闭均已超过 2 分钟 */
    private fun canShowWarmStartAd(): Boolean {
        val now = Clock.System.now().toEpochMilliseconds()
        // 120 s since the last warm-start ad; e.g. a show at t and a return at t + 90 s is
        // refused.
        if (lastWarmStartAdTime != 0L && now - lastWarmStartAdTime < 120_000L) return false
        return lastAdDismissedTime == 0L || now - lastAdDismissedTime >= 120_000L
    }

    private fun isAdBlocked(): Boolean {
        val now = Clock.System.now().toEpochMilliseconds()
        return adBlockedUntil > now
    }

    private fun scheduleWarmStartAdPreload() {
        if (!coldStartComplete || !isActive) return
        if (isAdBlocked()) return
        if (!_startupState.value.canShowWarmStartAd) return
        if (adLoading) return
        if (warmStartPreloadScheduled) return
        val currentState = appStateFlow.value
        // No preload while still in Default or on the splash, or in the failed or force-update
        // states.
        if (currentState is DefaultTask ||
            currentState is EmptyTask ||
            currentState is ForceUpdate
        ) return
        if (!canShowWarmStartAd()) return
        // Guards against overlapping preloads; cleared when the load ends, whether it succeeded or
        // failed.
        warmStartPreloadScheduled = true

        // 预加载不预占频控时间，预载成功并准备展示时再标记
        viewModelScope.launch {
            runCatching { adGateway.loadSplashAd(SplashAdScene.WarmStart) }
            warmStartPreloadScheduled = false
        }
    }

    fun tryShowPendingWarmStartAd() {
        if (pendingWarmStartTime == 0L || !coldStartComplete || !isActive) return
        if (isAdBlocked()) {
            pendingWarmStartTime = 0L
            return
        }
        if (!_startupState.value.canShowWarmStartAd) {
            pendingWarmStartTime = 0L
            return
        }
        if (!canShowWarmStartAd()) {
            pendingWarmStartTime = 0L
            return
        }
        val now = Clock.System.now().toEpochMilliseconds()
        val currentState = appStateFlow.value
        // Returns without clearing pendingWarmStartTime, so the request is kept for a later call.
        if (currentState is DefaultTask ||
            currentState is EmptyTask ||
            currentState is ForceUpdate
        ) return
        // 预加载已就绪，标记频控时间并展示
        pendingWarmStartTime = 0L
        // The cooldown is stamped before the show, so a failed show still counts toward the 120 s
        // window.
        lastWarmStartAdTime = now
        viewModelScope.launch {
            runCatching {
                adGateway.showSplashAd(SplashAdScene.WarmStart).getOrThrow()
            }.onSuccess {
                warmStartPreloadScheduled = false
                appState.markAdFlowFinished()
            }.onFailure {
                appState.markAdFlowFinished()
                // A failed show also blocks further warm-start ads for 60 s.
                extendAdBlock()
            }
        }
    }

    /** 等待启动目标状态并结束广告门控 */
    fun completeAdGate() {
        // Without a pending job this returns at once, so a second call after the gate ends does
        // nothing.
        val job = pendingAdJob ?: return
        viewModelScope.launch {
            val targetState = job.await()
            pendingAdJob = null
            // Marked complete only after the target state is known, just before it is applied.
            coldStartComplete = true
            appState.setState(targetState)
        }
    }

}
