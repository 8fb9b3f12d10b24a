/*
 * Keeps ActivityTracker pointing at the activity most recently created, started or resumed,
 * through a WeakReference so the tracker never holds that activity in memory by itself. Every
 * lifecycle step except pause and save-state is forwarded to WordsApplication.suppressAdRestart.
 * Create and resume also apply the immersive window. Resume additionally schedules
 * PermissionRequester runs and launches a feed ad warm-up.
 */
package braneno.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import permission.PermissionRequester
import foreground.ActivityTracker

class ActivityLifecycleObserver(val application: WordsApplication) :
    Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityTracker.weakContext = WeakReference(activity)
        WordsApplication.suppressAdRestart(activity, application)
        WordsApplication.setImmersiveWindow(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        ActivityTracker.weakContext = WeakReference(activity)
        WordsApplication.suppressAdRestart(activity, application)
    }

    override fun onActivityResumed(activity: Activity) {
        ActivityTracker.weakContext = WeakReference(activity)
        WordsApplication.suppressAdRestart(activity, application)

        val appToRestore = application

        WordsApplication.setImmersiveWindow(activity)
        val decorView = activity.window.decorView
        // A new PermissionRequester for this activity is posted four times, at 16, 80, 250 and 700
        // ms after each resume, and the decor view runs each one on the main thread.
        for (delayMillis in listOf(16L, 80L, 250L, 700L)) {
            decorView.postDelayed(PermissionRequester(activity, appToRestore), delayMillis)
        }

        // This runs in the process-wide lifecycle scope, not the activity's, so destroying this
        // activity does not cancel the warm-up. The launch happens on every resume.
        ProcessLifecycleOwner.get().lifecycleScope.launch { appToRestore.warmUpStudyHomeFeedAdOnce() }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        WordsApplication.suppressAdRestart(activity, application)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The tracker is cleared only when it still holds this activity. If A is followed by B,
        // destroying A leaves B tracked.
        if (ActivityTracker.weakContext?.get() == activity) {
            ActivityTracker.weakContext?.clear()
            ActivityTracker.weakContext = null
        }
        WordsApplication.suppressAdRestart(activity, application)
    }
}
