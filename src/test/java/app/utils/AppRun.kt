package app.utils

import android.view.View
import androidx.startup.InitializationProvider
import braneno.app.MainActivity
import db.AdLogger
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import stubs.keystore.FakeAndroidKeyStore
import stubs.server.StubServer

/**
 * The app as its user runs it (as the start does): the server stand-in on loopback, the manifest's
 * WordsApplication with its Koin graph, a connected network on a phone-sized screen, MainActivity
 * launched and its looper run. A test class calls [host] in its @BeforeClass, before the app is created.
 */
class AppRun {
    companion object {
        /**
         * Set once per test class by host() and shared by every AppRun in it.
         */
        lateinit var server: StubServer

        fun host() {
            FakeAndroidKeyStore.install()
            server = StubServer.start()
            System.setProperty("braneno.api.baseUrl", server.baseUrl)
        }
    }

    private lateinit var controller: ActivityController<MainActivity>

    init {
        // A phone-sized screen set before anything is laid out.
        RuntimeEnvironment.setQualifiers("w411dp-h891dp")
        // As on a device, the app runs in its default process, so WorkManager runs its work in-process.
        RuntimeEnvironment.getApplication().applicationInfo.processName = RuntimeEnvironment.getApplication().packageName
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        Screen.networkUp()
    }

    val server: StubServer get() = AppRun.server
    val koin: Koin get() = GlobalContext.get()
    val activity: MainActivity get() = controller.get()
    val view: View get() = activity.window.decorView

    /** Launches MainActivity and waits for the screen that shows [text]. */
    fun launch(text: String = "获取验证码"): AppRun {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Fails with the texts shown, so a wrong screen is visible in the message.
        check(Screen.waitFor(view, text, 30)) { "no \"$text\" on the screen: ${Screen.texts(view)}" }
        return this
    }

    /** Logs in on the login screen as a user does: phone number, consent, the code the server sent, [submit]. */
    fun loginThroughScreen(phone: String = "13800000000", then: String = "开始学习", submit: String = "登录 / 注册"): AppRun {
        // The code from before, so a code left by an earlier login is not taken for the new one.
        val earlier = server.lastSmsCode(phone)
        Screen.type(view, phone, 0)
        Screen.click(view, "获取验证码")
        // The consent dialog may not come up; it is tapped only when shown.
        if ("同意" in Screen.texts(view)) Screen.click(view, "同意")
        check(Screen.runUntil { server.lastSmsCode(phone).let { it != null && it != earlier } }) { "no code sent: ${Screen.texts(view)}" }
        // The code goes into the second text field, the phone into the first.
        Screen.type(view, server.lastSmsCode(phone)!!, 1)
        Screen.click(view, submit)
        check(Screen.waitFor(view, then, 30)) { "no \"$then\" after login: ${Screen.texts(view)}" }
        return this
    }

    /** Ends the run: the activity, Koin and the server stand-in. */
    fun close() {
        // launch may never have run, and then there is no activity to end.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        stopKoin()
        // Cleared along with stopKoin.
        AdLogger.koinStarted = false
        System.clearProperty("braneno.api.baseUrl")
        server.stop()
    }
}
