// Stand-in for the ad SDK's HTTP helper: its main-thread handler.
package cn.evvitra.ad.inland.base.network.ok;

import android.os.Handler;
import android.os.Looper;

public class HttpRequestUtil {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
