/*
 * Runs the local MessageHttpServer and keeps it up using a dedicated HandlerThread. start2 picks a
 * free port starting from the stored one, builds the server, starts the thread and posts
 * restartServer. restartServer attaches a request listener, calls h() on the server, and schedules
 * a check after an idle delay. Each check message calls startServer again when the server is null
 * or j()/d() report false, and then reschedules itself until stop clears pending work and quits
 * the thread. Each forwarded request refreshes lastActiveTime and becomes a local broadcast
 * limited to the app's package.
 */
package com.sigmob.sdk.nova.server;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import com.sigmob.sdk.SdkContext;
import com.sigmob.sdk.base.common.LocalBroadcaster;
import com.sigmob.sdk.base.utils.CollectionUtils;
import com.sigmob.sdk.base.utils.ObjectUtils;
import com.sigmob.sdk.base.utils.SdkLog;
import com.sigmob.sdk.nova.logs.EventLogger;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息通道管理
 */
public final class MessageManager {
    private static final String TAG = "MessageManager";
    // 消息通道发送的信息
    public static final String ACTION_MSG = "com.cy.ads.http.msg";
    public static final String ACTION_PAGE_MSG = "com.cy.ads.http.page.msg";
    public static final String ACTION_INSTALL = "com.cy.ads.http.install";
    public static final String EXTRA_MSG = "msg";

    // 默认第一个可用端口
    private static int port = 8011;
    private static MessageHttpServer server;

    // 超时（毫秒）
    private static final long SHORT_TIMEOUT_MS = 1000;
    private static final long SHORT_IDLE_S = 2 * 60;
    private static final long LONG_IDLE_S = 5 * 60;
    private static final int MSG_CHECK_SERVER = 100;

    /**
     * Written from request callbacks and read when a check is scheduled. It is volatile so the
     * handler thread sees the latest value.
     */
    private static volatile long lastActiveTime;
    private static HandlerThread handlerThread;
    private static Handler handler;

    public static int getPort() {
        return port;
    }

