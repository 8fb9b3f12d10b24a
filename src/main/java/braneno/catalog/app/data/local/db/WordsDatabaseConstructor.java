/*
 * Gives Room a constructor object whose initialize returns a new WordsDatabase_Impl on every call;
 * its constructor is private, so outside code cannot create instances.
 */
package braneno.catalog.app.data.local.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseConstructor;

public final class WordsDatabaseConstructor implements RoomDatabaseConstructor {
    static {
        new WordsDatabaseConstructor();
    }

    private WordsDatabaseConstructor() {
    }

    @Override
    public final RoomDatabase initialize() {
        return new WordsDatabase_Impl();
    }
}
