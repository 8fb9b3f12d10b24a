/*
 * Detects a phone shake from accelerometer readings and calls a ShakeListener at most once per
 * 2-second window. A sensitivity from 1 to 100 is mapped to upper and lower bounds on the
 * acceleration magnitude in g. onSensorChanged fires when a reading leaves that band and the
 * optional ad view is on screen. pause unregisters and allows a later start, while stop also drops
 * the SensorManager, so start does nothing afterwards. The reset is posted through this Handler,
 * so construction needs a thread with a Looper.
 */
package com.bririvan.sdk.click;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.view.View;

import com.bririvan.sdk.util.Logger2;

public class ShakeDetector extends Handler implements SensorEventListener {
    //监听器
    public ShakeListener listener;
    public SensorManager sensorManager;
    /**
     * Static, so all detectors share it: one trigger blocks every detector until the delayed reset
     * sets it back to 0.
     */
    public static int shakeTriggered;
    /**
     * Bounds in g: a device at rest reads about 1.0, so a shake must push the magnitude to at
     * least the upper bound or down to at most the lower one. The initial values equal what
     * sensitivity 1 gives.
     */
    public float upperThreshold = 5f, lowerThreshold = 0.1f;
    public static int minSensitivity = 1;//灵敏度取值范围为1~100
    public static int maxSensitivity = 100;
    public String logTag;
    public View view;

    public ShakeDetector(Context context, int sensitivity, String tag, ShakeListener listener) {
        init(context, sensitivity, tag, listener);
    }

    /**
     * setSensitivity runs first and sets logTag to the tag plus its suffix; the assignment below
     * then restores the plain tag.
     */
    public final void init(Context context, int sensitivity, String tag, ShakeListener listener) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        setSensitivity(sensitivity, tag + "默认");
        this.listener = listener;
        logTag = tag;
    }

    public ShakeDetector(Context context, View view, int sensitivity, String tag, ShakeListener listener) {
        this.view = view;
        init(context, sensitivity, tag, listener);
    }


    /**
     * 设置陀螺仪的灵敏度
     *
     * @param sensitivity 灵敏度,取值1~100
     * @param tag         日志tag
     */
    public void setSensitivity(int sensitivity, String tag) {
        logTag = tag;
        if (sensitivity < minSensitivity) {
            sensitivity = minSensitivity;
        } else if (sensitivity > maxSensitivity) {
            sensitivity = maxSensitivity;
        }
        try {
            Logger2.logInfo(tag + "设置的陀螺仪灵敏度 = " + sensitivity);
            // Linear in sensitivity: 100 gives 1.05 and 0.95, 1 gives 5.0 and 0.1, and 50 gives
            // about 3.04 and 0.52, so higher values fire on gentler movement.
            upperThreshold = 1.05f + (maxSensitivity - sensitivity) * 3.95f / (maxSensitivity - 1);
            lowerThreshold = 0.95f - (maxSensitivity - sensitivity) * 0.84999996f / (maxSensitivity - 1);
            Logger2.logError(tag + "设置的摇晃阈值 = " + upperThreshold + " , " + lowerThreshold);
        } catch (Throwable e) {
            Logger2.logError(logTag + "陀螺仪setSensitivity()异常: " + e);

        }
    }


    /**
     * 判断view是否可见
     *
     * @return view可见或未设置view时返回true
     */
    public final boolean isViewVisible() {
        try {
            if (view != null) {
                // True when any part of the view is on screen; no view, or a failure, counts as
                // visible.
                return view.getGlobalVisibleRect(new Rect());
            }
        } catch (Throwable e) {
            Logger2.logError(logTag + "陀螺仪isViewVisible()异常: " + e);
        }
        return true;
    }


    /**
     * 重置已触发的摇动次数，以便重新开始计数
     */
    public static void resetCounter() {
        shakeTriggered = 0;
    }


    /**
     * 当不需要监听时停止传感器服务
     */
    public void pause() {
        try {
            if (sensorManager != null) {
                sensorManager.unregisterListener(this);
            }
        } catch (Throwable e) {
            Logger2.logError(logTag + "陀螺仪pause()异常: " + e);

        }
    }

    /**
     * 开始监听
     */
    public void start() {
        try {
            if (sensorManager != null) {
                Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
            }
        } catch (Throwable e) {
            Logger2.logError(logTag + "陀螺仪start()异常: " + e);

        }
    }

    /**
     * 停止监听
     */
    public void stop() {
        try {
            if (null != sensorManager) {
                sensorManager.unregisterListener(this);
            }
            if (sensorManager != null) {
                sensorManager = null;
            }
        } catch (Throwable e) {
            Logger2.logError(logTag + "陀螺仪stop()异常: " + e);

        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        try {
            if (null != listener) {
                // The x, y and z acceleration in m/s² is divided by standard gravity to give g.
                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];
                float gX = x / SensorManager.GRAVITY_EARTH;
                float gY = y / SensorManager.GRAVITY_EARTH;
                float gZ = z / SensorManager.GRAVITY_EARTH;
                float regulatoryValue = (float) Math.sqrt(gX * gX + gY * gY + gZ * gZ);
                // 执行摇一摇动作所需的条件
                if (shakeTriggered == 0 && (regulatoryValue >= upperThreshold || regulatoryValue <= lowerThreshold)) {
                    shakeTriggered++;
                    if (isViewVisible()) {
                        Logger2.logError(logTag + "手机摇晃达到预设的灵敏度 : " + regulatoryValue);
                        if (listener != null) {
                            listener.onShake();
                        }
                    } else {
                        Logger2.logError(logTag + "手机摇晃达到预设的灵敏度,但是广告view不可见,不触发摇一摇功能 ");
                    }
                    // The next shake can fire 2000 ms later.
                    postDelayed(ShakeDetector::resetCounter, 2000);
                }
            } else {
                Logger2.logError("陀螺仪回调为空,不处理陀螺仪摇动事件");
            }

        } catch (Throwable e) {
            Logger2.logError("陀螺仪监听发生异常 : " + e);
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * 回调接口
     */
    public interface ShakeListener {
        void onShake();
    }

}
