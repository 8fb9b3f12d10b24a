/*
 * Tests ProfileFeedbackViewModel against a per-instance StubServer. The test logs in by SMS code
 * through a raw Ktor client and stores the returned tokens. It then builds the view model on a
 * user-interaction API that shares those tokens. The submit extension turns the callback-based
 * submitFeedback into a return value by idling the main looper until the callback fires. One valid
 * submission must succeed, and a blank one must come back with the server's refusal.
 */
package braneno.app.ui.feature_profile

import android.app.Application
import android.os.Looper
import app.remote.dto.PhoneLoginRequest
import app.remote.dto.SendSmsCodeRequest
import braneno.app.data.remote.api.KtorAuthApi
import braneno.app.data.remote.api.KtorUserInteractionApi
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileFeedbackViewModelTest {
    /**
     * Publishes the new server's base URL under braneno.api.baseUrl before any client is built;
     * stop clears the property again.
     */
    private val server = StubServer.start().also { System.setProperty("braneno.api.baseUrl", it.baseUrl) }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("braneno.api.baseUrl")
    }

    /**
     * Always sends the contact " qq 123 ". The loop idles the main looper up to 500 times, 10 ms
     * apart, returns the first result the callback stores, and otherwise fails with an error.
     */
    private fun ProfileFeedbackViewModel.submit(type: String, content: String): Pair<Boolean, String> {
        var result: Pair<Boolean, String>? = null
        submitFeedback(type, content, " qq 123 ") { ok, message -> result = ok to message }
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            result?.let { return it }
            Thread.sleep(10)
        }
        error("timed out")
    }

    @Test
    fun feedbackReachesTheServerAndItsRefusalComesBack() {
        // Built with the application before the key-value stores below are created.
        SettingsFactory(RuntimeEnvironment.getApplication())
        val tokens = TokenManager(SharedAppKVManager(MmkvStore("braneno_app_kv"), SecureKvStore("braneno_app_kv")))
        val client = HttpClient(OkHttp) {
            expectSuccess = false
            install(ContentNegotiation) { json(Json { encodeDefaults = true; explicitNulls = false; ignoreUnknownKeys = true; isLenient = true }) }
            defaultRequest {
                url(ApiBaseUrlProvider(RuntimeConfigStore()).getBaseUrl())
                contentType(ContentType.Application.Json)
            }
        }
        runBlocking {
            val auth = KtorAuthApi(client, AuthTokenProvider(tokens))
            auth.sendSmsCode(SendSmsCodeRequest("13800000003"))
            // Uses the code the stub server recorded for this phone; data!! throws if the login
            // response carries no data.
            val login = auth.loginByPhone(PhoneLoginRequest("13800000003", server.lastSmsCode("13800000003"), tokens.getDeviceId())).data!!
            // Saving the tokens lets AuthTokenProvider supply them to the feedback calls that
            // follow.
            tokens.saveTokens(login.accessTokenExpireAt, login.accessToken, login.refreshToken, login.refreshTokenExpireAt, login.userProfile.userId)
        }
        val viewModel = ProfileFeedbackViewModel(KtorUserInteractionApi(client, AuthTokenProvider(tokens)))

        // A valid submission yields true together with the server's thank-you text.
        assertEquals(true to "感谢您的反馈，我们会尽快处理", viewModel.submit("feature_suggestion", "希望加入听写模式"))
        // Blank content is refused by the server; its message reaches the caller and the form is no longer busy.
        val (ok, message) = viewModel.submit("help_feedback", "   ")
        assertFalse(ok)
        assertTrue(message, message.contains("反馈内容"))
        // The submission state must be cleared after a failure too.
        assertFalse(viewModel.submissionStateFlow.value.isSubmitting)
    }
}
