/*
 * Defines two splash-ad scenes, ColdStart and WarmStart, each carrying the placement string
 * returned by getPlacement; getEntries lists both constants.
 */
package braneno.ads.app.platform;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SplashAdScene {
    ColdStart("launch_cold_start"),
    WarmStart("launch_warm_start");

    private static final EnumEntries<SplashAdScene> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String placement;

    SplashAdScene(String placement) {
        this.placement = placement;
    }

    public static EnumEntries<SplashAdScene> getEntries() {
        return $ENTRIES;
    }

    public final String getPlacement() {
        return this.placement;
    }
}
