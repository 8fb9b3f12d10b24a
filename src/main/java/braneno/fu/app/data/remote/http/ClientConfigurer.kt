/*
 * Configures a Ktor client in two passes of one function: on the client config it installs content
 * negotiation and logging and registers a new instance as the default-request block; on that block
 * it sets the provider's base URL and JSON content type.
 */
package braneno.fu.app.data.remote.http

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.Logging
import io.ktor.http.ContentType
import io.ktor.http.contentType
import braneno.app.data.local.db.dao.DaoQueryLambda

class ClientConfigurer(
    private val baseUrlProvider: BaseUrlProvider,
) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        when (target) {
            is io.ktor.client.HttpClientConfig<*> -> {
                // Non-2xx responses return normally, letting callers such as BaseKtorApi inspect a
                // 401.
                target.expectSuccess = false
                target.install(ContentNegotiation) { DaoQueryLambda(27)(this) }
                target.install(Logging) { DaoQueryLambda(28)(this) }
                target.defaultRequest(ClientConfigurer(baseUrlProvider))
            }

            is io.ktor.client.plugins.DefaultRequest.DefaultRequestBuilder -> {
                target.url(baseUrlProvider.getBaseUrl())
                target.contentType(ContentType.Application.Json)
            }
        }
    }
}
