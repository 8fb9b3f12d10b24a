// Stand-in for GroMore's MediationPrivacyConfig: the base class apps extend, with the SDK's defaults.
package com.bytedance.sdk.openadsdk.mediation.init;

public abstract class MediationPrivacyConfig implements IMediationPrivacyConfig {
    @Override public boolean isLimitPersonalAds() { return false; }
    @Override public boolean isProgrammaticRecommend() { return true; }
    @Override public boolean isCanUseOaid() { return true; }
}
