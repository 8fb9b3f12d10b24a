/*
 * Upserts snapshot entities through the Room DAO adapter one at a time under a mutex. The upsert
 * runs either in the caller's coroutine or in a new coroutine on Dispatchers.Default in the app
 * scope. Success and failure are logged with the user id and date, and a failed upsert is never
 * rethrown to the caller.
 */
package braneno.app.domain.usecase

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import braneno.catalog.app.data.local.db.RoomAppStateSnapshotDaoAdapter
import braneno.fu.app.data.local.db.entity.AppStateSnapshotEntity
import braneno.fu.app.data.state.AppStateHolder

class AppStateSnapshotPersistence(
    private val appStateSnapshotDao: RoomAppStateSnapshotDaoAdapter,
    appState: AppStateHolder,
    private val appScope: CoroutineScope,
) {
    /**
     * Shared by the async and suspend paths, so two upserts never overlap.
     */
    private val mutex = Mutex()

    fun persistSnapshotAsync(snapshot: AppStateSnapshotEntity) {
        // Returns at once. Launched writes take the lock in the order they reach it, which need
        // not be the order of the calls.
        appScope.launch(Dispatchers.Default) {
            persistInternal(snapshot)
        }
    }

    suspend fun persistInternal(snapshot: AppStateSnapshotEntity) {
        mutex.withLock {
            try {
                appStateSnapshotDao.upsert(snapshot)
                Log.i(
                    TAG,
                    "\u2713 \u5feb\u7167\u5df2\u4fdd\u5b58: userId=${snapshot.userId}, date=${snapshot.snapshotDate}"
                )
            } catch (e: Exception) {
                Log.e(
                    TAG,
                    "\u274c \u5feb\u7167\u4fdd\u5b58\u5931\u8d25: userId=${snapshot.userId}, date=${snapshot.snapshotDate}",
                    e
                )
            }
        }
    }

    companion object {
        private const val TAG = "AppStateSnapshot"
    }
}
