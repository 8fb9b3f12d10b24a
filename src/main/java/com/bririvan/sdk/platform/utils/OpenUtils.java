/*
 * Static helpers used by channel code: checking an Activity's lifecycle, fetching device ids from
 * DeviceUtils2, reading screen size and orientation, converting dp to px and back, and building
 * the report structure from a ChannelAdTracker. The screen-size methods fall back to fixed values
 * on any error, and the tracker builder returns whatever it had built when a step throws.
 */
package com.bririvan.sdk.platform.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.bririvan.sdk.common.proto.UnionConfig;
import com.bririvan.sdk.common.proto.UnionTracker;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;
import com.bririvan.sdk.util.DeviceUtils2;
import com.bririvan.sdk.util.Logger2;

public class OpenUtils {

    /**
     * 判断Activity生命周期是否有效
     */
    public static boolean checkActivity(Activity activity) {
        // False for null, for a destroyed Activity and for one that is finishing, so callers can
        // use a single check before showing anything.
        return activity != null && !activity.isDestroyed() && !activity.isFinishing();
    }

    /**
     * 获取设备的IMEI
     */
    public static String getIMEI(Context context) {
        return DeviceUtils2.getCachedImei(context);
    }

    /**
     * 获取设备的AndroidId
     */
    public static String getAndroidId(Context context) {
        return DeviceUtils2.getCachedAndroidId(context);
    }

    /**
     * 获取设备的OAID
     */
    public static String getOAID(Context context) {
        return DeviceUtils2.getOaid(context);
    }

    /**
     * 获取当前设备屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        try {
            // Any Throwable, including one from a null context or a missing service, ends in the
            // fixed fallback of 720.
            WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            // getRealMetrics gives the full display size, including areas taken by system bars.
            display.getRealMetrics(outMetrics);
            return outMetrics.widthPixels;
        } catch (Throwable e) {
            Logger2.logError("获取屏幕分辨率宽度出现异常,使用默认分辨率.");
            return 720;
        }
    }

    /**
     * 获取当前设备屏幕高度（px）
     */
    public static int getScreenHeight(Context context) {
        try {
            WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getRealMetrics(outMetrics);
            return outMetrics.heightPixels;
        } catch (Throwable e) {
            Logger2.logError("获取屏幕分辨率高度出现异常,使用默认分辨率.");
            // Same fallback rule as the width, with 1280 as the height.
            return 1280;
        }
    }

    /**
     * 判断屏幕方向
     */
    public static boolean isVertical(Context context) {
        // Anything other than portrait, landscape included, gives false.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * dp转换为px
     */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel for positive input. Example: dp
        // 10 at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * density + 0.5F);
    }

    /**
     * px转换为dp
     */
    public static int px2dip(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        // Guards the division below against a zero or negative density by using 1.
        if (density <= 0.0F) {
            density = 1.0F;
        }

        // Example: px 100 at density 3 gives 33.33 + 0.5, truncated to 33.
        return (int) (px / density + 0.5F);
    }

    /**
     * 创建渠道上报好的结构体
     */
    public static UnionTracker.UnionDspTracker createChannelTracker(ChannelAdTracker tracker, String logTag) {
        // The builder is made before the try, so a failure part way keeps the fields set so far,
        // and the result is still built.
        UnionTracker.UnionDspTracker.Builder dspTrackerBuilder = UnionTracker.UnionDspTracker.newBuilder();
        try {
            dspTrackerBuilder.setUnionDspId(tracker.getDspId());
            dspTrackerBuilder.setUnionAppid(tracker.getAppId());
            dspTrackerBuilder.setUnionAdZoneId(tracker.getChannelCodeId());
            // Both bid mode and cost mode are always reported as CPM.
            dspTrackerBuilder.setBidMode(UnionTracker.CostMode.CPM);
            dspTrackerBuilder.setCostMode(UnionTracker.CostMode.CPM);
            // Sends the original price, not bidPrice, as the bid.
            dspTrackerBuilder.setBid(tracker.getPrice());
            dspTrackerBuilder.setBidTs(tracker.getBidTs());
            if (tracker.getDspId() == UnionConfig.UnionDspId.UNION_DOMOB.getNumber()) {
                // 自有渠道的利润率设置为0
                dspTrackerBuilder.setProfit(0);
            } else {
                dspTrackerBuilder.setProfit(tracker.getProfitMargin());
            }
            // Leaves the material unset when the tracker holds none.
            if (tracker.getMaterial() != null) {
                dspTrackerBuilder.setMaterial(tracker.getMaterial());
            }
        } catch (Throwable t) {
            // Even the logging is guarded, so a failure while logging still returns the partly
            // filled structure.
            try {
                Logger2.logError(logTag + "渠道信息组装异常 : " + t.toString());
            } catch (Throwable e) {
                return dspTrackerBuilder.build();
            }
            return dspTrackerBuilder.build();
        }
        return dspTrackerBuilder.build();
    }
}
