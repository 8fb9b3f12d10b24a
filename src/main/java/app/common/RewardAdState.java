/*
 * Three shared instances of a RewardAdResult subtype, told apart by identity, mark a rewarded ad's
 * state.
 */
package app.common;

public final class RewardAdState extends RewardAdResult
{
    public static final RewardAdState PENDING = new RewardAdState();
    public static final RewardAdState REWARDED = new RewardAdState();
    public static final RewardAdState CLOSED = new RewardAdState();
}
