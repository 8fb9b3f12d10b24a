package braneno.app.domain.usecase

import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import snapshot.AppStateSnapshotEntity

/**
 * Returns at once; the write runs later in the scope.
 */
private fun AppStateSnapshotPersistence.persistSnapshotAsync(snapshot: AppStateSnapshotEntity) {
    scope.launch {
        persistInternal(snapshot)
    }
}

/**
 * Serialises inserts through the mutex, so concurrent snapshots are written one after another.
 */
private suspend fun AppStateSnapshotPersistence.persistInternal(snapshot: AppStateSnapshotEntity) {
    persistMutex.withLock {
        userProfileDao.insert(
            StorageMapper.toUserProfileEntity(
                snapshot = snapshot,
                now = System.currentTimeMillis(),
            )
        )
    }
}
