package com.bririvan.sdk.startup;

import android.app.Activity;

import callback.PermissionCallback;

import com.czhj.sdk.common.ScheduledTask;
import com.bririvan.sdk.common.core.PlatformPermissions;
import com.bririvan.sdk.config2.SdkGlobals;

import java.util.List;

public class PermissionHelper {
    public static void requestPermissions(Activity activity) {
        // 仅在配置中存在需要申请的权限时发起申请
        List<String> perms = SdkGlobals.getRuntimeSettings().getPermissions();
        // A null or empty list skips the request entirely and no callback is fired.
        if (perms != null && perms.size() > 0) {
            PlatformPermissions.requestPermissions(activity, new PermissionCallback(10), (String[]) perms.toArray(new String[0]));
        }
    }

    /**
     * start only delegates here; both submit the same startup task to the shared executor.
     */
    public static void submitStartupTask() {
        SdkGlobals.getExecutor().submit(new ScheduledTask(7));
    }

    public static void release() {
        SdkGlobals.getDeviceUtils().release();
    }

    public static void start() {
        submitStartupTask();
    }
}
