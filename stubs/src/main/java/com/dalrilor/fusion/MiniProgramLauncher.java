// Stand-in for the fusion SDK's WeChat mini program launcher: WeChat's open SDK is not linked to it here,
// so a launch never happens and the page falls back to its landing page.
package com.dalrilor.fusion;

import android.app.Activity;

public final class MiniProgramLauncher {
    public static boolean launch(Activity activity, String miniProgramId, String path, String ext) {
        return false;
    }

    public static boolean launchCanvas(Activity activity, String canvas) {
        return false;
    }
}
