package braneno.fu.app.data.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.zeus.gmc.sdk.mobileads.columbus.util.network.manager.d
import kotlinx.coroutines.flow.MutableStateFlow

class NetworkStateManager(context: Context) {
    /**
     * Starts at DEFAULT until init sets it from the active network.
     */
    val networkState = MutableStateFlow(NetworkState.DEFAULT)

    init {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
        cm.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            d(this, 1)
        )

        // Seed the state now: no active network, or one without the INTERNET capability, sets
        // FALLBACK.
        val activeNetwork = cm.activeNetwork
        val capabilities = activeNetwork?.let { cm.getNetworkCapabilities(it) }
        val hasInternet = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false

        networkState.value = if (hasInternet) {
            NetworkState.DEFAULT
        } else {
            NetworkState.FALLBACK
        }
    }

    companion object
}
