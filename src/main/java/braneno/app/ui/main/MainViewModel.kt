/*
 * Drives app startup and splash or interstitial ad timing on top of a shared app-state holder. On
 * creation it preloads persisted state, starts auto-sync and launches auth, app and ad event
 * observers, then either runs the cold-start flow or, when the state already moved past the
 * splash, marks cold start done and tries a warm-start preload. The cold start waits for remote
 * config (bounded to 1.5 s), maps it into a runtime config and a RemoteConfig startup snapshot,
 * and either exits early for maintenance or force update or shows the cold-start ad gated on the
 * resolved target state. Warm-start ads are gated by mutable fields that helper functions and the
 * companion also change: coldStartDone, active, the block deadline, the config flag and a
 * two-minute interval.
 */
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
import braneno.fu.app.ui.main.awaitAdGate
import braneno.fu.app.ui.main.awaitMinSplash
import braneno.fu.app.ui.main.awaitMinSplashThenComplete
import braneno.fu.app.ui.main.coldStartAdLoad
import braneno.fu.app.ui.main.coldStartLaunch
import braneno.fu.app.ui.main.loadRemoteConfigResponse
import braneno.fu.app.ui.main.observeAdEvents
import braneno.fu.app.ui.main.observeAppEvents
import braneno.fu.app.ui.main.observeAuthState
import braneno.fu.app.ui.main.refreshContentManifestInBackground
import braneno.fu.app.ui.main.resolveStartupTarget
import braneno.fu.app.ui.main.runColdStartAdShow
import braneno.fu.app.ui.main.scheduleWarmStartAdPreloadBody
import braneno.fu.app.ui.main.showPendingWarmStartAd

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
    @JvmField val appState: AppStateHolder,
    internal val startupCoordinator: StartupCoordinator,
    appStatePersistenceCoordinator: AppStatePersistenceCoordinator,
    internal val authRepository: AuthRepository,
    internal val appLifecycleCoordinator: AppLifecycleCoordinator,
    internal val remoteConfigApi: KtorRemoteConfigApi,
    private val platformAppInfo: AnalyticsTracker,
    internal val contentRepository: SyncSource,
    internal val adGateway: AdGateway,
    private val runtimeConfigStore: RuntimeConfigStore,
) : ViewModel() {

    /**
     * Holds the deferred startup target; showColdStartAd sets it, the maintenance and force-update
     * exits clear it, and completeAdGate does nothing while it is null.
     */
    internal var pendingAdJob: Deferred<AdResult>? = null
    /**
     * Epoch milliseconds of the last warm-start ad; 0 means none yet, which canShowWarmStartAd
     * treats as allowed.
     */
    internal var lastAdShownTime = 0L
    /** Set once a warm-start splash ad is preloaded and ready to show. */
    internal var adLoading = false
    /**
     * Keeps scheduleWarmStartAdPreload from launching a second preload body; it is set to true
     * before the launch, so repeated calls return early.
     */
    internal var warmStartPreloadScheduled = false
    /**
     * Zero means no warm-start ad is waiting; tryShowPendingWarmStartAd returns early on zero, and
     * both it and extendAdBlock reset it to zero.
     */
    internal var pendingWarmStartTime = 0L
    /**
     * Epoch-millisecond deadline read by isAdBlocked; only extendAdBlock raises it, through maxOf,
     * so it never moves backwards.
     */
    private var adBlockedUntil = 0L

    val appStateFlow: StateFlow<AdResult> = appState.state
    /**
     * Starts as default RemoteConfig() and keeps those defaults until loadRemoteConfig writes, so
     * warm-start checks of canShowWarmStartAd see the defaults before config arrives.
     */
    private val _startupState = MutableStateFlow(RemoteConfig())
    val startupState: StateFlow<RemoteConfig> = _startupState.asStateFlow()

    /**
     * Both warm-start entry points return early while this is false.
     */
    internal var active: Boolean = true
    /**
     * False while the cold-start flow runs; every warm-start path requires it to be true.
     */
    @JvmField var coldStartDone = false

    init {
        // 预加载持久化的应用状态
        startupCoordinator.preloadPersistedAppState()

        // 启动应用状态持久化协调器
        appStatePersistenceCoordinator.startAutoSync(viewModelScope)

        // 监听认证状态变化
        viewModelScope.launch { observeAuthState() }

        // 监听应用事件
        viewModelScope.launch { observeAppEvents(this@MainViewModel) }

        // 监听广告事件
        viewModelScope.launch { observeAdEvents(this@MainViewModel) }

        // 冷启动广告逻辑（首次启动时执行）
        // 重启时跳过冷启动，直接走热启动广告
        if (appStateFlow.value == DefaultTask) {
            // 冷启动：state 仍为初始的 Default
            viewModelScope.launch {
                // The state is still the initial DefaultTask, so this is a first launch and the
                // splash and ad flow runs.
                coldStartLaunch(this@MainViewModel)
            }
        } else {
            // ViewModel 重建但 appState 保留了旧值（activity 重建的极端情况）
            coldStartDone = true
            // loadRemoteConfig has not run in this instance, so the canShowWarmStartAd check here
            // reads the default RemoteConfig.
            scheduleWarmStartAdPreload()
        }
    }

    /**
     * Stores targetState as pendingAdJob before the config check, so completeAdGate can await it
     * on either branch. When the config disables the cold-start ad, the in-flight ad load is
     * cancelled and the gate finishes once the minimum splash time has passed.
     */
    private fun showColdStartAd(
        minSplash: Deferred<Unit>,
        coldStartAdLoad: Deferred<Result<Unit>>,
        targetState: Deferred<AdResult>,
    ) {
        val startupConfig = _startupState.value
        pendingAdJob = targetState
        if (!startupConfig.canShowColdStartAd) {
            Logger.w("SplashAds") {
                "Cold start splash disabled by config: canShowColdStartAd=${startupConfig.canShowColdStartAd}"
            }
            coldStartAdLoad.cancel()
            viewModelScope.launch { awaitMinSplashThenComplete(minSplash) }
            return
        }
        // A shown splash ad ends the gate through its dismissed or failed event.
        viewModelScope.launch { runColdStartAdShow(minSplash, coldStartAdLoad) }
    }

    /**
     * A timeout becomes a failed Result. A failure, a non-success response or null data yields a
     * default RemoteConfig and leaves runtimeConfigStore untouched. Success builds
     * AppRuntimeConfig, stores it and derives the startup snapshot. Either result is published to
     * _startupState.
     */
    private suspend fun loadRemoteConfig(): RemoteConfig {
        val responseOrNull =
            withTimeoutOrNull(1500L) {
                loadRemoteConfigResponse(this@MainViewModel)
            }
        if (responseOrNull == null) {
            Logger.w("Launch") { "Remote config timed out during startup, using local defaults" }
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
                val rewardedData = adsData?.placements?.rewardedEnergy
                val noticeData = data.noticeConfig
                val featureFlagsData = data.featureFlags
                val contentSyncData = data.contentSync

                val maintenanceMessage = data.maintenanceMessage.orEmpty()
                val updateUrl = data.updateUrl.orEmpty()
                val updateMessage = data.updateMessage.orEmpty()
                val splashLogoUrl = data.splashLogoUrl.orEmpty()
                val rootNotice = data.notice.orEmpty()

                // 广告配置：分场景配置优先，其次广告总配置，最后旧版平铺字段
                val adsEnabled = adsData?.enabled ?: data.adEnabled
                val splashEnabled = adsData?.splashEnabled ?: data.splashAdEnabled
                val coldStartEnabled =
                    coldStartData?.enabled ?: adsData?.coldStartEnabled ?: data.coldStartAdEnabled
                val warmStartEnabled =
                    warmStartData?.enabled ?: adsData?.warmStartEnabled ?: data.warmStartAdEnabled
                val rewardedEnabled =
                    rewardedData?.enabled ?: adsData?.rewardedEnabled ?: data.rewardedAdEnabled
                // Negative skip times are clamped to 0, e.g. -3 becomes 0.
                val adSkipSeconds = data.adSkipSeconds.coerceAtLeast(0)

                // 渠道优先级：列表配置 → 单一渠道字段 → 默认 GroMore
                val providerPriority =
                    adsData?.providerPriority
                        ?.flatMap { AdProvider.parseProviders(it) }
                        .orEmpty()
                        .ifEmpty { AdProvider.parseProviders(data.adProviderPriority) }
                        .ifEmpty { listOf(AdProvider.GroMore) }

                // Placement skip times fall back to the shared adSkipSeconds. Absent values
                // default to 3 per day for cold start, 5 for warm start and 6 for rewarded, with a
                // 1800 s cooldown for the splash placements; vipNoAds defaults to true when the
                // ads block is absent.
                val adsConfig =
                    AdsRuntimeConfig(
                        adsData?.vipNoAds ?: true,
                        AdPlacementRuntimeConfig(
                            coldStartEnabled,
                            coldStartData?.adUnitId.orEmpty(),
                            coldStartData?.skipSeconds ?: adSkipSeconds,
                            coldStartData?.dailyLimit ?: 3,
                            (coldStartData?.cooldownSeconds ?: 1800).coerceAtLeast(0),
                        ),
                        AdPlacementRuntimeConfig(
                            warmStartEnabled,
                            warmStartData?.adUnitId.orEmpty(),
                            warmStartData?.skipSeconds ?: adSkipSeconds,
                            warmStartData?.dailyLimit ?: 5,
                            (warmStartData?.cooldownSeconds ?: 1800).coerceAtLeast(0),
                        ),
                        RewardedAdPlacementRuntimeConfig(
                            rewardedEnabled,
                            rewardedData?.adUnitId.orEmpty(),
                            rewardedData?.rewardEnergy ?: 5,
                            rewardedData?.dailyLimit ?: 6,
                            rewardedData?.cooldownSeconds ?: 0,
                        ),
                    )

                // Without a notice object, the notice is enabled only when the root notice text is
                // non-blank, and that text becomes the content.
                val noticeConfig =
                    NoticeRuntimeConfig(
                        noticeData?.enabled ?: rootNotice.isNotBlank(),
                        noticeData?.version ?: 0,
                        noticeData?.title.orEmpty(),
                        noticeData?.content ?: rootNotice,
                        noticeData?.level ?: "info",
                        noticeData?.dismissible ?: true,
                    )

                // Every feature flag defaults to true when the field or the whole block is absent.
                val featureFlagsConfig =
                    FeatureFlagsRuntimeConfig(
                        featureFlagsData?.wordRingEnabled ?: true,
                        featureFlagsData?.rootReviewEnabled ?: true,
                        featureFlagsData?.dictionarySyncEnabled ?: true,
                        featureFlagsData?.paymentEnabled ?: true,
                        featureFlagsData?.leaderboardEnabled ?: true,
                    )

                // Values are clamped to at least 1, e.g. maxPagesPerLaunch 0 becomes 1; absent
                // values default to 3 pages and 200 items.
                val contentSyncConfig =
                    ContentSyncRuntimeConfig(
                        contentSyncData?.maxPagesPerLaunch?.coerceAtLeast(1) ?: 3,
                        contentSyncData?.maxItemsPerPage?.coerceAtLeast(1) ?: 200,
                        contentSyncData?.enabled ?: true,
                        contentSyncData?.wifiOnly ?: false,
                    )

                // Positional constructor, so argument order must match AppRuntimeConfig's
                // parameters. A blank static base URL falls back to a fixed host, and
                // wordsBatchLimit is clamped to at least 1.
                val appConfig =
                    AppRuntimeConfig(
                        data.maintenance,
                        maintenanceMessage,
                        data.minVersionCode,
                        data.forceUpdate,
                        data.latestVersionCode,
                        data.suggestUpdate,
                        updateUrl,
                        updateMessage,
                        data.apiBaseUrl.orEmpty(),
                        data.staticBaseUrl.orEmpty().ifBlank { "https://static-host.example/static" },
                        splashLogoUrl,
                        data.holidaySlogan,
                        rootNotice,
                        data.wordsBatchLimit.coerceAtLeast(1),
                        adsEnabled,
                        splashEnabled,
                        coldStartEnabled,
                        warmStartEnabled,
                        rewardedEnabled,
                        adSkipSeconds,
                        providerPriority,
                        adsConfig,
                        noticeConfig,
                        featureFlagsConfig,
                        contentSyncConfig,
                        data.allowOfflineUse,
                    )
                // Runs only on the success path; the cold-start flow later reads
                // runtimeConfigStore for its content-sync checks, so after a failure those come
                // from whatever the store already held.
                runtimeConfigStore.update(appConfig)

                // Forced when the server says so or the installed version is below the minimum,
                // e.g. minVersionCode 120 with installed 118. Optional only when not forced, e.g.
                // latest 125, installed 120, minimum 100.
                val forceUpdate = data.forceUpdate || data.minVersionCode > platformAppInfo.versionCode
                val optionalUpdate =
                    !forceUpdate && (data.suggestUpdate || data.latestVersionCode > platformAppInfo.versionCode)

                // Positional as well. The force-update URL stays empty unless forced, and each
                // splash flag needs ads, splash and that placement all enabled.
                RemoteConfig(
                    splashLogoUrl,
                    data.holidaySlogan,
                    data.maintenance,
                    maintenanceMessage,
                    forceUpdate,
                    if (forceUpdate) updateUrl else "",
                    updateMessage,
                    optionalUpdate,
                    updateUrl,
                    updateMessage,
                    adSkipSeconds,
                    adsEnabled && splashEnabled && coldStartEnabled,
                    adsEnabled && splashEnabled && warmStartEnabled,
                )
            } else {
                RemoteConfig()
            }

        // Written on every call, including failures, so a failed fetch resets the snapshot to
        // defaults.
        _startupState.value = startupConfig
        return startupConfig
    }

    companion object {
        /**
         * Placement identifiers of both splash scenes, collected in one set.
         */
        val splashPlacements = setOf(
            SplashAdScene.ColdStart.placement,
            SplashAdScene.WarmStart.placement,
        )

        /**
         * One minute, added to the current time by extendAdBlock.
         */
        private const val AD_BLOCK_DELAY_MS = 60_000L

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
        suspend fun runColdStartLaunch(model: MainViewModel) = with(model) {
            // 标记冷启动未完成
            coldStartDone = false

            // 开始显示开屏页
            appState.setState(DefaultTask)

            // 开屏页最小显示时间
            val minSplash = viewModelScope.async { awaitMinSplash() }

            // 冷启动广告预载: started in parallel with the config request so ad loading overlaps
            // the 1.5 s config timeout.
            val coldStartAdLoad = viewModelScope.async { coldStartAdLoad() }

            // The ad load and minimum splash run concurrently with this call, so the 1.5 s config
            // wait overlaps them.
            val startupConfig = loadRemoteConfig()
            // Maintenance is checked before force update, so it wins when both are set. The
            // minimum splash wait keeps the splash from being cut short, and clearing pendingAdJob
            // turns completeAdGate into a no-op.
            if (startupConfig.maintenanceMode) {
                coldStartAdLoad.cancel()
                minSplash.await()
                pendingAdJob = null
                coldStartDone = true
                appState.setState(EmptyTask)
                return
            }

            // A blank server message is replaced with a fixed fallback text.
            if (startupConfig.forceUpdateRequired) {
                coldStartAdLoad.cancel()
                minSplash.await()
                pendingAdJob = null
                coldStartDone = true
                appState.setState(
                    ForceUpdate(
                        updateUrl = startupConfig.forceUpdateUrl,
                        message = startupConfig.forceUpdateMessage.ifBlank { "发现新版本，请尽快更新。" },
                    ),
                )
                return
            }

            // The target state resolves in parallel with the ad; the gate awaits it afterwards.
            val targetState = viewModelScope.async { resolveStartupTarget() }
            val appConfig = runtimeConfigStore.config.value
            // Background content refresh needs both the feature flag and contentSync enabled; a
            // sync error never affects startup.
            if (appConfig.featureFlags.dictionarySyncEnabled && appConfig.contentSync.enabled) {
                // runCatching inside the launched coroutine swallows any exception from the
                // refresh, so startup continues.
                viewModelScope.launch { runCatching { refreshContentManifestInBackground() } }
            }
            showColdStartAd(minSplash, coldStartAdLoad, targetState)
        }

        /**
         * Never shortens an existing block: a block ending 90 s from now stays, one ending 10 s
         * from now moves to 60 s from now. Any pending warm-start ad is dropped.
         */
        fun extendAdBlock(model: MainViewModel) {
            val now = Clock.System.now().toEpochMilliseconds()
            model.adBlockedUntil = maxOf(model.adBlockedUntil, now + AD_BLOCK_DELAY_MS)
            model.pendingWarmStartTime = 0L
        }
    }

    /** 距上次热启动广告已超过 2 分钟 */
    private fun canShowWarmStartAd(): Boolean {
        // E.g. last shown at 100_000 and now 200_000 gives 100 s, under 120 s, so false.
        val now = Clock.System.now().toEpochMilliseconds()
        return lastAdShownTime == 0L || now - lastAdShownTime >= 120_000L
    }

    internal fun isAdBlocked(): Boolean {
        val now = Clock.System.now().toEpochMilliseconds()
        return adBlockedUntil > now
    }

    fun scheduleWarmStartAdPreload() {
        // Guards run from cheapest to stateful; the splash, maintenance and force-update states
        // also block preloading.
        if (!coldStartDone || !active) return
        if (isAdBlocked()) return
        if (!_startupState.value.canShowWarmStartAd) return
        if (adLoading) return
        if (warmStartPreloadScheduled) return
        val currentState = appStateFlow.value
        // No preload while still on the splash, or in the maintenance or force-update states.
        if (currentState is DefaultTask ||
            currentState is EmptyTask ||
            currentState is ForceUpdate
        ) return
        if (!canShowWarmStartAd()) return
        warmStartPreloadScheduled = true

        // 预加载不预占频控时间，预载成功并准备展示时再标记
        viewModelScope.launch { scheduleWarmStartAdPreloadBody() }
    }

    fun tryShowPendingWarmStartAd() {
        // When blocked or disallowed by config or interval, the pending ad is discarded. In the
        // splash, maintenance or force-update states it stays pending so a later call can still
        // show it.
        if (pendingWarmStartTime == 0L || !coldStartDone || !active) return
        if (isAdBlocked() || !_startupState.value.canShowWarmStartAd || !canShowWarmStartAd()) {
            pendingWarmStartTime = 0L
            return
        }
        val currentState = appStateFlow.value
        if (currentState is DefaultTask ||
            currentState is EmptyTask ||
            currentState is ForceUpdate
        ) return
        // 预加载已就绪，标记频控时间并展示
        pendingWarmStartTime = 0L
        // The pending time is cleared before launching, so one preload is shown at most once.
        viewModelScope.launch { showPendingWarmStartAd() }
    }

    /** 等待启动目标状态并结束广告门控 */
    fun completeAdGate() {
        // Without a stored target job, as after the maintenance or force-update exits, nothing
        // happens.
        val job = pendingAdJob ?: return
        viewModelScope.launch { awaitAdGate(job, this@MainViewModel) }
    }

}
