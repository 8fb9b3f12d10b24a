// Stand-in for the ad SDK's bid response record: the bid's links, images, click, impression and deeplink
// trackers, interaction settings and the advertised app's info.
package cn.evvitra.ad.inland.ad.javabean;

import java.util.List;

public class EvvitraCustomAdData {
    public static class SeatbidBean {
        public static class BidBean {
            public String ldp, pkgname, marketurl, deeplink;
            public List<ImageBean> image;
            public List<String> clicktrackers, imptrackers, dptrackers;
            public McBean mc;

            public String getLdp() { return ldp; }
            public String getPkgname() { return pkgname; }
            public String getMarketurl() { return marketurl; }
            public String getDeeplink() { return deeplink; }
            public List<ImageBean> getImage() { return image; }
            public List<String> getClicktrackers() { return clicktrackers; }
            public List<String> getImptrackers() { return imptrackers; }
            public List<String> getDptrackers() { return dptrackers; }

            public static class ImageBean {
                public String url;

                public String getUrl() { return url; }
            }

            /** The material's interaction settings; a shake setting carries its thresholds. */
            public static class McBean {
                public List<CsBean> cs;

                public static class CsBean {
                    public int type;
                    public float acc, ang, dui;
                    public String shakeParam;
                    public boolean d;

                    public float getAcc() { return acc; }
                    public float getAng() { return ang; }
                    public float getDui() { return dui; }
                    public String getShakeParam() { return shakeParam; }
                    public boolean isD() { return d; }
                }
            }

            public static class AppInfoBean {
                public String app_name, developer_name, version_code, privacy_policy, app_desc_url, app_permissions_link;
                public ImageBean app_logo;

                public String getApp_name() {
                    return app_name;
                }

                public ImageBean getApp_logo() {
                    return app_logo;
                }

                public String getDeveloper_name() {
                    return developer_name;
                }

                public String getVersion_code() {
                    return version_code;
                }

                public String getPrivacy_policy() {
                    return privacy_policy;
                }

                public String getApp_desc_url() {
                    return app_desc_url;
                }

                public String getApp_permissions_link() {
                    return app_permissions_link;
                }
            }
        }
    }
}
