/*
 * Supporting text for the nickname edit dialog: it shows the validation result's error message, or
 * a fixed hint when there is none. The two kinds come from two different screens and differ only
 * in trace labels and hint wording. The hint for the non-zero kind also lists the middle dot as an
 * allowed character. Both kinds skip their body when Compose reports nothing changed.
 */
package braneno.app.ui.feature_profile;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.model.UsernameValidationResult;

public final class NicknameHintLambda implements Function2 {
    public final int kind;

    /**
     * Only its errorMessage is read, and a null message selects the default hint.
     */
    public final UsernameValidationResult dialogState;

    public NicknameHintLambda(UsernameValidationResult dialogState, int kind) {
        this.kind = kind;
        this.dialogState = dialogState;
    }

    public final Object invoke(Object rawComposer, Object rawChanged) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) rawComposer;
                int changed = ((Number) rawChanged).intValue();
                // The body runs unless the low two bits of changed equal 2 and the composer allows
                // skipping. For example, changed 2 gives (2 & 3) == 2, so with bit 0 clear the
                // text is skipped through skipToGroupEnd.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Trace start and end are paired only while tracing is active, so both must
                    // stay inside the same check.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1089634002, changed, -1, "braneno.fu.app.ui.feature_profile.EditNicknameDialog.<anonymous>.<anonymous>.<anonymous> (ProfileFragment.kt:453)");
                    }
                    String message = this.dialogState.errorMessage;
                    // Only null falls back to the hint; any non-null message is shown as it
                    // stands.
                    message = message == null ? "2-20 个字符，支持中文、字母、数字、_、-" : message;
                    TextKt.Text_Nvy7gAk(message, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            default: {
                Composer composer = (Composer) rawComposer;
                int changed = ((Number) rawChanged).intValue();
                // Same skip rule as kind 0, and every kind other than 0 takes this branch.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(108762942, changed, -1, "braneno.fu.app.ui.feature_profile.EditNicknameDialog.<anonymous>.<anonymous> (ProfileSettingsNotificationScreen.kt:559)");
                    }
                    String errorMessage = this.dialogState.errorMessage;
                    String message = errorMessage == null ? "长度 2-20，支持中文、字母、数字、_、-、·" : errorMessage;
                    TextKt.Text_Nvy7gAk(message, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
