package braneno.fu.app.data.local.keyvalue

import com.tencent.mmkv.MMKV

class MmkvStore(name: String) {
    /**
     * Each distinct name opens its own MMKV instance, so keys never collide across stores.
     */
    private val mmkv = MMKV.mmkvWithID(name)

    fun getInt(key: String, defaultValue: Int): Int = mmkv.decodeInt(key, defaultValue)

    /**
     * A null read falls back to the caller's default, so the default wins whenever nothing is
     * stored.
     */
    fun getString(key: String, defaultValue: String?): String? = mmkv.decodeString(key, defaultValue) ?: defaultValue

    fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    fun putString(key: String, value: String) {
        mmkv.encode(key, value)
    }

    fun remove(key: String) {
        mmkv.removeValueForKey(key)
    }
}
