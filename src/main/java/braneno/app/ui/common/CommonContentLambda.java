/*
 * Re-invokes the RankingShowcaseCard composable with the arguments captured at construction
 * whenever it is called with a Composer. The constructor stores the item list, palette, modifier,
 * three strings and change flags, and invoke forwards them together with the Composer it receives,
 * then returns Unit.
 */
package braneno.app.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CommonContentLambda implements Function2 {
    public final String actionLabel;
    /**
     * Change flags from the original call; invoke sets bit 1 and runs the result through
     * updateChangedFlags before each reuse.
     */
    public final int changedFlags;
    public final LeaderboardPalette config;
    public final int kind;
    public final List items;
    public final Modifier modifier;
    public final String subtitle;
    public final String title;

    public CommonContentLambda(List list, LeaderboardPalette leaderboardPalette, Modifier modifier, String str, String str2, String str3, int i, int i2) {
        this.kind = i2;
        this.items = list;
        this.config = leaderboardPalette;
        this.modifier = modifier;
        this.title = str;
        this.subtitle = str2;
        this.actionLabel = str3;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second is never read; each kind value,
        // including unknown ones, leads to the same RankingShowcaseCard call.
        switch (this.kind) {
            case 0:
                RankingShowcaseCardKt.RankingShowcaseCard(this.items, this.config, this.modifier, this.title, this.subtitle, this.actionLabel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            default:
                RankingShowcaseCardKt.RankingShowcaseCard(this.items, this.config, this.modifier, this.title, this.subtitle, this.actionLabel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
