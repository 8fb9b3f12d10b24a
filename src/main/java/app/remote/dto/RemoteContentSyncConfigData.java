/*
 * Holds two boolean and two integer settings as an immutable value, with defaults of enabled true,
 * wifiOnly false, 3 for maxPagesPerLaunch and 200 for maxItemsPerPage. A clear bit in the
 * constructor's mask means the field was absent and takes its default.
 */
package app.remote.dto;

import app.serial.SerializableWith;
import braneno.fu.app.data.remote.dto.RemoteContentSyncConfigData$Companion;

@SerializableWith
public final class RemoteContentSyncConfigData {

    /**
     * Bit order differs from parameter order: 1 enabled, 2 wifiOnly, 4 maxPagesPerLaunch, 8
     * maxItemsPerPage. For example, seen0 = 5 keeps enabled and maxPagesPerLaunch from the
     * arguments and sets wifiOnly to false and maxItemsPerPage to 200. The counts are not checked,
     * so zero or negative values pass through.
     */
    public RemoteContentSyncConfigData(int seen0, int maxPagesPerLaunch, int maxItemsPerPage, boolean enabled, boolean wifiOnly) {
        if ((seen0 & 1) == 0) this.enabled = true;
        else this.enabled = enabled;
        if ((seen0 & 2) == 0) this.wifiOnly = false;
        else this.wifiOnly = wifiOnly;
        if ((seen0 & 4) == 0) this.maxPagesPerLaunch = 3;
        else this.maxPagesPerLaunch = maxPagesPerLaunch;
        if ((seen0 & 8) == 0) this.maxItemsPerPage = 200;
        else this.maxItemsPerPage = maxItemsPerPage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RemoteContentSyncConfigData)) return false;
        RemoteContentSyncConfigData other = (RemoteContentSyncConfigData) obj;
        if (this.enabled != other.enabled) return false;
        if (this.wifiOnly != other.wifiOnly) return false;
        if (this.maxPagesPerLaunch != other.maxPagesPerLaunch) return false;
        return this.maxItemsPerPage == other.maxItemsPerPage;
    }

    @Override
    public final int hashCode() {
        // Starts from enabled's hash times 31 and draws on the remaining three fields in the same
        // order equals compares them.
        int i = Boolean.hashCode(this.enabled) * 31;
        int hashCode = androidx.compose.animation.b_2.i(i, 31, this.wifiOnly);
        int i2 = androidx.compose.animation.b_2.c(this.maxPagesPerLaunch, hashCode, 31);
        return Integer.hashCode(this.maxItemsPerPage) + i2;
    }

    @Override
    public final String toString() {
        String str = "RemoteContentSyncConfigData(enabled=" + this.enabled + ", wifiOnly=" + this.wifiOnly + ", maxPagesPerLaunch=" + this.maxPagesPerLaunch + ", maxItemsPerPage=" + this.maxItemsPerPage + ")";
        return str;
    }
    public static final RemoteContentSyncConfigData$Companion Companion = new RemoteContentSyncConfigData$Companion();
    public final boolean enabled;
    public final int maxItemsPerPage;
    public final int maxPagesPerLaunch;
    public final boolean wifiOnly;
}
