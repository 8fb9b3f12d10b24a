// Stand-in for the ad SDK's native ad material: title, text, brand icon, images, type and price.
package cn.evvitra.ad.inland.base.natives;

import java.util.List;

public class EvvitraNativeAdData {
    private final String title, description, brandUrl;
    private final List<String> imgList;
    private final int interactionType, evvitraNativeType;
    private final double price;

    public EvvitraNativeAdData(String title, String description, String brandUrl, List<String> imgList,
                               int interactionType, int evvitraNativeType, double price) {
        this.title = title;
        this.description = description;
        this.brandUrl = brandUrl;
        this.imgList = imgList;
        this.interactionType = interactionType;
        this.evvitraNativeType = evvitraNativeType;
        this.price = price;
    }

    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getBrandUrl() { return brandUrl; }
    public List<String> getImgList() { return imgList; }
    /** 2: download, else browser. */
    public int getInteractionType() { return interactionType; }
    /** 1 large image, 2 small image, 3 image group, 4 video. */
    public int getEvvitraNativeType() { return evvitraNativeType; }
    public double getPrice() { return price; }
}
