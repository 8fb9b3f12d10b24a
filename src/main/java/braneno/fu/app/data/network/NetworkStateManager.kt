/*
 * Tracks whether any network with the INTERNET capability is up and publishes that as a
 * StateFlow<NetworkState>. The callback registered in init keeps the set of networks reported
 * available and not yet lost, and updates the state as networks come and go. After registering the
 * callback, init seeds the value from the active network's capabilities.
 */
package braneno.fu.app.data.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.logging.Logger2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class NetworkStateManager(context: Context) {
    /**
     * Starts at Available until init sets it from the active network.
     */
    val _networkState = MutableStateFlow(NetworkState.Available)
    /**
     * Read-only view of _networkState, so collectors see every value set by init and by the
     * callback.
     */
    val networkState: StateFlow<NetworkState> = _networkState

    init {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
        cm.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            object : ConnectivityManager.NetworkCallback() {
                // Holds networks seen in onAvailable and not yet passed to onLost; every access
                // locks on the set itself.
                private val networks = mutableSetOf<Network>()

                override fun onAvailable(network: Network) {
                    Logger2.debug("NetworkState", "网络连接建立")
                    synchronized(networks) { networks.add(network) }
                    _networkState.value = NetworkState.Available
                }

                override fun onLost(network: Network) {
                    Logger2.debug("NetworkState", "网络连接断开")
                    // Removing the network and checking for emptiness happen under one lock, so
                    // Lost is set only when the last tracked network goes. For example, with Wi-Fi
                    // and cellular both up, losing Wi-Fi leaves the state Available.
                    val noneLeft = synchronized(networks) {
                        networks.remove(network)
                        networks.isEmpty()
                    }
                    if (noneLeft) {
                        _networkState.value = NetworkState.Lost
                    }
                }
            }
        )

        // Seed the state now: no active network, or one without the INTERNET capability, sets
        // Lost.
        val activeNetwork = cm.activeNetwork
        val capabilities = activeNetwork?.let { cm.getNetworkCapabilities(it) }
        val hasInternet = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false

        _networkState.value = if (hasInternet) {
            NetworkState.Available
        } else {
            NetworkState.Lost
        }
    }

    companion object
}
