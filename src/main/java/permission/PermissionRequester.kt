package permission

import android.app.Activity
import braneno.app.WordsApplication

/**
 * Posted after an activity resumes: re-applies the ad activity's immersive window and restart
 * suppression once the ad SDK has set up its own window.
 */
class PermissionRequester(
    private val activity: Activity,
    private val app: WordsApplication,
) : Runnable {
    /**
     * Acts on the activity captured at construction, so it holds that activity until the runnable
     * has run.
     */
    override fun run() {
        WordsApplication.setImmersiveWindow(activity)
        WordsApplication.suppressAdRestart(activity, app)
    }
}
