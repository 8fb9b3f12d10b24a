/*
 * Registers gravity, accelerometer and gyroscope listeners and turns their events into threshold
 * crossings that a subclass handles. Gravity events store the latest gravity vector; accelerometer
 * events subtract it to get a linear acceleration magnitude; gyroscope events integrate angular
 * rate into accumulated angles. When the magnitude reaches sensorBean.a, or any angle reaches
 * sensorBean.b, the values go into sensorPara and onSpeedExceeded or onRotateExceeded is called,
 * while running maxima are kept for reporting. Message 100003 on the main-thread handler triggers
 * evaluateShake, and errors are reported through upLoadCatchException instead of being thrown.
 */
package cn.evvitra.ad.inland.ad.utils.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

import java.util.ArrayList;

//检测基础类
public abstract class BaseSensorDetector implements SensorEventListener, Handler.Callback {
    public volatile SensorManager sensorManager;
    public volatile Handler handler;
    //上次陀螺仪时间
    public long lastGyroTime;
    //上次加速度传感器获取的时间戳
    public long lastAccelTime;
    //上次摇晃动作时间戳 防止快速连点
    public long lastShakeTime;
    //用于计算加速度传感器时间间隔的时间戳列表
    public ArrayList accelTimes;
    //用于计算陀螺仪传感器时间间隔的时间戳列表
    public ArrayList gyroTimes;
    //陀螺仪积分得到的旋转角度
    public float[] orientationAngles = new float[4];
    //重力数据
    public float[] gravity;
    //上一个陀螺仪旋转事件
    public float lastGyroTimestamp;
    //上一个陀螺仪旋转事件(纳秒, 完整精度)
    private long lastGyroTimestampNanos;
    //摇一摇配置数据bean
    public volatile EvvitraSensorBean sensorBean;
    //传感器数据
    public EvvitraSensorPara sensorPara = new EvvitraSensorPara();
    //传感器是否准备好
    public boolean sensorReady = false;
    //最大加速度
    public int maxAccelMagnitude;
    //陀螺仪 X
    public int maxRotateX;
    //陀螺仪 Y
    public int maxRotateY;
    //陀螺仪 Z
    public int maxRotateZ;

    {
        gravity = new float[3];
        // The instance initializer runs before the constructor body, so the handler exists before
        // registerSensors starts delivering events; on the main looper, handleMessage and
        // evaluateShake run on the main thread.
        handler = new Handler(Looper.getMainLooper(), this);
    }

    public BaseSensorDetector(Context context) {
        registerSensors(context);
    }

