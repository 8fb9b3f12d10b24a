// Stand-in for UBiX's UBiXRewardInfo: the reward of a rewarded video.
package com.evvolin.ssp.open.video;

public class UBiXRewardInfo {
    public int getRewardAmount() { return 1; }
    public String getRewardName() { return ""; }
}
