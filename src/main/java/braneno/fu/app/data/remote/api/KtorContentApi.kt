/*
 * Wraps the app's content endpoints as suspend calls built on the Ktor client. Manifest,
 * session-key and sync calls go through the inherited authorizedGet or authorizedPost helpers and
 * come back as typed ApiResponse values. The dictionary download instead uses the raw client and
 * returns bytes or throws. The five GET sync methods all call one sync path and differ only in the
 * entity parameter and the response type they deserialize into.
 */
package braneno.fu.app.data.remote.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.http.isSuccess
import app.remote.dto.ApiResponse
import app.remote.dto.BookWordRelationSyncResponseDto
import app.remote.dto.ContentManifestDto
import app.remote.dto.ContentSessionKeyDto
import app.remote.dto.RootFamilyGraphBatchSyncRequestDto
import app.remote.dto.RootFamilyGraphSyncResponseDto
import app.remote.dto.RootFamilyGraphVersionRequestDto
import app.remote.dto.VocabularyBookSyncResponseDto
import app.remote.dto.WordAffixesSyncResponseDto
import app.remote.dto.WordDictionarySyncResponseDto
import app.remote.dto.WordRootsSyncResponseDto
import braneno.fu.app.data.remote.http.BaseKtorApi
import braneno.fu.app.data.remote.http.HttpRequestBuilder2

/**
 * Hands client and authProvider to BaseKtorApi, which supplies the authorizedGet and
 * authorizedPost helpers used here.
 */
class KtorContentApi(
    client: HttpClient,
    authProvider: HttpRequestBuilder2
) : BaseKtorApi(client, authProvider) {

    /**
     * Lấy manifest sync từ server.
     * GET /v1/content/manifest
     */
    suspend fun getManifest(): ApiResponse<ContentManifestDto> {
        // Passes requiresAuth = false, the session-key call passes true, and the sync calls leave
        // the flag at the BaseKtorApi default.
        return authorizedGet("v1/content/manifest", requiresAuth = false)
    }

    suspend fun getContentSessionKey(): ApiResponse<ContentSessionKeyDto> {
        return authorizedGet("v1/content/session-key", requiresAuth = true)
    }

    // Plain download without auth headers.
    suspend fun downloadDictionaryDatabase(downloadUrl: String): ByteArray {
        // Calls client.get directly, so none of the base helper's request setup is applied, and
        // downloadUrl is sent exactly as given.
        val response = client.get(downloadUrl)
        if (!response.status.isSuccess()) {
            // A non-2xx status throws instead of producing an ApiResponse, so callers must catch
            // it; a 404 gives "Dictionary download failed: 404 Not Found".
            throw IllegalStateException("Dictionary download failed: ${response.status}")
        }
        // The whole response body is read into one ByteArray in memory.
        return response.body()
    }

    /**
     * Sync words.
     * GET /v1/content/sync
     */
    suspend fun syncWordDictionary(
        sinceVersion: Int,
        limit: Int
    ): ApiResponse<WordDictionarySyncResponseDto> {
        // Each sync call sends entity, since_version and limit as query parameters; the entity
        // value alone selects which data set is requested.
        return authorizedGet("v1/content/sync") {
            parameter("entity", "words")
            parameter("since_version", sinceVersion)
            parameter("limit", limit)
        }
    }

    /**
     * Sync word-root relations.
     * GET /v1/content/sync
     */
    suspend fun syncWordRoots(
        sinceVersion: Int,
        limit: Int
    ): ApiResponse<WordRootsSyncResponseDto> {
        return authorizedGet("v1/content/sync") {
            parameter("entity", "word_roots")
            parameter("since_version", sinceVersion)
            parameter("limit", limit)
        }
    }

    /**
     * Sync word-affix relations.
     * GET /v1/content/sync
     */
    suspend fun syncWordAffixes(
        sinceVersion: Int,
        limit: Int
    ): ApiResponse<WordAffixesSyncResponseDto> {
        return authorizedGet("v1/content/sync") {
            parameter("entity", "word_affixes")
            parameter("since_version", sinceVersion)
            parameter("limit", limit)
        }
    }

    suspend fun syncVocabularyBooks(
        sinceVersion: Int,
        limit: Int
    ): ApiResponse<VocabularyBookSyncResponseDto> {
        return authorizedGet("v1/content/sync") {
            parameter("entity", "vocabulary_books")
            parameter("since_version", sinceVersion)
            parameter("limit", limit)
        }
    }

    suspend fun syncBookWordRelations(
        sinceVersion: Int,
        limit: Int = 500,
        pageToken: String,
        offset: Int?
    ): ApiResponse<BookWordRelationSyncResponseDto> {
        return authorizedGet("v1/content/sync") {
            parameter("entity", "book_word_relations")
            parameter("since_version", sinceVersion)
            parameter("limit", limit)
            // Cursor and offset are sent only when offset is non-null, so offset = null drops
            // pageToken entirely, even when pageToken is "abc".
            if (offset != null) {
                parameter("cursor", pageToken)
                parameter("offset", offset)
            }
        }
    }

    suspend fun syncRootFamilyGraphs(
        sinceVersion: Int,
        limit: Int,
        rootIds: List<String>
    ): ApiResponse<RootFamilyGraphSyncResponseDto> {
        return authorizedGet("v1/content/sync") {
            parameter("entity", "root_family_graphs")
            parameter("since_version", sinceVersion)
            parameter("limit", limit)
            // Ids are comma-joined, so ["a", "b"] becomes "a,b", and an empty list still sends
            // root_ids with an empty value.
            parameter("root_ids", rootIds.joinToString(","))
        }
    }

    suspend fun syncRootFamilyGraphsByVersions(
        payloads: List<RootFamilyGraphVersionRequestDto>,
        limit: Int
    ): ApiResponse<RootFamilyGraphSyncResponseDto> {
        // Unlike the other sync calls, the version list goes in a POST body wrapped in items, and
        // only limit stays a query parameter.
        return authorizedPost(
            path = "v1/content/root-family/sync",
            body = RootFamilyGraphBatchSyncRequestDto(items = payloads),
        ) {
            parameter("limit", limit)
        }
    }
}
