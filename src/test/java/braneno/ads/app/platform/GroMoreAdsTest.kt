/*
 * Runs the GroMore ad gateway against a Robolectric activity, a key-value manager supplied by
 * Koin, a tracked foreground activity and a started process lifecycle. Each test launches the
 * gateway call on the main dispatcher and idles the main looper until the call completes. It then
 * checks the result and the events replayed by the gateway's event flow. The cases are a cold
 * splash that shows and then dismisses, a rewarded ad that earns its reward, and no load at all
 * once the user id is cleared.
 */
package braneno.ads.app.platform

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import braneno.fu.app.data.local.keyvalue.MmkvStore
import braneno.fu.app.data.local.keyvalue.SecureKvStore
import braneno.fu.app.data.local.keyvalue.SettingsFactory
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import foreground.ActivityTracker
import java.lang.ref.WeakReference
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Robolectric reports armeabi-v7a (android-all's build.prop) on any host, so the SDK's ABI rule passes.
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroMoreAdsTest {
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The settings module's key-value manager (ConnectionAction 18, still out of the build).
        SettingsFactory(activity.applicationContext)
        startKoin { modules(module { single { SharedAppKVManager(MmkvStore("braneno_app_kv"), SecureKvStore("braneno_app_kv")) } }) }
        // The same user id is passed to showRewardedAd below; clearing it in the last test is what
        // blocks loading.
        GlobalContext.get().get<SharedAppKVManager>().userId = "u1"
        // Points the tracker at the test activity, and the process lifecycle is moved to STARTED,
        // so the app reads as being in the foreground.
        ActivityTracker.weakContext = WeakReference(activity)
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
    }

    @After
    fun tearDown() {
        // Stops the global Koin started in setUp so the next test can start it again, since
        // startKoin fails while a context is running.
        stopKoin()
    }

    /**
     * Idles the main looper in 100 ms steps, up to 50 times (5 s of looper time), until the
     * deferred completes; getCompleted throws if it still has not.
     */
    private fun <T> Deferred<T>.idleUntilDone(): T {
        repeat(50) { if (!isCompleted) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        return getCompleted()
    }

    @Test
    fun coldSplashShowsTheAdAndClosesSoTheLaunchGoesOn() {
        val gateway = AndroidAdGateway(activity)
        // Load and show run in one coroutine on the main dispatcher, which Robolectric runs on the
        // paused main looper, so only idleUntilDone moves it forward.
        val shown = CoroutineScope(Dispatchers.Main).async {
            gateway.loadSplashAd(SplashAdScene.ColdStart).getOrThrow()
            gateway.showSplashAd(SplashAdScene.ColdStart)
        }.idleUntilDone()
        assertTrue(shown.toString(), shown.isSuccess)
        val decor = activity.window.decorView as ViewGroup
        // The splash is added on top of the decor view: its last child holds a TextView as its
        // first child.
        assertEquals("AD", ((decor.getChildAt(decor.childCount - 1) as ViewGroup).getChildAt(0) as TextView).text)
        // Four more seconds of looper time let the splash close by itself, which adds the
        // dismissed event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(listOf(LoadedAdEvent::class, ShownAdEvent::class, DismissedEvent::class), gateway.events.replayCache.map { it::class })
        // Each of the three events must be tagged with the cold start placement.
        assertTrue(gateway.events.replayCache.all { it.placement == "launch_cold_start" })
    }

    @Test
    fun rewardedAdReportsItsRewardForTheTrimmedSlot() {
        val gateway = AndroidAdGateway(activity)
        // The slot is passed with spaces around it, and the result's placement must come back
        // trimmed.
        val result = CoroutineScope(Dispatchers.Main).async { gateway.showRewardedAd(" energy_refill ", "u1") }.idleUntilDone()
        assertEquals("energy_refill", result.getOrThrow().placement)
        // Two seconds of looper time let the rewarded ad finish, so the reward and the dismissal
        // are in the replay cache.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // single() fails if the reward was reported zero times or more than once.
        val reward = gateway.events.replayCache.filterIsInstance<RewardEarnedEvent>().single()
        // The reward carries the rewarded unit id from the manifest, the same one the routing
        // config test reads.
        assertEquals("test_rewarded", reward.adInfo.adUnitId)
        assertTrue(gateway.events.replayCache.last() is DismissedEvent)
    }

    @Test
    fun withoutConsentOrSignInNoAdLoads() {
        // With no user id, the load must fail with the generic unavailable message before any
        // event is emitted.
        GlobalContext.get().get<SharedAppKVManager>().userId = null
        val gateway = AndroidAdGateway(activity)
        val result = CoroutineScope(Dispatchers.Main).async { gateway.loadSplashAd(SplashAdScene.ColdStart) }.idleUntilDone()
        assertEquals("广告暂不可用，请稍后再试", result.exceptionOrNull()?.message)
        assertTrue(gateway.events.replayCache.isEmpty())
    }
}
