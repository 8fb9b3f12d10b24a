/*
 * Shows a toast suggesting an update, only when launch fell back to AdResultFallback and remote
 * config asks for it.
 */
package braneno.app

import androidx.compose.runtime.State
import app.model.AdResult
import app.model.AdResultFallback
import braneno.app.ui.common.ToastBus
import braneno.app.ui.main.RemoteConfig

suspend fun showUpdatePrompt(
    launchState: State<AdResult>,
    remoteConfig: State<RemoteConfig>,
) {
    if (launchState.value !is AdResultFallback) return
    if (!remoteConfig.value.suggestUpdate) return
    ToastBus.emitMessage(
        remoteConfig.value.suggestUpdateMessage.ifBlank {
            "发现新版本，可前往应用商店更新"
        }
    )
}
