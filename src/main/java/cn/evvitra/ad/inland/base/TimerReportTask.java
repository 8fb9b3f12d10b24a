/*
 * Runs one timer tick of reporting. It submits an AdxEventUploadTask to the ADX single-thread
 * executor and, when a report URL is configured, an EventUploadTask to the general event executor,
 * creating either executor again when it is missing or shut down. A submission failure marks that
 * pool as having pending events, which stops the upload tasks from shutting the timer down, and
 * reports the exception.
 */
package cn.evvitra.ad.inland.base;

import android.text.TextUtils;

import cn.evvitra.ad.inland.base.javabean.EvvitraServiceConfigParse;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 定时任务线程
 */
public final class TimerReportTask implements Runnable {

    @Override
    public void run() {
        LogEvvitra.e("EvvitraTimerManager 定时到，上报事件！");

        ReportManager.getInstance();
        try {
            //1,上报adx事件
            try {//获取或创建adx事件上报的线程池
                Executor adxExecutor;
                // Locking on the pool class keeps two concurrent ticks from each creating a
                // replacement executor.
                synchronized (AdxThreadPool.class) {
                    ExecutorService current = AdxThreadPool.executor;
                    if (current == null || current.isShutdown()) {
                        AdxThreadPool.executor = Executors.newSingleThreadExecutor();
                    }
                    adxExecutor = AdxThreadPool.executor;
                }
                adxExecutor.execute(new AdxEventUploadTask());
            } catch (Throwable e) {
                // A failed submission keeps the ADX pending flag set so the shared timer stays
                // running.
                AdxThreadPool.hasPendingEvents = true;
                EvvitraSDkManager.getInstance().upLoadCatchException(e);
            }

            //2,上报所有事件
            if (TextUtils.isEmpty(EvvitraServiceConfigParse.getInstance().getReportUrl())) {
                LogEvvitra.e("2,上报所有事件，但没有配置url！");
            } else {
                LogEvvitra.e("2,上报所有事件，发送消息，读取本地所有事件进行上报！");
                //发送消息，读取本地所有事件进行上报
                try {//获取或创建处理读取本地所有事件的进行上报的线程池
                    Executor eventExecutor;
                    synchronized (EventThreadPool.class) {
                        ExecutorService current = EventThreadPool.executor;
                        if (current == null || current.isShutdown()) {
                            EventThreadPool.executor = Executors.newSingleThreadExecutor();
                        }
                        eventExecutor = EventThreadPool.executor;
                    }
                    eventExecutor.execute(new EventUploadTask(2));
                } catch (Throwable e) {
                    // Same rule for the general event pool: a failed submission keeps it marked as
                    // pending.
                    EventThreadPool.hasPendingEvents = true;
                    EvvitraSDkManager.getInstance().upLoadCatchException(e);
                }
            }

        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }

    }

}
