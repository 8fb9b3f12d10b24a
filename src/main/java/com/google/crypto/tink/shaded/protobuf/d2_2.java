package com.google.crypto.tink.shaded.protobuf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import config.ParsedAdConfig;

import java.io.File;

import org.json.JSONObject;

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

    /** A system property, or def when it is unset or can't be read. */
    public static String p(String key, String def) {
        try {
            Object value = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class).invoke(null, key, def);
            return (String) value;
        } catch (Exception e) {
            return def;
        }
    }

    /** The ad event's JSON; text that is no JSON object is kept under "e". */
    public static ParsedAdConfig x(String event) {
        JSONObject json;
        try {
            json = new JSONObject(event);
        } catch (Exception e) {
            json = new JSONObject();
            try {
                json.put("e", event);
            } catch (Exception ignored) {
            }
        }
        return new ParsedAdConfig(json);
    }
}
