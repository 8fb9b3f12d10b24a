/*
 * Serves rewarded and splash ad requests by asking AndroidAdRouter for a provider route and
 * passing the request to that route's adapter. Each of the four methods first checks consent and
 * fails with an IllegalStateException when it is not given. It then fails with the router's error
 * when no provider is ready. Adapters get the shared eventBus to emit into, and collectors read
 * those events through events.
 */
package braneno.ads.app.platform

import android.content.Context
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.koin.core.context.GlobalContext
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager

class AndroidAdGateway(context: Context) : AdGateway {
    private val router = AndroidAdRouter(context)
    // Event stream handed to the ad adapters
    private val eventBus = MutableSharedFlow<PlatformListener>(replay = 16, extraBufferCapacity = 5)
    override val events: SharedFlow<PlatformListener> = eventBus.asSharedFlow()

    override suspend fun showRewardedAd(
        slot: String,
        userId: String,
    ): Result<RewardedAdResult> {
        if (!isAdsEnabled()) return Result.failure(IllegalStateException("广告暂不可用，请稍后再试"))
        // The router's failure, which joins the reason for each skipped provider, is returned
        // unchanged through a non-local return.
        val route = router.findRewardedAd().getOrElse { return Result.failure(it) }
        return (route.adapter as GroMoreRealAdProviderAdapter).showRewardedAd(slot.trim(), route.unitId, userId.trim(), eventBus)
    }

    override suspend fun loadRewardedAd(
        slot: String,
        userId: String,
    ): Result<Unit> {
        if (!isAdsEnabled()) return Result.failure(IllegalStateException("广告暂不可用，请稍后再试"))
        val route = router.findRewardedAd().getOrElse { return Result.failure(it) }
        return (route.adapter as GroMoreRealAdProviderAdapter).loadRewardedAd(slot.trim(), route.unitId, userId.trim(), eventBus)
    }

    override suspend fun loadSplashAd(scene: SplashAdScene): Result<Unit> {
        if (!isAdsEnabled()) return Result.failure(IllegalStateException("广告暂不可用，请稍后再试"))
        val route = router.findSplashAd(scene).getOrElse { return Result.failure(it) }
        return (route.adapter as GroMoreRealAdProviderAdapter).loadSplashAd(scene, scene.placement, route.unitId, eventBus)
    }

    override suspend fun showSplashAd(scene: SplashAdScene): Result<Unit> {
        if (!isAdsEnabled()) return Result.failure(IllegalStateException("广告暂不可用，请稍后再试"))
        val route = router.findSplashAd(scene).getOrElse { return Result.failure(it) }
        return (route.adapter as GroMoreRealAdProviderAdapter).showSplashAd(scene, scene.placement, route.unitId, eventBus)
    }

    private companion object {
        /**
         * Reads consent from the key-value manager resolved from the Koin root scope. Any
         * exception during that lookup or call gives false, so ads count as disabled instead of
         * the error propagating.
         */
        fun isAdsEnabled(): Boolean = runCatching {
            GlobalContext.get().scopeRegistry.rootScope.get<SharedAppKVManager>().isSignedInOrConsented()
        }.getOrDefault(false)
    }
}
