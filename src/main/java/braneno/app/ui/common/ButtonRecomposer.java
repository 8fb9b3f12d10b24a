/*
 * Replays a PageTopBarKt.PageTopBarWithBack call when its recompose scope restarts. The
 * constructor captures the title, the back and action callbacks, the modifier, three colours and
 * the action-enabled flag. invoke hands these back in call order, together with the Composer it
 * receives as its first argument.
 */
package braneno.app.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonRecomposer implements Function2 {
    public final String title;
    public final Function0 onBack;
    public final Modifier modifier;
    public final long backgroundColor;
    public final long contentColor;
    public final long iconColor;
    public final Function0 onAction;
    public final boolean actionEnabled;
    public final int $$changed;
    public final int $$default;

    public ButtonRecomposer(String title, Function0 onBack, Modifier modifier, long backgroundColor, long contentColor, long iconColor, Function0 onAction, boolean actionEnabled, int changed, int defaults) {
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.iconColor = iconColor;
        this.title = title;
        this.onBack = onBack;
        this.modifier = modifier;
        this.onAction = onAction;
        this.actionEnabled = actionEnabled;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The int argument plays no part here. The change mask comes from the captured $$changed
        // with bit 0 set, which Compose reads as a forced run, so the bar body executes instead of
        // being skipped. $$default passes through unchanged, so parameters defaulted in the first
        // call are defaulted again.
        PageTopBarKt.PageTopBarWithBack(this.title, this.onBack, this.modifier, this.backgroundColor, this.contentColor, this.iconColor, this.onAction, this.actionEnabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
