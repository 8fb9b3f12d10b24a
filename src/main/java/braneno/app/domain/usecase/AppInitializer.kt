package braneno.app.domain.usecase

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import braneno.catalog.app.data.local.db.WordsDatabaseProvider

/** Opens the encrypted words database off the main thread before the session is restored. */
class AppInitializer(private val context: Context) {
    suspend fun initialize() {
        // Only forces the database open. The returned instance is dropped.
        withContext(Dispatchers.IO) { WordsDatabaseProvider.getDatabase(context) }
    }
}
