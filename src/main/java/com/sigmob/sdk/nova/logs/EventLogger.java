/*
 * Static logging entry point for SDK events. logTrackers turns a list of tracker URLs into a map
 * with tag "Tracker" plus one indexed key per URL, and passes it to logEventMap.
 * reportTrackersAsync queues a ReportTask on the shared executor. The nested enums name the event
 * kinds and the SUCCESS/FAILURE outcome that callers pass along.
 */
package com.sigmob.sdk.nova.logs;

import com.sigmob.sdk.base.utils.CollectionUtils;
import com.sigmob.sdk.manager.ExecutorHolder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import tasks.ReportTask;

/**
 * 日志入口
 */
public final class EventLogger {
    private static final String TAG = "a";

    /**
     * Private constructor so the class is used only through its static methods.
     */
    private EventLogger() {
    }

    public static void logEvent(EventType eventType, ResultStatus resultStatus, String msg) {
    }

    public static void logList(List params) {
        traverseList(params);
    }

    public static void logEventMap(EventType eventType, ResultStatus resultStatus, Map<String, ?> map) {
    }

    public static void reportTrackersAsync(final EventType eventType, List<String> urls) {
        // Only the URL list and the constant 1 go into the ReportTask, and the task is handed to
        // the ExecutorHolder executor instead of running inline.
        ExecutorHolder.getExecutor().execute(new ReportTask(urls, 1));
    }

    public static void logTrackers(EventType eventType, List<String> urls) {
        HashMap<String, String> map = new HashMap<>();
        map.put("tag", "Tracker");
        if (CollectionUtils.isNotEmpty(urls)){
            // Keys follow list position: two URLs give tracker0 and tracker1 next to tag=Tracker.
            // A list that CollectionUtils.isNotEmpty rejects leaves only the tag entry.
            for (int i = 0; i < urls.size(); i++) {
                String key = "tracker" + i;
                String value = urls.get(i);
                map.put(key, value);
            }
        }
        // The status passed is SUCCESS whatever the list held.
        logEventMap(eventType, ResultStatus.SUCCESS, map);
    }

    private static void logMessage(String msg) {
    }

    private static void traverseList(List<String> list) {
        // A null or empty list returns before the loop and its try block.
        if (list == null || list.isEmpty()) {
            return;
        }
        try {
            for (String value : list) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 日志事件类型
     */
    public enum EventType {
        SDK_CRASH,                  // SDK crash 异常
        SDK_INIT,                   // SDK 初始化SDK
        SDK_PRIVACY_INIT,           // SDK 配置隐私权限
        NANO_HTTP_SERVER,

        REQUEST_AD, REQUEST_AD_INFO,

        // 激励广告
        LOAD_QUICK_REWARD, SHOW_QUICK_REWARD, SHOW_QUICK_REWARD_SUCCESS, SHOW_QUICK_REWARD_TIMEOUT,
        CLICK_QUICK_REWARD, FINISH_QUICK_REWARD, QUICK_REWARD_READY, QUICK_REWARD_STATUS, QUICK_REWARD_WEB,
    }

    /**
     * 结果状态
     */
    public enum ResultStatus {
        SUCCESS, FAILURE
    }
}
