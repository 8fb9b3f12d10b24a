/*
 * Sets a flag held in a MutableState to false once a watched source shows that work is no longer
 * in progress. classId chooses how the source is read: 0 checks
 * LearningSettingsUiState.isSavingPlan, 1 and 2 read the source as a plain Boolean, 3 checks
 * ProfileSettingsNotificationUiState.isSavingNickname, and any other value checks
 * isSavingAvatarUrl. While the check is true nothing changes; once it is false, the flag is set to
 * false.
 */
package braneno.app.ui.feature_profile;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagWhenFalse implements Function0 {
    public final int classId;
    public final State arg$source;
    public final MutableState arg$lastHandledSavingDone;

    /**
     * The source must match classId, because each branch casts it. A Boolean source under classId
     * 0, for instance, throws ClassCastException on invoke.
     */
    public ResetFlagWhenFalse(State state, MutableState mutableState, int i) {
        this.classId = i;
        this.arg$source = state;
        this.arg$lastHandledSavingDone = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                if (((LearningSettingsUiState) this.arg$source.getValue()).isSavingPlan()) {
                    return unit;
                }
                // This class only ever writes FALSE, so repeated calls while the source is idle
                // just store the same value again.
                this.arg$lastHandledSavingDone.setValue(Boolean.FALSE);
                return unit;
            case 1:
                if (((Boolean) this.arg$source.getValue()).booleanValue()) {
                    return unit;
                }
                this.arg$lastHandledSavingDone.setValue(Boolean.FALSE);
                return unit;
            case 2:
                if (((Boolean) this.arg$source.getValue()).booleanValue()) {
                    return unit;
                }
                this.arg$lastHandledSavingDone.setValue(Boolean.FALSE);
                return unit;
            case 3:
                if (((ProfileSettingsNotificationUiState) this.arg$source.getValue()).isSavingNickname()) {
                    return unit;
                }
                this.arg$lastHandledSavingDone.setValue(Boolean.FALSE);
                return unit;
            default:
                if (((ProfileSettingsNotificationUiState) this.arg$source.getValue()).isSavingAvatarUrl()) {
                    return unit;
                }
                this.arg$lastHandledSavingDone.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
