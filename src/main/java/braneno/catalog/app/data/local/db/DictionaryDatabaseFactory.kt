package braneno.catalog.app.data.local.db

import androidx.room.util.KClassUtil

typealias DictionaryDatabaseFactory = () -> DictionaryDatabase

/**
 * Instantiates the Room-generated implementation of DictionaryDatabase by reflection.
 */
val DictionaryDatabaseFactory: DictionaryDatabaseFactory = {
    KClassUtil.findAndInstantiateDatabaseImpl(DictionaryDatabase::class.java)
}
