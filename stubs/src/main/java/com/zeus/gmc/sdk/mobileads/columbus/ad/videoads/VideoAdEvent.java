// Stand-in for the Columbus ad SDK's video ad event and its types.
package com.zeus.gmc.sdk.mobileads.columbus.ad.videoads;

public class VideoAdEvent {
    public enum VideoAdEventType {
        LOADED
    }
}
