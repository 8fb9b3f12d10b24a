/*
 * Runs one auto-download strategy for an app entry. run() checks that the entry has experiment
 * scenes and that a scene was given, and logs the delay when logging is enabled. It then calls
 * EvvitraAdDownStrategyUtils.executeDownStrategy. Missing data turns the run into a no-op, and
 * exceptions are reported through upLoadCatchException.
 */
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.base.javabean.EvvitraServiceConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraServiceGYConfigBean;
import cn.evvitra.ad.inland.base.util.down.EvvitraAdDownStrategyUtils;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

/**
 * 自动下载任务
 */
public final class DownStrategyTask implements Runnable {

    public final EvvitraAdDownStrategyUtils downStrategy;
    public final EvvitraServiceGYConfigBean.DataBean.AutosBean autosBean;
    public final EvvitraServiceConfig.ScenesBean scenesBean;
    /**
     * Only read for the log line; run() itself does not wait.
     */
    public final long delayMillis;
    public final String tag;

    public DownStrategyTask(EvvitraAdDownStrategyUtils downStrategy,
                            EvvitraServiceGYConfigBean.DataBean.AutosBean autosBean,
                            EvvitraServiceConfig.ScenesBean scenesBean,
                            long delayMillis, String tag) {
        this.downStrategy = downStrategy;
        this.autosBean = autosBean;
        this.scenesBean = scenesBean;
        this.delayMillis = delayMillis;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            // Every link from autosBean down to its scene list must be present, the list must be
            // non-empty, and scenesBean must be non-null, or run() ends without acting.
            if (autosBean != null && autosBean.getExp() != null &&
                    autosBean.getExp().getScenes() != null &&
                    autosBean.getExp().getScenes().size() > 0 &&
                    scenesBean != null) {

                if (EvvitraSDkManager.getInstance().isEnableLog()) {
                    LogEvvitra.e("Down 策略 :  定时任务开始执行  已延迟 " + delayMillis
                            + " 毫秒  包名： " + autosBean.getBundle()
                            + " pid = " + autosBean.getPid());
                }

                EvvitraAdDownStrategyUtils.executeDownStrategy(downStrategy, autosBean, scenesBean, tag);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
}
