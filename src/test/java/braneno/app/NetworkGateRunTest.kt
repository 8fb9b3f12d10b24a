/*
 * Robolectric run of the app's network gate. The active network is given capabilities with
 * internet but without validation, and the app launches onto its offline screen. A retry there
 * changes nothing. After Screen.networkUp(), a retry reaches the screen showing 获取验证码, and the
 * status bar asks for dark icons.
 */
package braneno.app

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.view.WindowInsetsControllerCompat
import app.utils.AppRunTest
import app.utils.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Started offline, the app shows its offline screen; 重试 stays there while offline and leaves it once the network is back. */
@RunWith(RobolectricTestRunner::class)
class NetworkGateRunTest : AppRunTest() {
    @Test
    fun retryLeavesTheOfflineScreenOnceTheNetworkIsBack() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // Only NET_CAPABILITY_INTERNET is added, never VALIDATED, so a network is present but
        // unvalidated; the launch below expects the offline screen for it.
        val unvalidated = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, unvalidated)
        val view = run.launch("需要网络连接").view
        Screen.click(view, "重试")
        // The message carries the screen's current texts, so a failure shows what was on screen
        // instead.
        assertTrue(Screen.texts(view).toString(), "需要网络连接" in Screen.texts(view))

        Screen.networkUp()
        Screen.click(view, "重试")
        assertTrue(Screen.waitFor(view, "获取验证码", 30))
        // Past the splash, the light theme asks for dark status bar icons.
        assertTrue(WindowInsetsControllerCompat(run.activity.window, view).isAppearanceLightStatusBars)
    }
}
