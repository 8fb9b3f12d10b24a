/*
 * Single-method callback for when the network becomes available.
 */
package com.zeus.gmc.sdk.mobileads.columbus.util.network.manager;

public interface NetworkAvailableListener {
    void onNetworkAvailable();
}
