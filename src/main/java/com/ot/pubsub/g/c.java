/*
 * Removes stored pubsub messages by id from the othbpubsub table, either all given or only those a
 * day or more old, then refreshes the store's empty flag.
 */
package com.ot.pubsub.g;

import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.List;

import messages.PubsubMessage;

/** Deletes uploaded pubsub messages from the store. */
public final class c {
    public static final c instance = new c();

    public static c b() {
        return instance;
    }

    public int a(List<PubsubMessage> messages) {
        return delete(messages, false);
    }

    public int e(List<PubsubMessage> messages) {
        return delete(messages, true);
    }

    private int delete(List<PubsubMessage> messages, boolean outdatedOnly) {
        StringBuilder marks = new StringBuilder();
        List<String> ids = new ArrayList<>();
        for (PubsubMessage message : messages) {
            // Nulls are skipped; with outdatedOnly a message counts once its timestamp is 86400000
            // ms (24 h) or more from now, in either direction.
            if (message != null && (!outdatedOnly || Math.abs(System.currentTimeMillis() - message.getTimestamp()) >= 86400000L)) {
                // One placeholder per id: three ids give ?,?,?.
                marks.append(ids.isEmpty() ? "?" : ",?");
                ids.add(String.valueOf(message.getId()));
            }
        }
        if (ids.isEmpty()) {
            return 0;
        }
        f database = f.a();
        // Holds the helper's lock across the delete and the row count, so the flag set matches the
        // table as this delete left it.
        synchronized (database.a) {
            int deleted = database.a.getWritableDatabase().delete("othbpubsub", "_id in (" + marks + ")", ids.toArray(new String[0]));
            database.e(DatabaseUtils.queryNumEntries(database.a.getReadableDatabase(), "othbpubsub") == 0L);
            return deleted;
        }
    }
}
