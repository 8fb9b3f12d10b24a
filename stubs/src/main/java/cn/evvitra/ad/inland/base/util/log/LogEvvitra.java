// Stand-in for the ad SDK's logger.
package cn.evvitra.ad.inland.base.util.log;

import android.util.Log;

import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

public class LogEvvitra {
    public static void e(String message) {
        if (EvvitraSDkManager.getInstance().isEnableLog()) {
            Log.e("EvvitraSDk", message);
        }
    }
}
