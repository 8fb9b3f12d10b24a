package cn.evvitra.ad.inland.base;

/**
 * 下载进度监听回调
 */
public interface DownloadProgressListener {

    /**
     * 状态变更监听
     *
     * @param status     下载状态
     */
    void onDownloadStatusChanged(int status);

    /**
     * 开始下载
     */
    void onDownloadStart();

    /**
     * apk 更新进度
     */
    void onDownloadApkProgress(int progress);

    /**
     * 暂停下载
     */
    void onDownloadPaused();

    /**
     * Download failed.
     */
    void onDownloadFailed();

    /**
     * 恢复下载
     */
    void onDownloadResumed();

    /**
     * 下载完成
     *
     * @param packageName 包名
     */
    void onDownloadSuccess(String packageName);

    /**
     * The installation has finished.
     */
    void onInstallComplete();
}
