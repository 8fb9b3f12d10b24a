/*
 * Replays a VocabularyHeader call with the arguments captured at construction, exposed as a
 * Function2 that takes a Composer and a boxed changed-flags integer. The incoming integer is cast,
 * so a null or non-Integer fails there, and its value is then ignored in favor of the captured
 * $$changed.
 */
package braneno.app.ui.feature_vocabulary;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableHeaderWrapper implements Function2 {
    public final Modifier $modifier;
    public final int $currentValue;
    public final int $maxValue;
    public final Function1 $onValueChange;
    public final Function0 $onDismiss;
    public final int $$changed;

    public ComposableHeaderWrapper(Modifier $modifier, int $currentValue, int $maxValue, Function1 $onValueChange, Function0 $onDismiss, int $$changed) {
        this.$modifier = $modifier;
        this.$currentValue = $currentValue;
        this.$maxValue = $maxValue;
        this.$onValueChange = $onValueChange;
        this.$onDismiss = $onDismiss;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Sets the lowest bit of the captured flags before updateChangedFlags (for example 6
        // becomes 7), so the header always gets the saved flags, never the caller's.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        HeaderComposables.VocabularyHeader($modifier, $currentValue, $maxValue, $onValueChange, $onDismiss, composer,
                updateChangedFlags);
        return Unit.INSTANCE;
    }
}
