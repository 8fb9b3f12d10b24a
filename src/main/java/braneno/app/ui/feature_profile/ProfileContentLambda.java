/*
 * Composable lambda that re-invokes the avatar box with the visibility, label, session id, enabled
 * flag and click handler captured at creation.
 */
package braneno.app.ui.feature_profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileContentLambda implements Function2 {
    public final boolean visible;

    public final String label;

    public final long sessionId;

    public final boolean enabled;

    public final Function0<Unit> onClick;

    public final int changedFlags;

    public ProfileContentLambda(boolean visible, String label, long sessionId, boolean enabled, Function0<Unit> onClick, int changedFlags) {
        this.visible = visible;
        this.label = label;
        this.sessionId = sessionId;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    /**
     * Arguments keep constructor order, with the composer and flags last. The saved changedFlags
     * gets bit 0 set and goes through updateChangedFlags, while the incoming changed int is only
     * unboxed.
     */
    public final Object invoke(Object rawComposer, Object rawChanged) {
        ((Number) rawChanged).intValue();
        ProfileFragmentKt.avatarBox(this.visible, this.label, this.sessionId, this.enabled, this.onClick, (Composer) rawComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
