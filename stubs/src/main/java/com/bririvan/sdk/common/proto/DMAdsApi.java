// Stand-in for the bririvan SDK's RTB messages (DMAdsApi): the impression a slot asks for and the
// ad a seat answers with (its material, creative type, app and link fields, trackers), as plain values.
package com.bririvan.sdk.common.proto;

import java.util.ArrayList;
import java.util.List;

public final class DMAdsApi {
    private DMAdsApi() {
    }

    public static final class RTBAdsRequest {
        /** One ad slot of a bid request; a video slot names the screen orientation it plays in. */
        public static final class Impression {
            public final String adZoneId;
            public final boolean video, vertical;

            public Impression(String adZoneId, boolean video, boolean vertical) {
                this.adZoneId = adZoneId;
                this.video = video;
                this.vertical = vertical;
            }
        }
    }

    public static final class RTBAdsResponseInfo {
        public static final class Seat {
            public static final class Ad {
                /** The creative's kind; its number is the one the ad's material type carries. */
                public enum CreativeType {
                    Image(2), Video(3);

                    public final int number;

                    CreativeType(int number) {
                        this.number = number;
                    }
                }

                public CreativeType creativeType = CreativeType.Image;
                public Material material;
                public long bidPrice;
                public String adSource = "", appName = "", packageName = "", appVersion = "", developer = "", appPrivacy = "",
                        appPermission = "", introduction = "", deeplinkUrl = "", deeplinkButton = "", downloadUrl = "",
                        miniAppName = "", miniAppPath = "", clickThroughUrl = "", landingUrl = "", lnurl = "";
                public long appSize;
                public final List<String> winNoticeUrls = new ArrayList<>(), impressionTrackingUrls = new ArrayList<>(),
                        clickTrackingUrls = new ArrayList<>(), dpTrackingUrls = new ArrayList<>();
                public final List<EventTrack> eventTracks = new ArrayList<>();

                public CreativeType getCreativeType() { return creativeType; }
                public int getCreativeTypeValue() { return creativeType.number; }
                public Material getMaterial() { return material; }
                public long getBidPrice() { return bidPrice; }
                public String getAdSource() { return adSource; }
                public String getAppName() { return appName; }
                public String getPackageName() { return packageName; }
                public String getAppVersion() { return appVersion; }
                public String getDeveloper() { return developer; }
                public long getAppSize() { return appSize; }
                public String getAppPrivacy() { return appPrivacy; }
                public String getAppPermission() { return appPermission; }
                public String getIntroduction() { return introduction; }
                public String getDeeplinkUrl() { return deeplinkUrl; }
                public String getDeeplinkButton() { return deeplinkButton; }
                public String getDownloadUrl() { return downloadUrl; }
                public String getMiniAppName() { return miniAppName; }
                public String getMiniAppPath() { return miniAppPath; }
                public String getClickThroughUrl() { return clickThroughUrl; }
                public String getLandingUrl() { return landingUrl; }
                public String getLnurl() { return lnurl; }
                public List<String> getWinNoticeUrlList() { return winNoticeUrls; }
                public List<String> getImpressionTrackingUrlList() { return impressionTrackingUrls; }
                public List<String> getClickTrackingUrlList() { return clickTrackingUrls; }
                public List<String> getDpTrackingUrlList() { return dpTrackingUrls; }
                public List<EventTrack> getEventTrackList() { return eventTracks; }

                public static final class Material {
                    public String title = "", description = "", adWords = "", iconUrl = "", videoUrl = "";
                    public final List<String> imgUrls = new ArrayList<>();
                    public int width, height, videoDuration;

                    public String getTitle() { return title; }
                    public String getDescription() { return description; }
                    public String getAdWords() { return adWords; }
                    public String getIconUrl() { return iconUrl; }
                    public String getVideoUrl() { return videoUrl; }
                    public List<String> getImgUrlsList() { return imgUrls; }
                    public int getWidth() { return width; }
                    public int getHeight() { return height; }
                    public int getVideoDuration() { return videoDuration; }
                }

                /** The tracking URLs of one ad event (a video progress point, dislike, download, install...). */
                public static final class EventTrack {
                    public final int type;
                    public final List<String> urls;

                    public EventTrack(int type, List<String> urls) {
                        this.type = type;
                        this.urls = urls;
                    }

                    public int getType() { return type; }
                    public List<String> getUrlList() { return urls; }
                }
            }
        }
    }
}
