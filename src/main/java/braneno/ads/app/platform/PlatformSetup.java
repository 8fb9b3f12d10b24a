package braneno.ads.app.platform;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;

/**
 * Applies privacy settings to GlobalSetting through reflection. If the class is absent, the
 * ClassNotFoundException is caught and logged instead of failing to link.
 */
public final class PlatformSetup {
    public static final PlatformSetup INSTANCE = new PlatformSetup();

    public final void applyPrivacyConfig() {
        // Concurrent callers apply the settings one after another, never interleaved.
        synchronized (this) {
            Object result;
            try {
                Class settingClass = Class.forName("com.qq.e.comm.managers.setting.GlobalSetting");
                // The true here is throwOnFailure, so a missing setter aborts every step after it.
                invokeBooleanSetter(settingClass, "setEnableCollectAppInstallStatus", true);
                Pair[] privacyPairs = new Pair[5];
                Pair[] convPairs = new Pair[1];
                Boolean disabled = Boolean.FALSE;
                convPairs[0] = new Pair<>("hieib", disabled);
                // throwOnFailure is false here, so a failure is only logged and the later steps
                // still run.
                invokeMapSetter(settingClass, "setConvOptimizeInfo", MapsKt.hashMapOf(convPairs), false);
                // setExtraUserData always rethrows, so a failure here skips every step that
                // follows.
                setExtraUserData(settingClass, MapsKt.hashMapOf(new Pair<>("sensor_ts", "0")));
                privacyPairs[0] = new Pair<>("allow_read_aaid", disabled);
                privacyPairs[1] = new Pair<>("oversea_privacy_info", disabled);
                privacyPairs[2] = new Pair<>("cellon", disabled);
                privacyPairs[3] = new Pair<>("android_id", disabled);
                privacyPairs[4] = new Pair<>("device_id", disabled);
                // A failure here aborts the two device-id setters and the settings log.
                invokeMapSetter(settingClass, "setAgreeReadPrivacyInfo", MapsKt.hashMapOf(privacyPairs), true);
                // These two calls only log failures, so a missing method does not stop the
                // sequence.
                invokeBooleanSetter(settingClass, "setAgreeReadDeviceId", false);
                invokeBooleanSetter(settingClass, "setAgreeReadAndroidId", false);
                Object fallback = "";
                Object settings;
                try {
                    String settingsText = null;
                    // The settings are read only for the log line. A null value or a thrown error
                    // both produce an empty string.
                    Object value = settingClass.getMethod("getSettings", null).invoke(null, null);
                    if (value != null) {
                        settingsText = value.toString();
                    }
                    settings = Result.constructor_impl(settingsText == null ? "" : settingsText);
                } catch (Throwable e) {
                    settings = Result.constructor_impl(ResultKt.createFailure(e));
                }
                // The stored value is Log.w's return; only whether the step succeeded or failed
                // matters.
                result = Result.constructor_impl(Log.w("AndroidGdtPrivacyConfig",
                        "GDT app install status and sensor shake collection disabled; settings="
                        + (String) (!Result.isFailure_impl(settings) ? settings : fallback)));
            } catch (Throwable e) {
                // Exceptions rethrown by required steps end up here and are logged once.
                // applyPrivacyConfig does not pass them on to its caller.
                result = Result.constructor_impl(ResultKt.createFailure(e));
            }

            Throwable error = Result.exceptionOrNull_impl(result);
            if (error != null) {
                Log.w("AndroidGdtPrivacyConfig", "GDT privacy config partially failed", error);
            }

            Result.isSuccess_impl(result);
        }
    }

    // Always passes false to the named setter; throwOnFailure decides whether a failure propagates.
    public static void invokeBooleanSetter(Class settingClass, String methodName, boolean throwOnFailure) {
        Object result;
        try {
            // invoke receives null as the receiver, so the setter must be static. Exceptions
            // thrown inside the setter arrive wrapped in InvocationTargetException.
            settingClass.getMethod(methodName, boolean.class).invoke(null, Boolean.FALSE);
            result = Result.constructor_impl(Log.w("AndroidGdtPrivacyConfig", "GDT " + methodName + "(false) ok"));
        } catch (Throwable e) {
            result = Result.constructor_impl(ResultKt.createFailure(e));
        }

        Throwable error = Result.exceptionOrNull_impl(result);
        if (error != null) {
            Log.w("AndroidGdtPrivacyConfig", "GDT " + methodName + " not available", error);
        }

        if (throwOnFailure) {
            // Rethrows the same exception that was just logged, so the caller's catch logs it a
            // second time.
            ResultKt.throwOnFailure(result);
        }
    }

    /**
     * Same contract as invokeBooleanSetter, except the map is passed through unchanged to the
     * setter.
     */
    public static void invokeMapSetter(Class settingClass, String methodName, HashMap values, boolean throwOnFailure) {
        Object result;
        try {
            settingClass.getMethod(methodName, Map.class).invoke(null, values);
            result = Result.constructor_impl(Log.w("AndroidGdtPrivacyConfig", "GDT " + methodName + "(" + values + ") ok"));
        } catch (Throwable e) {
            result = Result.constructor_impl(ResultKt.createFailure(e));
        }

        Throwable error = Result.exceptionOrNull_impl(result);
        if (error != null) {
            Log.w("AndroidGdtPrivacyConfig", "GDT " + methodName + " not available", error);
        }

        if (throwOnFailure) {
            ResultKt.throwOnFailure(result);
        }
    }

    public static void setExtraUserData(Class settingClass, HashMap values) {
        Object result;
        try {
            settingClass.getMethod("setExtraUserData", Map.class).invoke(null, values);
            result = Result.constructor_impl(Log.w("AndroidGdtPrivacyConfig", "GDT setExtraUserData(" + values + ") ok"));
        } catch (Throwable e) {
            result = Result.constructor_impl(ResultKt.createFailure(e));
        }

        Throwable error = Result.exceptionOrNull_impl(result);
        if (error != null) {
            Log.w("AndroidGdtPrivacyConfig", "GDT setExtraUserData not available", error);
        }

        // Unlike the other helpers, this one always rethrows on failure.
        ResultKt.throwOnFailure(result);
    }
}
