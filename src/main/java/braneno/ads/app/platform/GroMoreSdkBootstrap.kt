/*
 * Starts the GroMore ad SDK once per process and reports the outcome as a Result rather than
 * throwing. One overload runs a caller-supplied initializer under a coroutine mutex. The other
 * checks foreground state and consent, applies the privacy settings, checks the device ABI and the
 * AppID, calls TTAdSdk.init, and then suspends until start reports back. Both overloads share the
 * volatile initialized flag. If the generic overload has set it, the activity overload skips init
 * and only waits for readiness.
 */
package braneno.ads.app.platform

import android.app.Activity
import android.content.Context
import android.os.Build
import co.touchlab.kermit.Logger
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import consent.IoUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 穿山甲（GroMore）SDK 初始化单例。
 */
object GroMoreSdkBootstrap {

    /**
     * These are the native library ABIs the SDK accepts; a device reporting only x86_64, for
     * example, fails hasSupportedAbi.
     */
    private val supportedAbis = setOf("arm64-v8a", "armeabi-v7a")

    private val initMutex = Mutex()

    @Volatile
    private var initialized = false

    // Runs the initializer at most once; concurrent callers wait for the first attempt.
    suspend fun ensureInitialized(
        context: Context,
        initializer: suspend (Context) -> Unit,
    ): Result<Unit> = initMutex.withLock {
        if (initialized) return@withLock Result.success(Unit)
        // The flag is set only on success, so a throwing initializer leaves it false and the next
        // caller retries; the exception comes back as Result.failure.
        runCatching { initializer(context.applicationContext) }
            .onSuccess { initialized = true }
    }

    suspend fun ensureInitialized(activity: Activity, gromoreConfig: AdUnitConfig): Result<Unit> = runCatching {
        if (!IoUtils.canInitialize(activity)) {
            throw IllegalArgumentException("GroMore SDK init skipped: app is not in a user-visible foreground scene or privacy consent is missing")
        }
        PlatformSetup.applyPrivacyConfig()
        if (!hasSupportedAbi()) {
            throw IllegalArgumentException(
                "GroMore SDK native libraries do not support this device ABI: ${Build.SUPPORTED_ABIS.joinToString()}",
            )
        }

        // This is still true after init if the SDK is not yet ready, so a call made while start is
        // pending also waits.
        val needInit = !initialized || !TTAdSdk.isSdkReady()
        if (needInit) {
            if (gromoreConfig.appId.isBlank()) {
                throw IllegalArgumentException("GroMore AppID (BRANENO_GROMORE_APP_ID) is missing")
            }
            // A double check under the object lock lets concurrent callers invoke TTAdSdk.init
            // only once; the flag is set before start has completed.
            synchronized(this) {
                if (!initialized) {
                    TTAdSdk.init(activity.applicationContext, buildAdConfig(gromoreConfig))
                    initialized = true
                    Logger.i("GroMoreAds") { "GroMore SDK init called with appId=${gromoreConfig.appId}" }
                }
            }
            // SDK 尚未就绪时挂起，等待 start() 的回调结果。
            if (!TTAdSdk.isSdkReady()) {
                // Each caller that still sees the SDK as not ready issues its own start call and
                // suspends until SdkStartCallback resumes the continuation.
                suspendCancellableCoroutine<Unit> { cont -> TTAdSdk.start(SdkStartCallback(cont)) }
            }
        }
    }

    private fun hasSupportedAbi(): Boolean = Build.SUPPORTED_ABIS.any { it in supportedAbis }

    /**
     * A blank appName falls back to a built-in default, and mediation is enabled.
     */
    private fun buildAdConfig(gromoreConfig: AdUnitConfig): TTAdConfig {
        return TTAdConfig.Builder()
            .appId(gromoreConfig.appId)
            .appName(gromoreConfig.appName.ifBlank { "\u55de\u5566\u5355\u8bcd" })
            .useMediation(true)
            .debug(false)
            .themeStatus(0)
            .supportMultiProcess(false)
            .customController(AppCustomController(0))
            .build()
    }
}
