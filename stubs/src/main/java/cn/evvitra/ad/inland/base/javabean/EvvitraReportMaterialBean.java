// Stand-in for the ad SDK's record of the material an ad showed, kept on the slot's config for its reports.
package cn.evvitra.ad.inland.base.javabean;

import java.util.List;

import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomAdData;

public class EvvitraReportMaterialBean {
    public String s_price, title, descripition, img_url, video_url, package_name, landingpage_url, deeplink_url, market_url, download_url;
    public List<EvvitraCustomAdData.SeatbidBean.BidBean.ImageBean> multiPicUrls;

    public void setS_price(String s_price) { this.s_price = s_price; }
    public void setTitle(String title) { this.title = title; }
    public void setDescripition(String descripition) { this.descripition = descripition; }
    public void setImg_url(String img_url) { this.img_url = img_url; }
    public void setVideo_url(String video_url) { this.video_url = video_url; }
    public void setPackage_name(String package_name) { this.package_name = package_name; }
    public void setLandingpage_url(String landingpage_url) { this.landingpage_url = landingpage_url; }
    public void setDeeplink_url(String deeplink_url) { this.deeplink_url = deeplink_url; }
    public void setMarket_url(String market_url) { this.market_url = market_url; }
    public void setDownload_url(String download_url) { this.download_url = download_url; }
    public void setMultiPicUrls(List<EvvitraCustomAdData.SeatbidBean.BidBean.ImageBean> multiPicUrls) { this.multiPicUrls = multiPicUrls; }
}
