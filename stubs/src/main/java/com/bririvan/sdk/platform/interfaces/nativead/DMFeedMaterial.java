// Stand-in for the bririvan SDK's DMFeedMaterial: what a self-rendered feed ad shows (titles,
// images, action type, the app behind a download ad), as its material holder gives it.
package com.bririvan.sdk.platform.interfaces.nativead;

import java.util.List;

public interface DMFeedMaterial {
    int getAdActionType();
    String getAdLogoUrl();
    String getAdSource();
    String getAdWords();
    String getAppDeveloper();
    String getAppIntroductionUrl();
    String getAppName();
    String getAppPackageName();
    String getAppPermissionUrl();
    String getAppPrivacyUrl();
    long getAppSize();
    String getAppVersion();
    String getDesc();
    int getHeight();
    List<String> getImgUrlList();
    int getMaterialType();
    String getTitle();
    int getVideoDuration();
    int getWidth();
}
