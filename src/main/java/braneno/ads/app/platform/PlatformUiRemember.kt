/*
 * Composable helpers that remember platform objects across recompositions, keyed on the values
 * they capture. The permission requester pairs a remembered callback holder with an
 * activity-result launcher. A request stores the caller's callback, and the launcher's result
 * delivers it once and then clears it.
 */
package braneno.ads.app.platform

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.NotificationManagerCompat
import kotlin.jvm.internal.Ref
import org.koin.compose.koinInject
import braneno.app.ui.common.ToastBus
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager

/** The platform pieces that the profile screens remember: notifications, the permission request, toasts, time and image pickers. */
@Composable
fun rememberPlatformNotificationController(): PlatformNotificationController {
    val context = LocalContext.current.applicationContext
    val appKVManager = koinInject<SharedAppKVManager>()
    return remember(context, appKVManager) { PlatformNotificationController(context, appKVManager) }
}

@Composable
fun rememberNotificationPermissionRequester(): BooleanResultDispatcher {
    val context = LocalContext.current.applicationContext
    // Only one callback is held, so a second request made before the first answers replaces it and
    // only the latest caller hears back.
    val pending = remember { Ref.ObjectRef<((Boolean) -> Unit)?>() }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        pending.element?.invoke(granted)
        // Cleared after delivery so that a stray later result does not call an old callback.
        pending.element = null
    }
    return remember(launcher) {
        BooleanResultDispatcher { onResult ->
            // Before Android 13 there is no runtime permission: the answer is whether notifications are on.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                onResult(NotificationManagerCompat.from(context).areNotificationsEnabled())
            } else {
                pending.element = { granted -> onResult(granted) }
                launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }
}

/**
 * Remembered with no key, so the same lambda is kept for the composition's lifetime.
 */
@Composable
fun rememberToastPresenter(): (String) -> Unit = remember { { message: String -> ToastBus.emitMessage(message); Unit } }

@Composable
fun rememberPlatformTimePicker(): TimePickerLauncher {
    val context = LocalContext.current
    return remember(context) { AndroidTimePickerLauncher(context) }
}

/**
 * Not remembered here; each recomposition gets whatever platformImagePickerCallbackBinder returns
 * for the current context.
 */
@Composable
fun rememberPlatformImagePicker(): ImagePicker = platformImagePickerCallbackBinder(LocalContext.current)