    /**
     * 注册所有传感器
     */
    public final void registerSensors(Context context) {
        try {
            if (context != null) {
                sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
                if (sensorManager != null) {
                    Sensor gravity = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
                    // All three sensors use the SENSOR_DELAY_GAME rate, so gyroscope integration
                    // steps stay short.
                    sensorManager.registerListener(this, gravity, SensorManager.SENSOR_DELAY_GAME);
                    Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                    sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
                    Sensor rotationGyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
                    sensorManager.registerListener(this, rotationGyroscope, SensorManager.SENSOR_DELAY_GAME);
                }
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    public abstract void evaluateShake();

    public abstract void onSpeedExceeded();

    public abstract void onRotateExceeded();

    /**
     * 释放handle
     */
    public final void releaseHandler() {
        try {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            // The handler is nulled after its queue is cleared; subclasses recreate it on demand
            // before posting again.
            handler = null;
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public final boolean handleMessage(Message msg) {
        try {
            // 100003 is the delayed evaluation code posted by the subclass; other messages are
            // still reported as handled by returning true.
            if (msg != null && msg.what == 100003) {
                evaluateShake();
            }
        }catch (Throwable e){
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
        return true;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Currently not used.
    }


    @Override
    public final void onSensorChanged(SensorEvent event) {
        try {
            // Events are skipped only when both sensorBean is null and sensorReady is false; with
            // sensorReady true and no bean, gravity, angles and maxima still update but the
            // threshold branches are skipped by their own null checks.
            if (sensorBean ==null&&!sensorReady){
                return;
            }
            switch (event.sensor.getType()) {
                case Sensor.TYPE_ACCELEROMETER:
                    float[] clone = event.values.clone();
                    float x = clone[0];
                    float y = clone[1];
                    float z = clone[2];
                    float gx = gravity[0];
                    float gy = gravity[1];
                    float gz = gravity[2];
                    //重力数据都为0 则使用默认重力值
                    if (gx == 0 && gy == 0 && gz == 0) {
                        // Until a gravity event arrives, gravity is assumed to be 9.8 along z, as
                        // for a device lying flat.
                        gz = 9.8F;
                    }
                    x -= gx;
                    y -= gy;
                    z -= gz;
                    // The magnitude is truncated to int, e.g. linear components (3, 4, 0) give 5
                    // and (3, 4, 1) give 5 as well (5.099 truncated).
                    int sqrt = (int) Math.sqrt(Math.pow(x, 2.0) + Math.pow(y, 2.0) + Math.pow(z, 2.0));//计算加速度大小
                    if (maxAccelMagnitude < sqrt) {//记录最大加速度
                        maxAccelMagnitude = sqrt;
                    }
                    // A threshold a of zero or less disables acceleration crossings; with a = 15 a
                    // magnitude of 15 or more fires.
                    if (sensorBean != null && sensorBean.a > 0 && sqrt >= sensorBean.a) {
                        if (sensorPara == null) {
                            sensorPara = new EvvitraSensorPara();
                        }
                        sensorPara.setSpeed(x, y, z);
                        onSpeedExceeded();
                    }
                    break;
                case Sensor.TYPE_GRAVITY:
                    float[] value = event.values;
                    gravity[0] = value[0];
                    gravity[1] = value[1];
                    gravity[2] = value[2];
                    break;
                case Sensor.TYPE_GYROSCOPE: {
                    // 陀螺仪 角速度对时间积分得到旋转角度
                    if (lastGyroTimestamp != 0 && lastGyroTimestampNanos != 0) {
                        // Event timestamps are nanoseconds, so 1e-9 gives seconds. The difference
                        // is taken on long values before converting to float.
                        float dT = (event.timestamp - lastGyroTimestampNanos) * 1e-09F;
                        // Angular rate in rad/s times dT in seconds adds radians, e.g. 2 rad/s
                        // over 0.02 s adds 0.04 rad, about 2.29 degrees; the sums are never reset
                        // here, so they hold total rotation since registration.
                        orientationAngles[0] += event.values[0] * dT;
                        orientationAngles[1] += event.values[1] * dT;
                        orientationAngles[2] += event.values[2] * dT;
                        // Angles are converted to degrees and truncated, so thresholds in b are
                        // compared in whole degrees.
                        int rotationX = (int) Math.toDegrees(orientationAngles[0]);
                        int rotationY = (int) Math.toDegrees(orientationAngles[1]);
                        int rotationZ = (int) Math.toDegrees(orientationAngles[2]);
                        // Absolute values let rotation in either direction count toward the maxima
                        // and the threshold.
                        int systemX = Math.abs(rotationX);
                        int systemY = Math.abs(rotationY);
                        int systemZ = Math.abs(rotationZ);
                        if (maxRotateX < systemX) {
                            maxRotateX = systemX;
                        }
                        if (maxRotateY < systemY) {
                            maxRotateY = systemY;
                        }
                        if (maxRotateZ < systemZ) {
                            maxRotateZ = systemZ;
                        }
                        if (sensorBean!=null) {
                            float rotate = sensorBean.b;
                            // Any single axis reaching b fires, and b of zero or less disables
                            // rotation crossings; because angles are not reset, this keeps firing
                            // on every gyro event while an angle stays beyond b.
                            if (rotate > 0 && (systemX >= rotate || Math.abs(rotationY) >= rotate || Math.abs(rotationZ) >= rotate)) {
                                if (sensorPara == null) {
                                    sensorPara = new EvvitraSensorPara();
                                }
                                sensorPara.setRotate(rotationX, rotationY, rotationZ);
                                onRotateExceeded();
                            }
                        }
                    }
                    // The first gyro event only records its timestamp, since both fields start at
                    // zero and no interval exists yet; the float copy is only tested against zero.
                    lastGyroTimestampNanos = event.timestamp;
                    lastGyroTimestamp = event.timestamp;
                }
                    break;
                default:
                    break;
            }
        }catch (Throwable e){
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

}
