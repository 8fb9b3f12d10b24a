// Stand-in for Sigmob's AdSession: the ad unit a session shows.
package com.sigmob.sdk.manager;

import com.sigmob.sdk.base.models.BaseAdUnit;

public class AdSession {
    private final BaseAdUnit adUnit;

    public AdSession(BaseAdUnit adUnit) { this.adUnit = adUnit; }

    public BaseAdUnit getAdUnit() { return adUnit; }
}
