/*
 * Supports ad analytics around a Context. applyAdConfig merges monitor URLs and typed parameters
 * into a parsed config and reports an event named by configKey through AdDelegate. queryVivoId
 * reads one device identifier from a system content provider. Both instance methods read the
 * context field, and configure sets a static timeout shared by every instance.
 */
package app.adtrack;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.crypto.tink.shaded.protobuf.d2_2;

import ads.dynamic.AdDelegate;

import cache.ConcurrentCacheRegistry;

import db.AdLogger;

import config.ParsedAdConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class VmsIdentifierProvider {
    public static volatile VmsIdentifierProvider instance;
    /**
     * Defaults to 10 seconds; configure overwrites it for all instances because it is static.
     */
    public static int timeoutSeconds = 10;
    public Context context;

    public static void configure(int seconds) {
        timeoutSeconds = seconds;
    }

    // Logs the message in chunks of at most 3000 characters
    public static void logContextNull(int i) {
        ConcurrentHashMap registry = ConcurrentCacheRegistry.entries;
        String tag = "ANALYTICS-AD-SDK-".concat("PubSubManager");
        int chunk = 0;
        // The loop runs once, for chunk 0: start is 0 and end is min(15, 3000) = 15, the full
        // length of "context is null", so one call logs the whole text.
        while (chunk <= 0) {
            int start = chunk * 3000;
            chunk++;
            int end = Math.min(15, chunk * 3000);
            if (start < end) {
                Log.e(tag, "context is null".substring(start, end));
            }
        }
    }

    public void applyAdConfig(HashMap params, ArrayList monitorList) {
        // The "e" entry is turned into a string and parsed by d2_2.x; a missing entry becomes the
        // text "null".
        ParsedAdConfig json = d2_2.x(String.valueOf(params.get("e")));
        HashMap extras = json.extras;
        // Non-empty URLs are joined with '|', so ["a", "", "b"] is stored in the JSON as "a|b",
        // while extras gets the original list, empty entries included.
        if (monitorList != null && monitorList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            Iterator i = monitorList.iterator();
            while (i.hasNext()) {
                String url = (String) i.next();
                if (!TextUtils.isEmpty(url)) {
                    if (builder.length() > 0) {
                        builder.append("|");
                    }
                    builder.append(url);
                }
            }
            if (builder.length() > 0) {
                String urls = builder.toString();
                // A failed put is only logged, and the method carries on.
                try {
                    json.json.put("_ad_monitor_", urls);
                } catch (Exception e) {
                    AdLogger.logException("Action", "addExtra e", e);
                }
            }
            extras.put("_ad_monitor_", monitorList);
        }
        String key = (String) params.get("configKey");
        // With no configKey no event is reported, but the monitor URLs have already been added.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Removing the key keeps it out of the parameters copied below; this also changes the
        // caller's map.
        params.remove("configKey");
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            String entryKey = (String) entry.getKey();
            Object value = entry.getValue();
            // Entries with an empty key or null value are skipped. Boolean, String and JSONObject
            // values go into both the JSON and extras, Integer and Long go only into the JSON, and
            // other types are ignored.
            if (!TextUtils.isEmpty(entryKey) && value != null) {
                if (value instanceof Boolean) {
                    Boolean bool = (Boolean) value;
                    json.putBoolean(bool, entryKey);
                    extras.put(entryKey, bool);
                }
                if (value instanceof Integer) {
                    json.putInt((Integer) value, entryKey);
                }
                if (value instanceof Long) {
                    json.putLong((Long) value, entryKey);
                }
                if (value instanceof String) {
                    String str = (String) value;
                    json.putString(str, entryKey);
                    extras.put(entryKey, str);
                }
                if (value instanceof JSONObject) {
                    JSONObject object = (JSONObject) value;
                    json.putJson(object, entryKey);
                    extras.put(entryKey, object);
                }
            }
        }
        // Integer and Long parameters are not put into extras, so this call does not add them to
        // the reported event.
        AdDelegate.getInstance(this.context).reportEvent(key, extras);
    }

    /**
     * Targets 0 to 5 each map to a fixed content URI, with suffix appended for targets 1, 2 and 4;
     * any other target returns null without a query.
     */
    public String queryVivoId(int target, String suffix) {
        Uri uri;
        switch (target) {
            case 0:
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
                break;
            case 1:
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/VAID_" + suffix);
                break;
            case 2:
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/AAID_" + suffix);
                break;
            case 3:
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/UDID");
                break;
            case 4:
                uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAIDSTATUS_" + suffix);
                break;
            case 5:
                uri = Uri.parse("content://com.vivo.abe.exidentifier/guid");
                break;
            default:
                uri = null;
                break;
        }
        if (uri == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            // Only the "value" column of the first row is read; a null cursor or no row gives
            // null.
            if (cursor != null && cursor.moveToNext()) {
                return cursor.getString(cursor.getColumnIndex("value"));
            }
            return null;
        } catch (Exception e) {
            Log.e("VMS_SDK_DB", "return cursor is error");
            return null;
        } finally {
            // The cursor is closed on every path, early returns included.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
