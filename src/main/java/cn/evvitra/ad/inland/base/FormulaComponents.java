/*
 * Handles a shake on a feed ad. It first stops the layout's shake listening, then builds a "shake"
 * click record whose detail joins the creative's shake parameter and the sensor's peak reading. It
 * fills in base parameters from the layout and shake parameters from the sensor data, and passes
 * the record to the layout's ad-click handling. Any failure on that path goes to the SDK's
 * exception upload.
 */
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomAdData;
import cn.evvitra.ad.inland.ad.utils.sensor.EvvitraSensorDataListener;
import cn.evvitra.ad.inland.ad.utils.sensor.EvvitraSensorPara;
import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;
import cn.evvitra.ad.inland.base.util.handle.EvvitraShakeParameterReplace;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

/**
 * feed 摇一摇（源码不在树中，按调用方写出）: a shake clicks the feed ad, once; later shakes go unheard.
 */
public final class FormulaComponents implements EvvitraSensorDataListener {
    public final CustomFeedAdLayout layout;
    public final EvvitraCustomAdData.SeatbidBean.BidBean.McBean.CsBean bean;

    public FormulaComponents(CustomFeedAdLayout layout, EvvitraCustomAdData.SeatbidBean.BidBean.McBean.CsBean bean) {
        this.layout = layout;
        this.bean = bean;
    }

    @Override
    public void onShake(boolean isSensor, EvvitraSensorPara para) {
        try {
            // Listening is stopped before any step that can throw, so the stop still happens when
            // building or dispatching the click fails.
            layout.stopShakeListening();
            // The detail reads "<shake param>,<peak reading>"; a null bean or null para leaves its
            // side empty, so with both null it is just ",".
            EvvitraADClickType clickType = new EvvitraADClickType("shake", (bean == null ? "" : bean.getShakeParam()) + ","
                    + (para == null ? "" : para.getEvvitraSensorMaxParaString()), "main", "", "");
            EvvitraShakeParameterReplace replace = new EvvitraShakeParameterReplace(layout.adData);
            replace.handleBaseParameter(layout);
            replace.handleShakeParameter(isSensor, para, clickType);
            clickType.setEvvitraBaseParameterReplace(replace);
            // The default-strategy flag is copied only when the creative bean exists; otherwise
            // the click type keeps whatever it had from construction.
            if (bean != null) {
                clickType.setDefaultAdStrategy(bean.isD());
            }
            CustomFeedAdLayout.handleAdClick(layout, clickType);
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
}
