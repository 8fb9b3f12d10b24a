/*
 * Serializes a user's progress-sync request into a JSON payload and hands it to the platform
 * scheduler, either as a one-time task or as a six-hour periodic task. Both paths skip blank user
 * ids and turn a blank book id into null. Both also catch and log any exception instead of
 * throwing it to the caller. The periodic task never asks for a pull, while the one-time task
 * passes the caller's includePull flag. The shared Json instance in the companion encodes the
 * payload for both paths.
 */
package braneno.app.domain.usecase

import android.util.Log
import kotlinx.serialization.json.Json
import braneno.ads.app.platform.AndroidPlatformScheduler
import braneno.ads.app.platform.ClipboardHelper

class ProgressSyncTaskScheduler(
    val platformScheduler: ClipboardHelper,
) {
    fun enqueueOneTime(
        userId: String,
        bookId: String?,
        reason: String,
        includePull: Boolean,
    ) {
        // A blank or empty user id returns early, so nothing is encoded, scheduled or logged.
        if (userId.isBlank()) return
        val payload =
            ProgressSyncTaskPayload(
                userId = userId,
                bookId = bookId?.takeIf { it.isNotBlank() },
                includePull = includePull,
            )
        val payloadJson = json.encodeToString(ProgressSyncTaskPayload.serializer(), payload)
        // The reason argument appears only in this failure log; it is never written into the
        // payload.
        runCatching {
            (platformScheduler as AndroidPlatformScheduler).enqueueOneTime(
                taskId = TASK_ID_ONE_TIME,
                payloadJson = payloadJson,
            )
        }.onFailure { throwable ->
            Log.e(
                TAG,
                "enqueueOneTime failed: reason=$reason message=${throwable.message}",
            )
        }
    }

    fun schedulePeriodic(
        userId: String,
        bookId: String?,
    ) {
        if (userId.isBlank()) return
        val payload =
            ProgressSyncTaskPayload(
                userId = userId,
                bookId = bookId?.takeIf { it.isNotBlank() },
                includePull = false,
            )
        val payloadJson = json.encodeToString(ProgressSyncTaskPayload.serializer(), payload)
        runCatching {
            (platformScheduler as AndroidPlatformScheduler).schedulePeriodic(
                taskId = TASK_ID_PERIODIC,
                payloadJson = payloadJson,
                intervalMillis = PERIODIC_INTERVAL_MILLIS,
            )
        }.onFailure { throwable ->
            Log.e(
                TAG,
                "schedulePeriodic failed: message=${throwable.message}",
            )
        }
    }

    companion object {
        private const val TAG = "ProgressSyncTaskScheduler"
        private const val TASK_ID_ONE_TIME = "user_progress_sync_once"
        private const val TASK_ID_PERIODIC = "user_progress_sync_periodic"

        // Six hours; the scheduler never goes below WorkManager's 15-minute minimum.
        private const val PERIODIC_INTERVAL_MILLIS = 21_600_000L

        /**
         * With ignoreUnknownKeys set, decoding through this instance accepts JSON that carries
         * fields the payload class lacks.
         */
        internal val json = Json { ignoreUnknownKeys = true }
    }
}
