/*
 * Time picker that ignores every request: no dialog appears and the result callback is never
 * invoked.
 */
package braneno.ads.app.platform;

import braneno.app.ui.feature_profile.LearningSettingsPartContent;

public final class NoOpTimePicker implements TimePickerLauncher {
    public static final NoOpTimePicker INSTANCE = new NoOpTimePicker();

    @Override // braneno.ads.app.platform.TimePickerLauncher
    public final void launch(int hour, int minute, LearningSettingsPartContent learningSettingsPartContent) {
    }
}
