// Stand-in for the Kuaishou ad SDK's ad request: the slot id, the ad count, sizes and extras.
package com.kwad.sdk.api;

import com.kwad.sdk.api.model.NativeAdExtraData;

import java.util.Map;

public class KsScene {
    private final long posId;
    private int adNum = 1, width, height;
    private String bidResponse;
    private Map<String, String> rewardCallbackExtraData;
    private NativeAdExtraData nativeAdExtraData;

    private KsScene(long posId) { this.posId = posId; }

    public long getPosId() { return posId; }
    public int getAdNum() { return adNum; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public String getBidResponse() { return bidResponse; }

    public static class Builder {
        private final KsScene scene;

        public Builder(long posId) { scene = new KsScene(posId); }
        public Builder adNum(int adNum) { scene.adNum = adNum; return this; }
        public Builder width(int width) { scene.width = width; return this; }
        public Builder height(int height) { scene.height = height; return this; }
        public Builder setBidResponse(String bidResponse) { scene.bidResponse = bidResponse; return this; }
        public Builder rewardCallbackExtraData(Map<String, String> extra) { scene.rewardCallbackExtraData = extra; return this; }
        public Builder setNativeAdExtraData(NativeAdExtraData extra) { scene.nativeAdExtraData = extra; return this; }
        public KsScene build() { return scene; }
    }
}
