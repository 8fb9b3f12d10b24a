/*
 * Replays a composable that takes two click callbacks, chosen by kind, when invoked with a
 * Composer. Kind 0 draws ProfileAboutScreenKt.AboutActionButtons, kind 1 calls d2_2.c, and any
 * other kind draws OnboardingScreenKt.OnboardingButtons, each with onFirst, onSecond and the
 * prepared flags.
 */
package braneno.app.ui.feature_profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.google.crypto.tink.shaded.protobuf.d2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import braneno.app.ui.main.OnboardingScreenKt;

public final class ProfileToggleLambda implements Function2 {
    public final int changedFlags;
    public final int kind;
    public final Function0 onFirst;
    public final Function0 onSecond;

    /**
     * The third argument holds the change flags and the fourth selects kind.
     */
    public ProfileToggleLambda(Function0 function0, Function0 function02, int i, int i2) {
        this.kind = i2;
        this.onFirst = function0;
        this.onSecond = function02;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch sets bit 1 of changedFlags and runs it through updateChangedFlags before the
        // call; the second invoke argument is never read.
        switch (this.kind) {
            case 0:
                ProfileAboutScreenKt.AboutActionButtons(this.onFirst, this.onSecond, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 1:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Composer composer = (Composer) obj;
                d2_2.c(this.onFirst, this.onSecond, composer, updateChangedFlags);
                break;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Composer composer2 = (Composer) obj;
                OnboardingScreenKt.OnboardingButtons(this.onFirst, this.onSecond, composer2, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
