/*
 * Handles a shake on a draw ad. It removes the layout's shake listener, then builds a "shake"
 * click record from the creative's shake parameter and the sensor's peak reading. It adds base
 * parameters from the layout and shake parameters from the sensor, and sends the record to the
 * layout's click handling. Any failure is reported to the SDK's exception upload.
 */
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomAdData;
import cn.evvitra.ad.inland.ad.utils.sensor.EvvitraSensorDataListener;
import cn.evvitra.ad.inland.ad.utils.sensor.EvvitraSensorPara;
import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;
import cn.evvitra.ad.inland.base.util.handle.EvvitraShakeParameterReplace;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

/**
 * draw 摇一摇（源码不在树中，按调用方写出）: a shake clicks the draw ad, once; later shakes go unheard.
 */
public final class ShakeCallback implements EvvitraSensorDataListener {
    public final DrawAdLayout layout;
    public final EvvitraCustomAdData.SeatbidBean.BidBean.McBean.CsBean bean;

    public ShakeCallback(DrawAdLayout layout, EvvitraCustomAdData.SeatbidBean.BidBean.McBean.CsBean bean) {
        this.layout = layout;
        this.bean = bean;
    }

    @Override
    public void onShake(boolean isSensor, EvvitraSensorPara para) {
        try {
            // The listener is removed before any step that can throw, so a failure later in
            // building the click still leaves it removed.
            layout.removeShakeListener();
            // The detail reads "<shake param>,<peak reading>"; a null bean or null para leaves its
            // side empty, giving "," when both are null.
            EvvitraADClickType clickType = new EvvitraADClickType("shake", (bean == null ? "" : bean.getShakeParam()) + ","
                    + (para == null ? "" : para.getEvvitraSensorMaxParaString()), "main", "", "");
            EvvitraShakeParameterReplace replace = new EvvitraShakeParameterReplace(layout.adData);
            replace.handleBaseParameter(layout);
            replace.handleShakeParameter(isSensor, para, clickType);
            clickType.setEvvitraBaseParameterReplace(replace);
            // Without a creative bean the default-strategy flag is left as the click type holds
            // it.
            if (bean != null) {
                clickType.setDefaultAdStrategy(bean.isD());
            }
            DrawAdLayout.handleClick(layout, clickType);
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
}
