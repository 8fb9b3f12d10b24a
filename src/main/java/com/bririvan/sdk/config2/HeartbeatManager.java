/*
 * Periodically reports SDK status to the ad server as a protobuf heartbeat and carries ad
 * performance figures with it. startHeartbeatService first snapshots the stored ad counters into
 * eventStats, then schedules onResume on the shared scheduler. onResume sends at once, then every
 * CacheConstants.heartbeatInterval milliseconds, and marks the service as resumed. Each send
 * builds a request from device, app and config data plus any pending log entries, the eventStats
 * snapshot and the adapter ids added since the last send, then posts it and parses the reply.
 * restartHeartbeatTimer and onAppForeground reschedule sending only after the first send has set
 * resumed.
 */
package com.bririvan.sdk.config2;

import android.content.Context;

import com.bririvan.sdk.common.proto.DMLog;
import com.bririvan.sdk.common.proto.Heartbeat;
import com.bririvan.sdk.common.proto.Stats;
import com.bririvan.sdk.common.proto.Status;
import com.bririvan.sdk.http.HttpCallback;
import com.bririvan.sdk.http.TaskCallback;
import com.bririvan.sdk.startup.CacheConstants;
import com.bririvan.sdk.storage.ConfigStore;
import com.bririvan.sdk.util.AdStatsStore;
import com.bririvan.sdk.util.DeviceUtils2;
import com.bririvan.sdk.util.Logger2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ComposeNodeHelpers.ComposeNodeHelper;

public class HeartbeatManager {

    public static Context appContext;
    /**
     * Adapter ids queued by addAdapter; doSendHeartbeat sends and then empties them, so each
     * queued id is reported in one request only.
     */
    public List<Integer> adapters;
    /**
     * Last ad-metrics snapshot from recordEventStats; it stays attached to every heartbeat until a
     * reply with status OK sets it back to null.
     */
    public Stats.EventStats eventStats = null;
    /**
     * Static and never reset in this class, so once the first scheduled send runs it stays true
     * for the life of the process.
     */
    public static boolean resumed;

    public static class InstanceHolder {
        public static final HeartbeatManager instance = new HeartbeatManager();

        public static HeartbeatManager getInstance() {
            return instance;
        }
    }

    public static HeartbeatManager getInstance() {
        return HeartbeatManager.InstanceHolder.getInstance();
    }

    public HeartbeatManager() {
    }

    public void setAppContext(Context context) {
        this.appContext = context;
    }

    public void initialize(Context context) {
        setAppContext(context);
    }

    public void start() {
        startHeartbeatService();
    }

    //发送心跳并标记定时任务已启动
    private void onResume() {
        doSendHeartbeat(null, null);
        resumed = true;
    }

    /**
     * 重启心跳定时任务
     */
    public void restartHeartbeatTimer() {
        try {
            // Before the first scheduled send has run, the call does nothing. Otherwise
            // shutdownScheduler is called first, and sendHeartbeat is then scheduled with its
            // first run one full interval later rather than immediately.
            if (resumed) {
                SdkGlobals.shutdownScheduler();
                Logger2.logInfo("===应用切到前台,重启多盟心跳定时任务===");
                SdkGlobals.getScheduledExecutor().scheduleAtFixedRate(this::sendHeartbeat, CacheConstants.heartbeatInterval, CacheConstants.heartbeatInterval, TimeUnit.MILLISECONDS);
            }
        } catch (Throwable e) {
            ComposeNodeHelper.logException("心跳定时任务重启异常 : ", e);
        }
    }


    private void sendHeartbeat() {
        doSendHeartbeat(null, null);
    }


    /**
     * 添加adapter
     */
    public synchronized void addAdapter(int adapterId) {
        if (adapters == null) {
            adapters = new ArrayList<>();
        }
        adapters.add(adapterId);
    }

    /**
     * Runs the same send on the SdkGlobals executor so the caller does not wait for request
     * building; the callback runs only if the server answers OK.
     */
    public void sendHeartbeatAsync(final List<DMLog.LogInfo> list, final TaskCallback callback) {
        SdkGlobals.getExecutor().submit(() -> {
            doSendHeartbeat(list, callback);
        });
    }

