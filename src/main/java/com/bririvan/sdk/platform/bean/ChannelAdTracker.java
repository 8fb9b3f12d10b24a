/*
 * Mutable record of one channel's bid and identifiers, later turned into a report structure by
 * OpenUtils.createChannelTracker. It keeps both the channel's original price and a bid price after
 * the profit margin, along with the bid timestamp, ids and the channel's material. Nothing here
 * works out bidPrice from price and profitMargin; each value is set on its own through its setter.
 */
package com.bririvan.sdk.platform.bean;

import com.bririvan.sdk.common.proto.UnionTracker;

public class ChannelAdTracker {
    /**
     * Compared against the UNION_DOMOB id in createChannelTracker, where a match reports a profit
     * of 0 whatever profitMargin holds.
     */
    public int dspId = 0;

    public String appId = "";

    /**
     * Not read by createChannelTracker, which reports channelCodeId as the ad zone id.
     */
    public String dmCodeId = "";

    /**
     * Reported as the ad zone id by createChannelTracker.
     */
    public String channelCodeId = "";

    /**
     * 利润率
     */
    public int profitMargin = 0;

    /**
     * 某个渠道广告原价
     */
    public long price = 0;

    /**
     * 扣掉利润率之后的报价
     */
    public long bidPrice = 0;

    /**
     * 渠道出价时候的时间戳
     */
    public long bidTs = 0;

    /**
     * 渠道广告的相关信息
     */
    public UnionTracker.Material material;

    /**
     * 广告模板id
     */
    public int templateId;

    public String getAppId() {
        return appId;
    }

    /**
     * createChannelTracker reports price, not this value, as the bid.
     */
    public long getBidPrice() {
        return bidPrice;
    }

    public long getBidTs() {
        return bidTs;
    }

    public String getDmCodeId() {
        return dmCodeId;
    }

    public int getDspId() {
        return dspId;
    }

    /**
     * May be null; createChannelTracker sets the material only when it is present.
     */
    public UnionTracker.Material getMaterial() {
        return material;
    }

    public long getPrice() {
        return price;
    }

    public String getChannelCodeId() {
        return channelCodeId;
    }

    public int getProfitMargin() {
        return profitMargin;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setBidPrice(long bidPrice) {
        this.bidPrice = bidPrice;
    }

    public void setBidTs(long bidTs) {
        this.bidTs = bidTs;
    }

    public void setChannelCodeId(String channelCodeId) {
        this.channelCodeId = channelCodeId;
    }

    public void setDmCodeId(String dmCodeId) {
        this.dmCodeId = dmCodeId;
    }

    public void setDspId(int dspId) {
        this.dspId = dspId;
    }

    public void setMaterial(UnionTracker.Material material) {
        this.material = material;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setProfitMargin(int profitMargin) {
        this.profitMargin = profitMargin;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    /**
     * Has no initializer, so it starts at 0 like the other numbers.
     */
    public int getTemplateId() {
        return templateId;
    }

    @Override
    public String toString() {
        return "ChannelAdTracker{" +
                "渠道Id=" + dspId +
                ", appId='" + appId + '\'' +
                ", Acme广告位ID='" + dmCodeId + '\'' +
                ", 渠道广告位ID='" + channelCodeId + '\'' +
                ", 利润率='" + profitMargin + '\'' +
                ", 当前广告原价=" + price +
                ", 扣掉利润率之后的报价=" + bidPrice +
                ", 出价时间戳=" + bidTs +
                ", 渠道广告信息=" + material +
                ", 广告模板ID=" + templateId +
                '}';
    }
}
