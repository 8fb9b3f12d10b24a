/*
 * Names two notification actions and keeps an EnumEntries view of them, built once from values().
 */
package braneno.app.ui.feature_profile;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum LearningNotificationAction {
    ENABLE_REMINDER,
    SEND_REMINDER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
