/*
 * Supplies the bodies of two composable lambdas taking a Color, a Boolean, a Composer and a
 * change-flag word, chosen by the int given at construction. NO_OP (0) ignores its arguments and
 * only traces. SYSTEM_BARS (1) remembers a StatusBarStyler for the current view, color and flag,
 * and runs it as a side effect after each successful composition.
 */
package braneno.ads.app.platform;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class PlatformUiLambdaFunction implements Function4 {
    public static final PlatformUiLambdaFunction NO_OP = new PlatformUiLambdaFunction(0);
    public static final PlatformUiLambdaFunction SYSTEM_BARS = new PlatformUiLambdaFunction(1);

    // Selects which composable lambda body runs.
    public final int $arity;

    public PlatformUiLambdaFunction(int i) {
        this.$arity = i;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.$arity) {
            case 0:
                ((Color) obj).unbox_impl();
                ((Boolean) obj2).booleanValue();
                Composer composer = (Composer) obj3;
                int iIntValue = ((Number) obj4).intValue();
                // Runs unless the flags masked with 129 equal 128.
                if (composer.shouldExecute((iIntValue & 129) != 128, iIntValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(598281888, iIntValue, -1, "braneno.fu.app.platform.ComposableSingletons$PlatformUiKt.lambda$598281888.<anonymous> (PlatformUi.kt:125)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                long jUnbox_impl2 = ((Color) obj).unbox_impl();
                boolean booleanValue2 = ((Boolean) obj2).booleanValue();
                Composer composer2 = (Composer) obj3;
                int iIntValue2 = ((Number) obj4).intValue();
                // Unset parameter bits are filled in from the composer: the color gets 4 or 2
                // under mask 6 and the Boolean 32 or 16 under mask 48, the larger value meaning
                // changed.
                if ((iIntValue2 & 6) == 0) {
                    iIntValue2 |= composer2.changed(jUnbox_impl2) ? 4 : 2;
                }
                if ((iIntValue2 & 48) == 0) {
                    iIntValue2 |= composer2.changed(booleanValue2) ? 32 : 16;
                }
                // Skipping requires 146 under mask 147, meaning bit 128 is set and both arguments
                // are unchanged; for example, 128 with both unchanged gives 128|2|16 = 146.
                if (composer2.shouldExecute((iIntValue2 & 147) != 146, iIntValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(598834619, iIntValue2, -1, "braneno.fu.app.platform.ComposableSingletons$PlatformUi_androidKt.lambda$598834619.<anonymous> (PlatformUi.android.kt:405)");
                    }
                    View view = (View) composer2.consume(AndroidCompositionLocals_androidKt.getLocalView());
                    // The styler is rebuilt when the view instance differs, the Boolean changed
                    // (mask 112 gives 32), the color changed (mask 14 gives 4), or nothing is
                    // remembered yet. That way a new color reaches the window on the next side
                    // effect.
                    boolean changedInstance = composer2.changedInstance(view) | ((iIntValue2 & 112) == 32) | ((iIntValue2 & 14) == 4);
                    Object rememberedValue = composer2.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new StatusBarStyler(view, jUnbox_impl2, booleanValue2);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    EffectsKt.SideEffect((Function0) rememberedValue, composer2, 0);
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
