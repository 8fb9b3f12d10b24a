/*
 * Static helpers: one probes for an installed package, and the other reads an ICU hour-cycle
 * ordinal.
 */
package braneno.ads.app.platform;

import android.content.pm.PackageManager;
import android.icu.text.DateFormat;

public abstract class PackageInfoUtils {

    public static void requireWeChatInstalled(final PackageManager packageManager, final PackageManager.PackageInfoFlags flags) throws PackageManager.NameNotFoundException {
        // The returned info is discarded; if the package is absent, NameNotFoundException is
        // thrown to the caller.
        packageManager.getPackageInfo("com.tencent.mm", flags);
    }

    public static int getHourCycleOrdinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_11.ordinal();
    }
}
