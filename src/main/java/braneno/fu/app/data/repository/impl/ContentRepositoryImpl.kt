/*
 * Keeps local content (a dictionary database package, word affixes, book-word relations and root
 * family graphs) in step with a remote content service, and serves root family graphs back from
 * the local database. A manifest sync records each resource's remote version, clears tables for
 * resources in "full" update mode, installs a newer dictionary package, and pages in affix changes
 * when the local version lags. Progress for each resource lives in a state row keyed by resource
 * type or shard; getResourceState supplies a default when none is stored, and the mark helpers
 * move a row between "syncing", "idle" and "failed". Root family graphs arrive in batches, are
 * checked against their checksum, and are re-encrypted with the platform crypto before storage.
 */
package braneno.fu.app.data.repository.impl

import coil3.network.g
import app.common.ContentRepository
import app.remote.dto.ApiResponse
import app.remote.dto.BookWordRelationDto
import app.remote.dto.WordAffixContentDto
import braneno.fu.app.data.local.db.entity.BookWordRelationEntity
import braneno.fu.app.data.local.db.entity.WordAffixEntity
import app.remote.dto.ContentResourceVersionDto
import app.remote.dto.RootFamilyGraphDto
import app.remote.dto.RootFamilyGraphEnvelopeDto
import app.remote.dto.RootFamilyGraphSyncResponseDto
import app.remote.dto.RootFamilyGraphVersionRequestDto
import app.graph.RootFamilyGraphMapper
import java.util.Base64
import kotlinx.datetime.Clock
import app.model.RootFamilyGraph
import app.model.RootFamilyGraphData
import org.slf4j.helpers.i_2
import braneno.catalog.app.data.local.db.AndroidDictionaryDatabasePackageInstaller
import braneno.catalog.app.data.local.db.TableRowCounts
import braneno.app.data.local.db.dao.BookWordRelationDao
import braneno.app.data.local.db.dao.ContentResourceStateDao
import braneno.app.data.local.db.dao.DictDatabaseDao
import braneno.app.data.local.db.dao.RootFamilyGraphDao
import braneno.app.data.local.db.dao.VocabularyBookDao
import braneno.app.data.local.db.dao.WordAffixDao
import braneno.app.data.local.db.dao.WordContentDao
import braneno.app.data.local.db.dao.WordDictionaryDao
import braneno.fu.app.data.local.db.entity.ContentResourceStateEntity
import braneno.fu.app.data.local.db.entity.RootFamilyGraphEntity
import braneno.fu.app.data.local.keyvalue.ContentSessionKeyManager
import braneno.app.data.remote.api.UserApi
import braneno.ads.app.platform.AndroidPlatformCrypto
import braneno.ads.app.platform.PlatformCrypto

