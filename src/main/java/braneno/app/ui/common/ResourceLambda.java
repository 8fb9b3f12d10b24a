/*
 * A Function2 that redraws one item from a captured resource, text and color. Kind 0 calls
 * AchievementBadgeWallKt.achievementBadgeItem, and any other kind calls
 * ProfileFragmentKt.nonVipPerkItem, with the composer taken from the first argument.
 */
package braneno.app.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import braneno.app.ui.feature_profile.ProfileFragmentKt;

public final class ResourceLambda implements Function2 {
    public final int changedFlags;
    public final long color;
    public final int kind;
    public final org.jetbrains.compose.resources.e resource;
    public final String text;

    /**
     * The kind is the last constructor argument (i2) although it is stored first, and i is the
     * changed-flag value.
     */
    public ResourceLambda(org.jetbrains.compose.resources.e eVar, String str, long j, int i, int i2) {
        this.kind = i2;
        this.resource = eVar;
        this.text = str;
        this.color = j;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Bit 0 is added to the stored flags so the item runs. The second invoke argument
                // is ignored.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AchievementBadgeWallKt.achievementBadgeItem(this.resource, this.text, this.color, composer, updateChangedFlags);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ProfileFragmentKt.nonVipPerkItem(this.resource, this.text, this.color, composer2, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
