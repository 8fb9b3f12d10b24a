/*
 * Tracks whether the app is in the foreground by counting started activities in one
 * Application.ActivityLifecycleCallbacks, registered at most once at a time. When the count drops
 * to zero outside a configuration change, the monitor marks the app as background, records the
 * time and shuts down the SDK scheduler. The next first start reports the background duration to a
 * one-shot listener, restarts the config timer and notifies the SDK helper. The callbacks update
 * the counter, flags and timestamp under lock. Separately, registerCrashHandler wraps the default
 * uncaught-exception handler to log SDK-related crashes and stop executors before passing the
 * crash on.
 */
package com.bririvan.sdk.adload;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bririvan.sdk.util.CacheFileStore;
import com.bririvan.sdk.util.DeviceUtils2;
import com.bririvan.sdk.util.Logger2;
import com.bririvan.sdk.config2.SdkGlobals;

import ComposeNodeHelpers.ComposeNodeHelper;

import java.io.PrintWriter;
import java.io.StringWriter;

public class AppLifecycleMonitor {
    /**
     * Started activities minus stopped ones; 0 means none is visible.
     */
    public int activityCount = 0;
    /**
     * Copied from the last stopped activity, so a rotation (stop, then start of the recreated
     * activity) is not counted as background then foreground; the flag stays as set until the next
     * onActivityStopped.
     */
    public boolean changingConfigurations = false;
    /**
     * One-shot: cleared after it fires once.
     */
    public ElapsedListener elapsedListener;
    public boolean inBackground;
    public final Object lock;
    public boolean registered;
    /**
     * 0 means no background period is pending; set when the app goes to background.
     */
    public long backgroundStartTime = 0L;

    /**
     * elapsed is in milliseconds, taken as the difference of two System.currentTimeMillis
     * readings.
     */
    public interface ElapsedListener {
        void onElapsed(long elapsed);
    }

    public static class InstanceHolder {
        public static final AppLifecycleMonitor INSTANCE = new AppLifecycleMonitor();

        public static AppLifecycleMonitor getInstance() {
            return INSTANCE;
        }
    }

    public static AppLifecycleMonitor getInstance() {
        return InstanceHolder.getInstance();
    }

    public AppLifecycleMonitor() {
        this.lock = new Object();
        this.registered = false;
        this.inBackground = false;
    }

    /**
     * Holds a single listener; a new call replaces the previous one.
     */
    public void setElapsedListener(ElapsedListener listener) {
        this.elapsedListener = listener;
    }

    /**
     * False until the first background transition, so isForeground is true even before any
     * activity has started.
     */
    public boolean isInBackground() {
        return this.inBackground;
    }

    public boolean isBackground() {
        return isInBackground();
    }

    public boolean isForeground() {
        return !isInBackground();
    }

    /**
     * Installs only the crash handler; lifecycle tracking starts separately through
     * registerLifecycle.
     */
    public void init(Context context) {
        registerCrashHandler(context);
    }

    /**
     * Replaces rather than adds, because only one listener is kept.
     */
    public void addListener(ElapsedListener listener) {
        setElapsedListener(listener);
    }

    public boolean isRegistered() {
        return this.registered;
    }

