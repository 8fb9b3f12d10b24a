package braneno.app.ui.main

import app.model.AdResult
import app.model.DefaultTask
import braneno.fu.app.data.state.AppStateHolder
import java.util.concurrent.TimeUnit
import kotlinx.datetime.Clock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import androidx.startup.InitializationProvider
import db.AdLogger
import org.koin.core.context.stopKoin
import org.robolectric.shadows.ShadowLooper
import stubs.keystore.FakeAndroidKeyStore
import stubs.server.StubServer

/** The launch's ad gate: the splash holds its minimum, the target state waits for the ad, warm-start ads keep their cooldown. */
@RunWith(RobolectricTestRunner::class)
class SplashGateTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        FakeAndroidKeyStore.install()
        server = StubServer.start()
        System.setProperty("braneno.api.baseUrl", server.baseUrl)
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    @After
    fun tearDown() {
        stopKoin()
        AdLogger.koinStarted = false
        System.clearProperty("braneno.api.baseUrl")
        server.stop()
    }

    // The looper's clock moves with real time, so the config request gets its real time too.
    private fun idle(millis: Long) = repeat((millis / 20).toInt()) {
        // Runs millis / 20 rounds; idle(500) is 25 rounds of a 20 ms sleep and a 20 ms idle.
        Thread.sleep(20)
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
    }

    @Test
    fun splashHoldsItsMinimumThenTheAdGateAppliesTheTarget() {
        val model = GlobalContext.get().get<MainViewModel>()
        val appState = GlobalContext.get().get<AppStateHolder>()
        // The splash holds its 800 ms minimum.
        idle(500)
        // At 500 ms the state is still the initial one.
        assertEquals(DefaultTask, appState.state.value)
        // 10 s covers config, the minimum and the gate. With no stored session the target is
        // login.
        idle(10_000)
        assertEquals(AdResult.LOGIN, appState.state.value)
        // No ad job remains once the gate has applied the target.
        assertEquals(null, model.pendingAdJob)
        // The gate is over: a second completion changes nothing.
        model.completeAdGate()
        idle(500)
        assertEquals(AdResult.LOGIN, appState.state.value)
    }

    @Test
    fun warmStartAdWithinTwoMinutesOfTheLastIsDropped() {
        val model = GlobalContext.get().get<MainViewModel>()
        // The launch runs out first.
        idle(10_000)
        val now = Clock.System.now().toEpochMilliseconds()
        // 90,000 ms ago is inside the two-minute cooldown of 120,000 ms, so the pending ad is
        // dropped. The pending time resets to 0 and the last-shown time is kept.
        model.lastAdShownTime = now - 90_000
        model.pendingWarmStartTime = now
        model.tryShowPendingWarmStartAd()
        assertEquals(0L, model.pendingWarmStartTime)
        assertEquals(now - 90_000, model.lastAdShownTime)
    }
}
