/*
 * Exercises ProfileViewModel against a DataGraph and a Ktor client, checking that nickname,
 * avatar, VIP purchase and badge actions reach both the server and the view model's page state.
 * Each test logs in through the graph first and then builds the view model with viewModel(), which
 * keeps pageData collected. answer() turns a callback-style action into a value: it captures the
 * callback's (ok, message) pair and polls for it with awaitMain. awaitMain idles the Robolectric
 * main looper between reads. The graph is closed after every test.
 */
package braneno.app.ui.feature_profile

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import braneno.ads.app.platform.AndroidPaymentGateway
import braneno.ads.app.platform.AndroidPushRegistrationCoordinator
import braneno.app.data.remote.api.KtorAchievementApi
import braneno.app.data.remote.api.KtorAuthApi
import braneno.app.data.remote.api.KtorPaymentApi
import braneno.app.data.remote.api.KtorUserSyncApi
import app.remote.dto.ProgressPushRequest
import app.remote.dto.UserProgressPushDto
import braneno.app.domain.usecase.AppSessionStateResolver
import braneno.app.domain.usecase.MembershipPurchaseUseCase
import braneno.app.ui.common.VipPlan
import braneno.fu.app.data.remote.http.ApiBaseUrlProvider
import braneno.fu.app.data.remote.http.AuthTokenProvider
import braneno.fu.app.data.repository.impl.DataGraph
import braneno.fu.app.domain.config.RuntimeConfigStore
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileViewModelTest {
    /**
     * The one DataGraph of this test instance; its tokens, appState, kv and DAOs feed the view
     * model and the direct API checks alike, so both act as the same logged-in user.
     */
    private val g = DataGraph()
    /**
     * expectSuccess = false makes non-2xx responses come back as responses instead of thrown
     * exceptions; the Json setup ignores unknown keys and parses leniently.
     */
    private val client = HttpClient(OkHttp) {
        expectSuccess = false
        install(ContentNegotiation) { json(Json { encodeDefaults = true; explicitNulls = false; ignoreUnknownKeys = true; isLenient = true }) }
        defaultRequest {
            // The base URL is read once, when the client is built, from a fresh
            // RuntimeConfigStore.
            url(ApiBaseUrlProvider(RuntimeConfigStore()).getBaseUrl())
            contentType(ContentType.Application.Json)
        }
    }
    /**
     * Shares the graph's tokens, so getUserProfile reads the logged-in user's server record apart
     * from anything the view model caches.
     */
    private val authApi = KtorAuthApi(client, AuthTokenProvider(g.tokens))

    @After
    fun stop() = g.close()

    /**
     * Tries up to 500 rounds. Each round idles the main looper, so work the view model posted
     * there runs, and then reads. It returns on the first value that done accepts, and otherwise
     * sleeps 10 ms. That gives about 5 s of sleeping before the timeout error.
     */
    private fun <T> awaitMain(read: () -> T, done: (T) -> Boolean): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = read()
            if (done(value)) return value
            Thread.sleep(10)
        }
        error("timed out")
    }

    /**
     * A collector is started on pageData in the view model's own scope, so the flow has a
     * subscriber while the tests read pageData.value.
     */
    private fun viewModel(): ProfileViewModel {
        val auth = AuthTokenProvider(g.tokens)
        return ProfileViewModel(
            g.appState, g.words.receivedMessageDao(), g.words.userProfileDao(), g.words.userWordProgressDao(), g.authRepository,
            AppSessionStateResolver(g.appState, g.kv), g.syncManager,
            MembershipPurchaseUseCase(g.appState, AndroidPaymentGateway(), KtorPaymentApi(client, auth), g.authRepository, g.hydrator),
            KtorAchievementApi(client, auth), g.words.userBadgeDao(), AndroidPushRegistrationCoordinator(g.app, authApi, g.kv),
        ).also { vm -> vm.viewModelScope.launch { vm.pageData.collect {} } }
    }

    /**
     * The callback stores ok and message as a pair, and awaitMain waits until that pair is no
     * longer null; the !! only narrows the nullable type.
     */
    private fun answer(call: ((Boolean, String) -> Unit) -> Unit): Pair<Boolean, String> {
        var result: Pair<Boolean, String>? = null
        call { ok, message -> result = ok to message }
        return awaitMain({ result }, { it != null })!!
    }

    @Test
    fun nicknameAndAvatarReachTheServerAndThePage() {
        runBlocking { g.login() }
        val viewModel = viewModel()

        // The nickname is checked three ways: the callback's ok flag, the server profile and the
        // page state.
        assertTrue(answer { viewModel.updateNickname("小明同学", it) }.first)
        assertEquals("小明同学", runBlocking { authApi.getUserProfile().data?.nickname })
        awaitMain({ viewModel.pageData.value.nickname }, { it == "小明同学" })

        val png = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 1, 2, 3, 4)
        // Both the flag and the exact message must match; afterwards only the presence of a server
        // URL is checked, not the stored bytes.
        assertEquals(true to "头像已更新", answer { viewModel.uploadAvatar("avatar.png", "image/png", png, it) })
        val serverAvatar = runBlocking { authApi.getUserProfile().data?.avatarUrl }.orEmpty()
        // The URL itself is the failure message, so a wrong path shows up in the report.
        assertTrue(serverAvatar, serverAvatar.contains("avatars/"))
        awaitMain({ viewModel.pageData.value.avatarUrl.orEmpty() }, { it.isNotBlank() })
    }

    @Test
    fun purchaseEndsUnpaidAndLeavesTheUserWithoutVip() {
        runBlocking { g.login() }
        val viewModel = viewModel()
        // assertFalse uses the returned message as its failure text, so an unexpected success
        // prints what the view model said.
        val (ok, message) = answer { viewModel.purchaseVip(VipPlan("monthly", "月度会员", "19", "29", null, false), it) }
        assertFalse(message, ok)
        assertFalse(viewModel.pageData.value.isVip)
        // The `?: true` makes a missing profile or a null isVip fail the assertion instead of
        // passing it.
        assertFalse(runBlocking { authApi.getUserProfile().data?.isVip } ?: true)
    }

    @Test
    fun badgesEarnedByPushedProgressReachThePage() {
        runBlocking {
            g.login()
            val learned = UserProgressPushDto(wordId = 1, learnedAt = System.currentTimeMillis())
            // One learned record for word 1 in CET4 is pushed before the view model exists, so
            // badge state is already on the server.
            KtorUserSyncApi(client, AuthTokenProvider(g.tokens)).pushUserProgress(ProgressPushRequest("CET4", records = listOf(learned)))
        }
        // A second collector, this one on badges, so badges.value follows what refreshBadges
        // loads.
        val viewModel = viewModel().also { vm -> vm.viewModelScope.launch { vm.badges.collect {} } }
        viewModel.refreshBadges()
        // The test waits for a non-empty list and then requires exactly one badge name.
        assertEquals(listOf("初次学习"), awaitMain({ viewModel.badges.value.map { it.badgeName } }, { it.isNotEmpty() }))
    }
}
