// Stand-in for the fusion SDK's foreground detector: whether this process is the foreground one.
package com.dalrilor.fusion;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import java.util.List;

public final class ForegroundDetector {
    private static final ForegroundDetector INSTANCE = new ForegroundDetector();

    public static ForegroundDetector getInstance() { return INSTANCE; }

    public boolean isAppOnForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am == null ? null : am.getRunningAppProcesses();
        if (list == null) return false;
        for (ActivityManager.RunningAppProcessInfo p : list) {
            if (p.pid == Process.myPid()) return p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        }
        return false;
    }
}
