// Stand-in for the Kuaishou ad SDK's native ad extra settings.
package com.kwad.sdk.api.model;

public class NativeAdExtraData {
    public boolean enableRotate;

    public NativeAdExtraData setEnableRotate(boolean enable) { enableRotate = enable; return this; }
}
