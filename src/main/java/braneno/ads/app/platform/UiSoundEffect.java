/*
 * Six user-interface sound effects without extra data; getEntries lists them in declaration order,
 * from EnergyConsume to GroupComplete.
 */
package braneno.ads.app.platform;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UiSoundEffect {
    EnergyConsume,
    EnergyReward,
    WordKnown,
    WordFuzzy,
    WordUnknown,
    GroupComplete;

    private static final EnumEntries<UiSoundEffect> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<UiSoundEffect> getEntries() {
        return $ENTRIES;
    }
}
