/*
 * Runnable that reports the install-start event to every tracking URL of an ad, one HTTP behavior
 * submission per URL in list order. Each URL first passes through the optional parameter replacer,
 * and any throwable ends the run and goes to the SDK exception uploader.
 */
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.base.network.ok.HttpRequestUtil;
import cn.evvitra.ad.inland.base.util.handle.EvvitraBaseParameterReplace;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import java.util.ArrayList;

/**
 * 安装监测：上报安装开始
 */
public final class InstallTrackingTask implements Runnable {
    /**
     * Raw list; each element is cast to String when it is sent.
     */
    public final ArrayList trackingUrls;

    public final EvvitraBaseParameterReplace urlReplacer;
    public final String requestId;

    public InstallTrackingTask(EvvitraBaseParameterReplace replacer, String requestId, ArrayList urls) {
        this.trackingUrls=urls;
        this.urlReplacer=replacer;
        this.requestId=requestId;
    }

    @Override
    public void run() {
        try {
            LogEvvitra.e("EvvitraEventAction submitInstallStart tracking="+trackingUrls.size());
            if (trackingUrls != null && trackingUrls.size() != 0) {

                LogEvvitra.e("EvvitraEventAction submitInstallStart tracking.size()="+trackingUrls.size());
                for (int i = 0; i < trackingUrls.size(); i++) {
                    String url = (String) trackingUrls.get(i);
                    // With no replacer, the URL is sent exactly as stored.
                    if (urlReplacer != null) {
                        url = urlReplacer.handleReplace(url);
                    }
                    LogEvvitra.e("EvvitraEventAction submitClick i=" + i + " url: " + url);
                    HttpRequestUtil.submitBehavior(
                            url,
                            "adx_install_start", requestId, 0L);
                }
            }
        } catch (Throwable e) {
            // The catch wraps the whole loop, so a failure on one URL skips every URL after it.
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
}
