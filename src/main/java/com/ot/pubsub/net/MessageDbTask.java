/*
 * Runs one of three background jobs picked by the kind passed to the constructor, with target
 * holding the object that job works on. Kinds 0 and 1 delete rows older than a seven-day cutoff
 * from the otpubsub or othbpubsub table, each under a lock on its database helper, then tell the
 * target whether the table is now empty. Any other kind drains the cached events from
 * CtaEventQueue, sends each through the XoutTask target, then marks the queue as sent and clears
 * its running flag. For kinds 0 and 1 a target of the wrong type throws out of run, while in the
 * default branch it is caught and logged.
 */
package com.ot.pubsub.net;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import db.AdLogger;
import media.cache.XoutTask;
import util.IoUtils;

public final class MessageDbTask implements Runnable {
    /**
     * Selects the job in run: 0 and 1 each pick a table to prune, and every other value picks
     * event sending.
     */
    public final int kind;
    /**
     * Cast in run to AppRuntimeConfig, AvatarUploadTokenResponse or XoutTask according to kind.
     */
    public final Object target;

    public MessageDbTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AppRuntimeConfig.DatabaseHelper helper = ((AppRuntimeConfig) this.target).databaseHelper;
                if (helper != null) {
                    // Holding the helper's lock through the query, delete and count keeps this
                    // pruning from interleaving with other code that synchronises on the same
                    // helper object.
                    synchronized (helper) {
                        Cursor cursor = null;
                        try {
                            SQLiteDatabase database = ((AppRuntimeConfig) this.target).databaseHelper.getWritableDatabase();
                            String[] selectionArgs = new String[1];
                            // Cutoff: seven days ago, with hour, minute and second cleared
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(System.currentTimeMillis());
                            // Fields 6, 11, 12 and 13 are Calendar.DAY_OF_YEAR, HOUR_OF_DAY,
                            // MINUTE and SECOND. Going back 7 days relies on the lenient default
                            // calendar: on day 3 of a year the field becomes -4 and rolls back
                            // into the previous year. Milliseconds are not cleared, so the cutoff
                            // keeps the current millisecond.
                            calendar.set(6, calendar.get(6) - 7);
                            calendar.set(11, 0);
                            calendar.set(12, 0);
                            calendar.set(13, 0);
                            // The cutoff is passed as a decimal string of epoch milliseconds, and
                            // the same argument array serves both the query and the delete.
                            selectionArgs[0] = Long.toString(calendar.getTimeInMillis());
                            cursor = database.query("otpubsub", new String[]{"timestamp"}, "timestamp < ? ", selectionArgs, (String) null, (String) null, "timestamp ASC");
                            // The query only counts matching rows, so delete runs only when at
                            // least one row is older than the cutoff.
                            if (cursor.getCount() != 0) {
                                IoUtils.debug("MessageManager", "*** deleted obsolete item count=" + database.delete("otpubsub", "timestamp < ? ", selectionArgs));
                            }
                            // The count is read through the helper of
                            // AppRuntimeConfig.getInstance(), and a count of zero marks the target
                            // empty.
                            long remaining = DatabaseUtils.queryNumEntries(AppRuntimeConfig.getInstance().databaseHelper.getReadableDatabase(), "otpubsub");
                            ((AppRuntimeConfig) this.target).setEmpty(remaining == 0L);
                            IoUtils.debug("MessageManager", "after delete obsolete record remains=" + remaining);
                        } catch (Exception exception) {
                            // A failure in the query, delete or count lands here. It is logged at
                            // level 2 only when IoUtils.enabled and is not rethrown, so setEmpty
                            // is skipped.
                            String message = "remove obsolete messages failed with " + exception;
                            if (IoUtils.enabled) {
                                IoUtils.log("OT-PubSub-".concat("MessageManager"), message, 2);
                            }
                        } finally {
                            // The cursor stays null if the query itself failed. Errors from close
                            // are swallowed so they never escape run.
                            if (cursor != null) {
                                try {
                                    cursor.close();
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }
                }
                return;
            }
            // Same pruning as kind 0, applied to the othbpubsub table of an
            // AvatarUploadTokenResponse and logged under MessageOTManager.
            case 1: {
                AvatarUploadTokenResponse manager = (AvatarUploadTokenResponse) this.target;
                // The helper is read once and checked before locking, so a null helper is skipped
                // as in kind 0.
                SQLiteOpenHelper helper = manager.databaseHelper;
                if (helper != null) {
                    synchronized (helper) {
                        Cursor cursor = null;
                        try {
                            SQLiteDatabase database = helper.getWritableDatabase();
                            String[] selectionArgs = new String[1];
                            // Cutoff: seven days ago, with hour, minute and second cleared
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(System.currentTimeMillis());
                            calendar.set(6, calendar.get(6) - 7);
                            calendar.set(11, 0);
                            calendar.set(12, 0);
                            calendar.set(13, 0);
                            selectionArgs[0] = Long.toString(calendar.getTimeInMillis());
                            cursor = database.query("othbpubsub", new String[]{"timestamp"}, "timestamp < ? ", selectionArgs, (String) null, (String) null, "timestamp ASC");
                            if (cursor.getCount() != 0) {
                                IoUtils.debug("MessageOTManager", "*** deleted obsolete item count=" + database.delete("othbpubsub", "timestamp < ? ", selectionArgs));
                            }
                            // The count goes through the helper of
                            // AvatarUploadTokenResponse.getInstance(), not through manager's own
                            // field, and zero remaining rows sets manager empty.
                            long remaining = DatabaseUtils.queryNumEntries(AvatarUploadTokenResponse.getInstance().databaseHelper.getReadableDatabase(), "othbpubsub");
                            manager.setEmpty(remaining == 0L);
                            IoUtils.debug("MessageOTManager", "after delete obsolete record remains=" + remaining);
                        } catch (Exception exception) {
                            String message = "remove obsolete messages failed with " + exception;
                            if (IoUtils.enabled) {
                                IoUtils.log("OT-PubSub-".concat("MessageOTManager"), message, 2);
                            }
                        } finally {
                            if (cursor != null) {
                                try {
                                    cursor.close();
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }
                }
                return;
            }
            // Reached for every kind other than 0 and 1.
            default:
                try {
                    List<JSONObject> events = CtaEventQueue.getCachedEvents();
                    IoUtils.debug("NetworkAccessManager", "jsonData :" + events);
                    // A null or empty list sends nothing but still falls through to setSent(true).
                    if (events != null && events.size() > 0) {
                        for (JSONObject event : events) {
                            // optString returns an empty string for a missing key, so absent
                            // fields reach publish or trackEvent as empty strings rather than
                            // null.
                            String projectId = event.optString("projectid");
                            String topic = event.optString("topic");
                            String eventName = event.optString("eventName");
                            String data = event.optString("data");
                            HashMap attributes = AdLogger.toMap(event.optString("attributes"));
                            IoUtils.debug("NetworkAccessManager", "attributes values : " + attributes.toString());
                            boolean needGzipAndEncrypt = event.optBoolean("needGzipAndEncrypt", false);
                            // An event without a name is published as raw data with its
                            // needGzipAndEncrypt flag. A named event goes to trackEvent, which
                            // takes no such flag.
                            if (TextUtils.isEmpty(eventName)) {
                                ((XoutTask) this.target).publish(projectId, topic, data, attributes, needGzipAndEncrypt);
                            } else {
                                ((XoutTask) this.target).trackEvent(projectId, topic, eventName, data, attributes);
                            }
                        }
                    }

                    // Reached only when no event threw. An exception part-way skips this call, and
                    // events sent before the failure stay sent.
                    CtaEventQueue.setSent(true);
                } catch (Exception exception) {
                    IoUtils.warn("NetworkAccessManager", "cta event error: " + exception.toString());
                }
                // This sits after the try, so the flag is reset whether sending succeeded or
                // failed.
                CtaEventQueue.running = false;
                return;
        }
    }
}
