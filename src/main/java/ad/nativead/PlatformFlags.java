package ad.nativead;

/**
 * The two flags the Sigmob adapter's factory answers for code 10000 (no source in the tree; written
 * from AdFactory, which sets first false and second true).
 */
public final class PlatformFlags {
    /**
     * Both start false until set.
     */
    public boolean first;
    public boolean second;
}
