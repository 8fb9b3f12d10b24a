package braneno.app

import androidx.work.WorkManager
import kotlinx.coroutines.flow.FlowCollector
import app.model.AdResult
import model.AdResults
import braneno.fu.app.notification.UserMessageSyncScheduler

/**
 * Starts user message sync on a success result and stops it on a fallback result.
 */
class UserMessageSyncCollector(val application: WordsApplication) : FlowCollector<AdResult> {
    override suspend fun emit(value: AdResult) {
        when (value) {
            AdResults.success -> {
                // The flag keeps repeated success results from scheduling the sync more than once.
                if (!application.isUserMessageSyncScheduled) {
                    application.isUserMessageSyncScheduled = true
                    UserMessageSyncScheduler.scheduleUserMessageSync(application)
                }
            }

            AdResults.fallback -> {
                // Resetting the flag lets a later success schedule the sync again.
                application.isUserMessageSyncScheduled = false
                val context = application.applicationContext
                val wm = WorkManager.getInstance(context)
                wm.cancelUniqueWork("user_message_sync_once")
                wm.cancelUniqueWork("user_message_sync_periodic")
            }

            else -> Unit
        }
    }
}
