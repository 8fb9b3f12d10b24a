/*
 * Writes string preferences to one private SharedPreferences file, which is opened lazily from a
 * static context that callers must set first.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore {
    public static Context context;
    public static SharedPreferences prefs;

    public static synchronized void init() {
        // The file opens only once, and only after context is set; until then prefs stays null and
        // putString fails with NullPointerException.
        if (prefs == null && context != null) {
            prefs = context.getSharedPreferences("pubsub_prefs", Context.MODE_PRIVATE);
        }
    }

    public static void putString(String key, String value) {
        init();
        prefs.edit().putString(key, value).apply();
    }
}
