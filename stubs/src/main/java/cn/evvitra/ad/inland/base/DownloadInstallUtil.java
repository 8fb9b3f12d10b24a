// Stand-in for the ad SDK's download registry: download ads' records by id until they are cleared.
package cn.evvitra.ad.inland.base;

import java.util.HashSet;
import java.util.Set;

public final class DownloadInstallUtil {
    public static final Set<String> downloads = new HashSet<>();

    public static synchronized void clearDownload(String downloadId) {
        downloads.remove(downloadId);
    }

    public static void removeDownload(String downloadId) {
        clearDownload(downloadId);
    }
}
