/*
 * Enqueues a progress sync task for the app state's current book.
 */
package braneno.app.domain.usecase

import coil3.network.g
import com.ot.pubsub.net.a_2

private fun AppStatePersistenceCoordinator.runAutoSync() {
    // A null or blank book id enqueues nothing.
    appStateStore.currentBookId.value?.takeIf(String::isNotBlank)?.let { bookId ->
        progressSyncTaskQueue.enqueue(a_2.J(appStateStore, bookId, g.M()))
    }
}
