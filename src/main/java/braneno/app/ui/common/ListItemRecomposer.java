/*
 * Replays an AppCenteredActionTopBar call when its recompose scope restarts. The constructor keeps
 * the title, action callback, modifier, three colours, action label and item list. invoke hands
 * them back unchanged, together with the Composer passed in. The list is held by reference, so the
 * replay draws whatever that same list object contains at that moment, while a different list
 * needs a new instance.
 */
package braneno.app.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListItemRecomposer implements Function2 {
    public final String title;
    public final Function0 onAction;
    public final Modifier modifier;
    public final long backgroundColor;
    public final long contentColor;
    public final long actionColor;
    public final String actionLabel;
    public final List items;
    public final int $$changed;
    public final int $$default;

    public ListItemRecomposer(String title, Function0 onAction, Modifier modifier, long backgroundColor, long contentColor, long actionColor, String actionLabel, List items, int changed, int defaults) {
        this.title = title;
        this.onAction = onAction;
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.actionColor = actionColor;
        this.actionLabel = actionLabel;
        this.items = items;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // ORing 1 into $$changed forces the bar to re-run. $$default keeps the parameters that
        // were defaulted in the first call defaulted on the replay.
        AppCenteredActionTopBarKt.AppCenteredActionTopBar(this.title, this.onAction, this.modifier, this.backgroundColor, this.contentColor, this.actionColor, this.actionLabel, this.items, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
