package foreground

import android.app.Activity
import java.lang.ref.WeakReference

/** The activity in the foreground, held weakly; set on create/resume, cleared on pause. */
object ActivityTracker {
    /**
     * Held weakly, so a finished activity can be collected; get() may return null.
     */
    @Volatile
    @JvmField
    var weakContext: WeakReference<Activity>? = null
}
