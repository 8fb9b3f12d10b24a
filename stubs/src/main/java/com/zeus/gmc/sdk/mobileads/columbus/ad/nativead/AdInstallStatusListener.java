// Stand-in for the Columbus ad SDK's listener of an advertised app's install progress.
package com.zeus.gmc.sdk.mobileads.columbus.ad.nativead;

public interface AdInstallStatusListener {
    void onAdInstallStatusChange(int errorCode, int status, int progress, int reason);
}
