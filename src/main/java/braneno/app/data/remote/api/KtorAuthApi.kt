package braneno.app.data.remote.api

import app.remote.dto.ApiResponse
import app.remote.dto.ConsumeEnergyRequest
import app.remote.dto.ConsumeEnergyResponse
import app.remote.dto.RewardAdClaimRequest
import app.remote.dto.RewardAdEnergyResponse
import braneno.fu.app.data.remote.http.BaseKtorApi

internal class KtorAuthApi : BaseKtorApi() {

    /**
     * Same authorized POST pattern as consumeEnergy, against the reward-ad claim endpoint.
     */
    suspend fun claimRewardAd(body: RewardAdClaimRequest?): ApiResponse<RewardAdEnergyResponse> =
        authorizedPost(
            "v1/user/energy/reward/ad/claim",
            body = body,
        ) {}

    /**
     * Nullable body is passed straight to authorizedPost; the empty trailing lambda adds no extra
     * request configuration.
     */
    suspend fun consumeEnergy(body: ConsumeEnergyRequest?): ApiResponse<ConsumeEnergyResponse> =
        authorizedPost("v1/user/energy/consume", body = body) {}

}
