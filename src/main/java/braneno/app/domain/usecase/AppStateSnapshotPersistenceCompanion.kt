package braneno.app.domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import braneno.app.data.local.db.dao.UserProfileDao

/**
 * Holds the scope for background persists and a mutex so snapshot writes never overlap.
 */
class AppStateSnapshotPersistence(
    val scope: CoroutineScope,
    val userProfileDao: UserProfileDao,
) {
    // Guards snapshot writes so that only one persist runs at a time.
    val persistMutex = Mutex()

    companion object
}
