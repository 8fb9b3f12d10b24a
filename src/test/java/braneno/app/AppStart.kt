package braneno.app

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import androidx.startup.InitializationProvider
import app.utils.Screen
import android.graphics.Bitmap
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.StubServer
import stubs.keystore.FakeAndroidKeyStore
import java.io.File
import java.time.Duration

/**
 * The start (README: `mvn -Pstart test`): under Robolectric, the app's manifest creates
 * WordsApplication, MainActivity is launched, the main looper runs, and the text of the screen
 * it shows is printed and a PNG of it written to start-screen.png. Not a test: the test run
 * leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    /**
     * Class-level so one keystore and one server serve the whole run.
     */
    companion object {
        private lateinit var server: StubServer

        // The host's AndroidKeyStore stand-in and the backend stand-in, in place before the app is created.
        @BeforeClass @JvmStatic
        fun setUpHost() {
            FakeAndroidKeyStore.install()
            server = StubServer.start()
            // The app's clients take their base URL from this property, so it must be set before
            // the application builds them.
            System.setProperty("braneno.api.baseUrl", server.baseUrl)
            println("START server stand-in at ${server.baseUrl}")
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun start() {
        // Run length in seconds. The loop below takes 10 steps of 100 ms per second, so the
        // default 8 gives 80 steps.
        val seconds = System.getProperty("start.seconds", "8").toLong()
        println("START application: ${RuntimeEnvironment.getApplication().javaClass.name}")
        for (name in listOf("braneno.app.WordsApplication", "braneno.app.MainActivity")) {
            // A missing class is reported, not failed. Without MainActivity the run ends here with
            // no screen.
            if (runCatching { Class.forName(name) }.isFailure) println("START $name is not in the build yet (see left-out.txt)")
        }
        val main = runCatching { Class.forName("braneno.app.MainActivity") }.getOrNull() ?: return
        // What the platform does before the app runs: the manifest's startup initializers (WorkManager).
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // The host's network as a device's: connected and validated.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Without VALIDATED the app treats the network as offline, as NetworkGateRunTest relies
        // on.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(main as Class<Activity>).setup().get()
        // The looper's clock moves with real time, so the app's network calls get their real time too.
        repeat(seconds.toInt() * 10) {
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        // A last idle with no time advance runs whatever became due on the final step.
        ShadowLooper.idleMainLooper(Duration.ZERO.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS)
        val root = activity.window.decorView
        println("START screen text after ${seconds}s:")
        Screen.texts(root).forEach { println("  $it") }
        // coerceAtLeast(1) keeps createBitmap from throwing when the decor view was never laid
        // out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        val file = File(System.getProperty("start.png", "start-screen.png"))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("START screenshot: ${file.absolutePath}")
        // Only error-level logs, at most 20, so a noisy run still prints a short summary.
        ShadowLog.getLogs().filter { it.type >= Log.ERROR }.take(20)
            .forEach { println("START log E/${it.tag}: ${it.msg} ${it.throwable ?: ""}") }
    }
}
