package braneno.fu.app.data.local.keyvalue

/** A named key-value store: [MmkvStore] for plain settings, [SecureKvStore] for auth tokens. */
interface KvStore {
    /**
     * Unlike getLong, no default is taken; callers handle null.
     */
    fun getStringOrNull(key: String): String?

    fun getLong(key: String, defaultValue: Long): Long

    fun putString(key: String, value: String)

    fun putLong(key: String, value: Long)

    fun remove(key: String)
}
