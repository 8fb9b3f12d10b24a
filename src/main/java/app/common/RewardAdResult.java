package app.common;

/**
 * Declares no members; RewardAdState extends it without adding instance fields.
 */
public abstract class RewardAdResult
{
}
