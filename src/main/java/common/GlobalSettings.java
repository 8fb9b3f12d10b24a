package common;

/**
 * Settings the mediation bridge's init sets for its adapters: debug mode.
 */
public final class GlobalSettings {
    /**
     * False until the bridge's init sets it.
     */
    public static boolean debugMode;

    private GlobalSettings() {
    }
}