class ContentRepositoryImpl(
    private val contentApi: UserApi,
    private val rootFamilyGraphDao: RootFamilyGraphDao,
    private val contentResourceStateDao: ContentResourceStateDao,
    private val wordContentDao: WordContentDao,
    private val wordDictionaryDao: WordDictionaryDao,
    private val vocabularyBookDao: VocabularyBookDao,
    private val bookWordRelationDao: BookWordRelationDao,
    private val dictDatabaseDao: DictDatabaseDao,
    private val contentSessionKeyManager: ContentSessionKeyManager,
    private val wordAffixDao: WordAffixDao,
    private val dictionaryDatabasePackageInstaller: AndroidDictionaryDatabasePackageInstaller,
    private val platformCrypto: PlatformCrypto
) : ContentRepository {

    /**
     * The steps run in a fixed order: every manifest entry is recorded first so remote versions
     * are known, then full-mode clearing, then the dictionary package, then affixes. A failed
     * response check or any thrown error becomes a failed Result. Dictionary package errors are
     * caught and recorded in its state row rather than thrown. The Result of syncWordAffixes is
     * ignored by the lambda passed at the last step, so an affix failure shows only in its state
     * row.
     */
    override suspend fun syncContentManifest(): Result<Unit> = runCatching {
        val response = contentApi.getManifest()
        check(response.isSuccess) { response.message ?: "Content manifest sync failed" }
        val manifest = response.data?.resources ?: emptyList()
        manifest.forEach { recordManifestResource(it) }
        // Full mode for word_affixes resets its local version to 0, so the check on the next lines
        // sees, for example, manifest 30 > local 0 and refetches every page from cursor 0.
        handleFullResourceModes(manifest)
        syncDictionaryDatabasePackage(manifest)
        syncResourceIfOutdated(manifest, "word_affixes") { syncWordAffixes() }
    }

    /**
     * The root is trimmed but not lowercased here, unlike the list overload. The result is null
     * for a blank root, a missing row, or a null result from decryptGraph.
     */
    override suspend fun getRootFamilyGraph(root: String): RootFamilyGraph? {
        val normalized = root.trim()
        if (normalized.isBlank()) return null
        val entity = rootFamilyGraphDao.getByRoot(normalized) ?: return null
        return RootFamilyGraphMapper.decryptGraph(entity, platformCrypto)
    }

    override suspend fun getRootFamilyGraphs(roots: List<String>): List<RootFamilyGraph> {
        // For example, [" Bio ", "bio", ""] becomes ["bio"], so the DAO gets one key.
        val normalized = roots
            .map { it.trim().lowercase() }
            .filter { it.isNotBlank() }
            .distinct()
        if (normalized.isEmpty()) return emptyList()
        // Rows whose decryptGraph result is null are dropped, so the list can be shorter than the
        // roots requested.
        return rootFamilyGraphDao.getByRoots(normalized).mapNotNull { RootFamilyGraphMapper.decryptGraph(it, platformCrypto) }
    }

    override suspend fun getRootFamilyGraphs(): List<RootFamilyGraph> {
        return rootFamilyGraphDao.getAllActive()
            .mapNotNull { entity ->
                RootFamilyGraphMapper.decryptGraph(entity, platformCrypto)
            }
    }

    // Word content is not fetched on demand; every call succeeds.
    fun prefetchWordContent(word: String): Result<Unit> {
        if (word.trim().isBlank()) return Result.success(Unit)
        return Result.success(Unit)
    }

    /**
     * Pages of up to 1000 items are fetched. Live items are inserted and deleted ones are removed
     * by affixId, and each page's latestVersion becomes the next cursor.
     */
    private suspend fun syncWordAffixes(): Result<Unit> {
        return syncPagedResource("word_affixes") { cursor ->
            contentApi.syncWordAffixes(cursor, 1000).requireData()
                .also { page ->
                    wordAffixDao.insertAll(page.items.filterNot { it.isDeleted }.map { it.toWordAffixEntity() })
                    page.items.filter { it.isDeleted }.forEach { wordAffixDao.deleteById(it.affixId) }
                }
                .let { PageResult(it.latestVersion, it.hasMore) }
        }
    }

    /**
     * Follows the same paging as affixes, but deleted relations are removed by passing an entity
     * built from the DTO's fields to delete.
     */
    suspend fun syncBookWordRelations(resourceType: String): Result<Unit> {
        return syncPagedResource(resourceType) { cursor ->
            contentApi.syncBookWordRelations(cursor, pageToken = "", offset = null).requireData()
                .also { page ->
                    bookWordRelationDao.insertOrReplace(page.items.filterNot { it.isDeleted }.map { it.toBookWordRelationEntity() })
                    page.items.filter { it.isDeleted }.forEach { bookWordRelationDao.delete(it.toBookWordRelationEntity()) }
                }
                .let { PageResult(it.latestVersion, it.hasMore) }
        }
    }

    // A book with words in either catalog needs no sync; otherwise the relations are fetched.
    internal suspend fun ensureBookSynced(bookId: String) {
        if (dictDatabaseDao.getBookWordCount(bookId) > 0 || bookWordRelationDao.countByBook(bookId) > 0) return
        syncBookWordRelations("book_word_relations")
    }

    private suspend fun syncResourceIfOutdated(
        resources: List<ContentResourceVersionDto>,
        resourceType: String,
        sync: suspend () -> Unit
    ) {
        // A type that is not in the manifest is skipped. For example, manifest 12 against local 12
        // skips the sync, while 13 runs it.
        val resource = resources.firstOrNull { it.type == resourceType } ?: return
        if (resource.latestVersion <= currentResourceVersion(resourceType)) return
        sync()
    }

    private suspend fun syncDictionaryDatabasePackage(resources: List<ContentResourceVersionDto>) {
        val resource = resources.firstOrNull { it.type == "dict_database" } ?: return
        // A negative manifest version is raised to 0 before it is compared or stored.
        val latestVersion = resource.latestVersion.coerceAtLeast(0)
        if (latestVersion <= currentResourceVersion("dict_database")) return
        val downloadUrl = resource.downloadUrl?.trim() ?: ""
        val checksum = resource.checksum?.trim() ?: ""
        // A missing URL or checksum returns before any state change, so the row keeps its previous
        // status.
        if (downloadUrl.isBlank() || checksum.isBlank()) return
        // The row is marked syncing before the download, so a process that dies mid-install leaves
        // "syncing" behind.
        markResourceSyncing("dict_database")
        try {
            val packageBytes = contentApi.downloadDictionaryDatabase(downloadUrl)
            // The installer gets the expected size, checksum, bytes and version. A false return is
            // turned into an exception so it lands in the failed state.
            val verified = dictionaryDatabasePackageInstaller.installRemoteDictionary(resource.sizeBytes, checksum, packageBytes, latestVersion)
            if (!verified) {
                throw IllegalStateException("dictionary database package verification failed")
            }
            // The local version advances only after the installer reports success.
            markResourceIdle(latestVersion, "dict_database")
        } catch (error: Throwable) {
            // The error is recorded but not rethrown, so the rest of syncContentManifest carries
            // on.
            markResourceFailed("dict_database", error.message ?: "")
        }
    }

    /**
     * The cursor starts at the stored local version, and each page's latestVersion becomes the
     * next cursor. For example, with local 40, pages (55, true) then (60, false) leave the row
     * idle at 60. On failure the local version is unchanged, so the next run resumes from 40.
     * markResourceSyncing runs outside runCatching, so an error there propagates to the caller.
     */
    internal suspend fun syncPagedResource(
        resourceType: String,
        fetchPage: suspend (Int) -> PageResult
    ): Result<Unit> {
        markResourceSyncing(resourceType)
        return runCatching {
            var cursor = currentResourceVersion(resourceType)
            var hasMore: Boolean
            do {
                val page = fetchPage(cursor)
                cursor = page.latestVersion
                hasMore = page.hasMore
            } while (hasMore)
            markResourceIdle(cursor, resourceType)
        }.onFailure { error ->
            markResourceFailed(resourceType, error.message.orEmpty())
        }
    }

    private suspend fun handleFullResourceModes(
        resources: List<ContentResourceVersionDto>
    ) {
        // If the manifest repeats a type, associateBy keeps the last entry.
        val manifest = resources.associateBy { it.type }

        suspend fun shouldApplyFull(resourceType: String): ContentResourceVersionDto? {
            val resource = manifest[resourceType] ?: return null
            // The mode is compared without regard to case. The resource is applied only when its
            // version is above the local one.
            if (!resource.updateMode.equals("full", ignoreCase = true)) return null
            return resource.takeIf { it.latestVersion > currentResourceVersion(resourceType) }
        }

        // The table and its per-shard state rows are cleared, and the local version jumps straight
        // to the manifest version, so no incremental fetch follows for this resource here.
        shouldApplyFull("word_content")?.let { resource ->
            wordContentDao.deleteAll()
            contentResourceStateDao.deleteByPrefix("word_content:shard:")
            markResourceIdle(resource.latestVersion, "word_content")
        }
        shouldApplyFull("root_family_graph")?.let { resource ->
            rootFamilyGraphDao.deleteAll()
            contentResourceStateDao.deleteByPrefix("root_family_graph:shard:")
            markResourceIdle(resource.latestVersion, "root_family_graph")
        }
        shouldApplyFull("word_affixes")?.let {
            // Unlike the two cases above, affixes are reset to version 0, so the affix sync in
            // syncContentManifest refills the table.
            wordAffixDao.deleteAll()
            markResourceIdle(0, "word_affixes")
        }
    }

    /**
     * Lookup order is stored row, then legacy migration, then a default. The default is not saved
     * until a mark helper upserts it. Its local version is a fixed number for dict_database, and
     * otherwise the TableRowCounts entry or 0.
     */
    private suspend fun getResourceState(resourceType: String): ContentResourceStateEntity {
        contentResourceStateDao.getByKey(resourceType)?.let { return it }
        migrateLegacyResourceState(resourceType)?.let { return it }
        val now = nowEpochMillis()
        return ContentResourceStateEntity(
            resourceKey = resourceType,
            localVersion = if (resourceType == "dict_database") {
                165560
            } else {
                TableRowCounts.tableRowCounts[resourceType] ?: 0
            },
            updatedAt = now
        )
    }

    private suspend fun migrateLegacyResourceState(
        resourceType: String
    ): ContentResourceStateEntity? {
        // Only root_dictionary has a legacy key. The row is copied under the new key and the old
        // key is deleted, so the migration happens once.
        if (resourceType != "root_dictionary") return null
        val legacy = contentResourceStateDao.getByKey("word_roots") ?: return null
        val migrated = legacy.copy(resourceKey = "root_dictionary")
        contentResourceStateDao.upsert(migrated)
        contentResourceStateDao.deleteByKey("word_roots")
        return migrated
    }

    private suspend fun markResourceSyncing(resourceType: String) {
        val current = getResourceState(resourceType)
        // Clears any earlier error and stamps the attempt time, leaving the versions as they were.
        contentResourceStateDao.upsert(
            current.copy(
                status = "syncing",
                lastSyncAttempt = nowEpochMillis(),
                errorMessage = null
            )
        )
    }

    /**
     * A negative version is stored as 0. remoteVersion is raised to at least the new local
     * version: for example, remote 10 with local 12 stores remote 12.
     */
    private suspend fun markResourceIdle(version: Int, resourceType: String) {
        val latestVersion = version.coerceAtLeast(0)
        val current = getResourceState(resourceType)
        contentResourceStateDao.upsert(
            current.copy(
                localVersion = latestVersion,
                remoteVersion = current.remoteVersion.coerceAtLeast(latestVersion),
                status = "idle",
                updatedAt = nowEpochMillis(),
                errorMessage = null
            )
        )
    }

    private suspend fun markResourceFailed(resourceType: String, message: String) {
        val current = getResourceState(resourceType)
        // The local version is untouched, and a blank message is stored as null.
        contentResourceStateDao.upsert(
            current.copy(
                status = "failed",
                updatedAt = nowEpochMillis(),
                errorMessage = message.ifBlank { null }
            )
        )
    }

    /**
     * Overwrites only remote-side metadata and leaves localVersion and status as they were. A
     * blank update mode is stored as "incremental", and an updatedAt of 0 or less is replaced by
     * the current time.
     */
    private suspend fun recordManifestResource(resource: ContentResourceVersionDto) {
        val current = getResourceState(resource.type)
        contentResourceStateDao.upsert(
            current.copy(
                remoteVersion = resource.latestVersion.coerceAtLeast(0),
                minAppVersion = resource.minAppVersion.coerceAtLeast(0),
                checksum = resource.checksum,
                updateMode = resource.updateMode.ifBlank { "incremental" },
                updatedAt = resource.updatedAt.takeIf { it > 0L } ?: nowEpochMillis(),
                errorMessage = null
            )
        )
    }

    private suspend fun currentResourceVersion(resourceType: String): Int {
        return getResourceState(resourceType).localVersion
    }

    private fun nowEpochMillis(): Long {
        return Clock.System.now().toEpochMilliseconds()
    }

    /**
     * A root is requested unless it is skippable. For example, with force false, remote 7 and
     * syncChecked 7, the root is skipped; with syncChecked 6 it is requested. Each request carries
     * the local content version, or 0 when there is no row.
     */
    override suspend fun prefetchRootFamilyGraphs(roots: List<String>, force: Boolean): Result<Unit> {
        val normalizedRoots = roots.map { it.trim().lowercase() }.filter { it.isNotBlank() }.distinct()
        if (normalizedRoots.isEmpty()) return Result.success(Unit)

        val requests = mutableListOf<RootFamilyGraphVersionRequestDto>()

        for (root in normalizedRoots) {
            val localEntity = rootFamilyGraphDao.getByRoot(root)
            val localContentVersion = localEntity?.contentVersion ?: 0

            val remoteVersion = currentRemoteRootFamilyGraphVersion(root)
            val syncChecked = localEntity?.syncCheckedVersion ?: 0

            // Only skip refresh when caller didn't request force and local record was already checked at remote latest.
            if (!force && localEntity != null && remoteVersion > 0 && syncChecked >= remoteVersion) {
                continue
            }

            requests += RootFamilyGraphVersionRequestDto(
                root = root,
                localVersion = localContentVersion
            )
        }

        // When every root was skipped, no network call is made and the state row is left alone.
        if (requests.isEmpty()) return Result.success(Unit)

        markResourceSyncing("root_family_graph")
        return runCatching {
            // Requests go out in batches of 50, so 120 requests make calls of 50, 50 and 20. A
            // failed response aborts the remaining batches, while earlier batches stay persisted.
            requests.chunked(50).forEach { batch ->
                val response = contentApi.syncRootFamilyGraphsByVersions(
                    payloads = batch,
                    limit = 50
                )
                check(response.isSuccess) { response.message ?: "Root family graph prefetch failed" }
                // A response without data skips this batch, including the checked-version update.
                val payload = response.data ?: return@forEach

                persistRootFamilyGraphPayload(payload)

                // After each batch, record the checked version for the roots we asked about.
                batch.forEach { requestItem ->
                    val remote = currentRemoteRootFamilyGraphVersion(requestItem.root).takeIf { it > 0 } ?: payload.latestVersion

                    // remote comes from the shard or global remote version, falling back to the
                    // payload's latestVersion. When it is still 0, nothing is recorded, so the
                    // root is requested again next time.
                    val normalized = requestItem.root.trim().lowercase().takeIf { it.isNotBlank() } ?: return@forEach
                    if (remote > 0) {
                        rootFamilyGraphDao.updateSyncCheckedVersion(listOf(normalized), remote)
                    }
                }
            }
            // The stored local version is written back unchanged; only the status moves to idle.
            markResourceIdle(currentResourceVersion("root_family_graph"), "root_family_graph")
        }.onFailure { error ->
            markResourceFailed("root_family_graph", error.message.orEmpty())
        }
    }

    internal suspend fun currentRemoteResourceVersion(resourceType: String): Int {
        return getResourceState(resourceType).remoteVersion
    }

    private suspend fun currentRemoteRootFamilyGraphVersion(root: String): Int {
        // FNV-1a hash of the normalized root picks one of 256 shards.
        var hash = -2128831035
        for (byte in root.trim().lowercase().encodeToByteArray()) {
            hash = (hash xor (byte.toInt() and 0xff)) * 16777619
        }
        // The hash is masked to an unsigned value before the modulus, so the shard is never
        // negative. For example, 0xFFFFFFFF = 4294967295 gives shard 255.
        val shard = ((hash.toLong() and 0xffffffffL) % 256).toInt()
        val shardResource = "root_family_graph:shard:$shard"
        val shardVersion = currentRemoteResourceVersion(shardResource)
        // A shard version of 0 or less falls back to the version of the whole resource.
        if (shardVersion > 0) return shardVersion
        return currentRemoteResourceVersion("root_family_graph")
    }

    /**
     * Deletions are applied before upserts. The key material is read once per payload. Items whose
     * conversion returns null are dropped without error.
     */
    suspend fun persistRootFamilyGraphPayload(payload: RootFamilyGraphSyncResponseDto) {
        val deletedRoots = payload.items
            .filter { it.isDeleted }
            .map { it.root.trim() }
            .filter { it.isNotBlank() }
        if (deletedRoots.isNotEmpty()) rootFamilyGraphDao.deleteByRoots(deletedRoots)
        val keyMaterial = contentSessionKeyManager.getContentKey()
        val entities = payload.items
            .asSequence()
            .filterNot { it.isDeleted }
            .mapNotNull { item -> item.toRootFamilyGraphEntity(payload, keyMaterial) }
            .filter { it.root.isNotBlank() }
            .toList()
        if (entities.isNotEmpty()) rootFamilyGraphDao.upsertAll(entities)
    }

    /**
     * For a deleted item, returns a placeholder row with blank text and graph JSON that holds only
     * the root. Otherwise, returns null whenever any step below yields null or throws.
     */
    private fun RootFamilyGraphEnvelopeDto.toRootFamilyGraphEntity(payload: RootFamilyGraphSyncResponseDto, keyMaterial: String): RootFamilyGraphEntity? {
        val normalizedRoot = root.trim()
        if (normalizedRoot.isBlank()) return null
        if (isDeleted) {
            return RootFamilyGraphEntity(
                normalizedRoot,
                "",
                "",
                RootFamilyGraphMapper.json.encodeToString(
                    RootFamilyGraphData.serializer(),
                    RootFamilyGraphData(root = root.trim())
                ),
                contentVersion,
                lastUpdated,
                true
            )
        }
        // The encryption name is matched without regard to case. A blank payload key id is
        // replaced by the default one. Any other scheme is treated as plain Base64, and a decode
        // error drops the item.
        val plainBytes = if (payload.encryption.equals(NETWORK_GRAPH_ENCRYPTION, ignoreCase = true)) {
            i_2.H(blob, nonce, checksum, keyMaterial, payload.keyId.ifBlank { NETWORK_GRAPH_KEY_ID }) ?: return null
        } else {
            runCatching { Base64.getDecoder().decode(blob) }.getOrNull() ?: return null
        }
        val plainJson = g.w(plainBytes) ?: return null
        // The plain bytes are re-encrypted with the platform crypto. A failed encrypt drops the
        // item.
        val localBytes = (platformCrypto as AndroidPlatformCrypto).encrypt(plainBytes).getOrNull() ?: return null
        // A blank checksum skips the comparison. Otherwise, the item checksum is lowercased before
        // it is compared with the result of i_2.X.
        if (checksum.isNotBlank() && i_2.X(plainBytes) != checksum.lowercase()) return null
        return runCatching {
            val graph = RootFamilyGraphMapper.json.decodeFromString(RootFamilyGraphDto.serializer(), plainJson)
            val localEntity = RootFamilyGraphMapper.toEntity(graph)
            // The stored row keeps blank meaning and explanation and a graph JSON with only the
            // root. The full graph lives in encryptedPayload under the platform key id, with a
            // null nonce.
            localEntity.copy(
                rootMeaning = "",
                rootExplanation = "",
                graphJson = RootFamilyGraphMapper.json.encodeToString(
                    RootFamilyGraphData.serializer(),
                    RootFamilyGraphData(root = graph.root.trim())
                ),
                encryptedPayload = localBytes,
                payloadNonce = null,
                payloadChecksum = checksum,
                payloadKeyId = AndroidPlatformCrypto.KEY_ID
            )
        }.getOrNull()
    }

    /**
     * These values are compared against, and used as defaults for, the payload's encryption name
     * and key id.
     */
    private companion object {
        const val NETWORK_GRAPH_ENCRYPTION = "aes-256-gcm"
        const val NETWORK_GRAPH_KEY_ID = "content-session-key-v2"
    }
}

/**
 * Carries the cursor for the next page and whether syncPagedResource should fetch again.
 */
internal data class PageResult(val latestVersion: Int, val hasMore: Boolean)

/**
 * Throws when the response failed or has no data. The thrown error reaches the caller's
 * runCatching, which marks the resource failed.
 */
private fun <T> ApiResponse<T>.requireData(): T =
    data?.takeIf { isSuccess } ?: throw IllegalStateException(message ?: "Content sync failed")

/**
 * Copies the DTO field for field. The deleted flag is not carried over, since deleted items never
 * reach this mapper.
 */
private fun WordAffixContentDto.toWordAffixEntity(): WordAffixEntity = WordAffixEntity(
    affixId = affixId, affix = affix, variants = variants, type = type, category = category,
    meanings = meanings, origin = origin, memoryTip = memoryTip, contentVersion = contentVersion,
)

/**
 * The same mapping builds the entities passed to delete, so a deletion matches on these fields.
 */
private fun BookWordRelationDto.toBookWordRelationEntity(): BookWordRelationEntity = BookWordRelationEntity(
    bookId = bookId, wordId = wordId, sortOrder = sortOrder, wordLevel = wordLevel, primaryRoot = primaryRoot,
)
