/*
 * Composable lambda for two edit dialogs that share one argument shape. Kind 0 re-invokes the
 * nickname dialog and kind 1 the avatar URL dialog, each with the captured text, selected flag,
 * two click handlers, change handler and changed flags.
 */
package braneno.app.ui.feature_profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OptionalComposableLambda implements Function2 {
    public final int kind;

    public final String text;

    public final boolean selected;

    public final Function0<Unit> onPrimaryClick;

    public final Function0<Unit> onSecondaryClick;

    public final Function1<String, Unit> onChange;

    public final int changedFlags;

    /**
     * Sets kind 0. Overload resolution picks this constructor when the Function1 comes third, so
     * reordering the arguments selects the other dialog.
     */
    public OptionalComposableLambda(String text, boolean selected, Function1 onChange, Function0 onPrimaryClick, Function0 onSecondaryClick, int changedFlags) {
        this.kind = 0;
        this.text = text;
        this.selected = selected;
        this.onChange = onChange;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.changedFlags = changedFlags;
    }

    /**
     * Sets kind 1; here the Function1 comes fifth, after both Function0 handlers.
     */
    public OptionalComposableLambda(String text, boolean selected, Function0 onPrimaryClick, Function0 onSecondaryClick, Function1 onChange, int changedFlags) {
        this.kind = 1;
        this.text = text;
        this.selected = selected;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        switch (this.kind) {
            case 0:
                ((Number) rawChanged).intValue();
                // Both dialogs take the updated flags and the composer first and the selected flag
                // last, unlike either constructor order.
                ProfileFragmentKt.editNicknameDialog(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), (Composer) rawComposer, this.text, this.onPrimaryClick, this.onSecondaryClick, this.onChange, this.selected);
                break;
            default:
                ((Number) rawChanged).intValue();
                // Any kind other than 0 lands here, though the constructors only ever set 0 or 1.
                ProfileSettingsNotificationComposables.editAvatarUrlDialog(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), (Composer) rawComposer, this.text, this.onPrimaryClick, this.onSecondaryClick, this.onChange, this.selected);
                break;
        }
        return Unit.INSTANCE;
    }
}
