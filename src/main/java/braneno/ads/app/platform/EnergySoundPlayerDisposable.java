/*
 * Ties the energy sound player's lifetime to a Compose disposable effect: when the effect is
 * disposed, the player is released.
 */
package braneno.ads.app.platform;

import androidx.compose.runtime.DisposableEffectResult;

public final class EnergySoundPlayerDisposable implements DisposableEffectResult {
    public final AndroidEnergySoundPlayer player;

    public EnergySoundPlayerDisposable(AndroidEnergySoundPlayer androidEnergySoundPlayer) {
        this.player = androidEnergySoundPlayer;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        this.player.release();
    }
}
