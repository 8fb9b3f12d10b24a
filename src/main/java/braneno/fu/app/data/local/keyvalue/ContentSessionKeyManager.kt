package braneno.fu.app.data.local.keyvalue

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock
import braneno.app.data.remote.api.UserApi

class ContentSessionKeyManager(
    private val contentApi: UserApi,
) {
    private var cachedKey: String? = null
    private var keyId: String? = null
    private var expiresAtMillis: Long = 0L
    private val mutex = Mutex()

    /**
     * The mutex keeps concurrent callers from triggering parallel refreshes; a cached key is
     * reused until expiry.
     */
    suspend fun getContentKeyBase64(): String = mutex.withLock {
        val now = Clock.System.now().toEpochMilliseconds()
        val key = cachedKey
        if (key != null && now < expiresAtMillis) {
            key
        } else {
            refreshLocked()
        }
    }

    /**
     * Caller must hold the mutex; on a failed fetch any previously cached key is returned, even if
     * expired.
     */
    suspend fun refreshLocked(): String {
        val response = contentApi.getContentSessionKey()
        if (response.isSuccess()) {
            response.data?.let { dto ->
                cachedKey = dto.key
                keyId = dto.keyId
                // expiresIn is in seconds; 3600 gives 3,600,000 ms.
                val expiresMs = dto.expiresIn * 1000L
                val now = Clock.System.now().toEpochMilliseconds()
                // 90% TTL
                expiresAtMillis = now + (expiresMs * 9 / 10)
                return dto.key
            }
        }

        return cachedKey ?: throw IllegalStateException("Failed to fetch content session key: ${response.message}")
    }

    /**
     * The mutex ensures keyId is read consistently while other coroutines use this manager.
     */
    suspend fun getContentKeyId(): String = mutex.withLock {
        keyId ?: "content-session-key-v2"
    }
}
