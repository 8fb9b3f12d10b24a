/*
 * Declares suspend calls for token refresh and push-device registration. Both take a nullable
 * request body and return ApiResponse.
 */
package braneno.app.data.remote.api

import app.remote.dto.ApiResponse
import app.remote.dto.RefreshTokenRequest
import app.remote.dto.RegisterPushDeviceRequest
import app.remote.dto.TokenData

interface AuthApi {
    suspend fun refreshToken(body: RefreshTokenRequest?): ApiResponse<TokenData>

    suspend fun registerPushDevice(body: RegisterPushDeviceRequest?): ApiResponse<Unit>
}
