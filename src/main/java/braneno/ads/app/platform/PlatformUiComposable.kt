/*
 * Builds remembered platform handlers for Compose. The notification handler is keyed on the
 * application context. The image picker binds a GetContent launcher to a mutable callback slot, so
 * the binder can set the receiver before it launches. A picked image is read, downscaled when
 * possible and delivered as PickedImage, or null on cancel or failure.
 */
package braneno.ads.app.platform

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlin.jvm.internal.Ref

@Composable
internal fun platformNotificationPermissionHandler(context: Context): NotificationPermissionHandler {
    val appContext = context.applicationContext
    // Keying on the application context keeps the same handler across recompositions.
    return remember(appContext) {
        NotificationPermissionHandler(context = appContext)
    }
}

@Composable
internal fun platformImagePickerCallbackBinder(context: Context): ImagePickerCallbackBinder {
    // The slot starts as a no-op, so a result that arrives before any callback is set is dropped.
    val callbackRef = remember { Ref.ObjectRef<(PickedImage?) -> Unit>().apply { element = { _: PickedImage? -> } } }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri == null) {
            callbackRef.element(null)
            return@rememberLauncherForActivityResult
        }
        val appContext = context.applicationContext
        // Any exception while reading the image yields null for the callback.
        val pickedImage = runCatching {
            val resolver = appContext.contentResolver
            resolver.getType(uri)
            // A null stream or zero bytes also yields null.
            val bytes = resolver.openInputStream(uri)?.use { ins -> ins.readBytes() } ?: return@runCatching null
            if (bytes.isEmpty()) return@runCatching null
            // If downscaling returns null, the original bytes are used.
            val finalBytes = downscaleImageBytes(bytes) ?: bytes
            PickedImage(
                uriString = uri.toString(),
                fileName = "avatar_${System.currentTimeMillis()}.jpg",
                bytes = finalBytes,
            )
        }.getOrNull()
        callbackRef.element(pickedImage)
    }
    // The binder is rebuilt only when the launcher instance changes.
    return remember(launcher) { ImagePickerCallbackBinder(callbackRef = callbackRef, launcher = launcher) }
}
