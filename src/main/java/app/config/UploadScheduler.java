/*
 * A Handler whose reaction to each message depends on the handlerType fixed at construction. Type
 * 0 turns a message carrying an app id into a background AvatarUploadTokenRequest. Type 1 flushes
 * and uploads screen-state events by priority. Any other type fetches an identifier, stores and
 * publishes it, then wakes the thread waiting on VmsIdentifierStore.lock. scheduleUpload chooses
 * the delay for a priority and hands it to scheduleMessage, which replaces any pending message
 * with the same what value.
 */
package app.config;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import common.TaskExecutor;
import tracking.ScreenStateManager;
import util.IoUtils;
import vms.VmsIdentifierStore;

public final class UploadScheduler extends Handler {
    public static int defaultDelay = 10000;
    /**
     * Selects which branch of handleMessage runs; it is set once, in the constructor.
     */
    public final int handlerType;

    public UploadScheduler(Looper looper, int handlerType) {
        super(looper);
        this.handlerType = handlerType;
    }

    /**
     * Removing first means a repeated call restarts the timer instead of queuing a second message
     * with the same what.
     */
    public void scheduleMessage(int what, long delayMillis) {
        removeMessages(what);
        IoUtils.debug("UploadTimer", "will post msg, prio=" + what + ", delay=" + delayMillis);
        sendEmptyMessageDelayed(what, delayMillis);
    }

    /**
     * Urgent calls cancel any pending message and post at once. Non-urgent calls return early
     * while a message is already pending, so its earlier deadline is not pushed back.
     */
    public void scheduleUpload(int what, boolean urgent) {
        if (urgent) {
            removeMessages(what);
        } else if (hasMessages(what)) {
            IoUtils.debug("UploadTimer", "has delayed msg:" + what);
            return;
        }
        long delay;
        if (urgent) {
            delay = 0;
        } else {
            int interval;
            if (IoUtils.debugMode) {
                IoUtils.debug("ConfigProvider", "debug upload mode, send events immediately");
                interval = 0;
            } else {
                // One minute, kept as the delay when the configured interval cannot be read.
                interval = 60000;
                try {
                    // Intervals are read at index what + 1, so priority 1 reads element 2; a
                    // missing entry or a non-Integer value throws, and the 60000 default stays.
                    interval = (Integer) AvatarUploadTokenResponse.getUploadIntervals().get(what + 1);
                } catch (Exception e) {
                    // keep the default interval
                }
                IoUtils.debug("ConfigProvider", "getUploadInterval " + interval);
            }
            delay = interval;
        }
        IoUtils.debug("UploadTimer", "will check prio=" + what + ", delay=" + delay);
        scheduleMessage(what, delay);
    }

    @Override
    public final void handleMessage(Message message) {
        switch (this.handlerType) {
            case 0:
                IoUtils.debug("AppConfigUpdater", "ScheduleCloudHandler.handleMessage, msg.what=" + message.what);
                // Only what 0 with a non-null obj starts a request; obj must be the app id String,
                // otherwise the cast throws and the error is logged.
                if (message.what == 0) {
                    Object obj = message.obj;
                    if (obj != null) {
                        try {
                            String appId = (String) obj;
                            IoUtils.debug("AppConfigUpdater", "ScheduleCloudHandler.handleMessage, appId: " + appId);
                            // The request runs through TaskExecutor rather than on this handler's
                            // looper.
                            TaskExecutor.execute(new AvatarUploadTokenRequest(appId, 0));
                            return;
                        } catch (Exception e) {
                            IoUtils.error("AppConfigUpdater", "handleMessage error: " + e.getMessage());
                            return;
                        }
                    }
                    IoUtils.debug("AppConfigUpdater", "ScheduleCloudHandler.handleMessage, msg.obj is null");
                    return;
                }
                return;
            case 1:
                super.handleMessage(message);
                // What 10 flushes, then uploads priorities 0 and 1; what 11 only flushes; what 0
                // to 2 uploads that one priority; other values do nothing.
                if (message.what == 10) {
                    ScreenStateManager.getInstance().getClass();
                    ScreenStateManager.flush();
                    ScreenStateManager.getInstance().getClass();
                    ScreenStateManager.upload(0);
                    ScreenStateManager.getInstance().getClass();
                    ScreenStateManager.upload(1);
                } else {
                    if (message.what == 11) {
                        ScreenStateManager.getInstance().getClass();
                        ScreenStateManager.flush();
                        IoUtils.debug("UploadTimer", "UploadTimer.handleMessage, msg.what=" + message.what);
                        return;
                    } else if (message.what == 0 || message.what == 1 || message.what == 2) {
                        ScreenStateManager.getInstance().getClass();
                        ScreenStateManager.upload(message.what);
                        IoUtils.debug("UploadTimer", "UploadTimer.handleMessage, msg.what=" + message.what);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            default:
                if (message.what == 11) {
                    // The sender puts the identifier type and the app id in the message Bundle
                    // under type and appid.
                    int i = message.getData().getInt("type");
                    String string = message.getData().getString("appid");
                    try {
                        String identifier = VmsIdentifierStore.quickSettingsLoadBalancer.query(i, string);
                        switch (i) {
                            case 0:
                                // Unlike types 1 and 2, type 0 stores and publishes the result
                                // even when it is null.
                                VmsIdentifierStore.guid = identifier;
                                VmsIdentifierStore.publishIdentifier(8, identifier);
                                break;
                            case 1:
                                if (identifier != null) {
                                    VmsIdentifierStore.vaid = identifier;
                                } else {
                                    Log.e("VMS_SDK_Client", "get vaid failed");
                                }
                                // When the query fails, the vaid stored earlier is published
                                // again.
                                VmsIdentifierStore.publishIdentifier(9, VmsIdentifierStore.vaid);
                                break;
                            case 2:
                                if (identifier != null) {
                                    VmsIdentifierStore.aaid = identifier;
                                } else {
                                    Log.e("VMS_SDK_Client", "get aaid failed");
                                }
                                VmsIdentifierStore.publishIdentifier(10, VmsIdentifierStore.aaid);
                                break;
                            // Types 3 and 5 only log a null result; nothing is stored or
                            // published.
                            case 3:
                                if (identifier == null) {
                                    Log.e("VMS_SDK_Client", "get udid failed");
                                    break;
                                }
                                break;
                            case 5:
                                if (identifier == null) {
                                    Log.e("VMS_SDK_Client", "get guid failed");
                                    break;
                                }
                                break;
                        }
                    } catch (Exception e2) {
                        // Query errors are only logged, so the notify below still runs and the
                        // waiting thread is not left blocked.
                        Log.e("VMS_SDK_Client", "readException:" + e2.toString());
                    }
                    // Wake the thread waiting for the identifier result
                    synchronized (VmsIdentifierStore.lock) {
                        VmsIdentifierStore.lock.notify();
                    }
                    return;
                } else {
                    Log.e("VMS_SDK_Client", "message type valid");
                    return;
                }
        }
    }
}
