/*
 * Runs background work that WorkManager schedules, dispatching on the task_id input. For the two
 * progress-sync IDs, it decodes the JSON payload and gets UserProgressSyncManager from the Koin
 * root scope. It then runs syncOnce while blocking the worker thread and maps the outcome to a
 * WorkManager Result. A payload that cannot be decoded ends the work for good. A missing manager,
 * a false result or a thrown exception asks for a retry, and an unknown ID counts as success.
 */
package braneno.ads.app.platform

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import braneno.app.domain.usecase.ProgressSyncTaskPayload
import braneno.app.domain.usecase.ProgressSyncTaskScheduler
import braneno.app.domain.usecase.UserProgressSyncManager

class PlatformContractWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        // Missing input keys become empty strings, so an absent task_id falls through to the
        // unknown-task branch.
        val taskId = inputData.getString("task_id").orEmpty()
        val payload = inputData.getString("task_payload").orEmpty()
        Logger.d(TAG) {
            "Platform task executing: taskId=$taskId id=${id}"
        }
        return when (taskId) {
            "user_progress_sync_once",
            "user_progress_sync_periodic" -> {
                val taskPayload = runCatching {
                    ProgressSyncTaskScheduler.json.decodeFromString(
                        ProgressSyncTaskPayload.serializer(),
                        payload
                    )
                }.getOrElse { throwable ->
                    Logger.e(TAG, throwable) { "Failed to decode sync payload" }
                    // This non-local return exits doWork with a final failure, because rerunning
                    // with the same undecodable input cannot succeed.
                    return Result.failure()
                }
                val syncManager = runCatching {
                    GlobalContext.get().scopeRegistry.rootScope.get<UserProgressSyncManager>()
                }.getOrElse { throwable ->
                    Logger.e(TAG, throwable) { "UserProgressSyncManager unavailable in worker" }
                    // A retry lets WorkManager reschedule the work instead of dropping the sync
                    // when the Koin graph cannot supply the manager.
                    return Result.retry()
                }
                val runSucceeded = runCatching {
                    // runBlocking bridges the suspend sync into the synchronous doWork, holding
                    // the worker thread until syncOnce returns.
                    runBlocking(EmptyCoroutineContext) {
                        syncManager.syncOnce(
                            userId = taskPayload.userId,
                            restoreBookId = taskPayload.bookId,
                            includeRemotePull = taskPayload.includePull,
                            triggerSource = "platform_worker"
                        )
                    }
                }.getOrElse { throwable ->
                    Logger.e(TAG, throwable) { "Worker progress sync failed with exception" }
                    // An exception is treated like an unsuccessful sync, so it also leads to a
                    // retry.
                    false
                }
                if (runSucceeded) Result.success() else Result.retry()
            }

            else -> {
                Logger.w(TAG) { "Unknown platform task: taskId=$taskId" }
                // Success keeps an unrecognised task from being retried forever.
                Result.success()
            }
        }
    }

    companion object {
        private const val TAG = "PlatformContractWorker"
    }
}
