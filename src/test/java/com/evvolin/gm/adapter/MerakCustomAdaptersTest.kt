/*
 * Drives the Merak mediation adapters over the UBiX SDK and checks the event strings each adapter
 * records. The cases are an express native ad loaded with client bidding and rendered once, a
 * reward video through completion and close, a skip followed by a close, and a load error. Loads
 * run on a pool thread that posts back to the main looper, so the tests poll with idleUntil.
 * shownRewardAd loads and shows a reward ad for the reward tests.
 */
package com.evvolin.gm.adapter

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.evvolin.ssp.open.video.UBiXRewardVideoAdListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MerakCustomAdaptersTest {
    private val context get() = RuntimeEnvironment.getApplication()

    /** The adapters load on a pool thread, which posts the SDK's result to the main looper. */
    private fun idleUntil(done: () -> Boolean) {
        // Polls for at most five seconds and returns without asserting either way; the assertions
        // that follow decide the result.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
    }

    /** Loads a UBiX reward video and shows it until the SDK reports the show. */
    private fun shownRewardAd(): MerakCustomRewardVideoAdapter {
        val adapter = MerakCustomRewardVideoAdapter()
        adapter.startLoad(context, AdSlot.Builder().build(), MediationCustomServiceConfig("ubix-reward", "ubix", 0))
        idleUntil { adapter.isLoaded }
        // showAd is called only after the load has finished.
        adapter.showAd(Robolectric.buildActivity(Activity::class.java).setup().get())
        idleUntil { "show" in adapter.events }
        return adapter
    }

    @Test
    fun expressNativeAdLoadsWithItsBidPriceAndRendersOnce() {
        val adapter = MerakCustomNativeAdapter().apply { setExpressRender(true) }
        adapter.startLoad(context, AdSlot.Builder().build(), MediationCustomServiceConfig("ubix-feed", "ubix", MediationCustomServiceConfig.CLIENT_BIDDING))
        idleUntil { adapter.ads.isNotEmpty() }
        val ad = adapter.ads.single()
        assertTrue(ad.isExpressAd)
        ad.render()
        // render is called once, and exactly one render event followed by one show is expected.
        assertEquals(listOf("render success -1.0x-2.0", "show"), ad.events)
    }

    @Test
    fun rewardAdClosesOnceAfterItsReward() {
        val adapter = shownRewardAd()
        // Advances the main looper's clock by two seconds so the shown video's later callbacks
        // run.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        // The filter drops the load events and "video cached", leaving what happened from the show
        // on; closed must appear once, last.
        assertEquals(listOf("show", "complete", "reward verify=true amount=0.0 name=", "closed"), adapter.events.filter { !it.startsWith("load") && it != "video cached" })
    }

    @Test
    fun rewardAdSkippedThenClosedReportsBoth() {
        val adapter = shownRewardAd()

        // The user skips the video and closes the ad: UBiX reports both through the load's listener.
        val manager = adapter.javaClass.getDeclaredField("rewardVideoManager").apply { isAccessible = true }.get(adapter)!!
        val listener = manager.javaClass.getDeclaredField("listener").apply { isAccessible = true }.get(manager) as UBiXRewardVideoAdListener
        listener.onVideoSkipped()
        listener.onAdClosed()
        assertEquals(listOf("show", "skipped", "closed"), adapter.events.filter { !it.startsWith("load") && it != "video cached" })
    }

    @Test
    fun rewardAdLoadErrorIsReportedAsALoadFailWithItsCodeAndMessage() {
        val adapter = MerakCustomRewardVideoAdapter()
        adapter.startLoad(context, AdSlot.Builder().build(), MediationCustomServiceConfig("", "ubix", 0))
        // The slot ID is empty here; the wait ends at the first recorded event.
        idleUntil { adapter.events.isNotEmpty() }
        // The error holds the code and the message joined by a space.
        assertEquals("4001 empty slot id", adapter.error)
    }
}
