/*
 * Picks one winning ad from a set of channel bid results and reports every other channel as having
 * lost against the winner's price. It also merges a winner into a shared cache list kept in price
 * order, and builds protobuf DSP trackers. selectWinner is the core step: it empties the list it
 * is given, reports losers in one batch, and returns the winner. selectCachedAd calls it, stamps
 * the winner with an expiry and ad position id, then re-sorts the cache list.
 */
package com.bririvan.sdk.auction;

import android.content.Context;

import com.bririvan.sdk.ad.model.ChannelAdState;
import com.bririvan.sdk.adload.TrackReporter;
import com.bririvan.sdk.common.bean.TemplateAd;
import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.UnionTracker;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.util.Logger2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 广告竟价管理器
 */
public class BiddingManager {

    /**
     * 监测广告竞价结果，并上报输方广告渠道
     *
     * @param context   上下文
     * @param dspId     广告渠道-ID
     * @param channels  广告渠道-列表
     * @param adPosId   广告位Id
     * @param operation 日志前缀
     * @return 竞价获胜的渠道
     */
    public ChannelAdState selectWinner(Context context, int dspId, List<ChannelAdState> channels, String adPosId, String operation) {
        // Losers are only reported after the whole scan, because each report needs the final
        // winner's price, not the price of whoever was leading at that moment.
        List<ChannelAdState> loseChannelAdList = new ArrayList<>();
        ChannelAdState winChannelAd = null;
        // A null or empty list, or one holding only nulls, returns null and reports nothing.
        if (channels != null && channels.size() > 0) {
            // 比价逻辑，赢方只有一个，其余为输方，价格相同时先到者为赢方
            for (int i = 0; i < channels.size(); i++) {
                ChannelAdState channelAdState = channels.get(i);
                if (channelAdState != null) {
                    Logger2.logDebug(operation + "竞价渠道: " + channelAdState.getChannelName() + " ,价格 = " + channelAdState.getPrice() + " 分,竞价渠道 : " + channels.size() + " 个");
                    // A later channel replaces the leader only with a strictly higher price, so a
                    // tie goes to the earlier list position. For prices 100, 150, 150: 100 leads,
                    // 150 displaces it, and the second 150 is not greater, so the winner is the
                    // first 150.
                    if (winChannelAd == null) {
                        winChannelAd = channelAdState;
                    } else if (channelAdState.getPrice() > winChannelAd.getPrice()) {
                        // 放入旧的赢输渠道
                        loseChannelAdList.add(winChannelAd);
                        winChannelAd = channelAdState;
                    } else {
                        // 其他渠道全部为输方渠道
                        loseChannelAdList.add(channelAdState);
                    }
                }
            }
            // The caller's list is emptied as a side effect, so it cannot be reused after this
            // call. The channelList passed through selectCachedAd is cleared the same way.
            channels.clear();
        }

        if (winChannelAd != null) {
            // This winning price is passed to every loser's failure report as the price it lost
            // against.
            long pri = winChannelAd.getPrice();
            Logger2.logInfo(operation + "竞价成功的渠道: " + winChannelAd.getChannelName() + " ,价格 = " + pri + " 分");
            // 上报竞价失败的渠道
            if (loseChannelAdList.size() > 0) {
                // biddingFailedPrivate adds entries to this list, so all TemplateAd losers go out
                // in one request instead of one each.
                ArrayList<UnionTracker.UnionDspTracker> failedDspTrackers = new ArrayList<>();
                for (int i = 0; i < loseChannelAdList.size(); i++) {
                    ChannelAdState channelAdState = loseChannelAdList.get(i);
                    if (channelAdState != null) {
                        DMTemplateAd templateAd = channelAdState.getTemplateAd();
                        if (templateAd != null) {
                            Logger2.logError(operation + "竞价失败的渠道: " + channelAdState.getChannelName() + " ,价格 = " + templateAd.getBidPrice() + " 分");
                            // A TemplateAd loser is reported through the shared batch and is
                            // skipped when it has no tracker. Any other DMTemplateAd
                            // implementation reports the loss through its own biddingFailed call.
                            if (templateAd instanceof TemplateAd) {
                                TemplateAd tem = (TemplateAd) templateAd;
                                ChannelAdTracker tracker = channelAdState.getTracker();
                                if (tracker != null) {
                                    // 渠道订阅上报竞价失败
                                    tem.biddingFailedPrivate(failedDspTrackers, tracker, pri, DMAdBiddingCode.BUY_THROUGH_OTHER_CHANNEL);
                                }
                            } else {
                                // 渠道订阅上报竞价失败
                                templateAd.biddingFailed(pri, DMAdBiddingCode.BUY_THROUGH_OTHER_CHANNEL);
                            }
                        }
                    }
                }
                // 2.竞价失败渠道上报
                if (failedDspTrackers.size() > 0) {
                    // This request is sent only when at least one tracker was collected.
                    TrackReporter.reportRequestTrackers(
                            context,
                            dspId,
                            "https://u-sdk-track.example/union/lwin",
                            adPosId,
                            failedDspTrackers, operation + "->竞价失败渠道列表->"
                    );
                }
            } else {
                Logger2.logError(operation + "竞价失败的渠道为空,无需上报渠道竞价失败");
            }

        }

        // The result is null when no non-null channel was supplied.
        return winChannelAd;
    }

