// Stand-in for the Kuaishou ad SDK's common ad type: price, bidding notices and extra info.
package com.kwad.sdk.api;

import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.Map;

public interface BaseKSAd {
    int getECPM();
    void setBidEcpm(long bidEcpm, long lossBidEcpm);
    void reportAdExposureFailed(int status, AdExposureFailedReason reason);
    int getInteractionType();
    Map<String, Object> getMediaExtraInfo();
    boolean isAdEnable();
}
