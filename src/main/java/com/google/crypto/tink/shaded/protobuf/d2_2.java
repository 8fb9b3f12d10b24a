package com.google.crypto.tink.shaded.protobuf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public final class d2_2 {
    private d2_2() {
    }

    /** Checks that a downloaded database file opens as SQLite and passes its integrity check; throws if not. */
    public static void L(File file) {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("PRAGMA quick_check", null)) {
            String result = cursor.moveToFirst() ? cursor.getString(0) : null;
            if (!"ok".equals(result)) {
                throw new IllegalStateException("database check failed: " + result);
            }
        }
    }
}
