/*
 * Builds the endpoint table once, when the class is first initialised: each host field of Region
 * is turned into its endpoint, and the India and Russia endpoints are then registered under the
 * country codes IN and RU.
 */
package com.ot.pubsub.net;

public abstract class RegionConfig {
    public static final Region REGIONS;

    static {
        Region region = new Region();
        Region.defaultEndpoint = Region.toEndpoint(Region.defaultHost);
        Region.backupEndpoint = Region.toEndpoint(Region.backupHost);
        Region.russiaEndpoint = Region.toEndpoint(Region.russiaHost);
        Region.indiaEndpoint = Region.toEndpoint(Region.indiaHost);
        Region.configEndpoint = Region.toEndpoint(Region.configHost);
        Region.eventEndpoint = Region.toEndpoint(Region.eventHost);
        Region.uploadEndpoint = Region.toEndpoint(Region.uploadHost);
        // Country-specific endpoint overrides
        Region.regionEndpoints.put("IN", Region.indiaEndpoint);
        Region.regionEndpoints.put("RU", Region.russiaEndpoint);
        REGIONS = region;
    }
}
