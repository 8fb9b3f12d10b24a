/*
 * Wraps three word endpoints as suspend calls on the HttpClient, delegating every request to the
 * inherited authorizedGet or authorizedPost helpers and returning their ApiResponse unchanged. Two
 * calls read paged data by query parameters, while the sync call posts a batch request body.
 */
package braneno.app.data.remote.api

import io.ktor.client.HttpClient
import io.ktor.client.request.parameter
import app.remote.dto.ApiResponse
import app.remote.dto.WordContentBatchBlobResponse
import app.remote.dto.WordContentShardChangeManifestDto
import app.remote.dto.WordContentVersionBatchRequest
import app.remote.dto.WordRelationResponse
import braneno.fu.app.data.remote.http.BaseKtorApi
import braneno.fu.app.data.remote.http.HttpRequestBuilder2

class KtorWordApi(
    client: HttpClient,
    authProvider: HttpRequestBuilder2,
) : BaseKtorApi(client, authProvider) {

    suspend fun getWordContentShardChanges(
        shard: Int,
        sinceVersion: Int,
        page: Int,
    ): ApiResponse<WordContentShardChangeManifestDto> =
        authorizedGet(
            path = "v1/words/content/manifest/shard/$shard",
        ) {
            // The shard goes in the path, but both the version cursor and the page are always sent
            // as query parameters.
            parameter("sinceVersion", sinceVersion)
            parameter("page", page)
        }

    suspend fun getWordRelations(bookId: String, page: Int?, pageSize: Int?): ApiResponse<WordRelationResponse> {
        return authorizedGet(
            path = "v1/books/$bookId/words",
        ) {
            // A null page or pageSize is left out of the query entirely, never sent as an empty
            // value.
            page?.let { parameter("page", it) }
            // The query key is "size", not "pageSize".
            pageSize?.let { parameter("size", it) }
        }
    }

    suspend fun syncWordContentByVersions(
        request: WordContentVersionBatchRequest
    ): ApiResponse<WordContentBatchBlobResponse> {
        // The whole request object is posted as the body.
        return authorizedPost(
            path = "v1/words/content/sync",
            body = request
        )
    }
}
