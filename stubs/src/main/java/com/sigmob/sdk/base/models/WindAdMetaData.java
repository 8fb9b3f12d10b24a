// Stand-in for the Sigmob SDK's metadata of a loaded ad (not served by any registry): its ad id.
package com.sigmob.sdk.base.models;

import java.util.concurrent.atomic.AtomicInteger;

public class WindAdMetaData {
    private static final AtomicInteger next = new AtomicInteger();
    private final String adId = "sigmob-" + next.incrementAndGet();

    public String getAdId() {
        return adId;
    }
}
