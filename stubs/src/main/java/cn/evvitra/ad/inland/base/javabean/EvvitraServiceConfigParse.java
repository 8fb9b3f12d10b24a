// Stand-in for the ad SDK's parsed server config; the SDK's config request sets it and the stand-ins make
// none, so every setting is off or empty.
package cn.evvitra.ad.inland.base.javabean;

public final class EvvitraServiceConfigParse {
    private static final EvvitraServiceConfigParse INSTANCE = new EvvitraServiceConfigParse();
    public volatile EvvitraServiceConfig config;

    public static EvvitraServiceConfigParse getInstance() { return INSTANCE; }

    public EvvitraServiceConfig getConfig() { return config; }

    private EvvitraServiceConfig.DataBean data() {
        EvvitraServiceConfig c = config;
        return c == null || c.data == null ? new EvvitraServiceConfig.DataBean() : c.data;
    }

    /** Seconds a queued tracking event may wait; 0 keeps it. */
    public long getAdxExpireTime() { return data().adx_expire_time; }

    /** Whether clicks on expired material are still reported. */
    public boolean getIsClickSubmit() { return data().is_click_submit == 1; }

    public boolean isHotspot() { return data().is_hotspot == 1; }

    public String getReportUrl() { return data().report_url; }

    public String getAutoAttrUrl() { return data().auto_attr_url; }

    public String getCfgVerGy() { return data().cfg_ver_gy; }
}
