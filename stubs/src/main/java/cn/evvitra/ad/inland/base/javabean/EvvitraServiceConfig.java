// Stand-in for the ad SDK's server config: report and tracking settings, the slots' view templates and
// the scenes of its auto-download strategy.
package cn.evvitra.ad.inland.base.javabean;

import java.util.List;

public class EvvitraServiceConfig {
    public DataBean data;

    public static class DataBean {
        public String report_url, auto_attr_url, cfg_ver_gy;
        public long adx_expire_time;
        public int is_click_submit, is_hotspot;
        public List<TemplatesBean> templates;

        public static class TemplatesBean {
            public int id;
            public MainBean main;

            public int getId() { return id; }
            public MainBean getMain() { return main; }

            public static class MainBean {
                public String style;
                public int is_circulation, layout_style;
                /** Whether the template is for landscape material. */
                public boolean is_h;

                public String getStyle() { return style; }
                public int getIs_circulation() { return is_circulation; }
            }
        }
    }

    public static class ScenesBean {
        public String scene;
    }
}
