/*
 * A Runnable whose task type is fixed at construction and picks one branch in run(). The branches
 * handle network changes through EnigmaLogger, restore a cookie record from shared preferences,
 * reschedule CleanupScheduler.cleanupTask on the main handler, or mark the screen state and slots
 * 0 and 1 active. They share no instance state; they read and write static fields of other
 * classes, such as IoUtils.preferences, IoUtils.cookieRecord and CleanupScheduler.pending. Several
 * branches return without doing anything.
 */
package app.config;

import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import anet.channel.util.ALog;

import com.zeus.gmc.sdk.mobileads.columbus.ad.videoads.player.ccoc2oic;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.PlaybackException;

import com.ot.pubsub.net.NetworkStateHolder;

import ads.AdEvent;

import network.CookieRecord;
import network.IoUtils;

import screen.ScreenStateManager;

import handler.MainHandlerHolder;

import cleanup.CleanupScheduler;

import constants.ConstantsHolder;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AppStatePersistenceCoordinator implements Runnable {
    /**
     * Types 0 through 7 have their own cases; any other value runs the default branch.
     */
    public final int taskType;

    /**
     * The caller picks the branch by its number; for example, new
     * AppStatePersistenceCoordinator(3) restores the cookie record when run.
     */
    public AppStatePersistenceCoordinator(int i) {
        this.taskType = i;
    }

    /**
     * Neither argument is kept; this constructor always records type 2.
     */
    public AppStatePersistenceCoordinator(ccoc2oic player, PlaybackException error) {
        this.taskType = 2;
    }

    private final void noop() {
    }

    private final void idle() {
    }

    // Runs the task selected by the type given at construction.
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            // Unlike case 4, an exception from handleNetChange is not caught here and reaches
            // whoever runs this task.
            case 0:
                EnigmaLogger.handleNetChange();
                return;
            case 1:
                return;
            case 2: {
                new ConcurrentHashMap();
                Object state = AdEvent.state;
                throw null;
            }
            case 3:
                try {
                    SharedPreferences sharedPreferences = IoUtils.preferences;
                    // If the preferences object is null, or the stored name is missing or empty,
                    // IoUtils.cookieRecord keeps its current value.
                    if (!TextUtils.isEmpty(sharedPreferences == null ? null : sharedPreferences.getString("networksdk_target_cookie_name", null))) {
                        SharedPreferences sharedPreferences2 = IoUtils.preferences;
                        String string = sharedPreferences2 == null ? null : sharedPreferences2.getString("networksdk_target_cookie_name", null);
                        IoUtils.cookieRecord = new CookieRecord(string);
                    }
                    return;
                } catch (Exception e) {
                    // Any exception while reading the name or building the record is logged under
                    // the anet.CookieManager tag, and the task then returns normally.
                    ALog.e("anet.CookieManager", "", null, e, new Object[0]);
                    return;
                }
            case 4:
                try {
                    EnigmaLogger.handleNetChange();
                    return;
                } catch (Exception e2) {
                    // The exception's text is logged and the exception is swallowed.
                    IoUtils.log("UploaderEngine", "handleNetChange: " + e2);
                    return;
                }
            case 5: {
                Handler mainHandler = MainHandlerHolder.mainHandler;
                String value = ConstantsHolder.value;
                return;
            }
            case 6:
                return;
            case 7:
                // Reschedules the cleanup task every 15 minutes while entries remain.
                synchronized (CleanupScheduler.class) {
                    Map map = CleanupScheduler.pending;
                    Iterator it = map.entrySet().iterator();
                    if (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        if (entry.getValue() == null) {
                            throw null;
                        }
                        throw new ClassCastException();
                    }
                    if (!map.isEmpty()) {
                        Handler handler = MainHandlerHolder.mainHandler;
                        // If no main handler has been set yet, nothing is rescheduled.
                        if (handler != null) {
                            AppStatePersistenceCoordinator runnable = CleanupScheduler.cleanupTask;
                            // removeCallbacks drops any copies of the task already queued, so
                            // exactly one delayed copy remains after the post.
                            handler.removeCallbacks(runnable);
                            handler.postDelayed(runnable, 900000L);
                        }
                    }
                }
                return;
            default:
                // Only when NetworkStateHolder.enabled is true does this branch set the screen
                // state and slots 0 and 1 active.
                if (NetworkStateHolder.enabled) {
                    ScreenStateManager.getInstance().setActive(true);
                    ScreenStateManager.getInstance().setSlotActive(0, true);
                    ScreenStateManager.getInstance().setSlotActive(1, true);
                    return;
                }
                return;
        }
    }
}
