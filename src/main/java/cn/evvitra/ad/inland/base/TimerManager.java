/*
 * Process-wide singleton that owns the single-thread scheduler driving periodic event reporting.
 * switchTimer(false) starts TimerReportTask at once and then every 15 seconds unless a live
 * scheduler already exists; switchTimer(true) shuts the scheduler down and drops it so the next
 * start builds a fresh one.
 */
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 计时器的管理类
 */
public final class TimerManager {

    public static volatile TimerManager instance;

    public volatile ScheduledThreadPoolExecutor timerExecutor;

    /**
     * 获取单例
     *
     * @return TimerManager
     */
    public static TimerManager getInstance() {
        // Double-checked locking; the volatile field keeps other threads from seeing a partly
        // built instance.
        if (instance == null) {
            synchronized (TimerManager.class) {
                if (instance == null) {
                    instance = new TimerManager();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized so concurrent start and stop calls cannot create two schedulers or lose one.
     */
    public synchronized void switchTimer(boolean isFinish) {
        try {
            if (isFinish) {
                // 关闭定时器
                LogEvvitra.e("EvvitraTimerManager destroyTimer");
                if (timerExecutor != null) {
                    if (!timerExecutor.isShutdown()) {
                        timerExecutor.shutdown();
                        // Cleared after shutdown so the next start request creates a new executor
                        // instead of reusing a shut-down one.
                        timerExecutor = null;
                    }
                }
            } else {
                // 打开定时器
                if (timerExecutor != null && !timerExecutor.isShutdown()) {
                    // A live scheduler is left alone, so repeated start calls never stack extra
                    // schedules.
                    return;
                }
                LogEvvitra.e("EvvitraTimerManager开启定时器");
                timerExecutor = new ScheduledThreadPoolExecutor(1);
                // First run with zero delay, then at a fixed rate of 15 seconds.
                timerExecutor.scheduleAtFixedRate(new TimerReportTask(), 0, 15, TimeUnit.SECONDS);
            }

        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

}
