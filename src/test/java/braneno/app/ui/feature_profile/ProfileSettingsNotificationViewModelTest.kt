/*
 * Tests ProfileSettingsNotificationViewModel on a DataGraph with a Ktor client that shares the
 * graph's tokens. A valid nickname and a small picked image must be saved both on the server and
 * in the local profile row. A one-character nickname and an image one byte over 5 MB must be
 * refused without changing the server profile. The view model reports success as null and failure
 * as a non-null message.
 */
package braneno.app.ui.feature_profile

import android.app.Application
import braneno.ads.app.platform.PickedImage
import braneno.app.data.remote.api.KtorAuthApi
import braneno.app.data.remote.api.KtorAvatarUploadApi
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
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileSettingsNotificationViewModelTest {
    private val g = DataGraph()
    private val client = HttpClient(OkHttp) {
        expectSuccess = false
        install(ContentNegotiation) { json(Json { encodeDefaults = true; explicitNulls = false; ignoreUnknownKeys = true; isLenient = true }) }
        defaultRequest {
            url(ApiBaseUrlProvider(RuntimeConfigStore()).getBaseUrl())
            contentType(ContentType.Application.Json)
        }
    }
    private val authApi = KtorAuthApi(client, AuthTokenProvider(g.tokens))
    /**
     * Built lazily, so it is first created after g.login() in each test.
     */
    private val viewModel by lazy {
        ProfileSettingsNotificationViewModel(
            g.appState, AppSessionStateResolver(g.appState, g.kv), g.words.userProfileDao(), g.kv, g.coordinator,
            UserProfileSyncManager(g.authRepository), KtorAvatarUploadApi(client, AuthTokenProvider(g.tokens)),
        )
    }

    @After
    fun stop() = g.close()

    @Test
    fun nicknameAndPickedAvatarAreSavedOnTheServerAndLocally() = runBlocking {
        val userId = g.login()
        // A null result means the nickname was accepted.
        assertNull(viewModel.updateNickname("设置页昵称"))
        assertNull(viewModel.uploadAndUpdateAvatar(PickedImage("content://picked/1", "photo.jpg", byteArrayOf(-1, -40, -1, 1, 2, 3))))

        val remote = authApi.getUserProfile().data!!
        assertEquals("设置页昵称", remote.nickname)
        // The uploaded avatar's URL must contain "avatars/"; on failure, the message shows the URL
        // that came back.
        assertTrue(remote.avatarUrl.orEmpty(), remote.avatarUrl.orEmpty().contains("avatars/"))
        val row = g.words.userProfileDao().getByUserId(userId)!!
        assertEquals("设置页昵称", row.nickname)
        // The local row holds the same avatar URL that uiState exposes.
        assertEquals(viewModel.uiState.value.avatarUrl, row.avatarUrl)
    }

    @Test
    fun invalidNicknameAndOversizeImageAreRefusedBeforeTheServer() = runBlocking {
        g.login()
        val original = authApi.getUserProfile().data!!
        assertNotNull(viewModel.updateNickname("a"))
        // 5 × 1024 × 1024 + 1 = 5,242,881 bytes, one byte over the limit, which returns the size
        // message.
        assertEquals("图片不能超过 5MB", viewModel.uploadAndUpdateAvatar(PickedImage("content://picked/2", "big.jpg", ByteArray(5 * 1024 * 1024 + 1))))
        val after = authApi.getUserProfile().data!!
        // The server nickname and avatar are unchanged, so both refusals happened before any
        // server write.
        assertEquals(original.nickname to original.avatarUrl, after.nickname to after.avatarUrl)
    }
}
