// Stand-in for the ad SDK's app download record: where the APK comes from and goes, and the app's facts shown before download.
package com.dalrilor.ad.lance;

import com.dalrilor.fusion.AdResponse;

import java.io.Serializable;

public class ApkBean implements Serializable {
    public final String downloadUrl, fileName, packageName, dirPath, appName, appDesc, authority;
    public final AdResponse.AdItem.FollowTrackExt followTrack;
    public final String appVersion, developer, permissionsDesc, permissionsUrl, privacyUrl, iconUrl, intro;
    public boolean sendLocalBroadcast;

    public ApkBean(String downloadUrl, String fileName, String packageName, String dirPath, String appName, String appDesc,
                   String authority, AdResponse.AdItem.FollowTrackExt followTrack, String appVersion, String developer, String permissionsDesc,
                   String permissionsUrl, String privacyUrl, String iconUrl, String intro) {
        this.downloadUrl = downloadUrl;
        this.fileName = fileName;
        this.packageName = packageName;
        this.dirPath = dirPath;
        this.appName = appName;
        this.appDesc = appDesc;
        this.authority = authority;
        this.followTrack = followTrack;
        this.appVersion = appVersion;
        this.developer = developer;
        this.permissionsDesc = permissionsDesc;
        this.permissionsUrl = permissionsUrl;
        this.privacyUrl = privacyUrl;
        this.iconUrl = iconUrl;
        this.intro = intro;
    }

    public void setSendLocalBroadcast(boolean sendLocalBroadcast) { this.sendLocalBroadcast = sendLocalBroadcast; }
}
