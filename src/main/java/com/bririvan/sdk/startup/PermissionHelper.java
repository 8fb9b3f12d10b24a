/*
 * Startup helpers: request the runtime permissions listed in the SDK's runtime settings, queue a
 * device task on the shared executor, and release the device helper. start only queues that task;
 * a permission request needs an Activity and a separate call.
 */
package com.bririvan.sdk.startup;

import android.app.Activity;

import com.bririvan.sdk.common.core.PlatformPermissions;
import com.bririvan.sdk.common.utils.DeviceUtils;
import com.bririvan.sdk.config2.SdkGlobals;
import com.bririvan.sdk.util.Logger2;

import java.util.List;

public class PermissionHelper {
    public static void requestPermissions(Activity activity) {
        // 仅在配置中存在需要申请的权限时发起申请
        List<String> perms = SdkGlobals.getRuntimeSettings().getPermissions();
        // A null or empty list skips the request entirely.
        if (perms != null && perms.size() > 0) {
            PlatformPermissions.requestPermissions(activity, (granted, denied) -> Logger2.logInfo("权限已授予 : " + granted + " ,未授予 : " + denied), (String[]) perms.toArray(new String[0]));
        }
    }

    public static void submitStartupTask() {
        // Runs later on the shared executor, so this returns at once without waiting for the task.
        SdkGlobals.getExecutor().submit(() -> DeviceUtils.d(SdkGlobals.getDeviceUtils()));
    }

    public static void release() {
        SdkGlobals.getDeviceUtils().release();
    }

    /**
     * Does not request permissions; call requestPermissions separately with an Activity.
     */
    public static void start() {
        submitStartupTask();
    }
}
