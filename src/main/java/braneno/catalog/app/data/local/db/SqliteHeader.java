/*
 * Holds the 16 bytes that begin every SQLite database file: the 15-character text plus its
 * trailing NUL, encoded by Kotlin as UTF-8.
 */
package braneno.catalog.app.data.local.db;

import kotlin.text.StringsKt;

public abstract class SqliteHeader {
    /** SQLite 文件头魔数。 */
    public static final byte[] sqliteHeader = StringsKt.encodeToByteArray("SQLite format 3\0");
}
