// Stand-in for the ad SDK's app info: this app's package name and version name.
package cn.evvitra.ad.inland.base.util.app;

import android.content.Context;

public final class EvvitraAppInfo {
    private static final EvvitraAppInfo INSTANCE = new EvvitraAppInfo();

    public static EvvitraAppInfo getInstance() { return INSTANCE; }

    public String getPackageName(Context context) { return context == null ? "" : context.getPackageName(); }

    public String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
