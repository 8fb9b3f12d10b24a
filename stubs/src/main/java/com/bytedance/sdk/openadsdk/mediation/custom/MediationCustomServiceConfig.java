// Stand-in for GroMore's MediationCustomServiceConfig: a custom ad network's slot id, name and bidding type.
package com.bytedance.sdk.openadsdk.mediation.custom;

public class MediationCustomServiceConfig {
    public static final int BIDDING_NONE = 0, CLIENT_BIDDING = 1, SERVER_BIDDING = 2;
    private final String slotId, networkName;
    private final int biddingType;

    public MediationCustomServiceConfig(String slotId, String networkName, int biddingType) {
        this.slotId = slotId;
        this.networkName = networkName;
        this.biddingType = biddingType;
    }

    public String getADNNetworkSlotId() { return slotId; }
    public String getADNNetworkName() { return networkName; }
    public int getBiddingType() { return biddingType; }
}
