// Stand-in for the ad SDK's click record: what was clicked, with its parameters, what the click opened
// and whether it followed an earlier click.
package cn.evvitra.ad.inland.base.javabean;

import cn.evvitra.ad.inland.base.util.handle.EvvitraBaseParameterReplace;

public class EvvitraADClickType {
    public final String type;
    public final String param;
    public final String source;
    public final String downX;
    public final String downY;
    public String target;
    public EvvitraBaseParameterReplace parameterReplace;
    public boolean defaultAdStrategy, canOpenDp, readyClick;

    public EvvitraADClickType(String type, String param, String source, String downX, String downY) {
        this.type = type;
        this.param = param;
        this.source = source;
        this.downX = downX;
        this.downY = downY;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTarget() {
        return target;
    }

    public void setEvvitraBaseParameterReplace(EvvitraBaseParameterReplace parameterReplace) {
        this.parameterReplace = parameterReplace;
    }

    public EvvitraBaseParameterReplace getEvvitraBaseParameterReplace() {
        return parameterReplace;
    }

    public void setDefaultAdStrategy(boolean defaultAdStrategy) {
        this.defaultAdStrategy = defaultAdStrategy;
    }

    public boolean isDefaultAdStrategy() {
        return defaultAdStrategy;
    }

    public void setIsCanOpenDp(boolean canOpenDp) {
        this.canOpenDp = canOpenDp;
    }

    public void setReadyClick(boolean readyClick) {
        this.readyClick = readyClick;
    }
}
