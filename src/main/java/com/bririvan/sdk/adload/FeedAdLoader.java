/*
 * Loads feed template ads by asking every channel in parallel, waiting until all have answered or
 * a timeout fires, then running a price auction over the returned bids. A live load hands the
 * winner or a failure to the listener and then starts a background load whose bids go into a
 * static pool shared by all loaders. loadFromCache serves a matching pooled ad first and falls
 * back to a live load. Each load keeps its executor, timer and result lists in instance fields.
 * One synchronized timer task does the finishing work, started either by the last channel callback
 * or by the timeout.
 */
package com.bririvan.sdk.adload;

import android.content.Context;

import com.bririvan.sdk.auction.BiddingManager;
import com.bririvan.sdk.common.code.ErrorResult;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.UnionTracker;
import com.bririvan.sdk.config2.SdkGlobals;
import com.bririvan.sdk.ad.model.ChannelAdState;
import com.bririvan.sdk.platform.base.AbstractChannel;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.interfaces.channel.ChannelAdRequestListener;
import com.bririvan.sdk.config.AdTimeoutConfig;
import com.bririvan.sdk.util.Logger2;
import ComposeNodeHelpers.ComposeNodeHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FeedAdLoader extends BiddingManager {

    /**
     * Pool for one load, sized to the channel count; it is shut down once the tasks are submitted
     * and forcibly stopped when the load finishes.
     */
    public ExecutorService executor;
    /**
     * Counts channel callbacks; reaching the channel count ends the load early, and it is set to
     * null on finishing so late callbacks change nothing.
     */
    public List<AbstractChannel> finishedChannels;
    /**
     * One tracker per success or failure callback, reported as a single batch when the load
     * finishes.
     */
    public List<UnionTracker.UnionDspTracker> requestTrackers;
    /**
     * Trackers only for channels that returned an ad, reported as a separate batch.
     */
    public List<UnionTracker.UnionDspTracker> bidTrackers;
    /**
     * Timeout timer; cancelled and nulled when every channel answers before it fires.
     */
    public Timer timer;

    /**
     * Bids that passed the price rule and enter the auction.
     */
    public List<ChannelAdState> biddingAds;

    /**
     * Static, so shared by every loader instance; entries are matched by ad position id and
     * removed when served.
     */
    public static List<ChannelAdState> cachePool = Collections.synchronizedList(new ArrayList<ChannelAdState>());


    //开始异步请求缓存广告
    public final void loadCacheAsync(final Context context, final DMAdConfig config, final List<AbstractChannel> channels, final DMLoadTemplateAdListener listener) {
        // A fresh loader keeps the background load's fields apart from those of the load that may
        // still be running on this instance.
        final FeedAdLoader cacheLoader = new FeedAdLoader();
        SdkGlobals.getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                //开始异步请求缓存广告
                cacheLoader.startCacheLoad(context, config, channels, listener);
            }
        });
    }

    /**
     * Runs a load in cache mode, so the auction result goes into the pool and the listener is not
     * called.
     */
    private void startCacheLoad(Context context, DMAdConfig config, List channelAbstracts, DMLoadTemplateAdListener listener) {
        Logger2.logError("===========信息流->开始异步请求缓存广告===========");
        loadAds(context, config, channelAbstracts, listener, true);
    }

    /**
     * 获取广告位的广告,如果没有会重新请求
     */
    public void loadFromCache(final Context context, final DMAdConfig config, final List<AbstractChannel> channelAbstracts, DMLoadTemplateAdListener listener) {
        if (listener != null) {
            if (cachePool == null) {
                cachePool = Collections.synchronizedList(new ArrayList<ChannelAdState>());
            }
            // Stays -1 unless a pooled ad was served; it then decides between refilling the pool
            // and a live request.
            int checkIndex = -1;
            DMTemplateAd cacheAd = null;
            if (cachePool.size() > 0) {
                Logger2.logInfo("信息流缓存池目前存在 " + cachePool.size() + " 条广告 : " + cachePool);
                synchronized (cachePool) {
                    for (int i = 0; i < cachePool.size(); i++) {
                        ChannelAdState temp = cachePool.get(i);
                        // An entry qualifies only if its position id equals the requested code id
                        // and it reports itself valid.
                        if (temp != null && temp.getAdPosId().equals(config.getCodeId()) && temp.isValid()) {
                            cacheAd = temp.getTemplateAd();
                            if (cacheAd != null) {
                                checkIndex = i;
                                //从缓存池移除
                                cachePool.remove(i);
                                Logger2.logInfo("信息流缓存池存在该广告位,渠道: " + temp.getChannelName() + " ,报价: " + temp.getPrice());
                                listener.onSuccess(cacheAd);
                                // Stops at the first hit, so at most one pooled ad is served per
                                // call, delivered while the pool lock is still held.
                                break;
                            }
                        }
                    }
                }
            }
            // The hit was removed while the lock was held, so no other thread can take or shift it.
            if (checkIndex != -1) {
                //重新开启请求缓存广告
                loadCacheAsync(context, config, channelAbstracts, listener);
            } else {
                // No pooled match, including an empty pool, falls through to a live load that
                // reports straight to the listener.
                Logger2.logInfo("信息流缓存池没有该广告位,重新请求广告");
                //重新请求广告
                loadAds(context, config, channelAbstracts, listener, false);
            }
        } else {
            Logger2.logError("listener为空,信息流广告无法回调");
        }
    }

    /**
     * Starts one load: fresh shared state, a timeout task, then one request per channel; isCache
     * chooses between filling the pool and calling the listener.
     */
    public final void loadAds(final Context context, final DMAdConfig config, final List<AbstractChannel> channelAbstracts, final DMLoadTemplateAdListener listener, final boolean isCache) {
        try {

            // An empty channel list makes newFixedThreadPool throw IllegalArgumentException, which
            // the outer catch turns into a failure callback or a log.
            executor = Executors.newFixedThreadPool(channelAbstracts.size());
            finishedChannels = Collections.synchronizedList(new ArrayList<AbstractChannel>());
            biddingAds = Collections.synchronizedList(new ArrayList<ChannelAdState>());
            requestTrackers = Collections.synchronizedList(new ArrayList<UnionTracker.UnionDspTracker>());
            bidTrackers = Collections.synchronizedList(new ArrayList<UnionTracker.UnionDspTracker>());

            timer = new Timer();
            final TimerTask timerTask = new TimerTask() {
                private boolean ran;

                @Override
                public synchronized void run() {
                    // Both the timer thread and the last channel callback can call run; the
                    // synchronized flag lets only the first call do the work.
                    if (ran) {
                        return;
                    }
                    ran = true;
                    try {
                        if (finishedChannels != null) {
                            finishedChannels.clear();
                            // Nulling the list makes onChannelLoaded skip any callback that
                            // arrives after this point.
                            finishedChannels = null;
                        }
                        if (executor != null && !executor.isTerminated()) {
                            // Interrupts channel requests that are still running at timeout.
                            executor.shutdownNow();
                            executor = null;
                        }
                        //请求竞价汇总
                        if (requestTrackers != null && requestTrackers.size() > 0) {
                            // The copy passes a snapshot, so callbacks still adding trackers
                            // cannot change the reported list.
                            TrackReporter.reportRequestTrackers(context, 20005, "https://track.sdk.example/union/req", config.getCodeId(), new ArrayList<>(requestTrackers), "信息流->广告请求渠道列表->");
                        }
                        //出价竞价汇总
                        if (bidTrackers != null && bidTrackers.size() > 0) {
                            TrackReporter.reportRequestTrackers(context, 20005, "https://track.sdk.example/union/bid", config.getCodeId(), new ArrayList<>(bidTrackers), "信息流->广告出价渠道列表->");
                        }
                        if (isCache) {
                            // Cache mode hands all bids to selectCachedAd together with the shared
                            // pool and never calls the listener.
                            selectCachedAd(context, 20005, biddingAds, cachePool, config, "信息流缓存广告");
                        } else {
                            if (listener != null) {
                                if (biddingAds != null && biddingAds.size() > 0) {
                                    //竞价
                                    ChannelAdState channelAd = selectWinner(context, 20005, biddingAds, config.getCodeId(), "信息流广告");
                                    // Win, no winner or no bids at all, each live outcome ends by
                                    // starting a background cache load.
                                    if (channelAd != null) {
                                        listener.onSuccess(channelAd.getTemplateAd());
                                        //重新开启请求缓存广告
                                        loadCacheAsync(context, config, channelAbstracts, listener);
                                    } else {
                                        listener.onFailed(ErrorResult.failed(), "未请求到有效广告");
                                        //重新开启请求缓存广告
                                        loadCacheAsync(context, config, channelAbstracts, listener);
                                    }
                                } else {
                                    listener.onFailed(ErrorResult.failed(), "所有渠道都未请求到有效广告");
                                    //重新开启请求缓存广告
                                    loadCacheAsync(context, config, channelAbstracts, listener);
                                }
                            } else {
                                Logger2.logError("callback为空,信息流广告无法回调");
                            }
                        }
                    } catch (Throwable e) {
                        // Errors during finishing are only logged in cache mode, while in live
                        // mode they reach the listener as a failure.
                        if (isCache) {
                            ComposeNodeHelper.logException("信息流->请求完成后,聚合处理出现异常: ", e);
                        } else {
                            if (listener != null) {
                                listener.onFailed(ErrorResult.failed(), "信息流->请求完成后,处理出现异常: " + e);
                            }
                        }
                    }
                }
            };
            // Timer.schedule takes the delay in milliseconds, so this is how long the load waits
            // before auctioning whatever has arrived.
            timer.schedule(timerTask, AdTimeoutConfig.feedReqTimeout);

            for (AbstractChannel channel : channelAbstracts) {
                executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        // Each channel request runs on its own pool thread and shares this load's
                        // timer task.
                        requestChannelAd(channel, context, config, channelAbstracts, timerTask, isCache);
                    }
                });
            }
            // Lets the submitted requests run but refuses new tasks.
            executor.shutdown();
        } catch (Throwable e) {
            if (isCache) {
                ComposeNodeHelper.logException("信息流请求缓存广告出现异常 : ", e);
            } else {
                if (listener != null) {
                    listener.onFailed(ErrorResult.failed(), "信息流广告load异常 : " + e);
                }
            }
        }
    }

    /**
     * 单渠道请求原生信息流广告
     */
    private void requestChannelAd(final AbstractChannel channel, final Context context, final DMAdConfig config, final List channelAbstracts, final TimerTask count, final boolean isCache) {
        // Success, failure and cancel callbacks each count the channel as finished exactly once
        // per call.
        channel.loadChannelFeedAd(context, config, new ChannelAdRequestListener() {
            @Override
            public void onSuccess(DMTemplateAd dmTemplateAd, ChannelAdTracker tracker) {
                //添加出价渠道
                addBidTracker(bidTrackers, tracker, channel.name() + "->信息流->");
                //聚合
                if (isThirdPartyChannel(channel.name()) && dmTemplateAd.getBidPrice() < 2) {
                    // Third-party bids under 2 stay out of the auction, so a price of 1 is skipped
                    // and 2 enters, yet the bid tracker above and the request tracker below are
                    // still recorded.
                    Logger2.logError(channel.name() + "->信息流广告原价低于2分钱,不参与竞价,广告请求失败, price = " + dmTemplateAd.getBidPrice());
                } else {
                    if (biddingAds != null) {
                        biddingAds.add(new ChannelAdState(channel, dmTemplateAd, tracker));
                    }
                }
                if (requestTrackers != null) {
                    requestTrackers.add(buildUnionTracker(channel.getDspId(), tracker));
                }
                // Called after the lists are updated, so a finishing run that this call starts
                // already sees this channel's data.
                onChannelLoaded(channel, channelAbstracts, count, "onSuccess()");
            }

            @Override
            public void onFailed(ChannelAdTracker tracker, String errorMsg) {
                // A failure still records a request tracker and counts toward completion.
                Logger2.logError("信息流广告请求失败的渠道: " + channel.name() + " , 是否是请求缓存广告 : " + isCache);
                if (requestTrackers != null) {
                    requestTrackers.add(buildUnionTracker(channel.getDspId(), tracker));
                }
                onChannelLoaded(channel, channelAbstracts, count, "onFailed()");
            }

            @Override
            public void onCancel(String msg) {
                Logger2.logError("信息流广告请求取消的渠道: " + channel.name() + ", msg : " + msg);
                // A cancel counts toward completion but records no tracker.
                onChannelLoaded(channel, channelAbstracts, count, "onCancel()");
            }
        });
    }

    /**
     * Called by every channel callback; when the count of callbacks reaches the channel count, it
     * stops the timer and runs the finishing task at once.
     */
    public final void onChannelLoaded(AbstractChannel channel, List<AbstractChannel> channelAbstracts, TimerTask count, String tag) {
        try {
            if (finishedChannels != null) {
                finishedChannels.add(channel);
                // Counting is by callbacks, not distinct channels: with three channels the third
                // callback makes the size 3 and ends the load.
                if (finishedChannels.size() == channelAbstracts.size()) {
                    Logger2.logInfo("信息流->" + tag + "->所有渠道已请求完成,开始处理竞价");
                    if (finishedChannels != null) {
                        finishedChannels.clear();
                        finishedChannels = null;
                    }
                    if (timer != null) {
                        // Cancelling the timer stops the timeout from firing; the task's own flag
                        // also guards against a second run.
                        timer.cancel();
                        timer = null;
                    }
                    if (count != null) {
                        // Runs the finishing task on this callback's thread instead of waiting for
                        // the timeout.
                        count.run();
                    }
                }
            }

        } catch (Throwable e) {
            ComposeNodeHelper.logException(tag + "->信息流->onLoadFinish->异常 : ", e);
        }
    }

}
