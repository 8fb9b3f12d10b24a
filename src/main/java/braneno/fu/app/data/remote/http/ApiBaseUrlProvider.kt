/*
 * Takes the runtime config's API base URL, or the default when blank, lets the system-property
 * override win, then normalizes it with IoUtils.
 */
package braneno.fu.app.data.remote.http

import util.IoUtils
import braneno.fu.app.domain.config.RuntimeConfigStore

class ApiBaseUrlProvider(
    private val runtimeConfigStore: RuntimeConfigStore,
) : BaseUrlProvider {
    override fun getBaseUrl(): String {
        val rawBaseUrl = runtimeConfigStore.configFlow.value.apiBaseUrl
        val targetUrl = rawBaseUrl.ifBlank { NetworkConfig.DEFAULT_BASE_URL }
        return IoUtils.normalizeUrl(NetworkConfig.resolveBaseUrl(targetUrl))
    }
}
