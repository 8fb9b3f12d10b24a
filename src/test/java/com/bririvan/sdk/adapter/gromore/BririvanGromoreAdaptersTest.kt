/*
 * Drives the bririvan SDK's mediation adapters as the mediation layer does. Each test starts after
 * initializeADN has run, loads through an adapter with a client-bidding config, and checks the
 * ordered events the adapter recorded, its readiness or the served material. The SDK answers on
 * its own threads and posts to the main looper, so idleUntil alternates short sleeps with draining
 * that looper. One test swaps the global target options and restores them afterwards. Three tests
 * run the same reentrant-load check against the feed, banner and interstitial cache pools.
 */
package com.bririvan.sdk.adapter.gromore

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.bririvan.sdk.ad.model.ChannelAdState
import com.bririvan.sdk.adload.AdChannelManager
import com.bririvan.sdk.adload.BannerAdLoader
import com.bririvan.sdk.adload.FeedAdLoader
import com.bririvan.sdk.adload.InterstitialCacheLoader
import com.bririvan.sdk.ads.R
import com.bririvan.sdk.ads.ui.RewardVideoPlayActivity
import com.bririvan.sdk.click.AdConfigResolver
import com.bririvan.sdk.common.config.DMAdConfig
import com.bririvan.sdk.common.proto.Config.NewTargetOption
import com.bririvan.sdk.config.AdConfig
import com.bririvan.sdk.platform.DMAdSdk
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The bririvan SDK's GroMore adapters driven as GroMore drives custom adapters, over the SDK's own channel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BririvanGromoreAdaptersTest {
    /**
     * A getter, so each use reads the application that Robolectric set up for the current test.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Shared by every adapter load here; the third argument selects client bidding.
     */
    private val bidding = MediationCustomServiceConfig("dm-slot", "bririvan", MediationCustomServiceConfig.CLIENT_BIDDING)

    /** The SDK loads on its own threads and posts to the main looper. */
    private fun idleUntil(done: () -> Boolean) {
        // Polls every 10 ms for up to 10 seconds of wall time and drains the main looper each
        // round so posted callbacks run. It fails with "timed out" if the condition is still
        // false.
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        assertTrue("timed out", done())
    }

    @Before
    fun initThroughGroMore() {
        // Runs before every test, so each test starts with the SDK initialised through the
        // adapter's own init entry point.
        GMInitManager().initializeADN(context, MediationCustomInitConfig("app", "key"), null)
    }

    @Test
    fun initStartsTheSdkWithItsChannels() {
        assertTrue(DMAdSdk.getInstance().isInitSuccess)
        assertEquals(listOf("domob", "baidu", "ks", "gdt"), AdChannelManager.channels.map { it.name() })
    }

    @Test
    fun rewardVideoLoadsWithItsBidThenShowsCompletesRewardsAndCloses() {
        val adapter = GMRewardVideoAd()
        adapter.startLoad(context, AdSlot.Builder().setUserID("u1").build(), bidding)
        idleUntil { "video cached" in adapter.events }
        assertEquals(listOf("load success price=100.0", "video cached"), adapter.events)
        assertEquals(MediationConstant.AdIsReadyStatus.AD_IS_READY, adapter.isReadyCondition())

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        adapter.showAd(host)
        ShadowLooper.idleMainLooper()
        // Robolectric records the started activity but does not launch it, so the reward page is
        // built here from that recorded intent.
        val page = Robolectric.buildActivity(RewardVideoPlayActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Advances the main looper's clock by two seconds before the page is finished; the
        // expected events place complete and reward before closed.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        page.finish()
        // drop(2) skips the two load events checked above.
        assertEquals(listOf("show", "complete", "reward verify=true amount=0.0 name=null", "closed"), adapter.events.drop(2))
    }

    @Test
    fun interstitialRendersItsImageThenShowsAndReportsClickAndClose() {
        val adapter = GMInteractionAd()
        adapter.startLoad(context, AdSlot.Builder().build(), bidding)
        // Stops on either a load or an error, so a failed load reaches the events assertion rather
        // than the timeout.
        idleUntil { adapter.isLoaded || adapter.error != null }
        assertEquals(listOf("load success price=100.0"), adapter.events)

        adapter.showAd(Robolectric.buildActivity(Activity::class.java).setup().get())
        ShadowLooper.idleMainLooper()
        // The interstitial is shown as a dialog, found through Robolectric's record of the latest
        // one.
        val dialog = ShadowDialog.getLatestDialog()
        val ad = dialog.findViewById<View>(R.id.dm_ads_interaction_layout)!!
        val time = SystemClock.uptimeMillis()
        // A raw down-up pair 50 ms apart goes through the ad layout's touch handling, not only its
        // click listener.
        ad.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        ad.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        dialog.findViewById<View>(R.id.dm_ads_interaction_close)!!.performClick()
        ShadowLooper.idleMainLooper()
        // drop(1) skips the load event.
        assertEquals(listOf("show", "click", "closed"), adapter.events.drop(1))
    }

    @Test
    fun feedLoadsASelfRenderedAdWithItsMaterialAndBid() {
        // Turning express rendering off asks for a self-rendered ad, whose fields can be read
        // directly.
        val loader = GMFeedNativeLoader().apply { setExpressRender(false) }
        loader.startLoad(context, AdSlot.Builder().build(), bidding)
        idleUntil { loader.ads.isNotEmpty() || loader.error != null }
        val ad = loader.ads.single()
        assertEquals(listOf("AD", "A plain ad", "AD"), listOf(ad.title, ad.description, ad.source))
        assertEquals(3, ad.adImageMode)
        assertEquals(1, ad.imageList.size)
        assertEquals(3, ad.interactionType)
        // The delta is zero, so the bid must be exactly 100.0.
        assertEquals(100.0, ad.biddingPrice, 0.0)
    }

    @Test
    fun aSlotOptionWithoutDspIdsAppliesToEveryDsp() {
        // newTargetOptions is global, so the old value is saved and restored in finally for later
        // tests.
        val saved = AdConfig.newTargetOptions
        // The option names only the slot and sets no DSP IDs. Both checks below pass 7 and 20005,
        // in swapped positions, and the option must still apply.
        AdConfig.newTargetOptions = listOf(NewTargetOption.newBuilder().setOpen(true).setAdSlotId("dm-slot").setClickReduceValue(10000).setAppEvokeOptimization(1).build())
        try {
            assertFalse(AdConfigResolver.shouldSkipClick("dm-slot", 7, 20005, "test->"))
            assertTrue(AdConfigResolver.resolveTargetConfig(20005, 7, "dm-slot", "test->").isDpOptimizeSwitch)
        } finally {
            AdConfig.newTargetOptions = saved
        }
    }

    /**
     * Puts two valid ads for slot into pool, then loads through load, the caller asking for its next
     * ad as soon as one arrives: each load gets the next cached ad, and both leave the pool.
     */
    private fun assertReentrantLoadGetsTheNextCachedAd(
        pool: MutableList<ChannelAdState>,
        slot: String,
        load: (DMAdConfig, DMLoadTemplateAdListener) -> Unit,
    ) {
        val ads = List(2) {
            // Each ad is a dynamic proxy with identity equals and hashCode, so the two are
            // distinct and removal by equality finds the exact entry. getBidPrice returns 0, and
            // every other call returns null.
            java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DMTemplateAd::class.java)) { proxy, method, args ->
                when (method.name) { "equals" -> proxy === args[0]; "hashCode" -> System.identityHashCode(proxy); "getBidPrice" -> 0L; else -> null }
            } as DMTemplateAd
        }
        // Both entries are tagged with the slot, and refreshExpire marks each one fresh.
        ads.forEach { ad -> pool.add(ChannelAdState(null, ad, null).apply { setAdPosId(slot); refreshExpire() }) }
        val config = DMAdConfig().setCodeId(slot)
        val served = mutableListOf<DMTemplateAd>()
        // The listener asks for another ad inside its first onSuccess, so the second load starts
        // while the first ad is still being served.
        load(config, object : DMLoadTemplateAdListener {
            override fun onSuccess(templateAd: DMTemplateAd) {
                served += templateAd
                if (served.size == 1) load(config, this)
            }
            override fun onFailed(errorCode: Int, errorMsg: String) {}
        })
        // No looper idling follows the call, so both ads must arrive before load returns, in pool
        // order and each once.
        assertTrue(served.size == 2 && served[0] === ads[0] && served[1] === ads[1])
        // Every entry served for the slot must have left the pool.
        assertTrue(pool.none { it.adPosId == slot })
    }

    @Test
    fun aFeedLoadStartedWhileACachedAdIsServedGetsTheNextCachedAd() =
        assertReentrantLoadGetsTheNextCachedAd(FeedAdLoader.cachePool, "cached-feed") { config, listener ->
            FeedAdLoader().loadFromCache(context, config, emptyList(), listener)
        }

    @Test
    fun aBannerLoadStartedWhileACachedAdIsServedGetsTheNextCachedAd() =
        assertReentrantLoadGetsTheNextCachedAd(BannerAdLoader.adCache, "cached-banner") { config, listener ->
            BannerAdLoader().loadFromCache(context, config, emptyList(), listener)
        }

    @Test
    fun anInterstitialLoadStartedWhileACachedAdIsServedGetsTheNextCachedAd() =
        assertReentrantLoadGetsTheNextCachedAd(InterstitialCacheLoader.cachePool, "cached-interstitial") { config, listener ->
            InterstitialCacheLoader().getCachedOrLoad(context, config, emptyList(), listener)
        }
}
