/*
 * Keeps book-word relations and a local, encrypted word-content cache in step with a versioned
 * remote API. Each word id maps by floor modulo to one of 256 shards, and each shard has a remote
 * version read from the content resource state DAO, with a global word-content entry as fallback.
 * A content fetch first keeps only ids that were never stored or whose shard has moved past the
 * version last checked, asking the server for per-shard change lists where it can. It then
 * requests those words by local version, decodes each blob, encrypts the compressed payload,
 * stores it, and records the checked version. Book word ref reads first make the content
 * repository sync the book.
 */
package braneno.fu.app.data.repository.impl

import app.common.ContentRepository
import app.common.UserRepository
import app.common.WordRepository
import app.remote.dto.WordContentVersionBatchRequest
import app.remote.dto.WordContentVersionRequestDto
import app.model.BookWordRef
import app.model.WordContent
import app.wordcontent.WordContentDecoder
import braneno.catalog.app.data.local.db.EncryptedWordContentCache
import braneno.catalog.app.data.local.db.FlowSource
import braneno.catalog.app.data.local.db.HybridWordContentStore
import braneno.catalog.app.data.local.db.ProgressSyncDao
import braneno.catalog.app.data.local.db.RoomProgressStore
import braneno.app.data.local.db.dao.ContentResourceStateDao
import braneno.fu.app.data.local.keyvalue.ContentSessionKeyManager
import braneno.app.data.remote.api.KtorWordApi
import braneno.ads.app.platform.AndroidPlatformCrypto
import braneno.ads.app.platform.PlatformCrypto

/**
 * Every content path casts wordContentStore to HybridWordContentStore and contentRepository to
 * ContentRepositoryImpl, so any other implementation throws ClassCastException on those paths.
 */
