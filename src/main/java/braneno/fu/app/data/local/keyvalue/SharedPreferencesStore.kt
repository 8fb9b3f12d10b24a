package braneno.fu.app.data.local.keyvalue

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesStore(
    context: Context,
    name: String,
) : KvStore {
    /**
     * Preferences load on first use, keeping construction free of disk access.
     */
    private val preferences = lazy {
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    fun getPreferences(): SharedPreferences = preferences.value

    fun remove(key: String) {
        // commit writes synchronously, so the key is gone before this returns.
        getPreferences().edit().remove(key).commit()
    }
}
