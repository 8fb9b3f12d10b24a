// Stand-in for the ad SDK's report task: posts the queued events to the report URL of the SDK's config;
// events that fail to go out wait for the next run.
package cn.evvitra.ad.inland.base;

import android.text.TextUtils;

import java.util.List;

import cn.evvitra.ad.inland.base.javabean.EvvitraServiceConfigParse;
import cn.evvitra.ad.inland.base.network.ok.HttpRequestUtil;

public final class EventUploadTask implements Runnable {
    public final int reason;

    public EventUploadTask(int reason) {
        this.reason = reason;
    }

    @Override
    public void run() {
        String reportUrl = EvvitraServiceConfigParse.getInstance().getReportUrl();
        List<NetEvent> events = EventDispatcher.getInstance().drain();
        for (NetEvent event : events) {
            if (TextUtils.isEmpty(reportUrl) || HttpRequestUtil.post(reportUrl, event.payload.toJson()) == null) {
                EventDispatcher.getInstance().send(event);
            }
        }
        EventThreadPool.hasPendingEvents = !EventDispatcher.getInstance().isEmpty();
    }
}
