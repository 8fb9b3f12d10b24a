// Stand-in for the ad SDK's click record: what was clicked, with its parameters.
package cn.evvitra.ad.inland.base.javabean;

import cn.evvitra.ad.inland.base.util.handle.EvvitraBaseParameterReplace;

public class EvvitraADClickType {
    public final String type;
    public final String param;
    public final String source;
    public final String downX;
    public final String downY;
    public Object target;
    public EvvitraBaseParameterReplace parameterReplace;
    public Object defaultAdStrategy;
    public boolean canOpenDp;

    public EvvitraADClickType(String type, String param, String source, String downX, String downY) {
        this.type = type;
        this.param = param;
        this.source = source;
        this.downX = downX;
        this.downY = downY;
    }

    public void setTarget(Object target) {
        this.target = target;
    }

    public void setEvvitraBaseParameterReplace(EvvitraBaseParameterReplace parameterReplace) {
        this.parameterReplace = parameterReplace;
    }

    public EvvitraBaseParameterReplace getEvvitraBaseParameterReplace() {
        return parameterReplace;
    }

    public void setDefaultAdStrategy(Object defaultAdStrategy) {
        this.defaultAdStrategy = defaultAdStrategy;
    }

    public void setIsCanOpenDp(boolean canOpenDp) {
        this.canOpenDp = canOpenDp;
    }
}
