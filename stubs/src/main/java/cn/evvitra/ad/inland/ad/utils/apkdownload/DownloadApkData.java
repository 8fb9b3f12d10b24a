// Stand-in for the ad SDK's download record of a download ad: the app and APK it offers; app downloads are
// the SDK's work and are not rebuilt, so its install never completes here.
package cn.evvitra.ad.inland.ad.utils.apkdownload;

import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomParseAdData;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;

public class DownloadApkData {
    public final String packageName, downloadUrl;
    public boolean adClosed, scheduled = true;

    public DownloadApkData(EvvitraCustomParseAdData adData, EvvitraAdapterADConfig config) {
        packageName = adData.getBidBean() == null ? null : adData.getBidBean().getPkgname();
        downloadUrl = adData.getBidBean() == null ? null : adData.getBidBean().getLdp();
    }

    public String getDownloadId() { return packageName + "|" + downloadUrl; }

    public void cancelSchedule() { scheduled = false; }

    public void setAdClosed(boolean adClosed) { this.adClosed = adClosed; }

    public boolean isInstallComplete() { return false; }
}
