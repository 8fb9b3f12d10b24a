/*
 * Builds the activity's root composable content. On each composition it registers a side effect
 * tied to a shared started flag, then hands the activity to a platform UI provider as a remembered
 * composable lambda. The flag and the activity are captured at construction and read on every
 * invoke.
 */
package braneno.app;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.di.DefinitionLambda;
import braneno.ads.app.platform.PlatformUiKt;

public final class MainActivityContent implements Function2 {
    public final AtomicBoolean startedFlag;
    public final MainActivity activity;

    public MainActivityContent(AtomicBoolean atomicBoolean, MainActivity mainActivity) {
        this.startedFlag = atomicBoolean;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // If the low two bits of the flags equal 2, the parameters count as unchanged and the
        // composer may skip the body. Any other pattern, such as 0 or 3, makes it run.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1762268709, intValue, -1, "braneno.fu.app.MainActivity.onCreate.<anonymous> (MainActivity.kt:37)");
            }
            AtomicBoolean startedFlag = this.startedFlag;
            // Remembered side effect, recreated only when the flag instance changes
            boolean changedInstance = composer.changedInstance(startedFlag);
            Object sideEffect = composer.rememberedValue();
            // The effect object is rebuilt only when a new flag instance arrives or nothing was
            // remembered yet. Otherwise the stored object is reused, so recomposition passes the
            // same callback.
            if (changedInstance || sideEffect == Composer.Companion.getEmpty()) {
                sideEffect = new kotlin.sequences.n_2(startedFlag, 14);
                composer.updateRememberedValue(sideEffect);
            }
            // SideEffect runs the remembered callback after each composition that is applied.
            EffectsKt.SideEffect((Function0) sideEffect, composer, 0);
            PlatformUiKt.providePlatformUi(composer, 6, ComposableLambdaKt.rememberComposableLambda(2030833122, true, new DefinitionLambda(this.activity, 8), composer, 54));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves this group's earlier output in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
