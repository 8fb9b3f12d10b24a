package braneno.fu.app.ui.main

import remoteconfig.RemoteConfigResponse

/**
 * Wraps the call so network or parse failures come back as Result.failure instead of throwing.
 */
internal suspend fun loadRemoteConfigResponse(model: MainViewModel): Result<RemoteConfigResponse> = runCatching {
    model.remoteConfigApi.getAppConfig()
}
