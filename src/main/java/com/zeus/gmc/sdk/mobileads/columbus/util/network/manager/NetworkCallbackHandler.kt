/*
 * Relays ConnectivityManager callbacks to one of three targets chosen by kind. Kind 0 uses a
 * JsonBufferWriter's size as a transport flag and schedules a NativeAdTask when the flag changes.
 * Kind 1 sets NetworkStateManager's state to Available or Lost and logs the change. Kind 2 writes
 * a Boolean online value into AndroidNetworkMonitor. For onAvailable, onUnavailable and
 * onCapabilitiesChanged, kinds without a branch fall through to the base NetworkCallback.
 */
package com.zeus.gmc.sdk.mobileads.columbus.util.network.manager

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import db.AdLogger
import app.util.AppExecutors
import app.logging.Logger2
import app.ad.nativead.NativeAdTask
import braneno.fu.app.data.network.NetworkState
import braneno.fu.app.data.network.NetworkStateManager
import braneno.ads.app.platform.AndroidNetworkMonitor

class NetworkCallbackHandler(
    val target: Any,
    val kind: Int,
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        when (kind) {
            1 -> {
                Logger2.debug("NetworkState", "网络连接建立")
                val manager = target as NetworkStateManager
                manager._networkState.value = NetworkState.Available
            }
            2 -> {
                val monitor = target as AndroidNetworkMonitor
                // The stored value comes from the monitor's own isOnline check rather than from
                // this callback's network.
                monitor._networkState.value = monitor.isOnline()
            }
            else -> super.onAvailable(network)
        }
    }

    override fun onLost(network: Network) {
        when (kind) {
            // Clears the recorded transport so that reconnecting over either transport schedules
            // the task again.
            0 -> (target as JsonBufferWriter).size = -1
            1 -> {
                Logger2.debug("NetworkState", "网络连接断开")
                val manager = target as NetworkStateManager
                manager._networkState.value = NetworkState.Lost
            }
            else -> {
                // This branch is taken for every kind other than 0 and 1.
                val monitor = target as AndroidNetworkMonitor
                monitor._networkState.value = monitor.isOnline()
            }
        }
    }

    override fun onUnavailable() {
        when (kind) {
            2 -> {
                val monitor = target as AndroidNetworkMonitor
                monitor._networkState.value = false
            }
            else -> super.onUnavailable()
        }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        when (kind) {
            0 -> {
                val writer = target as JsonBufferWriter
                try {
                    if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            // The task runs only when the transport changes: repeated Wi-Fi
                            // reports with size already 1 do nothing, and a switch to cellular
                            // sets 0 and runs the task again.
                            if (writer.size != 1) {
                                AppExecutors.singleExecutor.execute(NativeAdTask(writer))
                                writer.size = 1
                            }
                        } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) && writer.size != 0) {
                            AppExecutors.singleExecutor.execute(NativeAdTask(writer))
                            writer.size = 0
                        }
                    }
                } catch (e: Exception) {
                    // Failures from the capability checks or from submitting the task are logged,
                    // not thrown out of the connectivity callback.
                    AdLogger.logException("NetworkManager", "", e)
                }
            }
            2 -> {
                val monitor = target as AndroidNetworkMonitor
                // Online requires both internet capability and validation, so a connected but
                // unvalidated network reports false.
                monitor._networkState.value =
                    networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                        networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            }
            else -> super.onCapabilitiesChanged(network, networkCapabilities)
        }
    }
}
