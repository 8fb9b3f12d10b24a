/*
 * Restart callback for one of two composables, chosen by kind. Kind 0 redraws AppToastHost with
 * target as its Modifier. Any other value redraws RankingShowcaseCardKt.LeaderboardAvatar with
 * target as a LeaderboardEntry. size and color are passed through in both cases.
 */
package braneno.app.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierRecomposer implements Function2 {
    public final int kind;
    /**
     * Its runtime type must match kind, otherwise the cast in invoke throws ClassCastException.
     */
    public final Object target;
    public final int $$changed;
    public final float size;
    public final long color;

    public ModifierRecomposer(Object target, float size, long color, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.size = size;
        this.color = color;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // No defaults mask is kept here; only the change mask, with the force bit set, is
                // passed on.
                AppToastHostKt.AppToastHost((Modifier) this.target, this.size, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                RankingShowcaseCardKt.LeaderboardAvatar((LeaderboardEntry) this.target, this.size, this.color, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
