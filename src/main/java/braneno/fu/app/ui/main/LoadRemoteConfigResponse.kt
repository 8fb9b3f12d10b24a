/*
 * Fetches the remote app config and wraps any thrown exception in a failed Result.
 */
package braneno.fu.app.ui.main

import braneno.app.ui.main.MainViewModel

import app.remote.dto.ApiResponse
import app.remote.dto.RemoteConfigData

internal suspend fun loadRemoteConfigResponse(model: MainViewModel): Result<ApiResponse<RemoteConfigData>> = runCatching {
    model.remoteConfigApi.getAppConfig()
}
