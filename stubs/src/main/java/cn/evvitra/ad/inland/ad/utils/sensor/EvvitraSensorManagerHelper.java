// Stand-in for the ad SDK's shake listener registry: keeps the registered shake settings; this host has no
// motion sensors, so no shake is ever heard.
package cn.evvitra.ad.inland.ad.utils.sensor;

import android.app.Application;

import java.util.LinkedHashSet;
import java.util.Set;

public final class EvvitraSensorManagerHelper {
    private static final EvvitraSensorManagerHelper INSTANCE = new EvvitraSensorManagerHelper();
    public final Set<EvvitraSensorBean> registered = new LinkedHashSet<>();

    public static EvvitraSensorManagerHelper getInstance() { return INSTANCE; }

    public synchronized void registerShakeListener(Application application, EvvitraSensorBean bean) {
        if (bean != null) registered.add(bean);
    }

    public synchronized void unregisterShakeListener(EvvitraSensorBean bean) {
        registered.remove(bean);
    }
}
