/*
 * Starts image picking. Each invoke builds a ProfileSettingsActionLambda from the captured scope,
 * view model, message callback and state, with 2 as the last argument, and passes it to
 * ImagePicker.pickImage as the callback. Nothing is kept between calls, so every pick gets a new
 * callback object.
 */
package braneno.app.ui.feature_profile;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import braneno.ads.app.platform.ImagePicker;

public final class ProfileNotificationLauncher implements Function0 {
    public final ImagePicker arg$imagePicker;
    public final CoroutineScope arg$scope;
    public final ProfileSettingsNotificationViewModel arg$viewModel;
    public final Function1 arg$onMessage;
    public final MutableState arg$state;

    public ProfileNotificationLauncher(ImagePicker imagePicker, CoroutineScope coroutineScope, ProfileSettingsNotificationViewModel profileSettingsNotificationViewModel, Function1 function1, MutableState mutableState) {
        this.arg$imagePicker = imagePicker;
        this.arg$scope = coroutineScope;
        this.arg$viewModel = profileSettingsNotificationViewModel;
        this.arg$onMessage = function1;
        this.arg$state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ProfileSettingsActionLambda callback = new ProfileSettingsActionLambda(this.arg$scope, this.arg$viewModel, this.arg$onMessage, this.arg$state, 2);
        this.arg$imagePicker.pickImage(callback);
        return Unit.INSTANCE;
    }
}
