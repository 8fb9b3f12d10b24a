/*
 * Replays a RankingShowcaseCard call when its recompose scope restarts. It holds the title,
 * entries, palette, modifier, avatar size, spacing, subtitle and see-all callback from the first
 * call. invoke inserts a fixed label literal between subtitle and onSeeAll, so that parameter
 * always comes from this class rather than from the caller.
 */
package braneno.app.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RankingListRecomposer implements Function2 {
    public final String title;
    public final List entries;
    public final LeaderboardPalette palette;
    public final Modifier modifier;
    public final float avatarSize;
    public final float spacing;
    public final String subtitle;
    public final Function0 onSeeAll;
    public final int $$changed;
    public final int $$default;

    public RankingListRecomposer(String title, List entries, LeaderboardPalette palette, Modifier modifier, float avatarSize, float spacing, String subtitle, Function0 onSeeAll, int changed, int defaults) {
        this.title = title;
        this.entries = entries;
        this.palette = palette;
        this.modifier = modifier;
        this.avatarSize = avatarSize;
        this.spacing = spacing;
        this.subtitle = subtitle;
        this.onSeeAll = onSeeAll;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The force bit is ORed into $$changed so the card re-runs, and $$default keeps defaulted
        // parameters defaulted. The literal is passed every time, regardless of either mask.
        RankingShowcaseCardKt.RankingShowcaseCard(this.title, this.entries, this.palette, this.modifier, this.avatarSize, this.spacing, this.subtitle, "\u67e5\u770b\u699c\u5355 >", this.onSeeAll, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
