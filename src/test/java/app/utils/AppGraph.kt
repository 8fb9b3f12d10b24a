package app.utils

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.common.AuthRepository
import app.navigation2.AppNavGraph
import app.navigation2.RouteStack
import app.navigation2.SplitLocals
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.fu.app.data.state.AppStateHolder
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
        // Installed before anything in the graph is built.
        FakeAndroidKeyStore.install()
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        System.setProperty("braneno.api.baseUrl", server.baseUrl)
        koin = startKoin { modules(CommonUtils.createKoinModules(ApplicationProvider.getApplicationContext<Context>())) }.koin
    }

    fun close() {
        // Torn down in the reverse of init's order.
        stopKoin()
        System.clearProperty("braneno.api.baseUrl")
        server.stop()
    }

    /** Signs in through the app's repository with the code the server stand-in sent; the user id. */
    suspend fun login(phone: String = "13800000000"): String {
        val auth = koin.get<AuthRepository>()
        auth.sendSmsCode(phone)
        // The code is read after sendSmsCode, so it is the one just sent.
        auth.loginByPhone(phone, server.lastSmsCode(phone))
        // Fails here if login stored no user id.
        return koin.get<SharedAppKVManager>().userId!!
    }

    /** Shows [route] in the app's nav graph on a bare activity, CET4 the current book with [learned] words learned; its stack and window. */
    fun openRoute(route: String, learned: Int): Pair<RouteStack, View> {
        // Set before the activity is built, so the first composition sees CET4.
        koin.get<SharedAppKVManager>().currentBookId = "CET4"
        koin.get<AppStateHolder>().setBookProgress(learned, "CET4", "CET4")
        val stack = RouteStack(route)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { CompositionLocalProvider(SplitLocals.LocalSplitInfo provides stack) { AppNavGraph(Modifier, koin.get()) } }
        return stack to activity.window.decorView
    }

    /** Runs the main looper until [done] holds (up to about six seconds). */
    fun idleUntil(done: () -> Boolean) {
        // 300 rounds of 20 ms, about six seconds. It returns without failing when done never
        // holds, so callers must check.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }
}
