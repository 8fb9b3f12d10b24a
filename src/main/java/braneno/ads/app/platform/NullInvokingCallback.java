package braneno.ads.app.platform;

import braneno.app.ui.feature_profile.ProfileSettingsDispatchLambda;

/**
 * Always hands the callback null at once, as if the picker had been cancelled.
 */
public final class NullInvokingCallback implements ImagePicker {
    public static final NullInvokingCallback INSTANCE = new NullInvokingCallback();

    @Override // braneno.ads.app.platform.ImagePicker
    public final void pick(ProfileSettingsDispatchLambda profileSettingsDispatchLambda) {
        profileSettingsDispatchLambda.invoke(null);
    }
}
