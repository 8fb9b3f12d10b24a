/*
 * Keeps a local encrypted word-content store in step with a remote word API, fetching only words
 * that are absent or whose shard has moved past the version last checked for them.
 * batchFetchMissingWords drives the flow. filterWordContentIdsNeedingSync picks ids using stored
 * sync states and per-shard remote versions read from contentResourceStateDao. The sync call
 * returns blobs that WordContentDecoder decodes and platformCrypto re-encrypts before insertion.
 * markWordContentIdsChecked then records the checked version so later calls skip those ids. The
 * code requires wordContentStore to be a HybridWordContentStore and platformCrypto to be an
 * AndroidPlatformCrypto, because it casts both.
 */
package braneno.fu.app.data.repository.impl

import app.common.SyncSource
import app.common.VocabularyRepository
import app.common.WordInfo
import app.model.BookWordRef
import app.model.WordContent
import app.remote.dto.WordContentVersionBatchRequest
import app.remote.dto.WordContentVersionRequestDto
import app.wordcontent.WordContentDecoder
import kotlinx.serialization.json.Json
import braneno.ads.app.platform.AndroidPlatformCrypto
import braneno.ads.app.platform.PlatformCrypto
import braneno.app.data.local.db.dao.ContentResourceStateDao
import braneno.app.data.remote.api.KtorWordApi
import braneno.catalog.app.data.local.db.EncryptedWordContentCache
import braneno.catalog.app.data.local.db.FlowSource
import braneno.catalog.app.data.local.db.ProgressSyncDao
import braneno.catalog.app.data.local.db.HybridWordContentStore
import braneno.fu.app.data.local.keyvalue.ContentSessionKeyManager

