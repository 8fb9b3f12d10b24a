/*
 * Drives the network monitor through Robolectric's connectivity shadow. Capabilities are set on
 * the active network, the registered callbacks are fired by hand, and the monitor's state flow is
 * read after each step.
 */
package braneno.ads.app.platform

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AndroidNetworkMonitorTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Builds a capabilities object that holds exactly the given flags, since a fresh shadow
     * instance starts with none.
     */
    private fun capabilities(vararg caps: Int): NetworkCapabilities =
        ShadowNetworkCapabilities.newInstance().also { nc -> caps.forEach { shadowOf(nc).addCapability(it) } }

    @Test
    fun onlineOnlyWhenActiveNetworkHasValidatedInternet() {
        val shadow = shadowOf(connectivity)
        val network = connectivity.activeNetwork!!
        // Set before the monitor is built, so its first state already reflects internet without
        // validation, which must count as offline.
        shadow.setNetworkCapabilities(network, capabilities(NetworkCapabilities.NET_CAPABILITY_INTERNET))
        val monitor = AndroidNetworkMonitor(context)
        assertFalse(monitor.networkState.value)

        shadow.setNetworkCapabilities(
            network,
            capabilities(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED),
        )
        // The shadow does not notify by itself; calling onAvailable on each registered callback is
        // what lets the monitor see the validated capabilities.
        shadow.networkCallbacks.forEach { it.onAvailable(network) }
        assertTrue(monitor.networkState.value)

        // The active network is cleared before onLost, so a re-check during the callback finds no
        // connected network.
        shadow.setDefaultNetworkActive(false)
        shadow.setActiveNetworkInfo(null)
        shadow.networkCallbacks.forEach { it.onLost(network) }
        assertFalse(monitor.networkState.value)
    }
}