class WordRepositoryImpl(
    val wordContentStore: FlowSource,
    override val bookCatalogStore: ProgressSyncDao,
    private val progressStore: RoomProgressStore,
    private val wordApi: KtorWordApi,
    private val userRepository: UserRepository,
    private val contentSessionKeyManager: ContentSessionKeyManager,
    private val platformCrypto: PlatformCrypto,
    private val contentResourceStateDao: ContentResourceStateDao,
    private val contentRepository: ContentRepository,
) : WordRepository {
    /**
     * Wrapped in runCatching, so API errors, a missing payload and storage exceptions all come
     * back as Result.failure instead of being thrown.
     */
    override suspend fun fetchBookWordRelations(
        bookId: String,
        userId: String,
        sortBy: Int?,
        sortDirection: Int?,
    ): Result<Unit> = runCatching {
        val response = wordApi.getWordRelations(bookId, sortBy, sortDirection)
        // The data check runs before the success check, so an unsuccessful response without data
        // still fails with the server message.
        val payload = response.data ?: error(response.message ?: "fetch book word relations failed")
        if (!response.isSuccess) {
            error(response.message ?: "fetch book word relations failed")
        }
        progressStore.insertWordProgress(userId, bookId, payload.relations.orEmpty().map { relation ->
            BookWordRef(
                bookId = bookId,
                wordId = relation.wordId,
                wordLevel = relation.wordLevel,
                sortOrder = relation.sortOrder,
                primaryRoot = relation.primaryRoot,
            )
        })
    }

    /**
     * Returns the ids collected so far, or null when a response fails or the round limit is hit;
     * the caller treats null as every candidate in the shard having changed.
     */
    private suspend fun fetchChangedWordIdsInShard(
        shard: Int,
        fromVersionExclusive: Int,
        latestVersion: Int,
    ): List<Long>? {
        val result = mutableListOf<Long>()
        var fromExclusive = fromVersionExclusive
        var rounds = 0
        while (true) {
            val response = wordApi.getWordContentShardChanges(
                shard = shard,
                sinceVersion = fromExclusive,
                page = 1,
            )
            val payload = response.data?.takeIf { response.isSuccess } ?: return null
            result += payload.changedWordIds
            if (!payload.hasMore) return result
            // The cursor must move strictly forward and stay below the target, which stops
            // repeated requests for the same range. Example: from 10 with target 20, a reply at 14
            // moves the cursor to 14, while a reply at 20 or 9 ends the loop with the ids gathered
            // so far.
            val nextFrom = payload.latestVersion.takeIf { it > fromExclusive && it < latestVersion }
                ?: return result
            fromExclusive = nextFrom
            rounds += 1
            // After eight advances the partial list is discarded, so the caller refetches the
            // whole group.
            if (rounds >= MAX_CONTENT_CHANGE_ROUNDS) return null
        }
    }

    override suspend fun fetchWordContent(wordId: Long): WordContent? {
        if (wordId <= 0L) return null
        return fetchWordContentBatch(listOf(wordId)).firstOrNull()
    }

    /**
     * Ids are cleaned before use: non-positive values are dropped, duplicates removed in
     * first-seen order, and the list capped at 50. For example, [5, -1, 5, 7] becomes [5, 7]. The
     * result holds only ids present locally after the sync, in that order.
     */
    override suspend fun fetchWordContentBatch(ids: List<Long>): List<WordContent> {
        val resolvedIds = ids.asSequence()
            .filter { it > 0L }
            .distinct()
            .take(WORD_CONTENT_BATCH_SIZE)
            .toList()
        if (resolvedIds.isEmpty()) return emptyList()
        val missingIds = filterWordContentIdsNeedingSync(resolvedIds)
        // When nothing needs syncing, the answer comes from the local store without any network
        // call.
        if (missingIds.isEmpty()) {
            return resolvedIds.mapNotNull { (wordContentStore as HybridWordContentStore).getWordById(it) }
        }
        // An id with no stored version is sent with version 0.
        val localVersions = (wordContentStore as HybridWordContentStore).getStoredWordContentVersions(missingIds)
        // Shard versions are read before the request and later become each stored item's
        // syncCheckedVersion.
        val remoteVersions = remoteWordContentShardVersions(missingIds)
        val response = wordApi.syncWordContentByVersions(
            WordContentVersionBatchRequest(
                items = missingIds.map { wordId ->
                    WordContentVersionRequestDto(
                        wordId = wordId,
                        localVersion = localVersions[wordId] ?: NO_CONTENT_VERSION,
                    )
                },
            ),
        )
        val payload = response.data
        if (!response.isSuccess || payload == null) {
            // Fall back to whatever is cached locally
            return resolvedIds.mapNotNull { (wordContentStore as HybridWordContentStore).getWordById(it) }
        }

        val blobItems = payload.words.orEmpty().filterNot { it.isDeleted }
        // The session key is only requested when there is at least one blob to decode.
        val contentKey = if (blobItems.isEmpty()) "" else contentSessionKeyManager.getContentKey()
        val cacheItems = blobItems.mapNotNull { dto ->
            val decoded = WordContentDecoder.decodeBlob(dto, payload.encryption, payload.keyId, contentKey) ?: return@mapNotNull null
            val encrypted = (platformCrypto as AndroidPlatformCrypto).encrypt(decoded.compressedPayload).getOrNull()
                ?: return@mapNotNull null
            EncryptedWordContentCache(
                content = decoded.content,
                encryptedPayload = encrypted,
                checksum = dto.checksum,
                syncCheckedVersion = remoteVersions[dto.wordId]?.takeIf { it > NO_CONTENT_VERSION } ?: decoded.content.contentVersion,
            )
        }
        if (cacheItems.isNotEmpty()) {
            (wordContentStore as HybridWordContentStore).insertWordContents(cacheItems)
        }
        // All ids sent are marked checked, including ones skipped above, so they are not asked for
        // again until their shard version rises.
        markWordContentIdsChecked(missingIds, payload.latestVersion)
        return resolvedIds.mapNotNull { (wordContentStore as HybridWordContentStore).getWordById(it) }
    }

    override suspend fun fetchWordContentPage() {
        // With a blank book id and zero sort arguments, every returned relation's word is fetched
        // in batches of WORD_CONTENT_BATCH_SIZE.
        val response = wordApi.getWordRelations("", 0, 0)
        // Failures are thrown here; syncWords turns them into a Result.
        val payload = response.data ?: error(response.message ?: "fetch book word relations failed")
        if (!response.isSuccess) {
            error(response.message ?: "fetch book word relations failed")
        }
        val wordIds = payload.relations.orEmpty().map { relation -> relation.wordId }
        // For example, 120 ids are fetched as batches of 50, 50 and 20.
        wordIds.chunked(WORD_CONTENT_BATCH_SIZE).forEach { batch ->
            fetchWordContentBatch(batch)
        }
    }

    /**
     * An id needs syncing if it has no stored state or a version of 0, or if its shard's remote
     * version is above its syncCheckedVersion and the shard change list includes it.
     */
    private suspend fun filterWordContentIdsNeedingSync(ids: List<Long>): List<Long> {
        val states = (wordContentStore as HybridWordContentStore).getStoredWordContentSyncStates(ids)
        val missingOrVersionOnly = ids.filter { wordId ->
            val state = states[wordId]
            state == null || state.contentVersion <= NO_CONTENT_VERSION
        }
        // Ids whose shard has a newer remote version than the one last checked locally
        val candidates = ids.filter { wordId ->
            val state = states[wordId] ?: return@filter false
            val remoteVersion = remoteWordContentShardVersion(wordId)
            remoteVersion > NO_CONTENT_VERSION && state.syncCheckedVersion < remoteVersion
        }
        if (candidates.isEmpty()) return missingOrVersionOnly
        // floorMod keeps the shard in 0 to 255, so id 300 maps to shard 44.
        val changedIds = candidates.groupBy { wordId -> (Math.floorMod(wordId, WORD_CONTENT_SHARD_COUNT.toLong())).toInt() }
            .flatMap { (shard, wordIds) ->
                val oldestCheckedVersion = wordIds.mapNotNull { wordId -> states[wordId]?.syncCheckedVersion }
                    .filter { it > NO_CONTENT_VERSION }
                    .minOrNull()
                    ?: return@flatMap wordIds
                // Ids in one shard share a single shard version, so the maximum is that shard's
                // version.
                val remoteVersion = wordIds.maxOf { wordId -> remoteWordContentShardVersion(wordId) }
                val changed = fetchChangedWordIdsInShard(shard, oldestCheckedVersion, remoteVersion)?.toSet()
                    ?: return@flatMap wordIds
                wordIds.filter { it in changed }
            }
        // Ids missing locally come first, and distinct removes ids that appear in both lists.
        return (missingOrVersionOnly + changedIds).distinct()
    }

    override suspend fun getBookWordRefsByLevel(level: Int, bookId: String): List<BookWordRef> {
        (contentRepository as ContentRepositoryImpl).ensureBookSynced(bookId)
        return bookCatalogStore.getBookWordRefsByLevel(level, bookId)
    }

    override suspend fun getBookWordRefsByLevelAndRootLetterPaged(
        level: Int,
        page: Int,
        pageSize: Int,
        bookId: String,
        rootLetter: String,
    ): List<BookWordRef> {
        (contentRepository as ContentRepositoryImpl).ensureBookSynced(bookId)
        return bookCatalogStore.getBookWordRefsByLevelAndRootLetterPaged(level, page, pageSize, bookId, rootLetter)
    }

    override suspend fun getBookWordRefsByLevelPaged(
        bookId: String,
        level: Int,
        count: Int,
        startIndex: Int,
    ): List<BookWordRef> {
        (contentRepository as ContentRepositoryImpl).ensureBookSynced(bookId)
        return bookCatalogStore.getBookWordRefsByLevelPaged(bookId, level, count, startIndex)
    }

    /**
     * Each id gets its shard version when positive, otherwise latestVersion when non-negative,
     * otherwise 0. For example, shard 0 with latestVersion 12 marks 12. Groups at version 0 are
     * never written.
     */
    private suspend fun markWordContentIdsChecked(ids: List<Long>, latestVersion: Int) {
        val remoteVersions = remoteWordContentShardVersions(ids)
        val idsByVersion = ids.groupBy { wordId ->
            remoteVersions[wordId]?.takeIf { it > NO_CONTENT_VERSION }
                ?: latestVersion.takeIf { it >= NO_CONTENT_VERSION }
                ?: NO_CONTENT_VERSION
        }
        idsByVersion.forEach { (version, wordIds) ->
            if (wordIds.isNotEmpty() && version > NO_CONTENT_VERSION) {
                (wordContentStore as HybridWordContentStore).markWordContentSyncChecked(wordIds, version)
            }
        }
    }

    private suspend fun remoteWordContentShardVersion(wordId: Long): Int {
        val shard = (Math.floorMod(wordId, WORD_CONTENT_SHARD_COUNT.toLong())).toInt()
        // Each call makes up to two DAO reads, the shard key and then the global key. The
        // filtering step calls this once per candidate id and again per shard group.
        return contentResourceStateDao.getByKey("word_content:shard:$shard")?.remoteVersion
            ?: contentResourceStateDao.getByKey(WORD_CONTENT_RESOURCE_KEY)?.remoteVersion
            ?: NO_CONTENT_VERSION
    }

    private suspend fun remoteWordContentShardVersions(ids: List<Long>): Map<Long, Int> =
        ids.associateWith { wordId -> remoteWordContentShardVersion(wordId) }

    /**
     * Exceptions from the whole relation-driven content sync are caught and returned as
     * Result.failure.
     */
    override suspend fun syncWords(): Result<Unit> {
        return runCatching {
            fetchWordContentPage()
        }
    }

    private companion object {
        const val WORD_CONTENT_BATCH_SIZE = 50
        const val NO_CONTENT_VERSION = 0
        const val MAX_CONTENT_CHANGE_ROUNDS = 8
        const val WORD_CONTENT_SHARD_CHANGES_LIMIT = 1_000
        /**
         * Both shard computations use this value, so changing it moves ids between shard keys.
         */
        const val WORD_CONTENT_SHARD_COUNT = 256
        const val WORD_CONTENT_RESOURCE_KEY = "word_content"
    }
}
