/*
 * Runs keyed suspend requests through executeWithDedup. The batch form launches one IO coroutine
 * per key and collects the results by key.
 */
package braneno.fu.app.data.network.optimization

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class RequestDeduplicationManager {

    internal suspend fun <T> executeWithDedup(
        key: String,
        request: suspend () -> T
    ): T {
        throw NotImplementedError()
    }

    suspend fun executeBatchWithDedup(
        requests: Map<String, suspend () -> Any>
    ): Map<String, Any> = coroutineScope {
        // A concurrent map is used because the launched coroutines write to it in parallel.
        // coroutineScope waits for all of them before returning it, so an empty input map yields
        // an empty result.
        val results = ConcurrentHashMap<String, Any>()
        for ((key, request) in requests) {
            launch(Dispatchers.IO) {
                results[key] = executeWithDedup(key, request)
            }
        }

        results
    }
}
