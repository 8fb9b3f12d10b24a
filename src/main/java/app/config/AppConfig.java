/*
 * Initializes preferences when the class loads and, if no region is saved under app_config_region,
 * saves the region RegionResolver detects; it also holds one shared AppRuntimeConfig instance.
 */
package app.config;

import android.text.TextUtils;
import common.AppPreferences;
import common.RegionResolver;

public abstract class AppConfig {
    public static final AppRuntimeConfig appState = new AppRuntimeConfig();

    static {
        AppPreferences.init();
        // Store the detected region only when none has been saved yet
        if (TextUtils.isEmpty(AppPreferences.prefs.getString("app_config_region", ""))) {
            String region = RegionResolver.detectRegion();
            if (!TextUtils.isEmpty(region)) {
                AppPreferences.putString("app_config_region", region);
            }
        }
    }
}
