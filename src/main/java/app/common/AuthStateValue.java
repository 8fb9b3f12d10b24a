package app.common;

public final class AuthStateValue extends RewardAdResult
{
    /**
     * Fixed instances with no equals override, so they compare by identity.
     */
    public static final AuthStateValue PENDING = new AuthStateValue();
    public static final AuthStateValue REWARDED = new AuthStateValue();
    public static final AuthStateValue CLOSED = new AuthStateValue();
}
