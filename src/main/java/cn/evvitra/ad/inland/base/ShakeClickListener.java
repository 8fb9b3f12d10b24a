/*
 * Handles a successful shake on a splash ad view by turning it into a single click. The first
 * shake sets the view's handled flag, unregisters and clears its shake listener and stops its
 * countdown; later shakes are ignored. If the view has an ad listener, it builds a "shake" click
 * type whose macros are filled from the view's parsed ad data and the sensor readings, marks
 * whether the default ad strategy applies, and passes it to SplashAdView.handleClick. Any
 * exception is sent to the SDK manager's exception upload.
 */
package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.ad.javabean.EvvitraCustomAdData;
import cn.evvitra.ad.inland.ad.utils.sensor.SensorManagerManager;
import cn.evvitra.ad.inland.ad.utils.sensor.EvvitraSensorManagerHelper;
import cn.evvitra.ad.inland.ad.utils.sensor.EvvitraSensorPara;
import cn.evvitra.ad.inland.base.javabean.EvvitraADClickType;
import cn.evvitra.ad.inland.base.util.handle.EvvitraShakeParameterReplace;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

/**
 * 摇一摇监听
 */
public final class ShakeClickListener implements SensorManagerManager.OnShakeListener{
    public final SplashAdView splashView;// 开屏广告的view
    public final EvvitraCustomAdData.SeatbidBean.BidBean.McBean.CsBean bean;// 动态信息

    public ShakeClickListener(SplashAdView splashView, EvvitraCustomAdData.SeatbidBean.BidBean.McBean.CsBean bean) {
        this.splashView = splashView;// 开屏广告的view
        this.bean = bean;// 动态信息
    }

    @Override
    public void onShake(boolean isSensor, EvvitraSensorPara evvitraSensorPara) {
        //摇一摇成功处理
        try {
            LogEvvitra.e("端策略 : CustomEvvitraSplashView onShake =");
            //摇动之后就取消注册，以防多次回调
            if (!splashView.isShakeHandled) {
                //防止重复点击
                splashView.isShakeHandled = true;
                // The listener is detached even when no ad listener exists, so that a shake never
                // produces a second callback.
                EvvitraSensorManagerHelper.getInstance().unregisterShakeListener(splashView.shakeListener);
                splashView.shakeListener = null;
                splashView.isShakeRegistered = false;
                // Stopping the countdown here keeps it from running on after the shake has been
                // handled.
                splashView.stopCountdown();
                EvvitraSensorManagerHelper.getInstance().unregisterShakeListener(splashView.shakeListener);

                if (splashView.adListener != null) {
                    // The second argument joins the bean's shake parameter and the sensor max
                    // string with a comma, with a null source contributing an empty string; for
                    // example, with both null it is just ",".
                    EvvitraADClickType clickType = new EvvitraADClickType("shake"
                            , (bean == null ? "" : bean.getShakeParam()) + ","
                            + (evvitraSensorPara == null ? "" : evvitraSensorPara.getEvvitraSensorMaxParaString())
                            , "main", "", "");
                    //设置摇一摇的点击宏定义的替换
                    EvvitraShakeParameterReplace evvitraShakeParameterReplace = new EvvitraShakeParameterReplace(splashView.parseAdData);
                    //解析摇一摇点击的宏定义的填充
                    evvitraShakeParameterReplace.handleBaseParameter(splashView);
                    //解析摇一摇点击的 shake 的填充
                    evvitraShakeParameterReplace.handleShakeParameter(isSensor, evvitraSensorPara, clickType);
                    //宏定义的替换传入的摇一摇的替换
                    clickType.setEvvitraBaseParameterReplace(evvitraShakeParameterReplace);

                    // Without dynamic info the click type keeps its own default strategy setting.
                    if (bean != null) {
                        //摇一摇点击多策略处理，是否默认的
                        clickType.setDefaultAdStrategy(bean.isD());
                    }
                    //点击
                    SplashAdView.handleClick(splashView, clickType);

                }
            }

        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
}
