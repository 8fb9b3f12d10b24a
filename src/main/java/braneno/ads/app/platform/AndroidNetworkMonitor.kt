/*
 * Publishes whether the device currently has a validated internet connection as a StateFlow. A
 * NetworkCallback is registered for internet-capable networks. On every availability, loss or
 * capability change it recomputes isOnline from the active network and ignores the network it was
 * passed. As a result, a change on a network that is not the active one cannot flip the state.
 */
package braneno.ads.app.platform

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Android 端网络状态监控器。
 */
class AndroidNetworkMonitor(context: Context) {
    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Seeded before the callback exists. This works only because connectivityManager is declared
     * above it.
     */
    internal val _networkState = MutableStateFlow(isOnline())
    
    /**
     * 网络状态流 (true 为联网，false 为断网)
     */
    val networkState: StateFlow<Boolean> = _networkState.asStateFlow()

    /**
     * 注册网络状态监听回调
     */
    init {
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                _networkState.value = isOnline()
            }

            override fun onLost(network: Network) {
                _networkState.value = isOnline()
            }

            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                _networkState.value = isOnline()
            }
        }
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            networkCallback,
        )
        // Read again after registration to catch any change between the initial value and the
        // moment the callback took effect.
        _networkState.value = isOnline()
    }

    /**
     * 检查当前是否处于联网状态
     */
    fun isOnline(): Boolean {
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        // VALIDATED is also required, so a network that is connected but fails the system's
        // connectivity check, such as one behind a captive portal, counts as offline.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

}
