// Stand-in for the Kuaishou ad SDK's bidding-loss report: the winner's price, network type and name.
package com.kwad.sdk.api.model;

public class AdExposureFailedReason {
    public int winEcpm, adnType;
    public String adnName;

    public AdExposureFailedReason setWinEcpm(int winEcpm) { this.winEcpm = winEcpm; return this; }
    public AdExposureFailedReason setAdnType(int adnType) { this.adnType = adnType; return this; }
    public AdExposureFailedReason setAdnName(String adnName) { this.adnName = adnName; return this; }
}
