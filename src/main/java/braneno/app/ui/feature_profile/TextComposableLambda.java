/*
 * Composable lambda that re-invokes a profile menu item with its captured icon, two colours,
 * title, enabled and loading flags, click handler and two changed-flag ints.
 */
package braneno.app.ui.feature_profile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextComposableLambda implements Function2 {
    public final org.jetbrains.compose.resources.e icon;

    /**
     * startColor and endColor are forwarded as raw longs in that order, and swapping them still
     * compiles.
     */
    public final long startColor;

    public final long endColor;

    public final String title;

    public final boolean enabled;

    public final boolean loading;

    public final Function0<Unit> onClick;

    public final int changedFlags;

    /**
     * Passed through unchanged; only changedFlags gets bit 0 set and goes through
     * updateChangedFlags.
     */
    public final int changedFlags2;

    public TextComposableLambda(org.jetbrains.compose.resources.e icon, long startColor, long endColor, String title, boolean enabled, boolean loading, Function0<Unit> onClick, int changedFlags, int changedFlags2) {
        this.icon = icon;
        this.startColor = startColor;
        this.endColor = endColor;
        this.title = title;
        this.enabled = enabled;
        this.loading = loading;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    public final Object invoke(Object rawComposer, Object rawChanged) {
        ((Number) rawChanged).intValue();
        // Keeps constructor order with the composer inserted after onClick. The incoming changed
        // int is unboxed but not forwarded, and Unit is always returned.
        ProfileFragmentKt.profileMenuItem(this.icon, this.startColor, this.endColor, this.title, this.enabled, this.loading, this.onClick, (Composer) rawComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.changedFlags2);
        return Unit.INSTANCE;
    }
}
