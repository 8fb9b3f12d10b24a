// Stand-in for GroMore's MediationNativeAdAppInfo: the app facts a download ad shows.
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.Map;

public class MediationNativeAdAppInfo {
    public String appName, authorName, permissionsUrl, privacyAgreement, versionName, functionDescUrl;
    public long packageSizeBytes;
    public Map<String, Object> appInfoExtra;

    public void setAppName(String appName) { this.appName = appName; }
    public void setAuthorName(String authorName) { this.authorName = authorName; }
    public void setPackageSizeBytes(long packageSizeBytes) { this.packageSizeBytes = packageSizeBytes; }
    public void setPermissionsUrl(String permissionsUrl) { this.permissionsUrl = permissionsUrl; }
    public void setPrivacyAgreement(String privacyAgreement) { this.privacyAgreement = privacyAgreement; }
    public void setVersionName(String versionName) { this.versionName = versionName; }
    public void setFunctionDescUrl(String functionDescUrl) { this.functionDescUrl = functionDescUrl; }
    public void setAppInfoExtra(Map<String, Object> appInfoExtra) { this.appInfoExtra = appInfoExtra; }
}
