package braneno.ads.app.platform

import android.content.Context
import androidx.work.WorkManager

class AndroidPlatformScheduler(context: Context) : ClipboardHelper {
    private val workManager = WorkManager.getInstance(context.applicationContext)

    /**
     * Failures from WorkManager are returned as a Result instead of thrown.
     */
    fun cancelWork(workName: String): Result<Unit> =
        runCatching {
            workManager.cancelUniqueWork(workName)
            Unit
        }
}
