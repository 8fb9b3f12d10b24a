package app.common;

/**
 * Declares no members; AuthStateValue extends it without adding instance fields.
 */
public abstract class RewardAdResult
{
}
