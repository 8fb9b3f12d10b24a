/*
 * Declares one launch call taking an hour, a minute and a LearningSettingsPartContent.
 */
package braneno.ads.app.platform;

import braneno.app.ui.feature_profile.LearningSettingsPartContent;

public interface TimePickerLauncher {
    void launch(int hour, int minute, LearningSettingsPartContent content);
}
