package consent

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import org.koin.core.context.GlobalContext

/**
 * The ad SDK may start only from a live activity while the app is in the foreground, and only once
 * the user has accepted the privacy terms or signed in.
 */
object IoUtils {
    fun canInitialize(activity: Activity): Boolean {
        // A finishing or destroyed activity is rejected before anything else is checked.
        if (activity.isFinishing || activity.isDestroyed) return false
        // STARTED or later means an activity of the app is visible.
        if (!ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return false
        // If Koin is not started or the manager is not registered, the exception turns into false.
        return runCatching {
            GlobalContext.get().get<SharedAppKVManager>().isSignedInOrConsented()
        }.getOrDefault(false)
    }
}
