package braneno.app.ui.feature_vocabulary

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.common.AuthRepository
import app.common.AuthSuccess
import app.utils.CommonUtils
import braneno.fu.app.data.state.AppStateHolder
import kotlinx.coroutines.runBlocking
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import stubs.keystore.FakeAndroidKeyStore
import stubs.server.StubServer

/** The app's Koin graph against the backend stand-in, with one phone user signed in on a book. */
class VocabularyTestApp {
    val server: StubServer = StubServer.start().also { System.setProperty("braneno.api.baseUrl", it.baseUrl) }
    val koin: Koin
    val userId: String

    init {
        FakeAndroidKeyStore.install()
        val context = ApplicationProvider.getApplicationContext<Application>()
        koin = startKoin { modules(CommonUtils.createKoinModules(context)) }.koin
        userId = runBlocking {
            val auth = koin.get<AuthRepository>()
            auth.sendSmsCode(PHONE)
            (auth.loginByPhone(PHONE, server.lastSmsCode(PHONE)) as AuthSuccess).data.userId
        }
    }

    /** Selects [bookId] at the server and in app state, as the onboarding does. */
    fun selectBook(bookId: String) {
        runBlocking { koin.get<AuthRepository>().syncCurrentBook(bookId) }
        val appState = koin.get<AppStateHolder>()
        appState.sessionHolder.mutableState.value = appState.sessionHolder.state.value.copy(userId = userId)
        appState.setBookProgress(0, bookId, bookId)
    }

    fun energyAtServer(): Int = runBlocking { (koin.get<AuthRepository>().syncUserProfile() as AuthSuccess).data.energyCount }

    fun stop() {
        stopKoin()
        server.stop()
        System.clearProperty("braneno.api.baseUrl")
    }

    companion object {
        const val PHONE = "13800000001"

        /** Runs the main looper until [done] holds for what [read] gives (ViewModels work on Main and IO). */
        fun <T> awaitMain(read: () -> T, done: (T) -> Boolean): T {
            repeat(400) {
                shadowOf(Looper.getMainLooper()).idle()
                val value = read()
                if (done(value)) return value
                Thread.sleep(25)
            }
            return read()
        }
    }
}