    /**
     * The flag is set before registering, so later calls return early. A null application throws
     * inside the try and is only logged.
     */
    public void registerLifecycle(Application application) {
        try {
            if (this.registered) {
                return;
            }
            this.registered = true;
            Logger2.logInfo("======\u6ce8\u518c\u5168\u5c40\u751f\u547d\u5468\u671f\u76d1\u542c======");
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityCreated(Activity activity, Bundle bundle) {
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityDestroyed(Activity activity) {
                    synchronized (AppLifecycleMonitor.this.lock) {
                        // Runs only when no activity is started and the destroyed activity is
                        // finishing for good (not recreated or reclaimed by the system); a destroy
                        // while another activity is visible keeps the callback in place.
                        if (AppLifecycleMonitor.this.activityCount <= 0 && application != null
                                && activity.isFinishing() && !activity.isChangingConfigurations()) {
                            Logger2.logError("===\u5e94\u7528\u9500\u6bc1,\u6ce8\u9500\u751f\u547d\u5468\u671f\u76d1\u542c===");
                            // Removes this exact callback; clearing registered lets a later
                            // registerLifecycle attach a fresh one.
                            application.unregisterActivityLifecycleCallbacks(this);
                            AppLifecycleMonitor.this.registered = false;
                        }
                    }
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityPaused(Activity activity) {
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityResumed(Activity activity) {
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityStarted(Activity activity) {
                    synchronized (AppLifecycleMonitor.this.lock) {
                        AppLifecycleMonitor.this.activityCount++;
                        // True on the 0 to 1 step that is not the second half of a configuration
                        // change, including the very first start after launch.
                        if (AppLifecycleMonitor.this.activityCount == 1 && !AppLifecycleMonitor.this.changingConfigurations) {
                            AppLifecycleMonitor.this.inBackground = false;
                            // Example: background began at 1000 ms and the start happens at 4000
                            // ms, so onElapsed(3000) is called; then the listener and timestamp
                            // are cleared so it fires only once.
                            if (AppLifecycleMonitor.this.elapsedListener != null && AppLifecycleMonitor.this.backgroundStartTime > 0) {
                                long jCurrentTimeMillis = System.currentTimeMillis() - AppLifecycleMonitor.this.backgroundStartTime;
                                AppLifecycleMonitor.this.elapsedListener.onElapsed(jCurrentTimeMillis);
                                AppLifecycleMonitor.this.elapsedListener = null;
                                AppLifecycleMonitor.this.backgroundStartTime = 0L;
                            }
                            // Runs on every foreground entry, even the first launch with no
                            // earlier background period.
                            SdkGlobals.getUnionConfigManager().restartConfigTimer();
                            SdkGlobals.getSdkHelper().onAppForeground();
                        }
                    }
                }

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityStopped(Activity activity) {
                    synchronized (AppLifecycleMonitor.this.lock) {
                        // Read before the decrement so the check below knows whether this stop is
                        // part of a recreation.
                        AppLifecycleMonitor.this.changingConfigurations = activity.isChangingConfigurations();
                        AppLifecycleMonitor.this.activityCount--;
                        // Example: one activity and the user presses Home, so the count goes from
                        // 1 to 0 with no config change and the app is marked background.
                        if (AppLifecycleMonitor.this.activityCount == 0 && !AppLifecycleMonitor.this.changingConfigurations) {
                            AppLifecycleMonitor.this.inBackground = true;
                            Logger2.logError("===\u5e94\u7528\u5207\u540e\u53f0,\u505c\u6b62\u6240\u6709\u5b9a\u65f6\u4efb\u52a1===");
                            AppLifecycleMonitor.this.backgroundStartTime = System.currentTimeMillis();
                            SdkGlobals.shutdownScheduler();
                        }
                    }
                }
            });
        } catch (Throwable th) {
            ComposeNodeHelper.logException("\u5168\u5c40\u751f\u547d\u5468\u671f\u51fa\u73b0\u5f02\u5e38: ", th);
        }
    }

    public void registerCrashHandler(final Context context) {
        try {
            // Captured before replacing so every crash can still be forwarded to the previous
            // handler.
            final Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, th) -> {
                if (th != null) {
                    String message = th.getMessage();
                    // Only crashes whose message mentions the SDK package are recorded
                    if (!TextUtils.isEmpty(message) && message.contains("com.bririvan")) {
                        // The record is the current time, the message and the full stack trace.
                        String str = "\n" + DeviceUtils2.getCurrentTime() + ":\n";
                        StringWriter stringWriter = new StringWriter();
                        th.printStackTrace(new PrintWriter(stringWriter));
                        String str2 = str + message + "\n" + stringWriter.toString();
                        Logger2.logError("\u5168\u5c40\u76d1\u6d4b\u5230\u5d29\u6e83\u5f02\u5e38 : " + str2);
                        // Appended to the error log file resolved from the context given to
                        // registerCrashHandler.
                        CacheFileStore.appendLog(CacheFileStore.getErrorLogFile(context), str2);
                        // Stops the scheduler and interrupts executor tasks so no SDK work keeps
                        // running after the crash.
                        SdkGlobals.shutdownScheduler();
                        if (SdkGlobals.getExecutor() != null) {
                            SdkGlobals.getExecutor().shutdownNow();
                        }
                    }
                    // Forwards every non-null throwable, SDK-related or not, so the app's earlier
                    // crash handling still runs; a null throwable is neither logged nor forwarded.
                    if (defaultUncaughtExceptionHandler != null) {
                        defaultUncaughtExceptionHandler.uncaughtException(thread, th);
                    }
                }
            });
        } catch (Throwable th) {
            ComposeNodeHelper.logException("\u5168\u5c40\u5f02\u5e38\u6355\u83b7\u5f02\u5e38: ", th);
        }
    }
}
