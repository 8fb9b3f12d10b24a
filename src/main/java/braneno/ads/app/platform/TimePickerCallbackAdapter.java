/*
 * Adapts the platform time-set callback to the settings callback, boxing the picked hour (0 to 23)
 * and the minute and passing them in that order; the TimePicker widget argument is ignored.
 */
package braneno.ads.app.platform;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import braneno.app.ui.feature_profile.LearningSettingsPartContent;

public final class TimePickerCallbackAdapter implements TimePickerDialog.OnTimeSetListener {
    public final LearningSettingsPartContent callback;

    public TimePickerCallbackAdapter(LearningSettingsPartContent learningSettingsPartContent) {
        this.callback = learningSettingsPartContent;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        this.callback.invoke(Integer.valueOf(hourOfDay), Integer.valueOf(minute));
    }
}
