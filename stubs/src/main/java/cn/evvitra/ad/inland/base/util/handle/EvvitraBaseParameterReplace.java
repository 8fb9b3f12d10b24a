// Stand-in for the ad SDK's tracking-URL macro filler: the exposure and render times and the ad view's
// size it is given go into a URL in place of their macros.
package cn.evvitra.ad.inland.base.util.handle;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public class EvvitraBaseParameterReplace {
    public static final String EXPOSURE_TIME = "__EXPOSURE_TIME__", RENDER_TIME = "__RENDER_TIME__",
            WIDTH = "__WIDTH__", HEIGHT = "__HEIGHT__";
    protected final Map<String, String> values = new LinkedHashMap<>();

    public void handleBaseParameter(View view) {
        if (view == null) return;
        values.put(WIDTH, String.valueOf(view.getWidth()));
        values.put(HEIGHT, String.valueOf(view.getHeight()));
    }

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
