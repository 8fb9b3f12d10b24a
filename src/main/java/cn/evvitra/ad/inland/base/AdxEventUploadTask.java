/*
 * Runs one upload pass over the stored ADX events. When the network is available it loads every
 * stored event, deletes those with no URL or that have expired and sends a failure report for
 * them, and resends the rest through EventDispatcher, deleting each one whose resend parameter
 * carries status "1". Every path sets AdxThreadPool.hasPendingEvents, and when both this queue and
 * EventThreadPool are empty it stops the periodic timer through TimerManager.
 */
package cn.evvitra.ad.inland.base;

import android.text.TextUtils;

import cn.evvitra.ad.inland.base.javabean.EvvitraADNetBodyParameter;
import cn.evvitra.ad.inland.base.javabean.EvvitraServiceConfigParse;
import cn.evvitra.ad.inland.base.network.ok.HttpRequestUtil;
import cn.evvitra.ad.inland.base.util.event.EvvitraADEventManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;
import cn.evvitra.ad.inland.base.util.nettype.NetWorkTypeUtil;

import java.util.ArrayList;

/**
 * Adx 线程池中负责事件上报的任务
 */
public final class AdxEventUploadTask implements Runnable {

    @Override
    public void run() {
        try {
            // Without a network nothing is read or deleted; the events stay stored for the next
            // timer tick.
            if (NetWorkTypeUtil.isNetworkAvailable) {
                LogEvvitra.e("EvvitraADXThreadPool ");
                ArrayList<AdxEvent> adxEvents = AdxEventStore.getInstance().queryAll();
                if (adxEvents.size() > 0) {
                    // Marked pending before processing, so a non-empty queue always keeps the
                    // timer running for another pass, even if every event ends up deleted.
                    AdxThreadPool.hasPendingEvents = true;
                    LogEvvitra.e("EvvitraADXThreadPool adxEvents adxEvents.size()=" + adxEvents.size());
                    for (int i = 0; i < adxEvents.size(); i++) {
                        AdxEvent adxEvent = adxEvents.get(i);
                        if (adxEvent != null) {

                            // Stays false unless the creative's own deadline has passed and the
                            // event type must honour it.
                            boolean dueTimeStampIsDue = false;
                            long eventTime = adxEvent.eventTime;
                            //时间间隔
                            long distance = Math.abs(System.currentTimeMillis() - eventTime) / 1000;
                            //adx过期时间
                            long adxExpireTime = EvvitraServiceConfigParse.getInstance().getAdxExpireTime();
                            //素材过期时间戳（秒）
                            long dueTimeStamp = adxEvent.dueTimeStamp;

                            // A dueTimeStamp of zero or less means no creative deadline, so only
                            // the eventTime age check below applies.
                            if (dueTimeStamp > 0) {//素材设置了过期时间
                                // dueTimeStamp is in seconds, so the clock is converted from
                                // milliseconds before comparing.
                                long times = System.currentTimeMillis() / 1000;
                                if (times > dueTimeStamp) {// 素材过期

                                    LogEvvitra.e("素材:  EvvitraADXThreadPool dueTimeStamp isdue = true 已过期--");
                                    // 如果是 Click 事件的处理
                                    if ("adx_click".equals(adxEvent.apiType) || "adx_dp_tracking".equals(adxEvent.apiType)) {
                                        // Click and deep-link tracking events past the creative
                                        // deadline are still uploaded when the platform config
                                        // allows it; every other type is treated as expired.
                                        if (EvvitraServiceConfigParse.getInstance().getIsClickSubmit()) {//平台配置的过期点击是否继续上报
                                            LogEvvitra.e("素材:  EvvitraADXThreadPool 点击开关 isClickSubmit = 1 --素材过期继续上报--");
                                            dueTimeStampIsDue = false;//这里是click，并且需要提交过期后的点击
                                        } else {
                                            dueTimeStampIsDue = true;//未开启过期点击上报，按过期处理
                                        }
                                    } else {
                                        dueTimeStampIsDue = true;// 其他的肯定就是要判断时间的
                                    }


                                }
                            }

                            boolean isEmpty = TextUtils.isEmpty(adxEvent.url);
                            LogEvvitra.e("EvvitraADXThreadPool adxEvents isEmpty"
                                    + isEmpty + " eventTime=" + eventTime
                                    + " interval=" + distance
                                    + " adxExpireTime=" + adxExpireTime
                                    + " getApi_type=" + adxEvent.apiType);

                            // Age check example: an event stored 600 s ago with adxExpireTime 300
                            // gives distance 600 > 300, so it expires; a zero eventTime or a zero
                            // expire time disables this age check, and Math.abs makes an event
                            // timestamped in the future count by its distance too.
                            if (isEmpty
                                    || ((eventTime > 0 && adxExpireTime > 0 && distance > adxExpireTime)
                                    || dueTimeStampIsDue)) {//退出
                                // Deleted before the failure report is built, so the expired event
                                // is not retried even if sending the report fails.
                                AdxEventStore.getInstance().delete(adxEvent);

                                //构造失败的消息
                                EvvitraADNetBodyParameter evvitraADNetBodyParameter =
                                        HttpRequestUtil.getsubmitDueParameter(adxEvent);
                                if (evvitraADNetBodyParameter != null) {
                                    NetEvent evvitraADEvent = EvvitraADEventManager.getNetEvent(evvitraADNetBodyParameter);
                                    //创建网络请求管理类发送网络请求
                                    EventDispatcher.getInstance().send(evvitraADEvent);
                                }

                                LogEvvitra.e("EvvitraADXThreadPool adxEvents Expire" + adxEvent.url);
                            } else {//上报
                                LogEvvitra.e("EvvitraADXThreadPool adxEvents upload" + i);
                                // On a retry whose returned parameter is null nothing is sent and
                                // the event stays stored for the next pass.
                                EvvitraADNetBodyParameter evvitraADNetBodyParameter = HttpRequestUtil.submitBehaviorRetry(adxEvents.get(i));
                                if (evvitraADNetBodyParameter != null) {
                                    NetEvent evvitraADEvent = EvvitraADEventManager.getNetEvent(evvitraADNetBodyParameter);
                                    //创建网络请求管理类发送网络请求
                                    EventDispatcher.getInstance().send(evvitraADEvent);
                                    // Only a status of "1" removes the event; any other status
                                    // leaves it stored, so it is sent again on the next tick.
                                    if ("1".equals(evvitraADNetBodyParameter.getApi_status())) {//判断是否外发成功，成功就删除
                                        AdxEventStore.getInstance().delete(adxEvent);
                                    }

                                }

                            }

                        }
                    }
                } else {
                    // Empty store: the timer is stopped only if the general event pool also has
                    // nothing pending, since both share the same timer.
                    AdxThreadPool.hasPendingEvents = false;
                    if (!EventThreadPool.hasPendingEvents) {
                        LogEvvitra.e("EvvitraADXThreadPool 数据为空定时关闭");
                        TimerManager.getInstance().switchTimer(true);
                    }
                }
            } else {
                LogEvvitra.e("EvvitraADXThreadPool 发送数据没有网络");
                AdxThreadPool.hasPendingEvents = true;
            }

        } catch (Exception e) {
            // Any exception keeps the pending flag set so the timer is not shut down while events
            // may remain.
            AdxThreadPool.hasPendingEvents = true;
            LogEvvitra.e("EvvitraADXThreadPool Exception=" + e);
            e.printStackTrace();
        }
    }

}
