/*
 * Runs one of two deferred jobs against an owner object, chosen by taskType. Type 0 performs
 * startup: it sets the IoUtils debug flags by comparing i_2.b results for debug.pubsub keys with
 * the build id. It then initializes geometry, config state, the event store and the first-launch
 * time, arms the upload timer, and calls UploadController.checkUpload. Every other taskType
 * submits the owner's b field, cast to XoutTask, to UploadController.
 */
package pubsub.init;

import app.config.AppConfig;
import app.config.ConfigUpdater;
import app.config.UploadScheduler;
import app.mapper.CtaEventQueue;
import app.mapper.GlobalSettings;

import android.text.TextUtils;
import android.util.Log;

import com.google.common.reflect.y;

import geometry.EdgeGeometry;
import util.IoUtils;
import screen.ScreenStateManager;
import com.ot.pubsub.net.EventStore;
import com.ot.pubsub.net.PubSubAdapter;
import com.ot.pubsub.net.UploadController;
import media.cache.XoutTask;
import sdkconfig.PubSubConfig;

import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.helpers.i_2;

public final class DelayedAction implements Runnable {
    public final int taskType;
    public final y owner;

    public DelayedAction(y owner, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                try {
                    String buildId = GlobalSettings.buildId;
                    String propValue = i_2.b("debug.pubsub.log");
                    // Each flag is true only when the looked-up value and the build id are both
                    // non-empty and equal. For example, build id "abc" with value "abc" enables
                    // the flag, while an empty value or "abd" leaves it false.
                    IoUtils.logEnabled = (TextUtils.isEmpty(propValue) || TextUtils.isEmpty(buildId) || !TextUtils.equals(buildId, propValue)) ? false : true;
                    String propValue2 = i_2.b("debug.pubsub.upload");
                    IoUtils.uploadDebugEnabled = (TextUtils.isEmpty(propValue2) || TextUtils.isEmpty(buildId) || !TextUtils.equals(buildId, propValue2)) ? false : true;
                    String propValue3 = i_2.b("debug.pubsub.test");
                    if (!(TextUtils.isEmpty(propValue3) || TextUtils.isEmpty(buildId) || !TextUtils.equals(buildId, propValue3))) {
                    }
                    // Debug logging copies the result for debug.pubsub.log instead of reading a
                    // key of its own.
                    IoUtils.debugLogEnabled = IoUtils.logEnabled;
                } catch (Exception e) {
                    // A failure here is only logged. The startup steps below still run, and any
                    // flag not yet assigned keeps its earlier value.
                    Log.e("OT-PubSub-Sdk", "LogUtil static initializer: " + e.toString());
                }
                EdgeGeometry.initialize();
                AtomicBoolean initialized = ConfigUpdater.initialized;
                ConfigUpdater updater = AppConfig.configUpdater;
                // owner.c_3 must hold a PubSubConfig. Otherwise this cast throws and the rest of
                // startup is skipped.
                String appId = ((PubSubConfig) this.owner.c_3).appId;
                // TextUtils.isEmpty treats null as empty, so a missing app id is not recorded. A
                // present id is stored as FALSE and replaces any earlier entry for that id.
                if (!TextUtils.isEmpty(appId)) {
                    ConfigUpdater.stateByKey.put(appId, Boolean.FALSE);
                }
                EventStore.init();
                CtaEventQueue.ensureInitialized();
                // The default 0 stands for a missing key, so the launch time is written only on
                // the first run and kept on later runs.
                if (CtaEventQueue.prefs.getLong("first_launch_time", 0L) == 0L) {
                    long currentTimeMillis = System.currentTimeMillis();
                    CtaEventQueue.ensureInitialized();
                    CtaEventQueue.editor.putLong("first_launch_time", currentTimeMillis).apply();
                }
                if (!TextUtils.isEmpty(null)) {
                    if (PubSubAdapter.instance == null) {
                        synchronized (PubSubAdapter.class) {
                            if (PubSubAdapter.instance == null) {
                                PubSubAdapter created = new PubSubAdapter(0);
                                GlobalSettings.getSafeContext();
                                PubSubAdapter.instance = created;
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(null)) {
                        CtaEventQueue.putString("pref_instance_id", null);
                        long currentTimeMillis = System.currentTimeMillis();
                        CtaEventQueue.ensureInitialized();
                        CtaEventQueue.editor.putLong("pref_instance_id_last_use_time", currentTimeMillis).apply();
                    }
                }
                ScreenStateManager manager = ScreenStateManager.getInstance();
                // Holding the manager's lock makes the hasMessages check and the scheduling one
                // step, so two concurrent runs cannot both queue message 10.
                synchronized (manager) {
                    UploadScheduler xLog = manager.uploadTimer;
                    if (xLog != null) {
                        if (xLog.hasMessages(10)) {
                            IoUtils.debug("UploadTimer", "has delayed msg, return");
                        } else {
                            // The delay is a whole number of seconds from 0 to 9. For example,
                            // nextInt returning 4 schedules the message after 4000 ms.
                            xLog.scheduleMessage(10, new Random().nextInt(10) * 1000);
                        }
                    } else {
                        IoUtils.warn("UploaderEngine", "*** impossible, isInitCheckUpload timer should not be null");
                    }
                }
                UploadController.checkUpload(false);
                break;
            default:
                // Every non-zero taskType takes this path. owner.b must be an XoutTask, or the
                // cast throws.
                UploadController.submit((XoutTask) this.owner.b);
                return;
        }
    }
}
