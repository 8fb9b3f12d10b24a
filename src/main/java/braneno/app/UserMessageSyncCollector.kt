/*
 * Reacts to AdResult values from a flow. MAIN schedules user message sync once, guarded by
 * appInitialized. LOGIN resets that flag and cancels both unique sync works by name.
 */
package braneno.app

import androidx.work.WorkManager
import kotlinx.coroutines.flow.FlowCollector
import app.model.AdResult
import braneno.fu.app.notification.UserMessageSyncScheduler

/**
 * Starts user message sync once the main shell is reached and stops it on sign-out.
 */
class UserMessageSyncCollector(val application: WordsApplication) : FlowCollector<AdResult> {
    override suspend fun emit(value: AdResult) {
        when (value) {
            AdResult.MAIN -> {
                // Repeated MAIN emissions reschedule nothing until a LOGIN clears the flag.
                if (!application.appInitialized) {
                    application.appInitialized = true
                    UserMessageSyncScheduler.scheduleUserMessageSync(application)
                }
            }

            AdResult.LOGIN -> {
                application.appInitialized = false
                val context = application.applicationContext
                val wm = WorkManager.getInstance(context)
                wm.cancelUniqueWork("user_message_sync_once")
                wm.cancelUniqueWork("user_message_sync_periodic")
            }

            else -> Unit
        }
    }
}
