// Stand-in for the ad SDK's auto-download strategy: app downloads are the SDK's work and are not rebuilt,
// so a scene that comes due is only recorded, by app and tag.
package cn.evvitra.ad.inland.base.util.down;

import java.util.ArrayList;
import java.util.List;

import cn.evvitra.ad.inland.base.javabean.EvvitraServiceConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraServiceGYConfigBean;

public final class EvvitraAdDownStrategyUtils {
    public final List<String> executed = new ArrayList<>();

    public static void executeDownStrategy(EvvitraAdDownStrategyUtils strategy, EvvitraServiceGYConfigBean.DataBean.AutosBean autos,
                                           EvvitraServiceConfig.ScenesBean scene, String tag) {
        synchronized (strategy.executed) {
            strategy.executed.add(autos.getBundle() + ":" + scene.scene + ":" + tag);
        }
    }
}
