/*
 * Calls the callback at once with whether the system reports notifications enabled for the app; it
 * requests no permission.
 */
package braneno.ads.app.platform

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Answers whether the app may post notifications. */
class NotificationPermissionHandler(private val context: Context) : BooleanResultDispatcher {
    override fun dispatch(function1: (Boolean) -> Unit) {
        function1(NotificationManagerCompat.from(context).areNotificationsEnabled())
    }
}
