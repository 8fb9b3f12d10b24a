package braneno.fu.app.data.local.keyvalue

import com.tencent.mmkv.MMKV

class MmkvStore(name: String) {
    /**
     * Each distinct name opens its own MMKV instance, so keys never collide across stores.
     */
    private val mmkv = MMKV.m(name)

    fun getInt(key: String, defaultValue: Int): Int = mmkv.d(defaultValue, key)

    /**
     * A null read falls back to the caller's default, so the default wins whenever nothing is
     * stored.
     */
    fun getString(key: String, defaultValue: String?): String? = mmkv.f(key, defaultValue) ?: defaultValue

    fun putBoolean(key: String, value: Boolean) {
        mmkv.k(key, value)
    }

    fun putInt(key: String, value: Int) {
        mmkv.h(value, key)
    }

    fun putLong(key: String, value: Long) {
        mmkv.i(value, key)
    }

    fun putString(key: String, value: String) {
        mmkv.j(key, value)
    }

    fun remove(key: String) {
        mmkv.n(key)
    }
}
