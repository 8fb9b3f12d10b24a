/*
 * Lookup from LearningNotificationAction ordinals to case numbers: ENABLE_REMINDER gives 1,
 * SEND_REMINDER gives 2, and any other constant stays 0.
 */
package braneno.app.ui.feature_profile;

public abstract class LearningNotificationActionMapping {
    // Maps each LearningNotificationAction ordinal to its switch case index.
    public static final int[] $SwitchMap$braneno$fu$app$ui$feature_profile$LearningNotificationAction;

    static {
        int[] mapping = new int[LearningNotificationAction.values().length];
        // Each catch lets initialisation continue if that constant is absent at runtime, which
        // leaves its slot at 0.
        try {
            mapping[LearningNotificationAction.ENABLE_REMINDER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LearningNotificationAction.SEND_REMINDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$braneno$fu$app$ui$feature_profile$LearningNotificationAction = mapping;
    }
}
