/*
 * Drives one reward-video ad from request to playable media. loadAd builds an impression for the
 * configured code id and screen orientation and sends it with a BidCallback. That callback fills
 * in the bid time and response id, then calls renderAd on the SDK executor. renderAd accepts only
 * video creatives: it first looks for a cached file whose name starts with the MD5 of the video
 * URL, and otherwise streams the URL if it can play online or downloads it. The fields are public
 * and shared with BidCallback, RewardTemplateAd and the play page through static accessors, and
 * releaseResources clears part of them.
 */
package com.bririvan.sdk.cache;

import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.click.AdLog;
import com.bririvan.sdk.common.bean.TemplateAd;
import com.bririvan.sdk.common.code.ErrorResult;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.common.proto.UnionConfig;
import com.bririvan.sdk.http.DownloadResultListener;
import com.bririvan.sdk.http.NetworkUtils;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.interfaces.channel.ChannelAdLoadListener;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.report.AdRequester;
import com.bririvan.sdk.report.AdTrackingReporter;
import com.bririvan.sdk.util.CacheFileStore;
import com.bririvan.sdk.util.HashUtil;
import com.bririvan.sdk.util.Logger2;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ComposeNodeHelpers.ComposeNodeHelper;

public class RewardVideoAdLoader extends AdStatsReporter {

    //广告请求成功时的时间戳
    public long bidTimestamp = 0;
    /**
     * Set by loadAd and read by BidCallback for load results and by the render steps for render
     * results. Once releaseResources nulls it, later results are not delivered to anyone.
     */
    public ChannelAdLoadListener loadListener;

    //本次请求在本地生成的标识id
    public String responseId = "";

    /**
     * Static, so shared by every loader. Each response id is put into both maps with false when a
     * bid arrives, and this class never removes entries.
     */
    public static Map<String, Boolean> bidStatusMap = new ConcurrentHashMap<>();
    public static Map<String, Boolean> bidStatusMapAlt = new ConcurrentHashMap<>();
    public ChannelAdTracker adTracker;
    /**
     * Holds the application context taken from the constructor argument, not the argument itself.
     */
    public Context context;
    public DMAdConfig adConfig;

    public DMTemplateAd.RewardAdListener rewardListener;
    /**
     * Filled in by rendering. RewardTemplateAd refuses to show unless videoFile or videoUrl is
     * set.
     */
    public File videoFile;
    public String videoUrl;

    public RewardVideoAdLoader(Context context, DMAdConfig adConfig) {
        super(context);
        this.context = context.getApplicationContext();
        this.adConfig = adConfig;

        //初始化广告跟踪对象
        adTracker = new ChannelAdTracker();
        adTracker.setDspId(UnionConfig.UnionDspId.UNION_DOMOB.getNumber());
        adTracker.setDmCodeId(this.adConfig.getCodeId());

        // Orientation is sampled here for the tracker and again in loadAd for the impression, so
        // the two can differ if the screen rotates in between.
        if (OpenUtils.isVertical(context)) {
            adTracker.setTemplateId(10002);
        } else {
            adTracker.setTemplateId(70001);
        }
    }

    @Override
    public String getLogTag() {
        return "多盟->激励视频->";
    }

    public void loadAd(ChannelAdLoadListener adLoadListener) {
        // Stored before the request so that BidCallback can reach it. A second loadAd on the same
        // loader replaces the listener and overwrites the same shared fields.
        this.loadListener = adLoadListener;

        boolean verticalScreen = OpenUtils.isVertical(context);
        DMAdsApi.RTBAdsRequest.Impression rtbImpression = AdRequester.getInstance().buildImpression(adConfig.getCodeId(), verticalScreen);

        // 发起请求
        BidCallback adLoadCallback = new BidCallback(this);
        // requestAd is inherited. The callback is given this loader so that results land in these
        // fields.
        requestAd(context, rtbImpression, adConfig.getRequestId(), adLoadCallback);
    }

    public final void reportRenderFail(String error){
        AdLog.logError("多盟->激励视频->" + error);

        if(loadListener != null){
            // Every render failure uses ErrorResult.failed(); the detail travels only in the
            // message.
            loadListener.onRenderFail(ErrorResult.failed(),error);
        }
    }

