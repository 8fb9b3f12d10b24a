/*
 * Replays a PodiumAvatar call when a recompose scope restarts. The constructor stores the avatar's
 * entry, palette, sizes, label and highlight flag, and invoke passes them back with the Composer
 * it receives. Every value of kind leads to the identical PodiumAvatar call, so kind does not
 * change what is drawn.
 */
package braneno.app.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChipRecomposer implements Function2 {
    /**
     * Set from the last constructor argument. Case 0 and the default branch make the same call.
     */
    public final int kind;
    public final LeaderboardEntry entry;
    public final LeaderboardPalette palette;
    public final float size;
    public final float borderWidth;
    public final float badgeSize;
    public final float offset;
    public final String label;
    public final boolean highlighted;
    /**
     * The change mask of the original call. invoke ORs in 1, the force bit, before
     * updateChangedFlags, so the avatar is re-executed rather than skipped.
     */
    public final int $$changed;
    /**
     * Bit set of the parameters the original call left at their defaults. It is passed on
     * untouched, so PodiumAvatar fills in the same defaults again.
     */
    public final int $$default;

    public ChipRecomposer(LeaderboardEntry entry, LeaderboardPalette palette, float size, float borderWidth, float badgeSize, float offset, String label, boolean highlighted, int changed, int defaults, int kind) {
        this.kind = kind;
        this.entry = entry;
        this.palette = palette;
        this.size = size;
        this.borderWidth = borderWidth;
        this.badgeSize = badgeSize;
        this.offset = offset;
        this.label = label;
        this.highlighted = highlighted;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The arguments follow the constructor's order, except that kind, stored last, is
                // never passed on.
                RankingShowcaseCardKt.PodiumAvatar(this.entry, this.palette, this.size, this.borderWidth, this.badgeSize, this.offset, this.label, this.highlighted, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                RankingShowcaseCardKt.PodiumAvatar(this.entry, this.palette, this.size, this.borderWidth, this.badgeSize, this.offset, this.label, this.highlighted, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                break;
        }
        return Unit.INSTANCE;
    }
}
