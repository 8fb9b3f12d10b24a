/*
 * Reads logging and build-mode switches from a content provider at construction time and writes
 * them into the runtime settings; when no provider answers, the settings are left unchanged.
 */
package com.bririvan.sdk.union;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.bririvan.sdk.config2.SdkGlobals;
import com.bririvan.sdk.mode.BuildMode;
import com.bririvan.sdk.util.Logger2;

import ComposeNodeHelpers.ComposeNodeHelper;

public class ProviderConfigReader {
    public ProviderConfigReader(Context context) {
        try {
            Bundle queryProviderBundle = queryProviderBundle(context);
            if (queryProviderBundle != null) {
                // Absent keys default to logging off and mode code 0.
                boolean z = queryProviderBundle.getBoolean("DM_SDK_PROVIDER_LOG_SWITCH", false);
                int i = queryProviderBundle.getInt("DM_SDK_PROVIDER_MODE_SWITCH", 0);
                SdkGlobals.getRuntimeSettings().setShowLog(z);
                // Debug is on for any mode code other than RELEASE's code.
                SdkGlobals.getRuntimeSettings().setDebug(i != BuildMode.RELEASE.getCode());
                SdkGlobals.getRuntimeSettings().setModeCode(i);
                Logger2.logInfo("内容提供者环境 : " + BuildMode.fromCode(i).getLabel() + " ,日志开关 : " + z);
            }
        } catch (Throwable th) {
            ComposeNodeHelper.logException("ProviderConfig初始化异常: ", th);
        }
    }

    public static Bundle queryProviderBundle(Context context) {
        try {
            // Any exception from the call, such as an unknown provider authority, becomes a null
            // return that the constructor treats as no overrides.
            return context.getContentResolver().call(Uri.parse("content://com.bririvan.sdk.contextswitch.provider.ContextSwitchProvider"), "DM_SDK_CONTEXT_SWITCH_PROVIDER", null, null);
        } catch (Throwable th) {
            return null;
        }
    }
}
