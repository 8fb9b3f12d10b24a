/*
 * Connects Android platform pieces to Koin and Compose. ToastPresenterLambda branches on kind: 2
 * folds the platform contracts into the Koin module passed in, and any other kind sends the string
 * through asPresenter, ToastBus first. The remaining builders wrap a player or speaker for Compose
 * disposal, or return callbacks that forward a Boolean.
 */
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
    EnergySoundPlayerDisposable(player)
}

internal fun releaseSpeakerOnDispose(speaker: AndroidWordSpeaker): DisposableEffectScope.() -> DisposableEffectResult = {
    WordSpeakerDisposable(speaker)
}

internal fun platformContractsModule(factory: AndroidPlatformContractsFactory): Module = module {
    // Koin builds each single once, on first request; the cast throws ClassCastException if
    // PlatformServiceFactory returns another type for that index.
    single<AndroidTtsEngine> { PlatformServiceFactory(factory, 0)(this, it) as AndroidTtsEngine }
    single<ClipboardHelper> { PlatformServiceFactory(factory, 1)(this, it) as ClipboardHelper }
    single<AndroidNetworkMonitor> { PlatformServiceFactory(factory, 2)(this, it) as AndroidNetworkMonitor }
    single<AnalyticsTracker> { PlatformServiceFactory(factory, 3)(this, it) as AnalyticsTracker }
    single<PlatformMarker> { PlatformServiceFactory(factory, 4)(this, it) as PlatformMarker }
    single<PlatformHandle> { AndroidPaymentGateway() }
    single<PlatformCrypto> { AndroidPlatformCrypto(factory.appContext) }
}

/**
 * Lambda group: kind 2 declares the platform contracts module for the AndroidPlatformContractsFactory
 * target (CommonUtils hands it to Koin); kind 3 presents a toast message through the target
 * function, ToastBus first.
 */
class ToastPresenterLambda(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            // Here value must be a Koin Module and target the factory, or the casts throw.
            2 -> (value as Module).includes(platformContractsModule(target as AndroidPlatformContractsFactory))
            else -> (target as (String) -> Unit).asPresenter()(value as String)
        }
    }
}

fun ((String) -> Unit).asPresenter(): (String) -> Unit {
    val self = this
    return { message ->
        if (!ToastBus.emitMessage(message)) {
            // The wrapped callback runs only when emitMessage returns false, so the message is
            // shown once.
            self(message)
        }
    }
}

/**
 * The element is read at each call, so a callback assigned to the Ref later still gets the value.
 */
internal fun forwardingCallback(target: Ref.ObjectRef<(Boolean) -> Unit>): (Boolean) -> Unit = { value ->
    target.element(value)
}

internal fun windowStateHandler(view: View): (Boolean) -> Unit = { enabled ->
    val activity = view.context as? Activity
    if (activity != null) {
        // Nothing happens when the view's context is not an Activity.
        setSystemBarsVisible(activity.window, view, enabled)
    }
}
