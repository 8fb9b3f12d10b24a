/*
 * Supplies the mediation layer's privacy answers: OAID use is refused, personalized ads are not
 * limited, and programmatic recommendation is allowed.
 */
package braneno.ads.app.platform;

import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;

public final class AppPrivacyConfig extends MediationPrivacyConfig {
    /**
     * Picks a switch branch, but each getter returns the same value in both branches, so no answer
     * depends on the variant.
     */
    public final int variant;

    public AppPrivacyConfig(int variant) {
        this.variant = variant;
    }

    @Override // com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig
    public final boolean isCanUseOaid() {
        switch (this.variant) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override // com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig
    public final boolean isLimitPersonalAds() {
        switch (this.variant) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override // com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig
    public final boolean isProgrammaticRecommend() {
        switch (this.variant) {
            case 0:
                return true;
            default:
                return true;
        }
    }
}
