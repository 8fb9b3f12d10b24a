/*
 * Gives Room a constructor object whose initialize returns a new DictionaryDatabase_Impl on every
 * call; its constructor is private, so outside code cannot create instances.
 */
package braneno.catalog.app.data.local.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseConstructor;

public final class DictionaryDatabaseConstructor implements RoomDatabaseConstructor {
    static {
        new DictionaryDatabaseConstructor();
    }

    private DictionaryDatabaseConstructor() {
    }

    @Override
    public final RoomDatabase initialize() {
        return new DictionaryDatabase_Impl();
    }
}
