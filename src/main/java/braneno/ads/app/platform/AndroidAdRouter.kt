/*
 * Chooses which provider adapter and ad unit id serve a splash or rewarded request. Both find
 * methods walk a provider list from the lazily loaded config in order. They return the first
 * provider that has a config entry, an adapter, a loadable SDK class, AdRouter enabled and
 * non-blank ids. Each skipped provider adds a reason, and when none qualifies, the reasons are
 * joined with "; " into one IllegalStateException.
 */
package braneno.ads.app.platform

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdSdk

class AndroidAdRouter(
    context: Context,
) {
    private val context = context.applicationContext
    /**
     * Manifest meta-data is read once, on the first find call, not when the router is constructed.
     */
    private val config by lazy { AndroidAdRoutingConfig.load(this.context) }
    /**
     * Only one provider gets an adapter, so any other provider named in the config lists ends up
     * with the not-configured reason.
     */
    private val adapters by lazy { linkedMapOf(AdProvider.GroMore to GroMoreRealAdProviderAdapter(this.context)) }

    fun findSplashAd(scene: SplashAdScene): Result<ResolvedAndroidAdRoute> {
        val providers = when (scene) {
            SplashAdScene.ColdStart -> config.splashColdProviders
            SplashAdScene.WarmStart -> config.splashWarmProviders
        }
        val failures = mutableListOf<String>()
        providers.forEach { provider ->
            val unit = config.providerConfigs[provider]
            val adapter = adapters[provider]
            if (unit == null || adapter == null) {
                failures += "$provider real ad adapter is not configured"
                return@forEach
            }
            val splashId = when (scene) {
                SplashAdScene.ColdStart -> unit.coldSplashId
                SplashAdScene.WarmStart -> unit.warmSplashId
            }
            // The class reference inside runCatching fails when the SDK is not on the classpath.
            // The && chain stops at the first false check.
            val readyUnit = runCatching { TTAdSdk::class.java }.isSuccess &&
                AdRouter.isEnabled() &&
                unit.appId.isNotBlank() &&
                splashId.isNotBlank()
            if (readyUnit) {
                // Returning here ends the whole search, so providers later in the list are never
                // looked at.
                return Result.success(ResolvedAndroidAdRoute(adapter, splashId))
            }
            failures += missingConfigMessage(provider, unit, "splash")
        }
        // For example, an empty provider list gives "No splash ad provider is available", while a
        // single provider with a blank appId gives only its appId-missing reason.
        return Result.failure(IllegalStateException(failures.ifEmpty { listOf("No splash ad provider is available") }.joinToString("; ")))
    }

    fun findRewardedAd(): Result<ResolvedAndroidAdRoute> {
        val failures = mutableListOf<String>()
        config.rewardedProviders.forEach { provider ->
            val unit = config.providerConfigs[provider]
            val adapter = adapters[provider]
            if (unit == null || adapter == null) {
                failures += "$provider real ad adapter is not configured"
                return@forEach
            }
            val readyUnit = runCatching { TTAdSdk::class.java }.isSuccess &&
                AdRouter.isEnabled() &&
                unit.appId.isNotBlank() &&
                unit.rewardedId.isNotBlank()
            if (readyUnit) {
                return Result.success(ResolvedAndroidAdRoute(adapter, unit.rewardedId))
            }
            failures += missingConfigMessage(provider, unit, "rewarded")
        }
        return Result.failure(IllegalStateException(failures.ifEmpty { listOf("No rewarded ad provider is available") }.joinToString("; ")))
    }

    /**
     * Checks appId first, so a blank appId hides a blank unit id. The kind only changes the
     * wording of the unit-id message.
     */
    private fun missingConfigMessage(
        provider: AdProvider,
        unit: AdUnitConfig,
        kind: String,
    ): String = when {
        unit.appId.isBlank() -> "$provider appId is missing"
        kind == "rewarded" && unit.rewardedId.isBlank() -> "$provider rewarded ad unit id is missing"
        else -> "$provider $kind ad unit id is missing"
    }
}
