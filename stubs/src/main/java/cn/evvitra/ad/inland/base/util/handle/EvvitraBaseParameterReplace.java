// Stand-in for the ad SDK's tracking-URL macro filler: the exposure and render times it is given
// go into a URL in place of their macros.
package cn.evvitra.ad.inland.base.util.handle;

import java.util.LinkedHashMap;
import java.util.Map;

public class EvvitraBaseParameterReplace {
    public static final String EXPOSURE_TIME = "__EXPOSURE_TIME__", RENDER_TIME = "__RENDER_TIME__";
    protected final Map<String, String> values = new LinkedHashMap<>();

    public void handleExposureParameter(long exposureTime) {
        values.put(EXPOSURE_TIME, String.valueOf(exposureTime));
    }

    public void handleRenderSuccessParameter(long renderSuccessTime) {
        values.put(RENDER_TIME, String.valueOf(renderSuccessTime));
    }

    public String handleReplace(String url) {
        if (url == null) return null;
        for (Map.Entry<String, String> e : values.entrySet()) url = url.replace(e.getKey(), e.getValue());
        return url;
    }
}
