// Stand-in for the ad SDK's network type helper: 2 on Wi-Fi, 1 on another connection, 0 offline; it also
// keeps whether the last check found a connection.
package cn.evvitra.ad.inland.base.util.nettype;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

public final class NetWorkTypeUtil {
    public static volatile boolean isNetworkAvailable = true;

    public static int getConnectionType() {
        Application app = EvvitraSDkManager.getInstance().getApplication();
        ConnectivityManager cm = app == null ? null : (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        isNetworkAvailable = info != null && info.isConnected();
        if (!isNetworkAvailable) return 0;
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 2 : 1;
    }
}
