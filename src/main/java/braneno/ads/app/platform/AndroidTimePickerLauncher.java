/*
 * Opens the platform time picker dialog from the held context, starting at the given hour and
 * minute in 24-hour mode, and forwards the chosen time to the supplied settings callback.
 */
package braneno.ads.app.platform;

import android.app.TimePickerDialog;
import android.content.Context;

import braneno.app.ui.feature_profile.LearningSettingsPartContent;

public final class AndroidTimePickerLauncher implements TimePickerLauncher {
    public final Context context;

    public AndroidTimePickerLauncher(Context context) {
        this.context = context;
    }

    @Override // braneno.ads.app.platform.TimePickerLauncher
    public final void launch(int hour, int minute, LearningSettingsPartContent learningSettingsPartContent) {
        new TimePickerDialog(this.context, new TimePickerCallbackAdapter(learningSettingsPartContent), hour, minute, true).show();
    }
}
