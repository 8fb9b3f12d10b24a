/*
 * Replays an AudioWavePlaybackButton call when its recompose scope restarts. It holds the playing
 * flag, click callback, modifier, size, bar width and the two colours. invoke passes them back
 * with the Composer it receives, so a restart redraws the button in the playing state captured
 * here.
 */
package braneno.app.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleRecomposer implements Function2 {
    public final boolean playing;
    public final Function0 onClick;
    public final Modifier modifier;
    public final float size;
    public final float barWidth;
    public final long activeColor;
    public final long inactiveColor;
    public final int $$changed;
    public final int $$default;

    public ToggleRecomposer(boolean playing, Function0 onClick, Modifier modifier, float size, float barWidth, long activeColor, long inactiveColor, int changed, int defaults) {
        this.playing = playing;
        this.onClick = onClick;
        this.modifier = modifier;
        this.size = size;
        this.barWidth = barWidth;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Setting bit 0 of $$changed forces the button to re-run. $$default is passed as it is, so
        // parameters defaulted in the first call are defaulted again.
        AudioWavePlaybackButtonKt.AudioWavePlaybackButton(this.playing, this.onClick, this.modifier, this.size, this.barWidth, this.activeColor, this.inactiveColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
