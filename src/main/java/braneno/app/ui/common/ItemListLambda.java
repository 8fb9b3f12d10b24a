/*
 * A Function2 that re-invokes AchievementBadgeWallKt.achievementBadgeWall with the list, modifier,
 * width, label, index and enabled flag captured at construction. It uses the composer passed as
 * the first argument.
 */
package braneno.app.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemListLambda implements Function2 {
    public final int changedFlags;
    public final boolean enabled;
    public final int index;
    public final List items;
    public final String label;
    public final Modifier modifier;
    public final float width;

    public ItemListLambda(List list, Modifier modifier, float f, String str, int i, boolean z, int i2) {
        this.items = list;
        this.modifier = modifier;
        this.width = f;
        this.label = str;
        this.index = i;
        this.enabled = z;
        this.changedFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Setting bit 0 on the stored flags forces the rerun to execute. The incoming second
        // argument is read but its value is ignored.
        AchievementBadgeWallKt.achievementBadgeWall(this.items, this.modifier, this.width, this.label, this.index, this.enabled, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
