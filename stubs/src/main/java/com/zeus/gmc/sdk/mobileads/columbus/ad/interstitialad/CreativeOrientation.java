// Stand-in for the Columbus ad SDK's orientation an interstitial creative asks for.
package com.zeus.gmc.sdk.mobileads.columbus.ad.interstitialad;

public enum CreativeOrientation {
    PORTRAIT, LANDSCAPE, UNDEFINED
}
