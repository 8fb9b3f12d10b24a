/*
 * Lazily creates one process-wide SQLite helper for the pubsub_messages database, whose othbpubsub
 * table holds queued messages, and keeps a volatile flag saying whether that table is empty.
 */
package com.ot.pubsub.g;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The pubsub message store: the "othbpubsub" table and whether it is empty. */
public final class f {
    public static volatile f instance;
    /**
     * Must be set before the first a() call, since the singleton is built from it.
     */
    public static Context context;
    public final SQLiteOpenHelper a;
    public volatile boolean empty;

    private f(Context context) {
        a = new SQLiteOpenHelper(context, "pubsub_messages", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Runs only when the database file is first created; the schema is version 1.
                db.execSQL("CREATE TABLE othbpubsub (_id INTEGER PRIMARY KEY AUTOINCREMENT, project_id TEXT, topic_id TEXT, data TEXT, attributes TEXT, encrypt_flag INTEGER, timestamp INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static f a() {
        // Double-checked: the volatile field lets later calls skip the lock, and the second check
        // stops two threads from each building one.
        if (instance == null) {
            synchronized (f.class) {
                if (instance == null) {
                    instance = new f(context);
                }
            }
        }
        return instance;
    }

    public void e(boolean empty) {
        this.empty = empty;
    }
}
