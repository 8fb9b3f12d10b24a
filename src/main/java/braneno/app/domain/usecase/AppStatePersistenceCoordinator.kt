/*
 * Builds a snapshot of the current app state for a user and writes it to the shared key-value
 * store and then through AppStateSnapshotPersistence to the database. Only non-blank user ids are
 * saved. The suspend paths wait for the database write to finish, while saveSnapshot launches that
 * write and returns. startAutoSync links the state holders to these saves.
 */
package braneno.app.domain.usecase

import coil3.network.g
import com.ot.pubsub.net.SnapshotBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import braneno.fu.app.data.local.db.entity.AppStateSnapshotEntity
import braneno.fu.app.data.local.keyvalue.SharedAppKVManager
import braneno.fu.app.data.state.AppStateHolder

class AppStatePersistenceCoordinator(
    private val appState: AppStateHolder,
    private val SharedAppKVManager: SharedAppKVManager,
    private val appStateSnapshotPersistence: AppStateSnapshotPersistence,
) {

    /**
     * Gets its own date from g.M(). Returns only after both the key-value write and the
     * mutex-guarded upsert in persistSnapshot have finished.
     */
    suspend fun saveSnapshotSuspend(userId: String?) {
        val date = g.M()
        if (userId != null && !userId.isBlank()) {
            persistSnapshot(SnapshotBuilder.build(appState, userId, date))
        }
    }

    fun saveSnapshot(date: Int, userId: String?) {
        if (userId == null || userId.isBlank()) {
            return
        }
        val snapshot = SnapshotBuilder.build(appState, userId, date)
        // Checks the built snapshot's own userId again, because it comes from SnapshotBuilder and
        // not from the argument.
        if (snapshot.userId.isBlank()) {
            return
        }
        SharedAppKVManager.saveUserSnapshot(snapshot)
        // The key-value write above finishes before this launch, so the key-value store is updated
        // before the database.
        appStateSnapshotPersistence.persistSnapshotAsync(snapshot)
    }

    suspend fun persistSnapshot(snapshot: AppStateSnapshotEntity) {
        if (!snapshot.userId.isBlank()) {
            SharedAppKVManager.saveUserSnapshot(snapshot)
            appStateSnapshotPersistence.persistInternal(snapshot)
        }
    }

    /**
     * drop(1) skips the value each StateFlow replays when collection starts. conflate keeps at
     * most one pending signal while a save runs, so a burst of changes gives at most one more
     * save. userId is read at save time, and a null or blank id saves nothing. Collection runs
     * until the scope is cancelled.
     */
    fun startAutoSync(scope: CoroutineScope) {
        val appStateHolder = appState
        // Any later change of the watched state triggers a snapshot save.
        merge(
            *listOf(
                appStateHolder.sessionHolder.state,
                appStateHolder.bookHolder.state,
                appStateHolder.progressHolder.state,
                appStateHolder.dailyPlanHolder.state,
            ).map { stateFlow -> stateFlow.drop(1).map { } }.toTypedArray(),
            appStateHolder.snapshotEvents.drop(1).map { },
        )
            .conflate()
            .onEach { saveSnapshotSuspend(appStateHolder.userId.value) }
            .launchIn(scope)
    }
}
