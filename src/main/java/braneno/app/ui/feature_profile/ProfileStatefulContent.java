/*
 * Captures the arguments of one AboutOptionRow call (an image resource, text, two booleans, a
 * click callback and two flag ints) and replays that call when invoked with a Composer. The second
 * invoke argument is ignored and Unit is returned.
 */
package braneno.app.ui.feature_profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileStatefulContent implements Function2 {
    public final int changedFlags;
    public final boolean enabled;
    public final int extraFlags;
    public final org.jetbrains.compose.resources.e imageResource;
    public final Function0 onClick;
    public final boolean selected;
    public final String text;

    public ProfileStatefulContent(org.jetbrains.compose.resources.e resource, String str, boolean z, boolean z2, Function0 function0, int i, int i2) {
        this.imageResource = resource;
        this.text = str;
        this.enabled = z;
        this.selected = z2;
        this.onClick = function0;
        // changedFlags gets bit 1 set and passes through updateChangedFlags on each replay, while
        // extraFlags is handed on unchanged.
        this.changedFlags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProfileAboutScreenKt.AboutOptionRow(this.imageResource, this.text, this.enabled, this.selected, this.onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
