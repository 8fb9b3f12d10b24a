/*
 * Turns activity lifecycle callbacks into app-level foreground and background notifications and
 * forwards per-activity events to registered listeners. onActivityStarted and onActivityStopped
 * keep a count of started activities. A background notification goes out when that count reaches
 * zero and ForegroundDetector also reports the app not in the foreground. onActivityResumed then
 * sends at most one foreground notification per background period. Listener lists are
 * copy-on-write, so a listener can add or remove listeners while being notified.
 */
package com.dalrilor.fusion;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dalrilor.fusion.asnp.adn.ad.widget.activity.ASNPLandingPageActivity;

import java.util.concurrent.CopyOnWriteArrayList;

class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks, ActivityLifecycleHub {
    /**
     * Number of activities between onActivityStarted and onActivityStopped; onActivityStopped
     * clamps it at zero so an extra stop cannot drive it negative.
     */
    private int startedActivityCount = 0;
    // Moment the app last went to the background; reported as a duration on the next foreground notification.
    private long backgroundStartTime = 0;
    // Whether a foreground notification was sent since the last background notification.
    private boolean foregroundNotified = false;
    /**
     * Iteration walks a snapshot, so a listener that removes itself inside a callback does not
     * raise ConcurrentModificationException and is still called for the event in progress.
     */
    private final CopyOnWriteArrayList<ActivityStateListener> listeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<ForegroundTimeListener> timeListeners = new CopyOnWriteArrayList<>();

    @Override
    public Application.ActivityLifecycleCallbacks getLifecycleCallbacks() {
        // Returns this instance, so the hub and the lifecycle callbacks share one counter, flag
        // and listener set.
        return this;
    }

    @Override
    public void addListener(ActivityStateListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(ActivityStateListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addTimeListener(ForegroundTimeListener listener) {
        timeListeners.add(listener);
    }

    @Override
    public void removeTimeListener(ForegroundTimeListener listener) {
        timeListeners.remove(listener);
    }

    private boolean isAppOnForeground(Activity activity) {
        return ForegroundDetector.getInstance().isAppOnForeground(activity.getApplicationContext());
    }

    private void notifyBackground() {
        if (!listeners.isEmpty()) {
            for (ActivityStateListener listener : listeners) {
                listener.onBackground();
            }
        }
    }

    private void notifyForeground() {
        if (!listeners.isEmpty()) {
            for (ActivityStateListener listener : listeners) {
                listener.onForeground();
            }
        }
        // Time listeners are skipped until a background moment has been recorded, so the first
        // foreground after start reports no duration; with background at 10,000 ms and resume at
        // 13,500 ms they receive 3,500.
        if (!timeListeners.isEmpty() && backgroundStartTime > 0) {
            long duration = System.currentTimeMillis() - backgroundStartTime;
            for (ForegroundTimeListener listener : timeListeners) {
                listener.onAppForeground(duration);
            }
        }
    }

    private void dispatchLandingPageCreated(ASNPLandingPageActivity activity) {
        if (!listeners.isEmpty()) {
            for (ActivityStateListener listener : listeners) {
                listener.onLandingPageCreated(activity);
            }
        }
    }

    private void dispatchActivityStarted(Activity activity) {
        if (!listeners.isEmpty()) {
            for (ActivityStateListener listener : listeners) {
                listener.onActivityStarted(activity);
            }
        }
    }

    private void dispatchActivityResumed(Activity activity) {
        if (!listeners.isEmpty()) {
            for (ActivityStateListener listener : listeners) {
                listener.onActivityResumed(activity);
            }
        }
    }

    private void dispatchActivityPaused(Activity activity) {
        if (!listeners.isEmpty()) {
            for (ActivityStateListener listener : listeners) {
                listener.onActivityPaused(activity);
            }
        }
    }

    private void dispatchActivityStopped(Activity activity) {
        if (!listeners.isEmpty()) {
            for (ActivityStateListener listener : listeners) {
                listener.onActivityStopped(activity);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only landing page activities are announced on creation; other activities produce no
        // creation event.
        if (activity instanceof ASNPLandingPageActivity) {
            dispatchLandingPageCreated((ASNPLandingPageActivity) activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivityCount++;
        dispatchActivityStarted(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        dispatchActivityResumed(activity);
        // This fires only on a background-to-foreground switch. Moving between two activities
        // does not notify again, and time listeners get the time since the last background moment.
        if (!foregroundNotified && isAppOnForeground(activity) && startedActivityCount > 0) {
            foregroundNotified = true;
            notifyForeground();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        dispatchActivityPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivityCount--;
        if (startedActivityCount < 0) {
            startedActivityCount = 0;
        }
        dispatchActivityStopped(activity);
        // Both checks must pass; if the detector still reports foreground when the count hits
        // zero, no background event is sent, foregroundNotified stays true and the next resume
        // sends no foreground event either.
        if (!isAppOnForeground(activity) && startedActivityCount == 0) {
            // Recorded before the flag reset and listener calls, so the next notifyForeground
            // measures from this stop.
            backgroundStartTime = System.currentTimeMillis();
            foregroundNotified = false;
            notifyBackground();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
