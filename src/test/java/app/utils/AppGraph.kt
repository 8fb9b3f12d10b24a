package app.utils

import android.content.Context
import android.os.Looper
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.common.AuthRepository
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.keystore.FakeAndroidKeyStore
import stubs.server.StubServer

/** The app's own Koin graph (CommonUtils.createKoinModules) over the server stand-in, as the tests start it. */
internal class AppGraph {
    val server: StubServer = StubServer.start()
    val koin: Koin

    init {
        FakeAndroidKeyStore.install()
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        System.setProperty("braneno.api.baseUrl", server.baseUrl)
        koin = startKoin { modules(CommonUtils.createKoinModules(ApplicationProvider.getApplicationContext<Context>())) }.koin
    }

    fun close() {
        stopKoin()
        System.clearProperty("braneno.api.baseUrl")
        server.stop()
    }

    /** Signs in through the app's repository with the code the server stand-in sent; the user id. */
    suspend fun login(phone: String = "13800000000"): String {
        val auth = koin.get<AuthRepository>()
        auth.sendSmsCode(phone)
        auth.loginByPhone(phone, server.lastSmsCode(phone))
        return koin.get<SharedAppKVManager>().userId!!
    }

    /** Runs the main looper until [done] holds (up to about six seconds). */
    fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }
}