    /**
     * 将渠道缓存广告比价后添加到列表中,并按照价格排序。
     *
     * @param context     上下文
     * @param dspId       渠道ID
     * @param channelList 单个渠道预请求广告数据
     * @param maxList     历史多渠道缓存广告
     * @param config      广告配置
     * @param operation   操作描述，用于日志标识
     */
    public void selectCachedAd(Context context, int dspId, List<ChannelAdState> channelList, List<ChannelAdState> maxList, DMAdConfig config, String operation) {
        if (channelList != null && channelList.size() > 0) {
            if (maxList != null && config != null) {
                // The config's code id is used as the ad position id for the loss reports. This
                // call also clears channelList.
                ChannelAdState channelAdState = selectWinner(context, dspId, channelList, config.getCodeId(), operation);
                if (channelAdState != null) {
                    // 设置缓存时间、缓存广告位Id
                    channelAdState.refreshExpire();
                    channelAdState.setAdPosId(config.getCodeId());
                    // 将单个渠道缓存广告(渠道比价后)添加到多渠道缓存广告列表中
                    maxList.add(channelAdState);
                    // 根据竞价价格和过期时间对广告重新进行排序。
                    Collections.sort(maxList, new Comparator<ChannelAdState>() {
                        @Override
                        public int compare(ChannelAdState o1, ChannelAdState o2) {
                            int result = Long.compare(o2.getPrice(), o1.getPrice());
                            if (result == 0) {
                                // 如果价格相同，根据过期时间进行排序
                                return Long.compare(o1.getExpireTime(), o2.getExpireTime()); // 近的过期时间排在前面
                            } else {
                                return result; // 降序排列
                            }
                        }
                    });
                } else {
                    Logger2.logError(operation + "未请求到有效的缓存广告");
                }
            } else {
                Logger2.logError(operation + "缓存池或配置为空,未请求到有效的缓存广告");
            }
        } else {
            Logger2.logError(operation + "请求失败");
        }
    }

    /**
     * 添加广告出价Tracker
     */
    public void addBidTracker(List<UnionTracker.UnionDspTracker> list, ChannelAdTracker channelAdTracker, String operation) {
        // If either the list or the tracker is null, nothing is added.
        if (list != null && channelAdTracker != null) {
            UnionTracker.UnionDspTracker dspTracker = OpenUtils.createChannelTracker(channelAdTracker, "聚合SDK->" + operation + "组装广告出价Tracker->");
            list.add(dspTracker);
        }
    }

    /**
     * 是否为第三方渠道(非SDK自有渠道)
     */
    public boolean isThirdPartyChannel(String channelName) {
        // The comparison against one fixed name ignores case. A null name throws
        // NullPointerException.
        return !channelName.equalsIgnoreCase("domob");
    }


    /**
     * 组装DSP-Tracker
     */
    public UnionTracker.UnionDspTracker buildUnionTracker(int dspId, ChannelAdTracker channelAdTracker) {
        // The builder is built even if a setter throws, so the result keeps any fields set before
        // the exception. The dsp id is always set first, and with a null tracker it is the only
        // field set.
        UnionTracker.UnionDspTracker.Builder uni = UnionTracker.UnionDspTracker.newBuilder();
        try {
            uni.setUnionDspId(dspId);
            if (channelAdTracker != null) {
                uni.setUnionAppid(channelAdTracker.getAppId());
                uni.setUnionAdZoneId(channelAdTracker.getChannelCodeId());
            }
        } catch (Throwable e) {
            // The nested try keeps a failure while logging from escaping, so the method still
            // returns a tracker.
            try {
                Logger2.logError(dspId + "渠道组装req-tracker异常 : " + e.toString());
            } catch (Throwable ignore) {
            }
        }
        return uni.build();
    }


}
