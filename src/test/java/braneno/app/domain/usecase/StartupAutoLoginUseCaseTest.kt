/*
 * Builds StartupAutoLoginUseCase from the parts of one DataGraph and checks where startup goes.
 * With no stored session it goes to LOGIN. Once a user is logged in and has a current book it goes
 * to MAIN, with that book and user written into appState.
 */
package braneno.app.domain.usecase

import android.app.Application
import app.model.AdResult
import braneno.fu.app.data.local.keyvalue.OnboardingStatusChecker
import braneno.fu.app.data.repository.impl.DataGraph
import braneno.fu.app.data.repository.impl.WordStartupPreloader
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartupAutoLoginUseCaseTest {
    private val graph = DataGraph()
    /**
     * Every part comes from the same graph, so the use case sees the login and the book set later
     * in the test.
     */
    private val autoLogin = with(graph) {
        StartupAutoLoginUseCase(
            authRepository, OnboardingStatusChecker(kv), coordinator, words.appStateSnapshotDao(), words.userProfileDao(),
            appState, rollover, WordStartupPreloader(progressRepository, planManager, scope), scheduler, syncManager,
            hydrator, kv, scope,
        )
    }

    @After
    fun close() = graph.close()

    @Test
    fun aStoredSessionWithABookStartsOnTheMainScreenAndNoneStartsAtLogin() = runBlocking {
        // Runs before any login, so no session is stored yet.
        assertEquals(AdResult.LOGIN, autoLogin())

        val userId = graph.login()
        // After login the current book is set to CET4 through the auth repository before the use
        // case runs again.
        graph.authRepository.syncCurrentBook("CET4")
        assertEquals(AdResult.MAIN, autoLogin())
        assertEquals("CET4", graph.appState.bookHolder.state.value.bookId)
        assertEquals(userId, graph.appState.userId.value)
    }
}
