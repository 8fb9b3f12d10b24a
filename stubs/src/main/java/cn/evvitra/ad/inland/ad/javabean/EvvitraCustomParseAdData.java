// Stand-in for the ad SDK's parsed ad record: the material, price, bidder and bid it was parsed from, and its slot.
package cn.evvitra.ad.inland.ad.javabean;

import java.util.List;

public class EvvitraCustomParseAdData {
    public String title, des, dp, brand_name, brand_logo, imageUrl, videoUrl, dspid, crid, slotID;
    public int width, height, showcase_duration;
    public long bidPrice;
    public boolean is_download, singleBid, video;
    public EvvitraCustomAdData.SeatbidBean.BidBean bidBean;
    public EvvitraCustomAdData.SeatbidBean.BidBean.AppInfoBean appInfoBean;
    public List<EvvitraCustomAdData.SeatbidBean.BidBean.ImageBean> imageBeanList;
    public EvvitraCustomAdData.SeatbidBean.BidBean.McBean.CsBean defaultShakeCsBean;

    public String getTitle() { return title; }
    public String getDes() { return des; }
    public String getDp() { return dp; }
    public String getBrand_name() { return brand_name; }
    public String getBrand_logo() { return brand_logo; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public String getVideoUrl() { return videoUrl; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getShowcase_duration() { return showcase_duration; }
    public boolean isSingleBid() { return singleBid; }
    public EvvitraCustomAdData.SeatbidBean.BidBean.AppInfoBean getAppInfoBean() { return appInfoBean; }
    public List<EvvitraCustomAdData.SeatbidBean.BidBean.ImageBean> getImageBeanList() { return imageBeanList; }
    public EvvitraCustomAdData.SeatbidBean.BidBean.McBean.CsBean getDefaultShakeCsBean() { return defaultShakeCsBean; }
    public long getBidPrice() { return bidPrice; }
    public String getDspid() { return dspid; }
    public String getCrid() { return crid; }
    public boolean isVideo() { return video; }
    public void setSlotID(String slotID) { this.slotID = slotID; }
    public boolean isIs_download() { return is_download; }
    public EvvitraCustomAdData.SeatbidBean.BidBean getBidBean() { return bidBean; }

    /** The index-th (any, for -1) interaction setting of the given type in the bid's material, or null. */
    public EvvitraCustomAdData.SeatbidBean.BidBean.McBean.CsBean getCsBean(int type, int index) {
        if (bidBean == null || bidBean.mc == null || bidBean.mc.cs == null) return null;
        int seen = 0;
        for (EvvitraCustomAdData.SeatbidBean.BidBean.McBean.CsBean cs : bidBean.mc.cs) {
            if (cs.type == type && (index < 0 || seen++ == index)) return cs;
        }
        return null;
    }
}
