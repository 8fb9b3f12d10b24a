/*
 * Replays a RankingShowcaseCardKt.CurrentRankCard call when its recompose scope restarts, using
 * the entry, rank, total, palette and three strings captured from the first call. No defaults mask
 * is kept, so every parameter is passed explicitly.
 */
package braneno.app.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleRecomposer implements Function2 {
    public final LeaderboardEntry entry;
    public final int rank;
    public final int total;
    public final LeaderboardPalette palette;
    public final String title;
    public final String subtitle;
    public final String caption;
    public final int $$changed;

    public TitleRecomposer(LeaderboardEntry entry, int rank, int total, LeaderboardPalette palette, String title, String subtitle, String caption, int changed) {
        this.entry = entry;
        this.rank = rank;
        this.total = total;
        this.palette = palette;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // ORing 1 into $$changed marks the call as forced, so the card re-executes with the
        // captured rank and total instead of being skipped.
        RankingShowcaseCardKt.CurrentRankCard(this.entry, this.rank, this.total, this.palette, this.title, this.subtitle, this.caption, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
