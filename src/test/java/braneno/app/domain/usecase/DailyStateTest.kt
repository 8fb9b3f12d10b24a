/*
 * Works on the app's Koin-wired AppGraph, which brings its own server, so state is checked as the
 * real use cases leave it. The first test starts from an old, finished day and rolls over. It
 * checks the new plan's counts, then checks that a study session stored for the current day is
 * still found after another refresh. The second test checks that two foreground events right after
 * a successful sync leave no unique sync work queued.
 */
package braneno.app.domain.usecase

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.common.ProgressRepository
import app.utils.AppGraph
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.fu.app.data.local.keyvalue.SharedStudySessionState
import braneno.fu.app.data.local.keyvalue.SharedWordPositionStore
import braneno.fu.app.data.state.AppStateHolder
import coil3.network.g
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Day state the app's own flow writes and reads back, over its Koin graph: the rolled-over plan and the last sync time. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DailyStateTest {
    private val graph = AppGraph()
    private val server = graph.server
    private val koin = graph.koin

    @After
    fun tearDown() = graph.close()

    @Test
    fun aNewDaysPlanReachesTheDailyPlanStateAndItsSessionsSurviveTheNextRefresh() = runBlocking {
        // This runBlocking sits inside the outer one and blocks the same thread until login
        // returns the user id.
        val userId = runBlocking { graph.login() }
        val kv = koin.get<SharedAppKVManager>()
        val appState = koin.get<AppStateHolder>()
        // An earlier day's finished plan, as onboarding left it.
        koin.get<SharedWordPositionStore>().setLastStudyDate(20200101)
        appState.dailyPlanHolder.update { it.copy(learnedCountCore = 30, totalCountCore = 30, dayKey = 20200101) }
        val rollover = koin.get<DailyPlanRolloverUseCase>()

        rollover.refreshForToday(userId, "CET4", true)
        val plan = appState.dailyPlanHolder.state.value
        // After rollover the day key equals g.M()'s result, the core total equals the number of
        // stored study items for that key, and the learned count starts again at 0.
        assertEquals(g.M(), plan.dayKey)
        assertEquals(koin.get<ProgressRepository>().loadStudyItems(g.M(), userId, "CET4").size, plan.totalCountCore)
        assertEquals(0, plan.learnedCountCore)

        // A study session for the current day is stored before the second refresh, which must not
        // remove it.
        kv.putStudySession(SharedStudySessionState(userId, "CET4", g.M(), "study", 0, 5, 2, true))
        rollover.refreshForToday(userId, "CET4", true)
        assertNotNull(kv.findActiveStudySession(userId, "CET4", g.M(), "study"))
    }

    @Test
    fun aForegroundRightAfterAPullQueuesNoOtherPull() = runBlocking {
        val userId = runBlocking { graph.login() }
        koin.get<SharedAppKVManager>().currentBookId = "CET4"
        // syncOnce must succeed, so the foreground calls below come right after a completed pull.
        assertTrue(koin.get<UserProgressSyncManager>().syncOnce(userId, "CET4", true, "startup"))

        val lifecycle = koin.get<AppLifecycleCoordinator>()
        lifecycle.onForeground()
        lifecycle.onForeground()
        // Idling the main looper runs whatever the foreground calls posted before WorkManager is
        // queried.
        shadowOf(Looper.getMainLooper()).idle()
        val work = WorkManager.getInstance(ApplicationProvider.getApplicationContext()).getWorkInfosForUniqueWork("user_progress_sync_once").get()
        // An empty list means neither foreground call enqueued unique work under that name.
        assertEquals(emptyList<Any>(), work)
    }
}
