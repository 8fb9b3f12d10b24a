/*
 * Receives the result of a bidding ad request and forwards it to a bidding load listener. On
 * success it stores the parsed ad data on the holder, copies its DSP id, creative id, video flag,
 * title and material URL into the holder's adapter config, stamps the config's slot ID back onto
 * the data, and reports the bid price. A null result or a request failure is reported as a load
 * failure instead, and any exception thrown along the way is handed to the SDK manager's exception
 * upload.
 */
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomParseAdData;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.network.HttpCallBack;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

/**
 * 广告的加载回调
 */
public final class BiddingLoadCallback implements HttpCallBack {
    public final BiddingAdHolder adHolder;//广告管理类
    public final EvvitraBiddingLoadListener loadListener;//加载回调

    public BiddingLoadCallback(BiddingAdHolder adHolder, EvvitraBiddingLoadListener loadListener) {
        this.adHolder = adHolder;//广告管理类
        this.loadListener = loadListener;//加载回调
    }

    @Override
    public void onFail(EvvitraAdBaseError baseError) {
        try {
            // 加载广告失败回调
            if (loadListener != null && baseError != null) {
                loadListener.onAdLoadFailure(baseError.getErrorCode(), baseError.getErrorMessage());
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);

        }
    }

    @Override
    public void onSuccess(Object o) {
        // The cast sits outside the try, so only a null result reaches the failure branch below; a
        // null passes the cast unchanged.
        EvvitraCustomParseAdData evvitraCustomParseAdData = (EvvitraCustomParseAdData) o;
        try {
            adHolder.parseAdData = evvitraCustomParseAdData;
            if (adHolder.parseAdData == null) {
                // 没有广告数据，回调加载失败
                if (loadListener != null) {
                    // A null parse result is reported with the OTHER_AD_IS_DESTROY error code and
                    // message.
                    loadListener.onAdLoadFailure(EvvitraAdBaseError.OTHER_AD_IS_DESTROY.getErrorCode(),
                            EvvitraAdBaseError.OTHER_AD_IS_DESTROY.getErrorMessage());
                }
                return;
            }
            // With no adapter config the metadata copy is skipped, but the bid price is still
            // reported as a success.
            if (adHolder.adapterConfig != null) {
                // Runs before the config fields are filled in.
                adHolder.onAdDataLoaded();
                adHolder.adapterConfig.setDspid(adHolder.parseAdData.getDspid());
                adHolder.adapterConfig.setCrid(adHolder.parseAdData.getCrid());
                adHolder.adapterConfig.setAd_type(adHolder.parseAdData.isVideo());
                //素材title
                adHolder.adapterConfig.setAdTitle(adHolder.parseAdData.getTitle());
                // The material URL holds the video URL for video creatives and the image URL
                // otherwise.
                if (adHolder.parseAdData.isVideo()) {
                    //如果是视频类型,素材链接就存得视频的链接地址
                    adHolder.adapterConfig.setAdnMaterialUrl(adHolder.parseAdData.getVideoUrl());
                } else {
                    //如果不是视频类型,素材链接就存得图片的链接地址
                    adHolder.adapterConfig.setAdnMaterialUrl(adHolder.parseAdData.getImageUrl());
                }
                //设置parse数据的slotID
                evvitraCustomParseAdData.setSlotID(adHolder.adapterConfig.getSlotID());

            }
            LogEvvitra.e("onSuccess price=" + evvitraCustomParseAdData.getBidPrice());
            // 加载广告成功回调
            if (loadListener != null) {
                loadListener.onAdLoadSuccess(evvitraCustomParseAdData.getBidPrice());
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
}
