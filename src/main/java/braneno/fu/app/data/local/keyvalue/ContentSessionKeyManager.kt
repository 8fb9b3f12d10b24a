package braneno.fu.app.data.local.keyvalue

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

private class ContentSessionKeyManager {
    private val mutex: Mutex = Mutex()
    private var keyId: String? = null

    /**
     * The mutex ensures keyId is read consistently while other coroutines use this manager.
     */
    suspend fun getContentKeyId(): String = mutex.withLock {
        keyId ?: "content-session-key-v2"
    }
}
