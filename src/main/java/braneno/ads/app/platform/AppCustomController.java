/*
 * Answers the ad SDK's privacy questions for this app. Every device-data check (Android ID,
 * location, messages, audio recording, phone state, Wi-Fi state, external writes) returns false
 * whatever the variant. The mediation privacy config is an AppPrivacyConfig built from the
 * variant: 0 for variant 0 and 1 for any other value. The SDK reads these overrides, and the
 * variant is fixed at construction, so the answers stay the same for the object's whole life.
 */
package braneno.ads.app.platform;

import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

public final class AppCustomController extends TTCustomController {
    /**
     * Selects the switch branch in each override. Only 0 is matched explicitly, so any other
     * value, negative ones included, takes the default branch.
     */
    public final int variant;

    public AppCustomController(int variant) {
        this.variant = variant;
    }

    @Override // com.bytedance.sdk.openadsdk.TTCustomController
    public final IMediationPrivacyConfig getMediationPrivacyConfig() {
        // A new config object is built on each call. For example, variant 0 yields
        // AppPrivacyConfig(0), while variant 7 falls to the default branch and yields
        // AppPrivacyConfig(1).
        switch (this.variant) {
            case 0:
                return new AppPrivacyConfig(0);
            default:
                return new AppPrivacyConfig(1);
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTCustomController
    public final boolean isCanUseAndroidId() {
        // Both branches deny, so this and the checks below report false for every variant.
        switch (this.variant) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTCustomController
    public final boolean isCanUseLocation() {
        switch (this.variant) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTCustomController
    public final boolean isCanUseMessage() {
        switch (this.variant) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTCustomController
    public final boolean isCanUsePermissionRecordAudio() {
        switch (this.variant) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTCustomController
    public final boolean isCanUsePhoneState() {
        switch (this.variant) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTCustomController
    public final boolean isCanUseWifiState() {
        switch (this.variant) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTCustomController
    public final boolean isCanUseWriteExternal() {
        switch (this.variant) {
            case 0:
                return false;
            default:
                return false;
        }
    }
}
