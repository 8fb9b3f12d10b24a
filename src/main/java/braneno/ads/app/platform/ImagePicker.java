package braneno.ads.app.platform;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ImagePicker {
    /**
     * Opens the picker; onResult gets the picked image, or null when the user cancels.
     */
    void pickImage(Function1<? super PickedImage, Unit> onResult);
}