    /**
     * The ad is marked ready before the listener runs, so a host checking readiness inside
     * onRenderSuccess sees true. A null ad is still passed to the listener.
     */
    public final void onVideoReady(TemplateAd dmAd){
        if (dmAd != null) {
            dmAd.setReady(true);
        }
        if(loadListener != null){
            loadListener.onRenderSuccess(dmAd, "多盟");
        }
    }

    /**
     * Runs on the SDK executor. Every path ends in exactly one of onVideoReady or
     * reportRenderFail, except the streamable path, which reports ready and then leaves the
     * download only to fill the cache.
     */
    public final void renderAd(DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, TemplateAd dmAd) {
        try {
            Logger2.logDebug("多盟->激励视频->开始渲染");

            DMAdsApi.RTBAdsResponseInfo.Seat.Ad.Material material = ad.getMaterial();
            if(material != null){

                DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType creativeType = ad.getCreativeType();
                // Any creative other than Video, including a missing type, fails rendering before
                // the URL is read.
                if (creativeType == null || creativeType != DMAdsApi.RTBAdsResponseInfo.Seat.Ad.CreativeType.Video) {
                    reportRenderFail("广告类型暂不支持");
                    return;
                }

                String videoUrl = material.getVideoUrl();
                if (!TextUtils.isEmpty(videoUrl)) {
                    try {
                        //根据url得出key,用于匹配缓存的视频文件名
                        String urlKey = HashUtil.md5(videoUrl);

                        // Cache lookup: a file matches when its name begins with the URL's MD5 key
                        // and does not end in .download. The first match in listFiles order is
                        // used, and rendering ends there as ready with no download.
                        if(!TextUtils.isEmpty(urlKey)){

                            File videoDir = CacheFileStore.getVideoDir(context);
                            // A missing directory, or an empty or null listing from listFiles,
                            // falls through to the network path.
                            if (videoDir.exists() && videoDir.isDirectory()) {
                                File[] fileList = videoDir.listFiles();
                                if (fileList != null && fileList.length > 0) {
                                    for (File file : fileList) {
                                        if (file != null && file.exists()) {
                                            String fileName = file.getName();
                                            if (!TextUtils.isEmpty(fileName)
                                                    && !fileName.endsWith(".download")
                                                    && fileName.startsWith(urlKey)) {
                                                videoFile = file;
                                                Logger2.logInfo("多盟->激励视频->视频文件存在,不需要重新下载 : " + file.getAbsolutePath());
                                                onVideoReady(dmAd);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }

                        }

                        // If the URL can stream, videoUrl is set and the ad is reported ready now,
                        // and the download still runs with isDownloadUrl false, so its result only
                        // fills videoFile. If it cannot stream, isDownloadUrl is true and the
                        // download decides between ready and failure.
                        boolean checkStreamable = AdTrackingReporter.checkVideoStreamable(videoUrl, "多盟->激励视频->");
                        boolean isDownloadUrl = false;
                        if(checkStreamable){
                            Logger2.logInfo("多盟->激励视频->支持在线播放");
                            this.videoUrl = videoUrl;
                            onVideoReady(dmAd);
                        } else {
                            isDownloadUrl = true;
                        }
                        //开始下载素材
                        downloadVideo(dmAd, videoUrl, isDownloadUrl);
                    } catch (Throwable e) {
                        // If the cache lookup or the stream check throws, the video is downloaded
                        // and its outcome decides the render result.
                        Logger2.logError("查找本地激励视频文件时出现异常 : " + e);
                        downloadVideo(dmAd, videoUrl, true);
                    }

                } else {
                    reportRenderFail("视频链接为空");
                }

            } else {
                reportRenderFail("广告物料为空");
            }

        } catch (Throwable e) {
            // Any other exception, such as a null ad reaching getMaterial, becomes a render
            // failure.
            reportRenderFail("开始渲染出现异常 : "+e);
        }
    }

    /**
     * 下载Video
     *
     * @param dmAd 下载完成后通知就绪的广告
     * @param videoUrl 视频链接
     * @param isDownloadUrl 下载完成后是否通知渲染结果
     */
    public final void downloadVideo(TemplateAd dmAd, String videoUrl, boolean isDownloadUrl) {
        // With isDownloadUrl false, both outcomes only log or store the file and report nothing to
        // the load listener.
        NetworkUtils.downloadVideo(context, videoUrl, new DownloadResultListener() {
            @Override
            public void onSuccess(File video) {
                try {
                    // A null or missing file counts as a failure even though onSuccess was called.
                    if(video != null && video.exists()){
                        videoFile = video;
                        Logger2.logInfo("多盟->激励视频->视频下载成功 : " + video.getAbsolutePath());

                        if(isDownloadUrl){
                            onVideoReady(dmAd);
                        }
                    } else {
                        Logger2.logError("多盟->激励视频->视频文件下载失败");
                        if(isDownloadUrl){
                            reportRenderFail("下载的视频资源为空");
                        }
                    }
                } catch (Throwable throwable){
                    // Exceptions here, including one thrown from the load listener, are only
                    // logged.
                    ComposeNodeHelper.logException("多盟->激励视频->视频下载完成后处理异常: ", throwable);
                }
            }

            @Override
            public void onFailed(String msg) {
                if(isDownloadUrl){
                    reportRenderFail("视频下载失败 : " + msg);
                }
            }
        });
    }

    /**
     * Nulls the response id, config, listeners and video file and resets the bid time. videoUrl,
     * context and adTracker keep their values, and the static bid-status maps keep this response's
     * entries.
     */
    public void releaseResources() {
        try {
            if(!TextUtils.isEmpty(responseId)){
                responseId = "";
            }

            if(adConfig != null){
                adConfig = null;
            }

            if(rewardListener != null){
                rewardListener = null;
            }

            if(loadListener != null){
                loadListener = null;
            }

            if(videoFile != null){
                videoFile = null;
            }

            bidTimestamp = 0;
        } catch (Throwable throwable) {
            ComposeNodeHelper.logException("多盟->激励视频->页面销毁异常: ", throwable);
        }
    }

    /**
     * BidCallback and RewardTemplateAd use these static accessors instead of the fields. Each
     * setter returns the value it stored.
     */
    public static long setBidTimestamp(RewardVideoAdLoader loader, long timestamp) {
        loader.bidTimestamp = timestamp;
        return timestamp;
    }

    public static ChannelAdTracker getAdTracker(RewardVideoAdLoader loader) {
        return loader.adTracker;
    }

    public static String getResponseId(RewardVideoAdLoader loader) {
        return loader.responseId;
    }

    public static DMTemplateAd.RewardAdListener setRewardListener(RewardVideoAdLoader loader, DMTemplateAd.RewardAdListener listener) {
        loader.rewardListener = listener;
        return listener;
    }

    public static String setResponseId(RewardVideoAdLoader loader, String id) {
        loader.responseId = id;
        return id;
    }

    public static ChannelAdLoadListener getLoadListener(RewardVideoAdLoader loader) {
        return loader.loadListener;
    }

    public static File setVideoFile(RewardVideoAdLoader loader, File file) {
        loader.videoFile = file;
        return file;
    }

    /**
     * notifyVideoReady and notifyRenderFail forward to the two render-outcome methods. startRender
     * is how BidCallback runs renderAd from the executor.
     */
    public static void notifyVideoReady(RewardVideoAdLoader loader, TemplateAd dmAd) {
        loader.onVideoReady(dmAd);
    }

    public static void startRender(RewardVideoAdLoader loader, DMAdsApi.RTBAdsResponseInfo.Seat.Ad ad, TemplateAd dmAd) {
        loader.renderAd(ad, dmAd);
    }

    public static void notifyRenderFail(RewardVideoAdLoader loader, String error) {
        loader.reportRenderFail(error);
    }

    public static long getBidTimestamp(RewardVideoAdLoader loader) {
        return loader.bidTimestamp;
    }

    public static File getVideoFile(RewardVideoAdLoader loader) {
        return loader.videoFile;
    }

    public static String getVideoUrl(RewardVideoAdLoader loader) {
        return loader.videoUrl;
    }

    public static DMTemplateAd.RewardAdListener getRewardListener(RewardVideoAdLoader loader) {
        return loader.rewardListener;
    }

    public static Context getContext(RewardVideoAdLoader loader) {
        return loader.context;
    }

    public static DMAdConfig getAdConfig(RewardVideoAdLoader loader) {
        return loader.adConfig;
    }
}
