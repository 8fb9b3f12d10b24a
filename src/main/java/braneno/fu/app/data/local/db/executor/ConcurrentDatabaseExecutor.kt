/*
 * Moves database work onto the IO dispatcher, one block per read or write call, or several blocks
 * side by side.
 */
package braneno.fu.app.data.local.db.executor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class ConcurrentDatabaseExecutor {

    suspend fun <T : Any> executeRead(block: suspend () -> T?): T? = withContext(Dispatchers.IO) {
        block()
    }

    suspend fun <T : Any> executeWrite(block: suspend () -> T?): T? = withContext(Dispatchers.IO) {
        block()
    }

    // Runs every block in parallel and waits for all of their results.
    suspend fun <R> executeConcurrent(blocks: List<suspend () -> R?>): List<R?> = coroutineScope {
        // Results come back in list order; if one block throws, the scope cancels the others and
        // rethrows.
        blocks.map { block ->
            async(Dispatchers.IO) {
                block()
            }
        }.awaitAll()
    }
}
