// Stand-in for the ad SDK's template picker: a view template from its server config (for a feed ad, one
// made for the material's orientation when there is one), and the feed layout style it names (1 by default).
package cn.evvitra.ad.inland.base;

import java.util.List;

import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomParseAdData;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraServiceConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraServiceConfigParse;

public final class TemplateResolver {
    private static List<EvvitraServiceConfig.DataBean.TemplatesBean> templates() {
        EvvitraServiceConfig config = EvvitraServiceConfigParse.getInstance().getConfig();
        return config == null || config.data == null ? null : config.data.templates;
    }

    public static EvvitraServiceConfig.DataBean.TemplatesBean getTemplate(EvvitraAdapterADConfig config) {
        List<EvvitraServiceConfig.DataBean.TemplatesBean> all = templates();
        return all == null || all.isEmpty() ? null : all.get(0);
    }

    public static EvvitraServiceConfig.DataBean.TemplatesBean getTemplates(EvvitraAdapterADConfig config) {
        return getTemplate(config);
    }

    public static EvvitraServiceConfig.DataBean.TemplatesBean getTemplate(EvvitraAdapterADConfig config, EvvitraCustomParseAdData adData,
                                                                       boolean horizontal) {
        List<EvvitraServiceConfig.DataBean.TemplatesBean> all = templates();
        if (all == null) return null;
        for (EvvitraServiceConfig.DataBean.TemplatesBean template : all) {
            if (template.main != null && template.main.is_h == horizontal) return template;
        }
        return getTemplate(config);
    }

    public static int getLayoutStyle(EvvitraServiceConfig.DataBean.TemplatesBean template) {
        return template == null || template.main == null || template.main.layout_style <= 0 ? 1 : template.main.layout_style;
    }
}
