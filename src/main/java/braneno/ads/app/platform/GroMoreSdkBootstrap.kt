package braneno.ads.app.platform

import android.content.Context
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class GroMoreSdkBootstrap {
    private val initMutex = Mutex()

    @Volatile
    private var initialized = false

    // Runs the initializer at most once; concurrent callers wait for the first attempt.
    suspend fun ensureInitialized(
        context: Context,
        initializer: suspend (Context) -> Unit,
    ): Result<Unit> = initMutex.withLock {
        // The flag is only set after a successful run, so a failed initializer is retried by the
        // next caller instead of being cached.
        if (initialized) return@withLock Result.success(Unit)
        // Only the application context is handed over, so the SDK never holds on to a short-lived
        // Activity.
        runCatching { initializer(context.applicationContext) }
            .onSuccess { initialized = true }
    }
}
