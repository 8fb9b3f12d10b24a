/*
 * Schedules PlatformContractWorker runs through WorkManager, using the task id as the unique work
 * name. Every request carries the task id and JSON payload as input data and waits for a connected
 * network. Each call wraps its WorkManager work in runCatching, so errors come back as a failed
 * Result instead of being thrown.
 */
package braneno.ads.app.platform

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit

class AndroidPlatformScheduler(context: Context) : ClipboardHelper {
    private val workManager = WorkManager.getInstance(context.applicationContext)

    /**
     * Shared by both request kinds. Work stays queued until some network is connected, and an
     * unmetered one is not required.
     */
    private val networkConstraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

    /**
     * Runs PlatformContractWorker once with the task id and payload; a newer request for the same
     * task id replaces one still waiting.
     */
    fun enqueueOneTime(taskId: String, payloadJson: String): Result<Unit> =
        runCatching {
            val request = OneTimeWorkRequestBuilder<PlatformContractWorker>()
                .setInputData(workDataOf("task_id" to taskId, "task_payload" to payloadJson))
                .setConstraints(networkConstraints)
                .build()
            // REPLACE also cancels a request under this name that is already running.
            workManager.enqueueUniqueWork(taskId, ExistingWorkPolicy.REPLACE, request)
            Unit
        }

    /**
     * The interval is raised to WorkManager's 15-minute minimum; the payload of an existing
     * schedule is updated in place.
     */
    fun schedulePeriodic(taskId: String, payloadJson: String, intervalMillis: Long): Result<Unit> =
        runCatching {
            // For example, 3 600 000 ms stays as it is, while 5 000 ms becomes 900 000 ms.
            val interval = intervalMillis.coerceAtLeast(PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS)
            val request = PeriodicWorkRequestBuilder<PlatformContractWorker>(interval, TimeUnit.MILLISECONDS)
                .setInputData(workDataOf("task_id" to taskId, "task_payload" to payloadJson))
                .setConstraints(networkConstraints)
                .build()
            workManager.enqueueUniquePeriodicWork(taskId, ExistingPeriodicWorkPolicy.UPDATE, request)
            Unit
        }

    /**
     * Takes the unique name, meaning the task id used when enqueuing. It works for both one-time
     * and periodic tasks.
     */
    fun cancelWork(workName: String): Result<Unit> =
        runCatching {
            workManager.cancelUniqueWork(workName)
            Unit
        }
}