class VocabularyRepositoryImpl(
    private val wordContentStore: FlowSource,
    private val bookCatalogStore: ProgressSyncDao,
    private val wordApi: KtorWordApi,
    private val contentSessionKeyManager: ContentSessionKeyManager,
    private val platformCrypto: PlatformCrypto,
    private val contentResourceStateDao: ContentResourceStateDao,
    private val contentRepository: SyncSource
) : VocabularyRepository {

    /**
     * Returns ids with no positive stored contentVersion, plus stored ids whose syncCheckedVersion
     * lags their shard's remote version and that the shard change feed reports as changed. For
     * example, an id checked at 3 in a shard now at 7 is queried since 3 and kept only if the feed
     * lists it.
     */
    private suspend fun filterWordContentIdsNeedingSync(wordIds: List<Long>): List<Long> {
        val states = (wordContentStore as HybridWordContentStore).getStoredWordContentSyncStates(wordIds)
        val candidateIds = wordIds.filter { wordId ->
            states[wordId]?.contentVersion?.takeIf { it > 0 } == null
        }
        // Stored ids whose last sync check is older than the shard's remote version
        val idsNeedingCheck = wordIds.filter { wordId ->
            val state = states[wordId] ?: return@filter false
            val remoteVersion = remoteWordContentShardVersion(wordId)
            remoteVersion > 0 && state.syncCheckedVersion < remoteVersion
        }
        if (idsNeedingCheck.isEmpty()) return candidateIds
        // Shard ids fold negatives into 0..255: for -1, (-1 % 256) is -1, adding 256 gives 255,
        // and 255 % 256 is 255. If no id in a shard has a positive checked version, or the feed
        // gives null, every id of that shard is treated as changed.
        val changedIds = idsNeedingCheck
            .groupBy { wordId -> ((wordId % 256) + 256).toInt() % 256 }
            .flatMap { (apiShardId, shardWordIds) ->
                val oldest = shardWordIds
                    .mapNotNull { states[it]?.syncCheckedVersion?.takeIf { version -> version > 0 } }
                    .minOrNull() ?: return@flatMap shardWordIds
                val maxRemote = shardWordIds.maxOf { remoteWordContentShardVersion(it) }
                fetchChangedWordIdsInShard(apiShardId, oldest, maxRemote)?.toSet()?.let { changed ->
                    shardWordIds.filter { it in changed }
                } ?: shardWordIds
            }
        // An id that has a state but no positive contentVersion can land in both lists, so
        // duplicates are dropped.
        return (candidateIds + changedIds).distinct()
    }

    /**
     * Walks the change feed for one shard in at most 8 requests, always asking for page 1 and
     * moving the cursor to latestVersion. It stops when there are no more changes, when the cursor
     * reaches maxRemoteVersion, or when it fails to advance. A failed response, or running out of
     * rounds, yields null, which callers treat as all ids changed.
     */
    private suspend fun fetchChangedWordIdsInShard(
        shardId: Int,
        sinceVersion: Int,
        maxRemoteVersion: Int
    ): List<Long>? {
        val changed = mutableListOf<Long>()
        var cursor = sinceVersion
        repeat(8) {
            val response = wordApi.getWordContentShardChanges(
                shard = shardId,
                sinceVersion = cursor,
                page = 1
            )
            val data = response.data?.takeIf { response.isSuccess } ?: return null
            changed += data.changedWordIds
            if (!data.hasMore) return changed
            val nextVersion = data.latestVersion
            if (nextVersion >= maxRemoteVersion || nextVersion <= cursor) return changed
            cursor = nextVersion
        }
        return null
    }

    /**
     * Each id is marked with its shard's remote version, or with fallbackVersion when that version
     * is not positive. A negative fallback becomes 0, and group 0 is never written. Example:
     * remote versions {1: 7, 2: 0} with fallback 5 mark id 1 at 7 and id 2 at 5.
     */
    private suspend fun markWordContentIdsChecked(wordIds: List<Long>, fallbackVersion: Int) {
        val remoteVersions = remoteWordContentShardVersions(wordIds)
        wordIds.groupBy { wordId -> remoteVersions[wordId]?.takeIf { it > 0 } ?: fallbackVersion.takeIf { it >= 0 } ?: 0 }
            .forEach { (checkedVersion, ids) ->
                if (ids.isNotEmpty() && checkedVersion > 0) {
                    (wordContentStore as HybridWordContentStore).markWordContentSyncChecked(ids, checkedVersion)
                }
            }
    }

    suspend fun batchFetchMissingWords(wordIds: List<Long>) {
        val missingIds = wordIds.filter { it > 0L }.distinct()
        if (missingIds.isEmpty()) return

        val idsNeedingSync = filterWordContentIdsNeedingSync(missingIds)
        if (idsNeedingSync.isEmpty()) {
            return
        }

        // Sends batches of 50 ids, each with its stored version as localVersion, or 0 when the id
        // is not stored.
        idsNeedingSync.chunked(50).forEach { batchIds ->
            val currentVersions = (wordContentStore as HybridWordContentStore).getStoredWordContentVersions(batchIds)
            val remoteVersions = remoteWordContentShardVersions(batchIds)
            val response = wordApi.syncWordContentByVersions(
                WordContentVersionBatchRequest(
                    items = batchIds.map {
                        WordContentVersionRequestDto(
                            wordId = it,
                            localVersion = currentVersions[it] ?: 0
                        )
                    }
                )
            )
            // A failed response skips the batch without marking anything, so those ids are tried
            // again on the next call.
            val data = response.data?.takeIf { response.isSuccess } ?: return@forEach

            // Deleted records are discarded. A batch with nothing left is still marked checked at
            // the response's latestVersion.
            val records = data.words.orEmpty().filter { !it.isDeleted }
            if (records.isEmpty()) {
                markWordContentIdsChecked(batchIds, data.latestVersion)
                return@forEach
            }

            // The content key is read once per batch and shared by all its records.
            val contentKey = contentSessionKeyManager.getContentKey()
            val localRecords = records.mapNotNull { record ->
                val decoded = WordContentDecoder.decodeBlob(
                    record = record,
                    encryption = data.encryption,
                    keyId = data.keyId,
                    contentKey = contentKey
                ) ?: return@mapNotNull null
                // A record that fails to decode or re-encrypt is dropped. Its id is still marked
                // checked below, so it is not fetched again until its shard version rises.
                val encryptedBlob = (platformCrypto as AndroidPlatformCrypto).encrypt(decoded.compressedPayload).getOrNull()
                    ?: return@mapNotNull null
                // The checked version prefers the shard's remote version and falls back to the
                // decoded contentVersion.
                EncryptedWordContentCache(
                    content = decoded.content,
                    encryptedPayload = encryptedBlob,
                    checksum = record.checksum,
                    syncCheckedVersion = remoteVersions[record.wordId]?.takeIf { it > 0 } ?: decoded.content.contentVersion
                )
            }
            if (localRecords.isNotEmpty()) {
                (wordContentStore as HybridWordContentStore).insertWordContents(localRecords)
            }
            markWordContentIdsChecked(batchIds, data.latestVersion)
        }
    }

    /**
     * Returns null for non-positive ids. Otherwise it reads the store even when the fetch failed,
     * so the result can be an older copy or null.
     */
    suspend fun getOrFetchWord(wordId: Long): WordContent? {
        if (wordId <= 0L) return null
        batchFetchMissingWords(listOf(wordId))
        return (wordContentStore as HybridWordContentStore).getWordById(wordId)
    }

    /**
     * A per-shard resource row wins. Without one, the global word_content row is used, and 0
     * results when neither exists, which disables the change check for that id.
     */
    private suspend fun remoteWordContentShardVersion(wordId: Long): Int {
        val shardId = ((wordId % WORD_CONTENT_SHARD_COUNT) + WORD_CONTENT_SHARD_COUNT).toInt() % WORD_CONTENT_SHARD_COUNT
        val shardResource = contentResourceStateDao.getByKey("$SHARDED_RESOURCE_PREFIX$shardId")
        if (shardResource != null) return shardResource.remoteVersion

        return contentResourceStateDao.getByKey(WORD_CONTENT_RESOURCE)?.remoteVersion ?: 0
    }

    private suspend fun remoteWordContentShardVersions(wordIds: List<Long>): Map<Long, Int> =
        wordIds.associateWith { wordId -> remoteWordContentShardVersion(wordId) }

    companion object {
        private const val WORD_CONTENT_RESOURCE = "word_content"
        private const val SHARDED_RESOURCE_PREFIX = "word_content:shard:"
        private const val WORD_CONTENT_SHARD_COUNT = 256
        /**
         * wordLevel defaults to 1 without a book reference. The phonetic prefers US over UK,
         * simpleMeaning is the first definition, primaryRoot prefers the book's value, and
         * fullContent holds the whole object as JSON.
         */
        fun WordContent.toRecord(bookRef: BookWordRef? = null): WordInfo {
            return WordInfo(
                wordLevel = bookRef?.wordLevel ?: 1,
                wordId = this.wordId,
                wordName = this.wordName,
                phonetic = this.phoneticUS ?: this.phoneticUK,
                simpleMeaning = this.definitions?.firstOrNull()?.definition,
                primaryRoot = bookRef?.primaryRoot ?: this.primaryRoot,
                fullContent = Json.encodeToString(WordContent.serializer(), this)
            )
        }
    }
}
