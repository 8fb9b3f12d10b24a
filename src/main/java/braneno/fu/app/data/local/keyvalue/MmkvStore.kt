/*
 * Wraps one MMKV instance, opened by the given ID, as a KvStore. Every getter and setter forwards
 * directly to MMKV decode or encode calls, and nothing is cached here.
 */
package braneno.fu.app.data.local.keyvalue

import com.tencent.mmkv.MMKV

class MmkvStore(name: String) : KvStore {
    val mmkv: MMKV = MMKV.mmkvWithID(name)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = mmkv.decodeBool(key, defaultValue)

    fun getInt(key: String, defaultValue: Int): Int = mmkv.decodeInt(key, defaultValue)

    override fun getLong(key: String, defaultValue: Long): Long = mmkv.decodeLong(key, defaultValue)

    /**
     * The containsKey check tells a stored 0 apart from an absent key, which getLong cannot do.
     */
    fun getLongOrNull(key: String): Long? = if (mmkv.containsKey(key)) mmkv.decodeLong(key, 0L) else null

    override fun getStringOrNull(key: String): String? = mmkv.decodeString(key, null)

    /**
     * Falls back to defaultValue again if decodeString still yields null.
     */
    fun getString(key: String, defaultValue: String): String = mmkv.decodeString(key, defaultValue) ?: defaultValue

    fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    override fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    override fun putString(key: String, value: String) {
        mmkv.encode(key, value)
    }

    override fun remove(key: String) {
        mmkv.removeValueForKey(key)
    }
}
