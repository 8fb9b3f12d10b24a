// Stand-in for Sigmob nova's RewardStatus: whether the server has granted a reward check.
package com.sigmob.sdk.nova.network.model;

public class RewardStatus {
    public String reward_check_uniq;
    public boolean rewarded;
}
