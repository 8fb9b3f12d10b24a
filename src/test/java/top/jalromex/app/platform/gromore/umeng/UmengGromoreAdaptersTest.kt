/*
 * Exercises the Umeng adapters for GroMore mediation under Robolectric. Each test initializes the
 * ADN, calls startLoad and idles the main looper so queued callbacks run. It then checks isLoaded,
 * isReadyCondition or error, and compares the adapter's recorded events list after dropping its
 * first entry. The splash test reaches into private fields to fire the SDK's error callback
 * directly.
 */
package top.jalromex.app.platform.gromore.umeng

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.umeng.union.api.UMUnionApi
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
class UmengGromoreAdaptersTest {
    /**
     * A getter rather than a stored value, so each access returns the application Robolectric
     * provides for the running test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun rewardAdLoadsShowsAndRewardsTheSlotsReward() {
        UmengGromoreInitAdapter().initializeADN(context, MediationCustomInitConfig("app", "key"), null)
        val adapter = UmengGromoreRewardAdapter()
        // The reward name and amount set here should come back in the reward event, with the
        // amount formatted as 2.0.
        val slot = AdSlot.Builder().setCodeId("unit").setRewardName("energy").setRewardAmount(2).build()
        adapter.startLoad(context, slot, MediationCustomServiceConfig("umeng-reward", "umeng", 0))
        ShadowLooper.idleMainLooper()
        assertTrue(adapter.isLoaded)
        assertEquals(MediationConstant.AdIsReadyStatus.AD_IS_READY, adapter.isReadyCondition())

        adapter.showAd(Robolectric.buildActivity(Activity::class.java).setup().get())
        // Advancing the clock two seconds lets delayed show, reward and close callbacks fire
        // before the events are read.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        // Events are expected in order: show, then one verified reward, then closed.
        assertEquals(listOf("show", "reward verify=true amount=2.0 name=energy", "closed"), adapter.events.drop(1))
    }

    @Test
    fun splashThatFailsWhileShownIsDismissed() {
        UmengGromoreInitAdapter().initializeADN(context, MediationCustomInitConfig("app", "key"), null)
        val adapter = UmengGromoreSplashAdapter()
        adapter.startLoad(context, AdSlot.Builder().setCodeId("unit").build(), MediationCustomServiceConfig("umeng-splash", "umeng", 0))
        ShadowLooper.idleMainLooper()
        assertTrue(adapter.isLoaded)

        // Umeng reports a display error through the loaded ad's event listener.
        val ad = adapter.javaClass.getDeclaredField("splashAd").apply { isAccessible = true }.get(adapter)!!
        val listener = ad.javaClass.getDeclaredField("listener").apply { isAccessible = true }.get(ad) as UMUnionApi.SplashAdListener
        listener.onError(-1, "render failed")
        // A failure while shown is expected to produce only a dismiss event.
        assertEquals(listOf("dismiss"), adapter.events.drop(1))
    }

    @Test
    fun emptySlotFailsWithoutReachingUmeng() {
        val adapter = UmengGromoreSplashAdapter()
        // No init and an empty slot id: loading must fail locally with error 10001 and leave the
        // adapter not ready.
        adapter.startLoad(context, AdSlot.Builder().build(), MediationCustomServiceConfig("", "umeng", 0))
        assertEquals("10001 empty umeng splash slot id", adapter.error)
        assertEquals(MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY, adapter.isReadyCondition())
    }
}
