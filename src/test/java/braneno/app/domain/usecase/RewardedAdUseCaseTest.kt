/*
 * Runs a rewarded-ad energy grant through RewardedAdUseCase with a real activity, the Android ad
 * gateway and the data graph's auth repository, then reads energy back from the server. setUp
 * works in this order: it builds the activity, puts the graph's key-value manager into Koin and
 * logs in. It then points the tracker at the activity, marks the process lifecycle as started and
 * builds the use case.
 */
package braneno.app.domain.usecase

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.common.AuthSuccess
import braneno.ads.app.platform.AndroidAdGateway
import braneno.fu.app.data.repository.impl.DataGraph
import braneno.fu.app.domain.config.RuntimeConfigStore
import foreground.ActivityTracker
import java.lang.ref.WeakReference
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Energy from a rewarded ad: the server's session, the GroMore rewarded ad stand-in, then the server's claim. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RewardedAdUseCaseTest {
    private lateinit var graph: DataGraph
    private lateinit var useCase: RewardedAdUseCase
    /**
     * One config per test instance; the second test switches ads off in it before calling the use
     * case.
     */
    private val config = RuntimeConfigStore()

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        graph = DataGraph()
        // stopKoin in tearDown clears this global container, because starting Koin again while it
        // is running would throw.
        startKoin { modules(module { single { graph.kv } }) }
        runBlocking { graph.login() }
        // The tracker reference and the process lifecycle state are process-wide, and tearDown
        // does not reset either.
        ActivityTracker.weakContext = WeakReference(activity)
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
        useCase = RewardedAdUseCase(AndroidAdGateway(activity), graph.authRepository, config)
    }

    @After
    fun tearDown() {
        stopKoin()
        graph.close()
    }

    private fun reward(): EnergyGrantResult {
        // Runs on the main dispatcher; the argument is passed with spaces around it.
        val result = CoroutineScope(Dispatchers.Main).async { useCase.rewardEnergy(" energy_refill ") }
        // Main-thread work runs only when the looper is idled, so it is advanced 100 ms at a time
        // for at most 300 rounds, about 30 s of looper time. Short real sleeps give other threads
        // time to finish.
        repeat(300) { if (!result.isCompleted) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(5) } }
        // getCompleted throws if the deferred is still running after those rounds, which fails the
        // test.
        return result.getCompleted()
    }

    /**
     * Energy comes from a fresh profile sync, so it reflects the server rather than local state;
     * the cast fails if the sync did not succeed.
     */
    private fun energyAtServer(): Int = runBlocking { (graph.authRepository.syncUserProfile() as AuthSuccess).data.energyCount }

    @Test
    fun watchedAdIsClaimedAtTheServer() {
        val before = energyAtServer()
        // Expects a grant of 5, with currentEnergy equal to the server's value before the call
        // plus 5, and the server agreeing afterwards.
        assertEquals(EnergyGrantSuccess(grantedEnergy = 5, currentEnergy = before + 5), reward())
        assertEquals(before + 5, energyAtServer())
    }

    @Test
    fun adsSwitchedOffByConfigAskTheServerForNothing() {
        config.update(config.configFlow.value.copy(rewardedAdEnabled = false))
        val before = energyAtServer()
        // With rewardedAdEnabled false the use case returns this fixed failure text, and the
        // server's energy must stay unchanged.
        assertEquals(FailedState("广告功能暂未开放，请稍后再试"), reward())
        assertEquals(before, energyAtServer())
    }
}
