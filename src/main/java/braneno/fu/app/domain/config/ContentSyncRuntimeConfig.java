/*
 * Immutable content sync settings: an enable switch, a Wi-Fi-only restriction, and caps on pages
 * per launch and items per page, with value equality over all four.
 */
package braneno.fu.app.domain.config;

public final class ContentSyncRuntimeConfig {
    public final boolean enabled;
    public final boolean wifiOnly;
    public final int maxPagesPerLaunch;
    public final int maxItemsPerPage;

    /**
     * Parameter order puts the two ints first, then enabled, then wifiOnly, unlike the field
     * order; so RuntimeConfigStore's (3, 200, true, false) means 3 pages of 200 items, enabled and
     * not Wi-Fi-only.
     */
    public ContentSyncRuntimeConfig(int maxPagesPerLaunch, int maxItemsPerPage, boolean enabled, boolean wifiOnly) {
        this.enabled = enabled;
        this.wifiOnly = wifiOnly;
        this.maxPagesPerLaunch = maxPagesPerLaunch;
        this.maxItemsPerPage = maxItemsPerPage;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ContentSyncRuntimeConfig)) return false;
        ContentSyncRuntimeConfig that = (ContentSyncRuntimeConfig) other;
        if (this.enabled != that.enabled) return false;
        if (this.wifiOnly != that.wifiOnly) return false;
        if (this.maxPagesPerLaunch != that.maxPagesPerLaunch) return false;
        if (this.maxItemsPerPage != that.maxItemsPerPage) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int prime = 31;
        int result = Boolean.hashCode(enabled);
        result = result * prime + Boolean.hashCode(wifiOnly);
        result = result * prime + Integer.hashCode(maxPagesPerLaunch);
        result = result * prime + Integer.hashCode(maxItemsPerPage);
        return result;
    }

    @Override
    public final String toString() {
        // Prints fields in declaration order, not constructor order, so the text does not line up
        // with the constructor arguments.
        return "ContentSyncRuntimeConfig("
                + "enabled=" + enabled + ", "
                + "wifiOnly=" + wifiOnly + ", "
                + "maxPagesPerLaunch=" + maxPagesPerLaunch + ", "
                + "maxItemsPerPage=" + maxItemsPerPage
                + ")";
    }
}
