/*
 * Draws the confirm TextButton for one of four dialogs, chosen by classId: 0 uses the
 * learning-plan label, 1 the profile nickname label, 2 the settings-screen nickname label, and any
 * other value the avatar URL label. Every branch follows the same Compose steps: decide from the
 * change mask whether to run or skip, open a trace section when tracing is on, emit the button,
 * and close the trace section. The button fires arg$onConfirm and has enabled set to
 * !arg$isSaving, so it cannot be clicked while a save is in progress.
 */
package braneno.app.ui.feature_profile;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DialogButtonContent2 implements Function2 {
    public final int classId;
    public final Function0 arg$onConfirm;
    public final boolean arg$isSaving;

    /**
     * Lets the caller choose any classId. Values 0, 2 and anything outside 0 to 2 are reachable
     * only through this constructor.
     */
    public DialogButtonContent2(int i, Function0 function0, boolean z) {
        this.classId = i;
        this.arg$onConfirm = function0;
        this.arg$isSaving = z;
    }

    /**
     * Fixes classId to 1 and takes its two values in the reverse order of the three-argument
     * constructor.
     */
    public DialogButtonContent2(boolean z, Function0 function0) {
        this.classId = 1;
        this.arg$isSaving = z;
        this.arg$onConfirm = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // z is false only when the low two mask bits are exactly 2; for example, a mask of
                // 6 gives z false and bit 0 clear, while a mask of 3 gives bit 0 set.
                // shouldExecute receives both values, and a false result skips the whole group.
                boolean z = (intValue & 3) != 2;
                int i = intValue & 1;
                if (!composer.shouldExecute(z, i)) {
                    // skipToGroupEnd must be called on the skip path so the composer's position
                    // stays in step with the previous composition.
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // traceEventStart and traceEventEnd sit behind the same isTraceInProgress check so
                // they always pair up. The key and label identify this block in traces.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1423088208, intValue, -1, "braneno.fu.app.ui.feature_profile.LearningPlanAdjustDialog.<anonymous> (LearningSettingsScreen.kt:709)");
                }
                // The label is a shared ComposableSingletons lambda, cast to Function3 to fit
                // TextButton's content parameter. The two trailing ints are passed through as
                // given.
                ButtonKt.TextButton(this.arg$onConfirm, null, !this.arg$isSaving, null, null, null, null, null, null, (Function3) ComposableSingletons$LearningSettingsScreenKt.planDialogButtonLabel, composer, 805306368, 506);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                boolean z2 = (intValue2 & 3) != 2;
                int i2 = intValue2 & 1;
                if (!composer2.shouldExecute(z2, i2)) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1535182834, intValue2, -1, "braneno.fu.app.ui.feature_profile.EditNicknameDialog.<anonymous> (ProfileFragment.kt:467)");
                }
                ButtonKt.TextButton(this.arg$onConfirm, null, !this.arg$isSaving, null, null, null, null, null, null, (Function3) ComposableSingletons$ProfileFragmentKt.nicknameDialogButtonLabel, composer2, 805306368, 506);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                boolean z3 = (intValue3 & 3) != 2;
                int i3 = intValue3 & 1;
                if (!composer3.shouldExecute(z3, i3)) {
                    composer3.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(964126420, intValue3, -1, "braneno.fu.app.ui.feature_profile.EditNicknameDialog.<anonymous> (ProfileSettingsNotificationScreen.kt:546)");
                }
                // Uses the same trace name as case 1, but takes its label from
                // ProfileSettingsNotificationScreenKt rather than ProfileFragmentKt.
                ButtonKt.TextButton(this.arg$onConfirm, null, !this.arg$isSaving, null, null, null, null, null, null, (Function3) ComposableSingletons$ProfileSettingsNotificationScreenKt.nicknameDialogButtonLabel, composer3, 805306368, 506);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                int intValue4 = (Integer) obj2;
                boolean z4 = (intValue4 & 3) != 2;
                int i4 = intValue4 & 1;
                if (!composer4.shouldExecute(z4, i4)) {
                    composer4.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1160837612, intValue4, -1, "braneno.fu.app.ui.feature_profile.EditAvatarUrlDialog.<anonymous> (ProfileSettingsNotificationScreen.kt:586)");
                }
                // Any classId other than 0, 1 or 2 ends here and shows the avatar URL label.
                ButtonKt.TextButton(this.arg$onConfirm, null, !this.arg$isSaving, null, null, null, null, null, null, (Function3) ComposableSingletons$ProfileSettingsNotificationScreenKt.avatarUrlDialogButtonLabel, composer4, 805306368, 506);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
