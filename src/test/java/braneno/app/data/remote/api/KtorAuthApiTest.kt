/*
 * Runs phone login end to end against a local stub server. It sends an SMS code, logs in with the
 * code the server recorded, stores the returned tokens in TokenManager, then makes a profile call
 * through the same api. The HttpClient is built by hand here. The server's URL is published as the
 * braneno.api.baseUrl system property before the client takes its base URL from
 * ApiBaseUrlProvider.
 */
package braneno.app.data.remote.api

import android.app.Application
import app.remote.dto.PhoneLoginRequest
import app.remote.dto.SendSmsCodeRequest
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
class KtorAuthApiTest {
    /**
     * Starting the server and setting the property happen in the field initializer, so both are in
     * place before the test body runs; stop undoes both after each test.
     */
    private val server = StubServer.start().also { System.setProperty("braneno.api.baseUrl", it.baseUrl) }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("braneno.api.baseUrl")
    }

    @Test
    fun phoneLoginStoresTokensThatAuthorizeLaterCalls() = runBlocking {
        // Constructed only for its side effects before any store is opened; the instance itself is
        // not kept.
        SettingsFactory(RuntimeEnvironment.getApplication())
        val tokens = TokenManager(SharedAppKVManager(MmkvStore("braneno_app_kv"), SecureKvStore("braneno_app_kv")))
        val baseUrl = ApiBaseUrlProvider(RuntimeConfigStore())
        val client = HttpClient(OkHttp) {
            // With expectSuccess off, Ktor does not throw on error statuses, so they come back as
            // ordinary responses.
            expectSuccess = false
            // Unknown keys and lenient input are accepted, null fields are omitted and default
            // values are written into request bodies.
            install(ContentNegotiation) { json(Json { encodeDefaults = true; explicitNulls = false; ignoreUnknownKeys = true; isLenient = true }) }
            defaultRequest {
                url(baseUrl.getBaseUrl())
                contentType(ContentType.Application.Json)
            }
        }
        val api = KtorAuthApi(client, AuthTokenProvider(tokens))

        // The code must be sent first, because server.lastSmsCode reads what this call made the
        // server record.
        assertTrue(api.sendSmsCode(SendSmsCodeRequest("13800000000")).isSuccess)
        // The device id comes from the same TokenManager that later holds the tokens; data!! fails
        // the test if login returned no payload.
        val login = api.loginByPhone(PhoneLoginRequest("13800000000", server.lastSmsCode("13800000000"), tokens.getDeviceId())).data!!
        // AuthTokenProvider wraps this same TokenManager, so the tokens saved here are what the
        // profile call below can use.
        tokens.saveTokens(login.accessTokenExpireAt, login.accessToken, login.refreshToken, login.refreshTokenExpireAt, login.userProfile.userId)

        assertTrue(tokens.isLoggedIn())
        // The profile fetched through the same api must carry the userId that login returned.
        assertEquals(login.userProfile.userId, api.getUserProfile().data?.userId)
    }
}
