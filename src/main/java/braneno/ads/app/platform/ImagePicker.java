package braneno.ads.app.platform;

import braneno.app.ui.feature_profile.ProfileSettingsDispatchLambda;

public interface ImagePicker {
    /**
     * Launches with the profile settings lambda passed as onResult.
     */
    void launch(ProfileSettingsDispatchLambda onResult);
}
