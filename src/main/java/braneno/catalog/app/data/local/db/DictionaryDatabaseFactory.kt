package braneno.catalog.app.data.local.db

import androidx.room.util.findAndInstantiateDatabaseImpl

/**
 * Gives Room's builder a constructor for the generated DictionaryDatabase implementation.
 */
val DictionaryDatabaseFactory: () -> DictionaryDatabase = {
    findAndInstantiateDatabaseImpl(DictionaryDatabase::class.java)
}
