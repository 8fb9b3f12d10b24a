/*
 * Tests ProfileMessageInboxViewModel against a StubServer and an in-memory Room database. After an
 * SMS login, a second message is pushed, and ProfileMessageSyncManager copies both server messages
 * into the DAO. The test then marks the pushed message read and deletes it through the view model.
 * Each change is checked on the server, in uiState and in the key-value store. Local actions take
 * the row's id, while server lookups use its messageId.
 */
package braneno.app.ui.feature_profile

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.remote.dto.PhoneLoginRequest
import app.remote.dto.SendSmsCodeRequest
import braneno.app.data.remote.api.KtorAuthApi
import braneno.app.data.remote.api.KtorUserInteractionApi
import braneno.catalog.app.data.local.db.WordsDatabase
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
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
class ProfileMessageInboxViewModelTest {
    /**
     * Starts a fresh stub server per instance and publishes its base URL under
     * braneno.api.baseUrl; stop clears it.
     */
    private val server = StubServer.start().also { System.setProperty("braneno.api.baseUrl", it.baseUrl) }
    /**
     * A fresh in-memory database per test instance, closed in stop.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), WordsDatabase::class.java).build()

    @After
    fun stop() {
        db.close()
        server.stop()
        System.clearProperty("braneno.api.baseUrl")
    }

    /**
     * Idles the main looper, then reads. It returns the first value that done accepts, trying up
     * to 500 times at 10 ms intervals, and otherwise fails with an error.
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

    @Test
    fun syncedMessageIsReadThenDeletedLocallyAndOnTheServer() {
        SettingsFactory(RuntimeEnvironment.getApplication())
        val kv = SharedAppKVManager(MmkvStore("braneno_app_kv"), SecureKvStore("braneno_app_kv"))
        val tokens = TokenManager(kv)
        val client = HttpClient(OkHttp) {
            expectSuccess = false
            install(ContentNegotiation) { json(Json { encodeDefaults = true; explicitNulls = false; ignoreUnknownKeys = true; isLenient = true }) }
            defaultRequest {
                url(ApiBaseUrlProvider(RuntimeConfigStore()).getBaseUrl())
                contentType(ContentType.Application.Json)
            }
        }
        val api = KtorUserInteractionApi(client, AuthTokenProvider(tokens))
        val dao = db.receivedMessageDao()
        runBlocking {
            val auth = KtorAuthApi(client, AuthTokenProvider(tokens))
            auth.sendSmsCode(SendSmsCodeRequest("13800000002"))
            val login = auth.loginByPhone(PhoneLoginRequest("13800000002", server.lastSmsCode("13800000002"), tokens.getDeviceId())).data!!
            tokens.saveTokens(login.accessTokenExpireAt, login.accessToken, login.refreshToken, login.refreshTokenExpireAt, login.userProfile.userId)
            server.pushMessage("13800000002", "新功能", "词根闯关上线了")
            // The server's welcome message and the pushed one.
            assertEquals(2, ProfileMessageSyncManager(kv, dao, api).syncRemoteMessages(20).size)
        }

        val viewModel = ProfileMessageInboxViewModel(kv, dao, api)
        // Keeps a collector on uiState so the value read below is being updated.
        viewModel.viewModelScope.launch { viewModel.uiState.collect {} }
        // Waits until both synced messages are listed, then picks the pushed one by its title.
        val message = awaitMain({ viewModel.uiState.value }, { it.messages.size == 2 }).messages.single { it.title == "新功能" }
        // Both messages start unread.
        assertEquals(2, viewModel.uiState.value.unreadCount)

        viewModel.markMessageAsRead(message.id)
        // The server's isRead flag is polled because the view model's write may finish later.
        awaitMain({ runBlocking { api.fetchMessages(1).data!!.items.single { it.id == message.messageId }.isRead } }, { it })
        // The unread count drops from 2 to 1.
        awaitMain({ viewModel.uiState.value.unreadCount }, { it == 1 })

        viewModel.deleteMessage(message.id)
        awaitMain({ runBlocking { api.fetchMessages(1).data!!.items.map { it.id } } }, { message.messageId !in it })
        // Only the welcome message is left in the local table.
        assertEquals(1, runBlocking { dao.count() })
        // The deleted server id is recorded for the current user in the key-value store.
        assertTrue(message.messageId in kv.getDeletedMessageIds(kv.userId))
    }
}
