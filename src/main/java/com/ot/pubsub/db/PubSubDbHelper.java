/*
 * Opens the SQLite database "pub_sub_cloud" at schema version 1 and, on first creation, builds the
 * events_cloud table: an autoincrement _id key, app_id, cloud_data and data_hash as text, and an
 * integer timestamp.
 */
package com.ot.pubsub.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PubSubDbHelper extends SQLiteOpenHelper {
    public PubSubDbHelper(Context context) {
        super(context, "pub_sub_cloud", (SQLiteDatabase.CursorFactory) null, 1);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase database) {
        StringBuilder sql = new StringBuilder();
        sql.append("CREATE TABLE ");
        sql.append("events_cloud");
        sql.append(" (");
        sql.append("_id");
        sql.append("  INTEGER PRIMARY KEY AUTOINCREMENT,");
        sql.append("app_id");
        sql.append(" TEXT,");
        sql.append("cloud_data");
        sql.append(" TEXT,");
        sql.append("timestamp");
        sql.append(" INTEGER,");
        sql.append("data_hash");
        sql.append(" TEXT");
        sql.append(")");
        database.execSQL(sql.toString());
    }

    /**
     * Empty, so raising the version leaves the existing table and rows as they are.
     */
    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
