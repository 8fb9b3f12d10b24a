/*
 * Constructing one calls WorkManager.getInstance with the application context and discards the
 * result.
 */
package braneno.fu.app.manager

import android.content.Context
import androidx.work.WorkManager

class TaskManager(
    context: Context,
) {
    companion object {}

    init {
        WorkManager.getInstance(context.applicationContext)
    }
}
