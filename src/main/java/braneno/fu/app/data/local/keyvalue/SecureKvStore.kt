package braneno.fu.app.data.local.keyvalue

/** The store for auth tokens: an MMKV instance of its own, named after the plain one plus "_secure". */
class SecureKvStore(name: String) : KvStore by MmkvStore(name + "_secure")
