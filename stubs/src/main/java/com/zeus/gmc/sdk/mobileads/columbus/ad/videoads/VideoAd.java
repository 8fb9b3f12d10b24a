// Stand-in for the Columbus ad SDK's video ad; its callers only hand it on.
package com.zeus.gmc.sdk.mobileads.columbus.ad.videoads;

public class VideoAd {
}
