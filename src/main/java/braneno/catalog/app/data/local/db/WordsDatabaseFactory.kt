package braneno.catalog.app.data.local.db

import androidx.room.util.KClassUtil

typealias WordsDatabaseFactory = () -> WordsDatabase

/**
 * Instantiates the Room-generated implementation of WordsDatabase by reflection.
 */
val WordsDatabaseFactory: WordsDatabaseFactory = {
    KClassUtil.findAndInstantiateDatabaseImpl(WordsDatabase::class.java)
}
