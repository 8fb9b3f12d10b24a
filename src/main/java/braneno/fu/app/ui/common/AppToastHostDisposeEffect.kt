/*
 * Disposal result that turns ToastBus off by setting its enabled flag to false.
 */
package braneno.fu.app.ui.common

import androidx.compose.runtime.DisposableEffectResult
import braneno.app.ui.common.ToastBus

class AppToastHostDisposeEffect : DisposableEffectResult {
    override fun dispose() {
        ToastBus.enabled = false
    }
}
