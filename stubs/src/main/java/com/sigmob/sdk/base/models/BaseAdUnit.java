// Stand-in for Sigmob's BaseAdUnit: a served ad's slot and request ids.
package com.sigmob.sdk.base.models;

import java.io.Serializable;

public class BaseAdUnit implements Serializable {
    private final String adslotId, requestId;

    public BaseAdUnit(String adslotId, String requestId) {
        this.adslotId = adslotId;
        this.requestId = requestId;
    }

    public String getAdslot_id() { return adslotId; }
    public String getRequest_id() { return requestId; }
}
