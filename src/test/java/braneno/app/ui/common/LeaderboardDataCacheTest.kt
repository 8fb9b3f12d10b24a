/*
 * Checks LeaderboardDataCache against the stub server with a real logged-in user. getPages must
 * return a weekly page then a monthly page and keep serving them after the server stops. After
 * more progress is pushed, refreshMyRank must patch the cached weekly board and emit an event to
 * listeners. Each test logs in the same way as the auth test and builds its own HttpClient over
 * the shared key-value store it gives the cache.
 */
package braneno.app.ui.common

import android.app.Application
import app.remote.dto.PhoneLoginRequest
import app.remote.dto.SendSmsCodeRequest
import braneno.app.data.remote.api.KtorAchievementApi
import braneno.app.data.remote.api.KtorAuthApi
import braneno.fu.app.data.local.keyvalue.MmkvStore
import braneno.fu.app.data.local.keyvalue.SecureKvStore
import braneno.fu.app.data.local.keyvalue.SettingsFactory
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.fu.app.data.local.keyvalue.TokenManager
import braneno.fu.app.data.remote.http.ApiBaseUrlProvider
import braneno.fu.app.data.remote.http.AuthTokenProvider
import braneno.fu.app.domain.config.RuntimeConfigStore
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import app.remote.dto.ProgressPushRequest
import app.remote.dto.UserProgressPushDto
import braneno.app.data.remote.api.KtorUserSyncApi
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeaderboardDataCacheTest {
    /**
     * Server and base URL property are set per test instance, and stop clears both after each
     * test.
     */
    private val server = StubServer.start().also { System.setProperty("braneno.api.baseUrl", it.baseUrl) }

    @After
    fun stop() {
        System.clearProperty("braneno.api.baseUrl")
        server.stop()
    }

    @Test
    fun pagesComeWeeklyThenMonthlyAndAreServedFromTheDayCacheWhenOffline() = runBlocking {
        SettingsFactory(RuntimeEnvironment.getApplication())
        val kv = SharedAppKVManager(MmkvStore("braneno_app_kv"), SecureKvStore("braneno_app_kv"))
        val tokens = TokenManager(kv)
        val baseUrl = ApiBaseUrlProvider(RuntimeConfigStore())
        val client = HttpClient(OkHttp) {
            expectSuccess = false
            install(ContentNegotiation) { json(Json { encodeDefaults = true; explicitNulls = false; ignoreUnknownKeys = true }) }
            defaultRequest {
                url(baseUrl.getBaseUrl())
                contentType(ContentType.Application.Json)
            }
        }
        val auth = KtorAuthApi(client, AuthTokenProvider(tokens))
        // The code must be requested first so lastSmsCode has one to return.
        auth.sendSmsCode(SendSmsCodeRequest("13800000001"))
        val login = auth.loginByPhone(PhoneLoginRequest("13800000001", server.lastSmsCode("13800000001"), tokens.getDeviceId())).data!!
        tokens.saveTokens(login.accessTokenExpireAt, login.accessToken, login.refreshToken, login.refreshTokenExpireAt, login.userProfile.userId)
        val api = KtorAchievementApi(client, AuthTokenProvider(tokens))

        val pages = LeaderboardDataCache.getPages(kv, api, "review", 10)
        // Pages come in list order, weekly then monthly; period is read with ?. so a null page
        // fails the comparison.
        assertEquals(listOf(LeaderboardPeriod.WEEKLY, LeaderboardPeriod.MONTHLY), pages.map { it?.period })
        // single fails the test unless exactly one weekly entry is marked as the current user.
        val me = pages[0]!!.entries!!.single { it.isCurrentUser }
        assertEquals(login.userProfile.userId, me.id)
        assertEquals(1, pages[0]!!.currentUserRank)

        // Once the server is down, the next call can only succeed from cached data. Every page
        // must be non-null, and the user's entry must equal the one fetched online.
        server.stop()
        val cached = LeaderboardDataCache.getPages(kv, api, "review", 10)
        assertTrue(cached.all { it != null })
        assertEquals(me, cached[0]!!.entries!!.single { it.isCurrentUser })
    }

    @Test
    fun myRankFollowsPushedProgress() = runBlocking {
        SettingsFactory(RuntimeEnvironment.getApplication())
        val kv = SharedAppKVManager(MmkvStore("braneno_app_kv"), SecureKvStore("braneno_app_kv"))
        val tokens = TokenManager(kv)
        val baseUrl = ApiBaseUrlProvider(RuntimeConfigStore())
        val client = HttpClient(OkHttp) {
            expectSuccess = false
            install(ContentNegotiation) { json(Json { encodeDefaults = true; explicitNulls = false; ignoreUnknownKeys = true; isLenient = true }) }
            defaultRequest {
                url(baseUrl.getBaseUrl())
                contentType(ContentType.Application.Json)
            }
        }
        val auth = KtorAuthApi(client, AuthTokenProvider(tokens))
        auth.sendSmsCode(SendSmsCodeRequest("13800000001"))
        val login = auth.loginByPhone(PhoneLoginRequest("13800000001", server.lastSmsCode("13800000001"), tokens.getDeviceId())).data!!
        tokens.saveTokens(login.accessTokenExpireAt, login.accessToken, login.refreshToken, login.refreshTokenExpireAt, login.userProfile.userId)
        kv.currentBookId = "CET4"
        val sync = KtorUserSyncApi(client, AuthTokenProvider(tokens))
        val api = KtorAchievementApi(client, AuthTokenProvider(tokens))
        val now = System.currentTimeMillis()
        // Both records use the current time as learnedAt; the weekly score of 2 below counts them.
        sync.pushUserProgress(ProgressPushRequest("CET4", records = listOf(UserProgressPushDto(wordId = 1, learnedAt = now), UserProgressPushDto(wordId = 2, learnedAt = now))))

        // Destructures the two pages in the same weekly-then-monthly order the first test checks.
        val (weekly, monthly) = LeaderboardDataCache.getPages(kv, api, "study", 8)
        assertEquals(LeaderboardPeriod.WEEKLY, weekly!!.period)
        assertEquals(1, weekly.currentUserRank)
        assertEquals(2, weekly.currentUserScore)
        assertEquals(LeaderboardPeriod.MONTHLY, monthly!!.period)

        // A third learned word: the my-rank refresh patches the cached boards and tells the screen.
        sync.pushUserProgress(ProgressPushRequest("CET4", records = listOf(UserProgressPushDto(wordId = 3, learnedAt = now))))
        // Started UNDISPATCHED so the collector subscribes before refreshMyRank emits; otherwise
        // it might subscribe only after the emission.
        val event = async(start = CoroutineStart.UNDISPATCHED) { LeaderboardDataCache.listenerFlow().first() }
        LeaderboardDataCache.refreshMyRank(kv, api, "study")
        // The event names the study board's weekly period with the values 1 and 3 after the third
        // pushed word.
        assertEquals(LeaderboardRefreshEvent("study", "weekly", 1, 3), event.await())
        // getResponse reads the patched weekly page, whose score must now be 3 without another
        // getPages call.
        assertEquals(3, LeaderboardDataCache.getResponse(kv, api, "study", "weekly", 1)?.currentUserScore)
    }
}
