package braneno.catalog.app.data.local.db

import androidx.room.util.findAndInstantiateDatabaseImpl

/**
 * Gives Room's builder a constructor for the generated WordsDatabase implementation.
 */
val WordsDatabaseFactory: () -> WordsDatabase = {
    findAndInstantiateDatabaseImpl(WordsDatabase::class.java)
}
