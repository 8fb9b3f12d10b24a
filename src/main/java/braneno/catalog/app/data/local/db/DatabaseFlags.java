/*
 * Holds one process-wide volatile flag, libraryLoaded, plus a singleton instance; because the flag
 * is volatile, a write from one thread is visible to reads on other threads.
 */
package braneno.catalog.app.data.local.db;

public final class DatabaseFlags {
    public static volatile boolean libraryLoaded;
    public static final DatabaseFlags INSTANCE = new DatabaseFlags();
}
