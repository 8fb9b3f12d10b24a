/*
 * Tests LearningSettingsViewModel on a DataGraph. After login, the daily goals and the auto-master
 * threshold must be stored clamped in the local profile row and must also reach the server. A
 * separate Ktor auth client reads the server profile directly. awaitServer polls that read,
 * because the server copy may be written after the update call returns. With no signed-in user,
 * both updates return false and nothing is stored.
 */
package braneno.app.ui.feature_profile

import android.app.Application
import braneno.app.data.remote.api.KtorAuthApi
import braneno.app.domain.usecase.AppSessionStateResolver
import braneno.app.domain.usecase.UserProfileSyncManager
import braneno.fu.app.data.remote.http.ApiBaseUrlProvider
import braneno.fu.app.data.remote.http.AuthTokenProvider
import braneno.fu.app.data.repository.impl.DataGraph
import braneno.fu.app.domain.config.RuntimeConfigStore
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LearningSettingsViewModelTest {
    /**
     * Provides the app state, key-value store, DAO, coordinator and repositories that the view
     * model uses; it is closed after each test.
     */
    private val g = DataGraph()
    /**
     * Shares g.tokens, so its profile reads go out as the user signed in by g.login().
     */
    private val authApi = KtorAuthApi(
        HttpClient(OkHttp) {
            // Error statuses return as responses instead of throwing.
            expectSuccess = false
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true; explicitNulls = false }) }
            defaultRequest { url(ApiBaseUrlProvider(RuntimeConfigStore()).getBaseUrl()) }
        },
        AuthTokenProvider(g.tokens),
    )
    private val viewModel = LearningSettingsViewModel(
        g.appState, AppSessionStateResolver(g.appState, g.kv), g.words.userProfileDao(), g.kv, g.coordinator,
        UserProfileSyncManager(g.authRepository), g.rollover,
    )

    @After
    fun stop() = g.close()

    /**
     * Polls up to 300 times with 10 ms sleeps, about 3 s in all. The final assertEquals reports
     * the last value read if the expected value never appears.
     */
    private fun <T> awaitServer(read: () -> T, expected: T) {
        repeat(300) { if (read() == expected) return; Thread.sleep(10) }
        assertEquals(expected, read())
    }

    @Test
    fun goalsAndThresholdAreSavedClampedLocallyAndOnTheServer() = runBlocking {
        val userId = g.login()
        assertTrue(viewModel.updateDailyGoals(150, 10))
        assertTrue(viewModel.updateAutoMasterThreshold(3))

        val row = g.words.userProfileDao().getByUserId(userId)!!
        // The saved values are clamped: the new-word goal of 150 is stored as 100, the review goal
        // of 10 as 20, and the threshold of 3 as 5.
        assertEquals(listOf(100, 20, 5), listOf(row.dailyNewWordsGoal, row.dailyReviewWordsGoal, row.autoMarkMasteredThreshold))
        // data?.let yields null when a request fails, so polling simply continues.
        awaitServer({ runBlocking { authApi.getUserProfile().data?.let { listOf(it.dailyNewWordsGoal, it.dailyReviewWordsGoal) } } }, listOf(100, 20))
        awaitServer({ runBlocking { authApi.getUserProfile().data?.autoMarkMasteredThreshold } }, 5)
    }

    @Test
    fun savingWithoutASignedInUserIsRefused() = runBlocking {
        // No g.login() runs in this test, so there is no user id and both updates are refused.
        assertFalse(viewModel.updateDailyGoals(40, 60))
        assertFalse(viewModel.updateAutoMasterThreshold(8))
        assertNull(g.kv.userId)
    }
}
