/*
 * Replays a PageTopBarKt.AdFreeCountdownBadge call when its recompose scope restarts, keeping the
 * count, enabled flag, three colours and click callback. invoke hands them back with the Composer
 * it is given, so the badge shows the count captured here until a newer call replaces this
 * instance.
 */
package braneno.app.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextStyleRecomposer implements Function2 {
    public final int count;
    public final boolean enabled;
    public final long backgroundColor;
    public final long contentColor;
    public final long accentColor;
    public final Function0 onClick;
    public final int $$changed;
    public final int $$default;

    public TextStyleRecomposer(int count, boolean enabled, long backgroundColor, long contentColor, long accentColor, Function0 onClick, int changed, int defaults) {
        this.count = count;
        this.enabled = enabled;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.accentColor = accentColor;
        this.onClick = onClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The force bit goes into $$changed so the badge body runs again. $$default keeps the same
        // parameters defaulted as in the first call.
        PageTopBarKt.AdFreeCountdownBadge(this.count, this.enabled, this.backgroundColor, this.contentColor, this.accentColor, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
