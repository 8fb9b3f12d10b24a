/*
 * Holds one channel's ad for an ad slot: the ad object, its channel, a tracker, and the price read
 * from the ad when built. The expiry stays 0 until refreshExpire sets it to now plus
 * AdTimeoutConfig.cacheValidity, and isValid is false until then and again once the clock passes
 * it. The fields are public and mutable, so adPosId and rendered are filled in after construction.
 */
package com.bririvan.sdk.ad.model;

import com.bririvan.sdk.config.AdTimeoutConfig;
import com.bririvan.sdk.platform.base.AbstractChannel;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.util.DeviceUtils2;

public class ChannelAdState {
    /**
     * 渠道名称
     */
    public String channelName = "";

    /**
     * 某个渠道某广告位的某个广告对象
     */
    public DMTemplateAd templateAd;

    /**
     * 渠道对象
     */
    public AbstractChannel channel;

    /**
     * 某个渠道某广告位的某个广告对象的价格
     */
    public long price = 0;

    /**
     * 广告有效期至
     */
    public long expireTime = 0;

    /**
     * 广告位ID
     */
    public String adPosId = "";

    /**
     * 激励视频是否渲染成功
     */
    public boolean rendered = false;

    /**
     * 渠道广告的相关信息
     */
    public ChannelAdTracker tracker;

    /**
     * A null channel leaves channelName empty and a null ad leaves price at 0. The price is read
     * once here, so later changes to the ad's bid price are not seen.
     */
    public ChannelAdState(AbstractChannel channel, DMTemplateAd ad, ChannelAdTracker channelAdTracker) {
        this.channel = channel;
        this.templateAd = ad;
        if (channel != null) {
            this.channelName = channel.name();
        }
        if (ad != null) {
            this.price = ad.getBidPrice();
        }
        this.tracker = channelAdTracker;
    }

    public ChannelAdTracker getTracker() {
        return tracker;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public AbstractChannel getChannel() {
        return channel;
    }

    public String getChannelName() {
        return channelName;
    }

    public DMTemplateAd getTemplateAd() {
        return templateAd;
    }

    public String getAdPosId() {
        return adPosId;
    }

    public long getPrice() {
        return price;
    }

    public boolean isRendered() {
        return rendered;
    }

    public boolean isValid() {
        // An entry never refreshed keeps expireTime 0 and counts as invalid. Example: refreshed at
        // 1000 with cacheValidity 30000 gives 31000, so it is valid at 30999 and invalid from
        // 31000.
        return expireTime != 0 && System.currentTimeMillis() < expireTime;
    }

    public void setAdPosId(String adPosId) {
        this.adPosId = adPosId;
    }

    public void setRendered(boolean rendered) {
        this.rendered = rendered;
    }

    public void refreshExpire() {
        // Each call restarts the window from the current time rather than adding to what remains.
        this.expireTime = System.currentTimeMillis() + AdTimeoutConfig.cacheValidity;
    }

    @Override
    public String toString() {
        return "\n{ 渠道 : " + channelName +
                ", price : " + price +
                ", 广告位ID : " + adPosId +
                ", 有效期至 : " + DeviceUtils2.formatTime(expireTime) +
                ", 激励视频是否渲染成功 : " + rendered +
                ", ChannelAdTracker= " + tracker +
                ", channel= " + channel +
                ", DMTemplateAd= " + templateAd +
                '}';
    }
}
