package braneno.ads.app.platform

import androidx.activity.result.ActivityResultLauncher
import kotlin.jvm.internal.Ref

/** Opens the system image picker; the picked image (null on cancel) goes to the last bound callback. */
class ImagePickerCallbackBinder(
    private val callbackRef: Ref.ObjectRef<(PickedImage?) -> Unit>,
    private val launcher: ActivityResultLauncher<String>,
) : ImagePicker {
    override fun pickImage(onResult: (PickedImage?) -> Unit) {
        // Stored before launching so the result can reach it; a second pick before the first
        // returns replaces the callback.
        callbackRef.element = onResult
        launcher.launch("image/*")
    }
}
