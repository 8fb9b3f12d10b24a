/*
 * Reports the "adx_active_complete" behavior for one ad when run, by handing its tracking actions
 * and ad id to the HTTP layer; any failure is uploaded as a caught exception instead of being
 * thrown.
 */
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.base.network.ok.HttpRequestUtil;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import java.util.ArrayList;

/**
 * 激活完成行为上报
 */
public final class ActiveCompleteReporter implements Runnable {
    public final ArrayList actions;
    public final String adId;

    public ActiveCompleteReporter(ArrayList actions, String adId) {
        this.actions = actions;
        this.adId = adId;
    }

    @Override
    public void run() {
        try {
            // A null or empty action list skips the request, so ads without tracking actions
            // report nothing.
            if (this.actions != null && actions.size() != 0) {
                LogEvvitra.e("EvvitraEventAction submitActiveComplete");
                HttpRequestUtil.submitBehavior(this.actions, "adx_active_complete", adId, 0L);
            }
        } catch (Throwable e) {
            // Catching Throwable keeps errors from the network call from escaping run() into
            // whichever thread runs this task.
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
}
