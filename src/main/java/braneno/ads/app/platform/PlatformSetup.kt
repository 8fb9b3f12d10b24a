/*
 * Turns off optional data collection in an ad SDK's static GlobalSetting class by reflection, so a
 * missing SDK only produces logged warnings. Each setter logs its own outcome. Those called with
 * throwOnFailure true rethrow, which ends the remaining steps of applyPrivacyConfig.
 * ensureInitialized runs it at most once per process through the privacyApplied flag.
 */
package braneno.ads.app.platform

import android.util.Log

object PlatformSetup {
    private const val TAG = "AndroidGdtPrivacyConfig"
    private var privacyApplied = false

    /** Applies the privacy config once, for ad adapters that GroMore may load before the app does. */
    @Synchronized
    fun ensureInitialized() {
        // The flag is set even when steps failed, because applyPrivacyConfig catches its own
        // errors; later calls to this method do nothing.
        if (!privacyApplied) {
            applyPrivacyConfig()
            privacyApplied = true
        }
    }

    @Synchronized
    fun applyPrivacyConfig() {
        runCatching {
            val settingClass = Class.forName("com.qq.e.comm.managers.setting.GlobalSetting")
            invokeBooleanSetter(settingClass, "setEnableCollectAppInstallStatus", true)
            invokeMapSetter(settingClass, "setConvOptimizeInfo", hashMapOf("hieib" to false), false)
            setExtraUserData(settingClass, hashMapOf("sensor_ts" to "0"))
            val privacy = hashMapOf(
                "allow_read_aaid" to false,
                "oversea_privacy_info" to false,
                "cellon" to false,
                "android_id" to false,
                "device_id" to false,
            )
            // Runs only if the earlier required steps succeeded; setExtraUserData always rethrows,
            // so its failure also skips this step and both device-id setters.
            invokeMapSetter(settingClass, "setAgreeReadPrivacyInfo", privacy, true)
            invokeBooleanSetter(settingClass, "setAgreeReadDeviceId", false)
            invokeBooleanSetter(settingClass, "setAgreeReadAndroidId", false)
            // Reading the settings is optional: a failure or a null result logs an empty string.
            val settings = runCatching { settingClass.getMethod("getSettings").invoke(null)?.toString().orEmpty() }
            Log.w(TAG, "GDT app install status and sensor shake collection disabled; settings=" + settings.getOrDefault(""))
        }.onFailure { error ->
            // Exceptions rethrown by required steps end up here and are logged once;
            // applyPrivacyConfig does not pass them on to its caller.
            Log.w(TAG, "GDT privacy config partially failed", error)
        }
    }

    // Always passes false to the named setter; throwOnFailure decides whether a failure propagates.
    fun invokeBooleanSetter(settingClass: Class<*>, methodName: String, throwOnFailure: Boolean) {
        val result = runCatching {
            // Looks up a static method taking a primitive boolean, so a setter declared with a
            // boxed Boolean would not match.
            settingClass.getMethod(methodName, Boolean::class.javaPrimitiveType).invoke(null, false)
            Log.w(TAG, "GDT $methodName(false) ok")
        }
        result.exceptionOrNull()?.let { Log.w(TAG, "GDT $methodName not available", it) }
        // Logging happens before the rethrow, so a required failure is logged here and again by
        // applyPrivacyConfig's onFailure.
        if (throwOnFailure) result.getOrThrow()
    }

    fun invokeMapSetter(settingClass: Class<*>, methodName: String, values: HashMap<String, *>, throwOnFailure: Boolean) {
        val result = runCatching {
            settingClass.getMethod(methodName, Map::class.java).invoke(null, values)
            Log.w(TAG, "GDT $methodName($values) ok")
        }
        result.exceptionOrNull()?.let { Log.w(TAG, "GDT $methodName not available", it) }
        if (throwOnFailure) result.getOrThrow()
    }

    fun setExtraUserData(settingClass: Class<*>, values: HashMap<String, *>) {
        val result = runCatching {
            settingClass.getMethod("setExtraUserData", Map::class.java).invoke(null, values)
            Log.w(TAG, "GDT setExtraUserData($values) ok")
        }
        result.exceptionOrNull()?.let { Log.w(TAG, "GDT setExtraUserData not available", it) }
        result.getOrThrow()
    }
}
