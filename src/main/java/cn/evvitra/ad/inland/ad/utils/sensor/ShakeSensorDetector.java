/*
 * Decides whether a shake happened from the timing of the threshold crossings reported by the base
 * class. Each acceleration or rotation crossing appends the wall-clock time to accelTimes or
 * gyroTimes; when sensorBean.c is positive a delayed 100003 message makes evaluateShake run c ms
 * later on the main thread, and when c is zero it runs at once. A gap over 1500 ms since the last
 * crossing of the same kind clears both lists and pending messages, starting a new window.
 * evaluateShake checks the lists with isIntervalSteady, enforces a 2000 ms cool-down and reports
 * through the bean's listener.
 */
package cn.evvitra.ad.inland.ad.utils.sensor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

import java.util.ArrayList;
import java.util.List;

//混合数据检测
public final class ShakeSensorDetector extends BaseSensorDetector {
    @Override
    public final void onSpeedExceeded( ) {
        try {
            if (sensorBean==null){
                return;
            }
            // c is a window length in milliseconds, cast to long for the delay.
            float sensorMaxTime=sensorBean.c;
            //记录上一次加速时间
            final long l = lastAccelTime;
            //记录当前的加速时间
            long currentTimeMillis= System.currentTimeMillis();
            final ArrayList arrayList = accelTimes;
            //如果大于0 则开启方案
            if (sensorMaxTime >0) {
                //如果上一次加速时间到当前时间差大于1500毫秒 则清空两个时间记录
                if (currentTimeMillis - l > 1500) {
                    // Both lists are replaced, not just this kind's, and releaseHandler drops any
                    // queued evaluation; on the first call lastAccelTime is 0, so this also
                    // creates the lists.
                    accelTimes = new ArrayList();
                    gyroTimes = new ArrayList();
                    releaseHandler();
                }
                //如果handler是null new一个
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper(), this);
                }
                //最大时间发送handle
                handler.sendEmptyMessageDelayed(100003, (long) sensorMaxTime);
            }
            lastAccelTime = currentTimeMillis;
            // arrayList is the list captured before any reset; it can still be null when c is not
            // positive and no reset ran. With a negative c, times are recorded but nothing here
            // schedules an evaluation.
            if (arrayList == null) {
                accelTimes = new ArrayList();
            }
            accelTimes.add(currentTimeMillis);
            //如果间隔时间等于0 则直接判断
            if (sensorMaxTime == 0) {
                evaluateShake();
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public final void onRotateExceeded( ) {
        try {
            if (sensorBean==null){
                return;
            }
            float sensorMaxTime= sensorBean.c;
            //记录上一次陀螺仪旋转时间
            final long l = lastGyroTime;
            long currentTimeMillis= System.currentTimeMillis();
            final ArrayList arrayList = gyroTimes;
            // Mirrors onSpeedExceeded, but the 1500 ms gap is measured from the last rotation
            // crossing only.
            if ( sensorMaxTime> 0) {
                //如果距上一次旋转超过1500毫秒 则清空两个时间记录
                if (currentTimeMillis - l > 1500) {
                    accelTimes = new ArrayList();
                    gyroTimes = new ArrayList();
                    releaseHandler();
                }
                //如果handler是空的 则直接new一个
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper(), this);
                }
                //延迟间隔时间发送检测消息
                handler.sendEmptyMessageDelayed(100003, (long) sensorMaxTime);
            }
            //记录上一次陀螺仪旋转时间
            lastGyroTime = currentTimeMillis;
            if (arrayList == null) {
                //如果数组是空的 则直接new一个
                gyroTimes = new ArrayList();
            }
            //添加当前的陀螺仪旋转时间
            gyroTimes.add(currentTimeMillis);
            //如果间隔为0 则直接判断
            if (sensorMaxTime == 0) {
                // With c of zero each rotation crossing is evaluated immediately.
                evaluateShake();
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public final void evaluateShake() {
        try {
            if (sensorBean==null){
                return;
            }
            //距离上次摇动不足2秒 直接返回
            long currentTimeMillis = System.currentTimeMillis();
            // lastShakeTime starts at 0, so the first evaluation always passes this cool-down.
            if (currentTimeMillis - lastShakeTime <= 2000) {
                return;
            }
            //检测加速 间隔
            boolean isAccelIntervalSteady = isIntervalSteady(accelTimes);
            //检测陀螺仪旋转间隔
            boolean isGyroIntervalSteady = isIntervalSteady(gyroTimes);

            // This default stands only when rotate is positive and c is zero; then
            // isIntervalSteady passes any non-empty list, so a shake needs just one rotation
            // crossing.
            boolean isShake=isGyroIntervalSteady;
            float  acc=0,rotate=0;
            long shakeMax=0;
            if (sensorBean!=null) {
                acc=sensorBean.a;
                rotate=sensorBean.b;
                shakeMax=(long)sensorBean.c;
            }

            // With rotate positive and c non-zero, both lists must be steady and a must be
            // positive; with rotate not positive only acceleration timing decides.
            if (Float.compare(rotate - 0.0F, 0.0F) > 0) {//设置了旋转
                if (shakeMax != 0) {//间隔大于0 进行间隔检测
                    isShake = acc > 0 && isAccelIntervalSteady && isGyroIntervalSteady;//加速度阈值有效 并且加速度和旋转间隔都符合
                }
            } else {//单加速阈值
                if (acc > 0) {
                    isShake = isAccelIntervalSteady;
                } else {
                    isShake = false;
                }
            }
            try {
                if (isShake) {
                    // 更新上次摇动时间
                    lastShakeTime = currentTimeMillis;
                    if (sensorBean!=null) {
                        EvvitraSensorDataListener sensorListener = sensorBean.d;
                        if (sensorListener != null) {
                            if (sensorPara != null) {
                                // Time since the last rotation crossing; with none recorded
                                // lastGyroTime is 0, so this equals the current epoch millis.
                                sensorPara.setRotateTime(currentTimeMillis - lastGyroTime);//距上次旋转的时间
                                // The maxima accumulate since construction and are not reset after
                                // a shake.
                                sensorPara.setEvvitraSensorMaxPara(new EvvitraSensorPara.EvvitraSensorMaxPara(maxAccelMagnitude, maxRotateX, maxRotateY, maxRotateZ));//最大传感器数据
                            }
                            sensorListener.onShake(isAccelIntervalSteady, sensorPara);
                        }
                    }
                }
                //释放handler
                releaseHandler();
            } catch (Exception e) {
                // releaseHandler runs on both paths so queued 100003 messages are dropped; the
                // next crossing recreates the handler.
                releaseHandler();
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * Returns whether a list of crossing times forms one recent burst. With c zero any non-empty
     * list passes. Otherwise sum telescopes to last minus first, so comparing averages reduces to
     * span <= c: times 1000, 1200, 1500 with c = 600 give span 500 and pass, while c = 400 fails.
     * Entries must not decrease and the span must be positive, so two identical times fail.
     */
    public final boolean isIntervalSteady(List<Long> times) {
        try {
            if (times == null || times.size() == 0 || sensorBean == null) {
                return false;
            } else {
                if (sensorBean.c== 0) {//未设置时间间隔 直接通过
                    return true;
                } else {
                    if (times.size() < 2) {
                        return false;
                    }
                    // 计算时间间隔的总和
                    double sum = 0;
                    int totalTime = times.size();
                    int totalTimeS = totalTime - 1;
                    double lastTime = times.get(totalTimeS);
                    double duringTime = lastTime - times.get(0);//记录总时长
                    if (duringTime <= 0) { //总时长如果 小于等于0
                        return false;
                    }
                    for (int i = 1; i < totalTime; i++) {
                        double interval = times.get(i) - times.get(i - 1);
                        if (interval < 0) {
                            return false;
                        }
                        sum += interval;
                    }
                    // 比较间隔
                    if (sensorBean == null || sum / totalTimeS > sensorBean.c / (double) totalTimeS) {
                        return false;
                    }
                    // The newest crossing must also be under 1500 ms old, or a stale window is
                    // rejected.
                    return System.currentTimeMillis() - lastTime < 1500.0;
                }
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
            return false;
        }
    }
    /**
     * The base constructor registers listeners immediately; sensorBean must be assigned afterwards
     * before any threshold can fire.
     */
    public ShakeSensorDetector(Context context) {
        super(context);
    }

}