    public final void doSendHeartbeat(final List<DMLog.LogInfo> list, final TaskCallback callback) {
        // Without a context from initialize, the one held by the runtime settings is used; if that
        // is also null the heartbeat is dropped with only a log entry.
        if (appContext == null) {
            appContext = SdkGlobals.getRuntimeSettings().getAppContext();
            Logger2.logError("发送心跳失败,Context为空: " + (appContext == null));
        }
        if (appContext == null) {
            Logger2.logError("发送心跳失败,Context为空");
            return;
        }
        try {
            long currentTimeMillis = System.currentTimeMillis();
            String formatTime = DeviceUtils2.formatTime(currentTimeMillis);
            String generateUuid = DeviceUtils2.generateUuid();
            Heartbeat.HeartbeatRequest.Builder heartBuilder = Heartbeat.HeartbeatRequest.newBuilder();
            String sdkVersion = SdkGlobals.getRuntimeSettings().getSdkVersion();
            heartBuilder.setSdkVersion("3.5.9");
            heartBuilder.setIsDebug(SdkGlobals.getRuntimeSettings().isDebug());
            heartBuilder.setBootUid(ConfigStore.getStartId(appContext));
            heartBuilder.setRequestId(generateUuid);
            heartBuilder.setDevice(SdkGlobals.getDeviceUtils().getDeviceInfo());
            heartBuilder.setApp(SdkGlobals.getAppInfo(appContext));
            heartBuilder.setConfigEffectiveInfo(SdkGlobals.getEffectiveConfigInfo(appContext));
            if (list != null) {
                //log日志
                heartBuilder.addAllLogInfo(list);
            }
            if (eventStats != null) {
                //广告指标
                heartBuilder.setEventStats(eventStats);
            }
            heartBuilder.setRequestTime(formatTime);
            heartBuilder.setRequestTimeTs(currentTimeMillis);
            // Ids are cleared as soon as they are copied into the builder, before the response
            // arrives, so a failed post does not resend them.
            if (adapters != null && adapters.size() > 0) {
                heartBuilder.addAllAdapters(adapters);
                adapters.clear();
            }
            Logger2.logDebug("心跳请求数据 : " + heartBuilder);
            Heartbeat.HeartbeatRequest heartRequest = heartBuilder.build();
            SdkGlobals.getHttpClient().postRequest("https://ads-api.example/heartbeat", heartRequest.toByteArray(), new HttpCallback() {
                @Override
                public void onSuccess(byte[] data) {
                    try {
                        Heartbeat.HeartbeatResponse response = Heartbeat.HeartbeatResponse.parseFrom(data);
                        Logger2.logDebug("心跳请求成功 : " + response);
                        Status.StatusCode code = response.getCode();
                        // A non-OK status returns before the callback and before eventStats is
                        // cleared, so the same metrics go out again with the next heartbeat.
                        if (code != Status.StatusCode.OK) {
                            String msg = response.getMsg();
                            Logger2.logError("心跳请求失败,msg : " + msg);
                            return;
                        }
                        if (callback != null) {
                            callback.onSuccess();
                        }
                        if (eventStats != null) {
                            //统计数据重置
                            eventStats = null;
                        }
                    } catch (Throwable e) {
                        ComposeNodeHelper.logException("心跳数据解析异常 : ", e);
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    // Network failures are only logged: the callback is not told, and eventStats
                    // is kept for the next send.
                    Logger2.logError("心跳请求失败:" + code + ", msg : " + msg);
                }
            });
        } catch (Throwable e) {
            ComposeNodeHelper.logException("心跳上报异常 : ", e);
        }
    }

    public void startHeartbeatService() {
        try {
            recordEventStats(appContext);
            // An initial delay of 0 means the first heartbeat, and the setting of resumed, happen
            // right away on the scheduler thread.
            SdkGlobals.getScheduledExecutor().scheduleAtFixedRate(this::onResume, 0L, CacheConstants.heartbeatInterval, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            ComposeNodeHelper.logException("心跳服务器启动异常 : ", e);
        }

    }

    /** Restarting the union config poll shuts the shared scheduler down, so the heartbeat is scheduled again. */
    public void onAppForeground() {
        if (resumed) {
            SdkGlobals.getScheduledExecutor().scheduleAtFixedRate(this::onResume, 0L, CacheConstants.heartbeatInterval, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * 心跳中添加广告指标
     */
    public final void recordEventStats(Context context) {
        // Every figure is read as a double so the ratios below divide without integer truncation;
        // with no recorded requests nothing is built and the counters are left as they are.
        double requestAdCount = AdStatsStore.getRequestAdCount(context);
        if (requestAdCount <= 0) {
            Logger2.logError("广告请求总数为0,不进行数据统计");
            return;
        }
        double successCount = AdStatsStore.getRequestAdSuccessCount(context);
        double clickCount = AdStatsStore.getAdClickCount(context);
        double showCount = AdStatsStore.getAdShowCount(context);
        long fillDelayTime = AdStatsStore.getFillDelayTime(context);
        int requestSuccessRate = 0;
        int impRate = 0;
        int clickRate = 0;
        int impLagAvg = 0;
        // All three rates and the delay stay 0 whenever no impression was recorded, even if
        // requests succeeded. Rates are per ten thousand: 200 requests, 150 successes, 120
        // impressions and 6 clicks give a success rate of 7500, an impression rate of 8000 and a
        // click rate of 500.
        if (showCount > 0) {
            if (successCount > 0) {
                requestSuccessRate = (int) (successCount / requestAdCount * 10000);
                impRate = (int) (showCount / successCount * 10000);
            }
            if (clickCount > 0) {
                clickRate = (int) (clickCount / showCount * 10000);
            }
            if (fillDelayTime > 0) {
                // Total fill delay in milliseconds is averaged per impression, divided by 1000 and
                // truncated: 360000 ms over 120 impressions is 3000 ms, giving 3.
                double divide = fillDelayTime / showCount;
                double v = divide / 1000;
                impLagAvg = (int) v;
            }
        }

        //统计数据
        Stats.EventStats.Builder statsBuilder = Stats.EventStats.newBuilder();
        statsBuilder.setRequestTimes((int) requestAdCount);
        statsBuilder.setBiddingRate(requestSuccessRate);
        statsBuilder.setImpRate(impRate);
        statsBuilder.setClickRate(clickRate);
        statsBuilder.setImpLagAvg(impLagAvg);
        // The snapshot is stored in the field before the counters are reset below, so the reset
        // cannot lose the figures just computed.
        eventStats = statsBuilder.build();
        //打印详情
        String detail = new StringBuilder()
                .append("\n广告请求总次数: " + requestAdCount)
                .append("\n请求成功次数: " + successCount)
                .append("\n点击次数: " + clickCount)
                .append("\n曝光次数: " + showCount)
                .append("\n曝光总延迟时间: " + fillDelayTime + " ms")
                .append("\n")
                .append("\n万次请求成功率: " + requestSuccessRate)
                .append("\n万次曝光率: " + impRate)
                .append("\n万次点击率: " + clickRate)
                .append("\n曝光平均延迟时间: " + impLagAvg + " m")
                .toString();
        String logs = "上周期广告指标情况: " + detail;
        Logger2.logInfo(logs);
        //指标重置
        AdStatsStore.resetStats(context);
    }
}
