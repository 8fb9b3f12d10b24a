// Stand-in for the Sigmob SDK's app information of a download ad (not served by any registry).
package com.sigmob.windad.natives;

public interface AdAppInfo {
    String getAppName();

    String getAuthorName();

    String getPrivacyAgreementUrl();

    String getVersionName();

    String getPermissionsUrl();

    String getDescriptionUrl();

    int getAppSize();
}
