// Stand-in for the ad SDK's bid response record; only the advertised app's info.
package cn.evvitra.ad.inland.ad.javabean;

public class EvvitraCustomAdData {
    public static class SeatbidBean {
        public static class BidBean {
            public static class AppInfoBean {
                public String app_name, app_logo, developer_name, version_code, privacy_policy, app_desc_url, app_permissions_link;

                public String getApp_name() {
                    return app_name;
                }

                public String getApp_logo() {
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
