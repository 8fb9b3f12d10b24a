package com.zeus.gmc.sdk.mobileads.columbus.internal.local;

import androidx.lifecycle.ViewModel;

/** State of the local interstitial screen: the ad's broadcast id (null when none came) and whether it shows as a dialog. */
public final class LocalAdViewModel extends ViewModel {
    /**
     * Boxed so that null can mean no id came.
     */
    public Long broadcastIdentifier;
    public boolean showUseDialog;
}
