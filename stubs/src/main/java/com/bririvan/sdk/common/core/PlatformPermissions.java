// Stand-in for the bririvan SDK's PlatformPermissions: asks the activity for the permissions it
// lacks and tells the callback which of them are granted and which are not (yet).
package com.bririvan.sdk.common.core;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public final class PlatformPermissions {
    public static final int REQUEST_CODE = 0x444d;

    private PlatformPermissions() {
    }

    public static void requestPermissions(Activity activity, Callback callback, String... permissions) {
        List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
        for (String permission : permissions) {
            (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permission);
        }
        if (!denied.isEmpty()) activity.requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
        if (callback != null) callback.onResult(granted, denied);
    }

    public interface Callback {
        void onResult(List<String> granted, List<String> denied);
    }
}
