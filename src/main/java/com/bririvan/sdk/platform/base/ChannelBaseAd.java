package com.bririvan.sdk.platform.base;

import android.content.Context;

import com.bririvan.sdk.adload.TrackReporter;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;
import com.bririvan.sdk.util.DeviceUtils2;

/**
 * 渠道广告事件基类
 */
public abstract class ChannelBaseAd {


    /**
     * 上报回调开屏渠道广告展示
     *
     * @param context 上下文信息
     * @param tracker 渠道广告跟踪器
     */
    public static void platformAdShowReport(Context context, ChannelAdTracker tracker, String adZoneId) {

        // 渠道上报
        TrackReporter.reportAsync(
                context,
                tracker,
                adZoneId
        );
    }

    /**
     * 上报回调开屏渠道广告点击
     *
     * @param context 上下文信息
     * @param tracker 渠道广告跟踪器
     */
    public static void platformAdClickReport(Context context, ChannelAdTracker tracker, String adZoneId) {

        // 渠道上报
        TrackReporter.reportClick(
                context,
                tracker,
                adZoneId
        );
    }

    /**
     * 上报开屏渠道广告-竞价成功
     *
     * @param context 上下文信息
     * @param tracker 渠道广告跟踪器
     */
    public static void platformAdBiddingSuccessReport(Context context, ChannelAdTracker tracker, String adZoneId) {

        // 渠道上报
        TrackReporter.reportWin(
                context,
                tracker,
                adZoneId
        );
    }

    /**
     * 上报开屏渠道广告-竞价失败
     *
     * @param context 上下文信息
     * @param tracker 渠道广告跟踪器
     */
    public static void platformAdBiddingFailedReport(Context context, ChannelAdTracker tracker, String adZoneId) {

        // 渠道上报
        TrackReporter.reportLwin(
                context,
                tracker,
                adZoneId
        );
    }

    /**
     * 获得降价后的广告底价
     *
     * @param price     广告渠道原始底价
     * @param secondPri 广告渠道底价降价百分比
     * @return 价格或百分比不为正时返回原价，否则返回降价后的价格
     */
    public static long getPrice(long price, float secondPri) {
        // Zero or negative price or percent returns the price unchanged with no reduction.
        if (price > 0L && secondPri > 0.0F) {
            return DeviceUtils2.reduceByPercent(price, secondPri);
        }
        return price;
    }


    /**
     * 返回当前的时间戳（毫秒）
     *
     * @return 当前系统时间的毫秒表示
     */
    public static long getTime() {
        return System.currentTimeMillis();
    }

}
