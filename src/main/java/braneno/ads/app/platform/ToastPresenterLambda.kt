package braneno.ads.app.platform

import android.app.Activity
import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import kotlin.jvm.internal.Ref
import org.koin.core.module.Module
import org.koin.dsl.module
import braneno.app.ui.common.ToastBus

internal fun releasePlayerOnDispose(player: AndroidEnergySoundPlayer): DisposableEffectScope.() -> DisposableEffectResult = {
    onDispose { player.release() }
}

internal fun releaseSpeakerOnDispose(speaker: AndroidWordSpeaker): DisposableEffectScope.() -> DisposableEffectResult = {
    onDispose { speaker.release() }
}

/**
 * Each contract is a Koin single, so its factory method runs once, on first request.
 */
internal fun platformContractsModule(factory: AndroidPlatformContractsFactory): Module = module {
    single<AndroidTtsEngine> { factory.createTtsEngine() }
    single<AndroidClipboard> { factory.createClipboard() }
    single<AndroidNetworkMonitor> { factory.createNetworkMonitor() }
    single<AndroidDeviceInfo> { factory.createDeviceInfo() }
    single<AndroidHaptics> { factory.createHaptics() }
    single<AndroidAppLauncher> { factory.createAppLauncher() }
    single<AndroidNotifier> { factory.createNotifier() }
}

/**
 * ToastBus is tried first. The wrapped function runs only when the bus does not take the message.
 */
fun ((String) -> Unit).asPresenter(): (String) -> Unit {
    val self = this
    return { message ->
        if (!ToastBus.tryEmit(message)) {
            self(message)
        }
    }
}

/**
 * target.element is read on each call, so reassigning it later redirects callbacks already handed
 * out.
 */
internal fun forwardingCallback(target: Ref.ObjectRef<(Boolean) -> Unit>): (Boolean) -> Unit = { value ->
    target.element(value)
}

/**
 * If the view's context is not itself an Activity, the call is ignored.
 */
internal fun windowStateHandler(view: View): (Boolean) -> Unit = { enabled ->
    val activity = view.context as? Activity
    if (activity != null) {
        updateWindow(activity.window, view, enabled)
    }
}