    /**
     * 获取指定活跃时间的超时时间
     */
    private static long getIdleTimeout(long lastTime) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // If the last request was more than 300000 ms ago, the delay is 300000 ms. Otherwise it is
        // 120000 ms. For example, activity 10 s ago gives 120 s, and activity 6 minutes ago gives
        // 300 s.
        return elapsedRealtime - lastTime > LONG_IDLE_S * 1000
                ? LONG_IDLE_S * 1000
                : SHORT_IDLE_S * 1000;
    }

    /**
     * 找到可用的服务端口，失败返回 -1
     */
    private static int findAvailablePort(int port) {
        try {
            // The port rises by one until a bind succeeds, and every failed probe logs an error
            // along the way.
            while (!isPortAvailable(port)) {
                port = port + 1;
            }
            SdkLog.debug(TAG, "createSocketPort: port = " + port);
            return port;
        } catch (Exception e) {
            e.printStackTrace();
            String msg = "createSocketPort: port = " + port + ", error = " + e.getMessage();
            logError(EventLogger.EventType.NANO_HTTP_SERVER, "-1", msg);
        }

        return -1;
    }

    /**
     * 启动消息服务
     */
    public static void start2() {
        try {
            // Marking the start as activity makes the first scheduled check use the short delay.
            lastActiveTime = SystemClock.elapsedRealtime();
            port = findAvailablePort(port);
            server = new MessageHttpServer(port);

            // 单起线程保活
            handlerThread = new HandlerThread("HttpMessageHandler");
            handlerThread.start();
            // Messages go to dispatchMessage through the Handler callback, while posted Runnables
            // run directly on this thread.
            handler = new Handler(handlerThread.getLooper(), MessageManager::dispatchMessage);

            // startServer runs on the handler thread, not on the caller's thread.
            handler.post(MessageManager::restartServer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送错误信息
     */
    private static void logError(EventLogger.EventType eventType, String code, String msg) {
        HashMap<String, String> mainMap = new HashMap<>();
        mainMap.put("tag", TAG);
        mainMap.put("code", code);
        mainMap.put("msg", msg);
        EventLogger.logEventMap(eventType, EventLogger.ResultStatus.FAILURE, mainMap);
        SdkLog.error(TAG, msg);
    }

    public static long setLastActiveTime(long lastActiveTime) {
        // The assignment expression returns the value just stored.
        return MessageManager.lastActiveTime = lastActiveTime;
    }

    public static void reportError(EventLogger.EventType eventType, String code, String msg) {
        logError(eventType, code, msg);
    }

    public static void sendMessage(String action, String msg) {
        sendBroadcast(action, msg);
    }

    /**
     * 发送消息
     *
     * @param action 指令【参考 MessageHttpServer 解析】
     * @param msg    需要发送的消息
     */
    private static void sendBroadcast(String action, String msg) {
        Context context = SdkContext.getContext();
        if (context == null) {
            return;
        }

        String packageName = context.getPackageName();
        try {
            // setPackage limits the intent to the host app's package, and the text travels in the
            // "msg" extra.
            Intent intent = new Intent(action).setPackage(packageName).putExtra(EXTRA_MSG, msg);
            LocalBroadcaster.getInstance(context).sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
            String logMsg = "sendMsg: error = " + e.getMessage();
            logError(EventLogger.EventType.NANO_HTTP_SERVER, "-1", logMsg);
        }
    }

    /**
     * handler 回调消息通知
     */
    private static boolean handleMessage(Message msg) {
        // Only MSG_CHECK_SERVER is handled, and each one schedules the next check. Returning false
        // lets the Handler's own handleMessage run afterwards.
        if (msg.what == MSG_CHECK_SERVER) {
            MessageManager.checkServer();

            // 定时检测后继续检测
            scheduleIdleCheck();
        }
        return false;
    }

    /**
     * 判断端口是否被占用
     */
    private static boolean isPortAvailable(int port) {
        try {
            SdkLog.debug(TAG, "bindPort: port = " + port);
            // Binding an unconnected socket to the port on all addresses tests whether it is free.
            // Any exception counts as occupied.
            Socket socket = new Socket();
            socket.bind(new InetSocketAddress(port));
            socket.close();
        } catch (Exception e) {
            String msg = "bindPort: port = " + port + ", error = " + e.getMessage();
            logError(EventLogger.EventType.NANO_HTTP_SERVER, "-1", msg);
            return false;
        }

        return true;
    }

    private MessageManager() {
    }

    /**
     * 发送停止指令
     */
    public static void stop() {
        try {
            // stopServer removes pending handler callbacks and messages first, and then the
            // thread's looper is quit.
            stopServer();
            if (handlerThread == null) {
                return;
            }

            handlerThread.quitSafely();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void checkServer() {
        SdkLog.debug(TAG, "checkServer: status = " + isServerAlive());
        ensureServerAlive();
    }

    public static HandlerThread getHandlerThread() {
        return handlerThread;
    }

    /**
     * 启动 HTTP 服务并设置监听
     */
    private static void startServer() {
        try {
            SdkLog.debug(TAG, "handleStart: start status = " + isServerAlive());
            if (ObjectUtils.isNotNull(server)) {
                // A new listener replaces the old one each time startServer runs.
                server.setListener(new MessageHttpServer.MessageListener() {
                    @Override
                    public void onMessage(String msg) {
                        SdkLog.debug(TAG, "onMessage: thread = " + (getHandlerThread() == null ? "" : getHandlerThread().getName()) + ", msg = " + msg);
                    }

                    @Override
                    public void onRequest(String action, Map<String, List<String>> params) {
                        // 记录最后的请求时间
                        setLastActiveTime(SystemClock.elapsedRealtime());

                        String eventType = null;
                        try {
                            if (params != null) {
                                List<String> eventList = params.get("event_type");
                                // /queryApp requests usually carry no event_type. In that case the
                                // broadcast message is null and the logged eventType is the text
                                // "null".
                                eventType = CollectionUtils.isEmpty(eventList) ? null : eventList.get(0);
                            }
                            SdkLog.debug(TAG, "onRequest: eventType = " + eventType);
                            sendMessage(action, eventType);

                            // 对所有来自客户端的请求进行上报
                            HashMap<String, String> mainMap = new HashMap<>();
                            mainMap.put("tag", TAG);
                            mainMap.put("eventType", String.valueOf(eventType));
                            EventLogger.logEventMap(EventLogger.EventType.NANO_HTTP_SERVER, EventLogger.ResultStatus.SUCCESS, mainMap);
                        } catch (Exception e) {
                            e.printStackTrace();
                            reportError(EventLogger.EventType.NANO_HTTP_SERVER, "-1", "onRequest: error = " + e.getMessage());
                        }
                    }
                });
                // h() is called only on an existing server, but the idle check below is scheduled
                // either way.
                server.h();
            }
            scheduleIdleCheck();
            SdkLog.debug(TAG, "handleStart: end status = " + isServerAlive());
        } catch (Exception e) {
            e.printStackTrace();
            logError(EventLogger.EventType.NANO_HTTP_SERVER, "-1", "handleStart: error = " + e.getMessage());
        }
    }

    private static void stopServer() {
        try {
            SdkLog.debug(TAG, "handleStop");
            if (ObjectUtils.isNotNull(server)) {
                server.i();
            }
            if (ObjectUtils.isNotNull(handler)) {
                handler.removeCallbacksAndMessages(null);
            }
            SdkLog.debug(TAG, "handleStop: status = " + isServerAlive());
        } catch (Exception e) {
            e.printStackTrace();
            logError(EventLogger.EventType.NANO_HTTP_SERVER, "-1", "handleStop: error = " + e.getMessage());
        }
    }

    private static boolean isServerAlive() {
        // Alive means the server exists and both j() and d() return true.
        return ObjectUtils.isNotNull(server) && server.j() && server.d();
    }

    /**
     * 检测服务连接状态
     */
    private static void ensureServerAlive() {
        try {
            // This is the inverse of isServerAlive. startServer reuses the existing server object
            // and does not create a new one.
            if (server == null || !server.j() || !server.d()) {
                startServer();
            }
        } catch (Exception e) {
            e.printStackTrace();
            logError(EventLogger.EventType.NANO_HTTP_SERVER, "-1", "checkServerAlive: error = " + e.getMessage());
        }
    }

    /**
     * 定时任务下次检测时间
     */
    private static void scheduleIdleCheck() {
        if (handler == null) {
            return;
        }

        Runnable task = MessageManager::requestCheck;
        // The delay comes from lastActiveTime as it stands when scheduling.
        handler.postDelayed(task, getIdleTimeout(lastActiveTime));
    }

    private static void sendCheckMessage() {
        if (handler == null) {
            return;
        }
        handler.sendEmptyMessage(MSG_CHECK_SERVER);
    }

    /**
     * 请求校验
     */
    public static void requestCheck() {
        sendCheckMessage();
    }

    /**
     * 启动服务
     */
    public static void restartServer() {
        startServer();
    }

    public static boolean dispatchMessage(Message msg) {
        return handleMessage(msg);
    }
}
