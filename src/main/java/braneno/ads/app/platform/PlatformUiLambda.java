/*
 * Supplies the bodies of two composable lambdas that take a Boolean, a Composer and a change-flag
 * word, chosen by the int passed at construction. Selector 0 does nothing but optional tracing.
 * Any other value reads the current view and lifecycle owner, runs a remembered side effect after
 * each composition, and installs a disposable effect keyed on owner, view and the Boolean.
 */
package braneno.ads.app.platform;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class PlatformUiLambda implements Function3 {
    // Selects which composable lambda body runs.
    public final int $arity;

    public PlatformUiLambda(int i) {
        this.$arity = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$arity) {
            case 0:
                ((Boolean) obj).booleanValue();
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // Runs the body unless the flag word masked with 17 equals 16; a flag of 16 lets
                // the composer skip the group, while 0 or 1 runs it.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2113235322, intValue, -1, "braneno.fu.app.platform.ComposableSingletons$PlatformUiKt.lambda$-2113235322.<anonymous> (PlatformUi.kt:126)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                // When the caller left the parameter's bits under mask 6 unset, they are filled in
                // from the composer: 4 if the Boolean changed, 2 if not.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.changed(booleanValue) ? 4 : 2;
                }
                // Skipping is possible only when the bits under mask 19 equal 18, meaning bit 16
                // is set and the Boolean is unchanged. A flag of 0 becomes 4 or 2 above, and both
                // always run.
                if (composer2.shouldExecute((intValue2 & 19) != 18, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-442319117, intValue2, -1, "braneno.fu.app.platform.ComposableSingletons$PlatformUi_androidKt.lambda$-442319117.<anonymous> (PlatformUi.android.kt:419)");
                    }
                    View view = (View) composer2.consume(AndroidCompositionLocals_androidKt.getLocalView());
                    LifecycleOwner lifecycleOwner = (LifecycleOwner) composer2.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
                    // The remembered side-effect object is rebuilt only when the view instance
                    // differs, the Boolean changed (bits under mask 14 equal 4), or nothing is
                    // remembered yet.
                    boolean changedInstance = composer2.changedInstance(view) | ((intValue2 & 14) == 4);
                    Object rememberedValue = composer2.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new androidx.compose.foundation.text.s(view, booleanValue, 4);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    EffectsKt.SideEffect((Function0) rememberedValue, composer2, 0);
                    // The object handed to DisposableEffect is also rebuilt when the lifecycle
                    // owner instance changes.
                    boolean changedInstance2 = composer2.changedInstance(view) | ((intValue2 & 14) == 4) | composer2.changedInstance(lifecycleOwner);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new androidx.compose.foundation.pager.g(lifecycleOwner, view, booleanValue, 5);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    // Shifting the flags left by 6 and masking with 896 moves the Boolean's change
                    // bits into the third key's slot; for example, 4 becomes 256.
                    EffectsKt.DisposableEffect(lifecycleOwner, view, obj, (Function1) rememberedValue2, composer2, (intValue2 << 6) & 896);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
