package adconfig;

/** The cache settings' store; its type says which store it is. */
public final class AdConfigManager {
    public final int type;

    public AdConfigManager(int type) {
        this.type = type;
    }

    /**
     * The shared flag is accepted but not stored; only type is kept.
     */
    public AdConfigManager(int type, boolean shared) {
        this.type = type;
    }
}
