// Stand-in for the ad SDK's manager: the application it runs in, its log switch and crash upload (logged).
package cn.evvitra.ad.inland.base.util.init;

import android.app.Application;
import android.util.Log;

public class EvvitraSDkManager {
    private static final EvvitraSDkManager INSTANCE = new EvvitraSDkManager();
    private Application application;
    private boolean enableLog;

    public static EvvitraSDkManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, boolean enableLog) {
        this.application = application;
        this.enableLog = enableLog;
    }

    public Application getApplication() {
        return application;
    }

    public boolean isEnableLog() {
        return enableLog;
    }

    public String getSdkVersionName() {
        return "1.0.0";
    }

    public void upLoadCatchException(Throwable e) {
        Log.w("EvvitraSDk", "caught", e);
    }
}
