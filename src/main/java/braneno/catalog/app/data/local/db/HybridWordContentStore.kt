/*
 * Reads word content from a local encrypted cache table first and falls back to the dictionary
 * database when no usable cached entry exists. Cached rows are decoded with the platform crypto
 * held here, which WordContentCollector also reads through the internal field. Writes build full
 * cache rows from already-encrypted payloads, and the version lookups let callers compare each
 * cached word's content version and sync-checked version against newer data.
 */
package braneno.catalog.app.data.local.db

import kotlinx.datetime.Clock
import app.model.WordContent
import braneno.app.data.local.db.dao.DictDatabaseDao
import braneno.app.data.local.db.dao.WordContentDao
import braneno.fu.app.data.local.db.entity.WordContentEntity
import braneno.ads.app.platform.PlatformCrypto

class HybridWordContentStore internal constructor(
    private val wordContentDao: WordContentDao,
    private val dictDatabaseDao: DictDatabaseDao,
    platformCrypto: PlatformCrypto,
) : FlowSource {

    /**
     * Internal rather than private so WordContentCollector can decode entities with the same
     * crypto instance.
     */
    internal val platformCrypto: PlatformCrypto = platformCrypto

    suspend fun getWordById(wordId: Long): WordContent? {
        // The Elvis fallback covers both a missing row and a row whose decode yields null, so an
        // undecodable cache entry quietly falls through to the dictionary lookup.
        return wordContentDao.getById(wordId)?.decodeWordContent(platformCrypto)
            ?: dictDatabaseDao.getDictionaryWordsByIds(listOf(wordId)).firstOrNull()
                ?.toWordContentFromDictionary()
    }

    suspend fun getWordByName(word: String): WordContent? {
        // The cache match ignores case, while the dictionary lookup receives the word exactly as
        // given.
        return wordContentDao.getByWordNameIgnoreCase(word)?.decodeWordContent(platformCrypto)
            ?: dictDatabaseDao.getDictionaryWordByName(word)?.toWordContentFromDictionary()
    }

    /**
     * Ids with no cached row are simply absent from the map, so an empty id list gives an empty
     * map.
     */
    suspend fun getStoredWordContentVersions(wordIds: List<Long>): Map<Long, Int> {
        return wordContentDao.getByIds(wordIds).associate { entity ->
            entity.wordId to entity.contentVersion
        }
    }

    /**
     * Like the version lookup, but each entry pairs the stored content version with the last
     * version marked as sync-checked.
     */
    suspend fun getStoredWordContentSyncStates(wordIds: List<Long>): Map<Long, WordContentSyncState> {
        return wordContentDao.getByIds(wordIds).associate { entity ->
            entity.wordId to WordContentSyncState(entity.contentVersion, entity.syncCheckedVersion)
        }
    }

    /**
     * Every row in one call receives its own clock reading for lastUpdated; an empty list returns
     * before touching the database.
     */
    suspend fun insertWordContents(entities: List<EncryptedWordContentCache>) {
        if (entities.isEmpty()) return
        wordContentDao.insertAll(
            entities.map { entity ->
                WordContentEntity(
                    wordId = entity.content.wordId,
                    wordName = entity.content.wordName,
                    mainRoots = entity.content.mainRoots,
                    primaryRoot = entity.content.primaryRoot,
                    contentVersion = entity.content.contentVersion,
                    lastUpdated = Clock.System.now().toEpochMilliseconds(),
                    encryptedPayload = entity.encryptedPayload,
                    payloadChecksum = entity.checksum,
                    payloadKeyId = entity.keyId,
                    syncCheckedVersion = entity.syncCheckedVersion,
                )
            },
        )
    }

    /**
     * Updates every listed id to the same version.
     */
    suspend fun markWordContentSyncChecked(wordIds: List<Long>, version: Int) {
        wordContentDao.updateSyncCheckedVersion(wordIds, version)
    }
}
