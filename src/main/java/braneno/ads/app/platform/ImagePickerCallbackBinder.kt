package braneno.ads.app.platform

import androidx.activity.compose.ManagedActivityResultLauncher
import kotlin.jvm.internal.Ref

/** Opens the gallery; the picked image (or null on cancel) goes to the callback of the latest launch. */
class ImagePickerCallbackBinder(
    private val callbackRef: Ref.ObjectRef<(PickedImage?) -> Unit>,
    private val launcher: ManagedActivityResultLauncher<String, *>,
) : ImagePicker {
    override fun launch(onResult: (PickedImage?) -> Unit) {
        callbackRef.element = onResult
        launcher.launch("image/*")
    }
}
