/*
 * Issues one GET through the inherited authorizedGet helper and returns its ApiResponse wrapping
 * RemoteConfigData, passing requiresAuth = false.
 */
package braneno.app.data.remote.api

import io.ktor.client.HttpClient
import braneno.app.data.local.db.dao.DaoQueryLambda
import braneno.fu.app.data.remote.http.BaseKtorApi
import braneno.fu.app.data.remote.http.HttpRequestBuilder2

/**
 * 远程配置 API
 * GET v1/config/app - 获取应用远程配置
 */
class KtorRemoteConfigApi(
    client: HttpClient,
    authProvider: HttpRequestBuilder2?,
) : BaseKtorApi(client, authProvider) {

    suspend fun getAppConfig(): app.remote.dto.ApiResponse<app.remote.dto.RemoteConfigData> {
        // The request customisation block is a DaoQueryLambda built with a fixed argument and
        // handed to authorizedGet as block.
        val requestBlock = DaoQueryLambda(25)
        return authorizedGet(
            path = "v1/config/app",
            requiresAuth = false,
            block = requestBlock,
        )
    }

}
