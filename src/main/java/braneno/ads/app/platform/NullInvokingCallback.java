/*
 * Image picker that answers every request at once with null, so callers must treat null as no
 * image chosen.
 */
package braneno.ads.app.platform;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NullInvokingCallback implements ImagePicker {
    public static final NullInvokingCallback INSTANCE = new NullInvokingCallback();

    @Override // braneno.ads.app.platform.ImagePicker
    public final void pickImage(Function1<? super PickedImage, Unit> onResult) {
        onResult.invoke(null);
    }
}
