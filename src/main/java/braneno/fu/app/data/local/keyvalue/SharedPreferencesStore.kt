/*
 * Exposes a private-mode SharedPreferences file as a KvStore, opened lazily on first access. Every
 * write uses commit, which blocks the calling thread until the change is stored.
 */
package braneno.fu.app.data.local.keyvalue

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesStore(
    context: Context,
    name: String,
) : KvStore {
    private val preferences = lazy {
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    /**
     * Returns the same lazily created instance that the KvStore methods use.
     */
    fun getPreferences(): SharedPreferences = preferences.value

    override fun getStringOrNull(key: String): String? = getPreferences().getString(key, null)

    override fun getLong(key: String, defaultValue: Long): Long = getPreferences().getLong(key, defaultValue)

    override fun putString(key: String, value: String) {
        getPreferences().edit().putString(key, value).commit()
    }

    override fun putLong(key: String, value: Long) {
        getPreferences().edit().putLong(key, value).commit()
    }

    override fun remove(key: String) {
        getPreferences().edit().remove(key).commit()
    }
}
