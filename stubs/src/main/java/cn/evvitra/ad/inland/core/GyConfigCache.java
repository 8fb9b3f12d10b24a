// Stand-in for the ad SDK's stored auto-download strategy config, kept in memory (none until one is stored).
package cn.evvitra.ad.inland.core;

import cn.evvitra.ad.inland.base.javabean.EvvitraServiceGYConfigBean;

public final class GyConfigCache {
    private static final GyConfigCache INSTANCE = new GyConfigCache();
    public volatile EvvitraServiceGYConfigBean localConfig;

    public static GyConfigCache getInstance() { return INSTANCE; }

    public EvvitraServiceGYConfigBean getLocalConfig() { return localConfig; }
}
