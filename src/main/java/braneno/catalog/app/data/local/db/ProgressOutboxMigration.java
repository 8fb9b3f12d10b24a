/*
 * Adds two columns to the progress change outbox table through the given connection. Each
 * statement sits in its own try block, so the second column is still attempted when the first
 * statement fails.
 */
package braneno.catalog.app.data.local.db;

import androidx.sqlite.SQLiteConnection;

import androidx.sqlite.SQLite;

/**
 * 幂等添加 outbox 字段（重试时间、错误信息）。
 * 每次尝试加两列，列已存在时由 SQLite 返回的错误被忽略。
 */
public abstract class ProgressOutboxMigration {
    /**
     * Rows that already exist get next_retry_at 0 from the column default, which NOT NULL
     * requires; last_error is nullable, so old rows simply hold null.
     */
    public static final void migrate(SQLiteConnection connection) {
        try {
            SQLite.execSQL(connection,
                    "ALTER TABLE `progress_change_outbox` ADD COLUMN `next_retry_at` INTEGER NOT NULL DEFAULT 0");
        } catch (Throwable ignored) {
        }
        try {
            SQLite.execSQL(connection, "ALTER TABLE `progress_change_outbox` ADD COLUMN `last_error` TEXT");
        } catch (Throwable ignored) {
        }
    }
}
