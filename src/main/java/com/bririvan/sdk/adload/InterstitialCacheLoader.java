/*
 * Loads interstitial ads by asking several ad channels in parallel. The best bid either goes to a
 * listener or goes into a shared static pool for later calls. getCachedOrLoad first looks in the
 * pool for a valid ad matching the config's code id. On a hit it returns that ad and starts a
 * background refill; on a miss it calls loadChannels directly. loadChannels starts one thread per
 * channel plus a timeout timer, and channel callbacks record bids and trackers under the
 * TimerTask's lock. When every channel has answered, or the timer fires, the same task runs once:
 * it reports trackers, then either pools the ads through selectCachedAd or picks one through
 * selectWinner.
 */
package com.bririvan.sdk.adload;

import android.content.Context;

import com.bririvan.sdk.ad.model.ChannelAdState;
import com.bririvan.sdk.auction.BiddingManager;
import com.bririvan.sdk.common.code.ErrorResult;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.UnionTracker;
import com.bririvan.sdk.config.AdTimeoutConfig;
import com.bririvan.sdk.config2.SdkGlobals;
import com.bririvan.sdk.platform.base.AbstractChannel;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.interfaces.channel.ChannelAdRequestListener;
import com.bririvan.sdk.util.Logger2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ComposeNodeHelpers.ComposeNodeHelper;

/**
 * 实现了插屏的缓存
 */
public class InterstitialCacheLoader extends BiddingManager {

    /**
     * Fixed pool sized to the channel count and rebuilt on each loadChannels call; the finishing
     * task shuts it down at once and nulls it.
     */
    public ExecutorService executor;
    /**
     * Channels that have reported back this round. Reaching the size of the requested list
     * triggers completion, and setting it to null marks the round as done, so late callbacks add
     * nothing.
     */
    public List<AbstractChannel> channels;
    /**
     * Timeout timer for the current round; it is cancelled and nulled when all channels answer
     * first.
     */
    public Timer timer;
    /**
     * Bids collected from successful channels, added only inside callbacks that hold the task's
     * lock and read by the finishing task.
     */
    public List<ChannelAdState> ads;
    /**
     * Per-channel request trackers, filled on both success and failure and reported as one batch
     * when the round ends.
     */
    public List<UnionTracker.UnionDspTracker> requestTrackers;
    /**
     * Bid trackers from successful channels, reported separately from the request trackers.
     */
    public List<UnionTracker.UnionDspTracker> bidTrackers;

    /**
     * Static, so it is shared by every loader instance. A synchronizedList guards only single
     * calls, which is why the scan in getCachedOrLoad holds its lock while it iterates and
     * removes.
     */
    public static List<ChannelAdState> cachePool = Collections.synchronizedList(new ArrayList<>());

    /**
     * 提交缓存广告请求
     */
    public final void submitCachedLoad(Context context, DMAdConfig config, List<AbstractChannel> abstractChannels, DMLoadTemplateAdListener dmLoadTemplateAdListener) {
        // A fresh instance keeps the background round's executor, timer and ad lists from
        // overwriting those of the round that started it.
        InterstitialCacheLoader cacheLoader = new InterstitialCacheLoader();
        // Runs on the SDK's shared executor, so the caller does not wait for the cache round.
        SdkGlobals.getExecutor().submit(() -> cacheLoader.requestCachedAds(context, config, abstractChannels, dmLoadTemplateAdListener));
    }

    /**
     * 请求缓存的广告
     */
    private void requestCachedAds(Context context, DMAdConfig config, List abstractChannels, DMLoadTemplateAdListener dmLoadTemplateAdListener) {
        Logger2.logError("===========插屏->开始异步请求缓存广告===========");
        // Passing true makes the finishing task put the results into the pool instead of calling
        // the listener.
        loadChannels(context, config, abstractChannels, dmLoadTemplateAdListener, true);
    }

    /**
     * 优先返回缓存池广告
     */
    public void getCachedOrLoad(Context context, DMAdConfig config, List<AbstractChannel> channels, DMLoadTemplateAdListener dmLoadTemplateAdListener) {
        // Without a listener nothing is looked up or loaded.
        if (dmLoadTemplateAdListener != null) {
            if (cachePool == null) {
                cachePool = Collections.synchronizedList(new ArrayList<>());
            }

            boolean isHitCached = false;
            int validAdIndex = -1;
            if (cachePool.size() > 0) {
                Logger2.logInfo("插屏缓存池目前存在 " + cachePool.size() + " 条广告 : " + cachePool);
                //优先返回有效广告
                synchronized (cachePool) {
                    // Scans in pool order, and the first entry that matches the code id, is valid
                    // and has a template ad wins. Example: with pool [A for X expired, B for X
                    // valid], a request for X removes B at index 1 and returns it, while A stays.
                    for (int i = 0; i < cachePool.size(); i++) {
                        ChannelAdState channelAdState = cachePool.get(i);
                        if (channelAdState != null && channelAdState.getAdPosId().equals(config.getCodeId()) && channelAdState.isValid()) {
                            DMTemplateAd ad = channelAdState.getTemplateAd();
                            if (ad != null) {
                                isHitCached = true;
                                // Removing and then breaking at once means the index shift caused
                                // by the removal never affects the loop.
                                cachePool.remove(i);
                                Logger2.logInfo("插屏缓存池存在该广告位,渠道: " + channelAdState.getChannelName() + " ,报价: " + channelAdState.getPrice());
                                // The listener runs on the calling thread while the pool lock is
                                // still held.
                                dmLoadTemplateAdListener.onSuccess(ad);
                                validAdIndex = i;
                                break;
                            }
                        }
                    }
                }
            }

            if (isHitCached) {
                // The entry was removed while the lock was held, so no other thread can take or
                // shift it.
                // A cache hit uses up one pooled ad, so a new cached load is started to refill the
                // pool for this slot.
                submitCachedLoad(context, config, channels, dmLoadTemplateAdListener);
            } else {
                Logger2.logInfo("插屏缓存池没有该广告位,重新请求广告");
                // Passing false sends the result to the listener. The refill for this slot is
                // started later by the finishing task.
                loadChannels(context, config, channels, dmLoadTemplateAdListener,false);
            }
        } else {
            Logger2.logError("listener为空,插屏广告无法回调");
        }
    }

    /**
     * Starts one request per channel and arms a timeout, and whichever comes first runs the
     * finishing task. All round fields are reset here, so an instance should run one round at a
     * time. An empty channel list makes newFixedThreadPool throw IllegalArgumentException, which
     * the catch below reports.
     */
    public final void loadChannels(Context context, DMAdConfig config, List<AbstractChannel> channels, DMLoadTemplateAdListener listener, boolean isCachedRequest) {
        try {
            //使用线程池
            executor = Executors.newFixedThreadPool(channels.size());
            //末端渠道的返回列表
            this.channels = Collections.synchronizedList(new ArrayList<>());
            //用于竞价的广告列表
            ads = new ArrayList<>();
            //用于上报请求队列
            this.requestTrackers = new ArrayList<>();
            //用于上报出价队列
            this.bidTrackers = new ArrayList<>();
            //用于超时处理
            timer = new Timer();
            //创建TimerTask
            TimerTask task = new TimerTask() {
                // The task can be reached both from the timer and from onChannelLoadFinished, so
                // this flag makes the second call return without doing anything.
                private boolean ran;

                /**
                 * 此任务
                 * 1.有可能是某个渠道超时导致而触发的调用
                 * 2.也正常调起
                 */
                @Override
                public synchronized void run() {
                    if (ran) {
                        return;
                    }
                    ran = true;
                    try {
                        //首先清空不需要回调的参数
                        if (InterstitialCacheLoader.this.channels != null) {
                            // Once channels is null, onChannelLoadFinished ignores callbacks that
                            // arrive after the timeout.
                            InterstitialCacheLoader.this.channels.clear();
                            InterstitialCacheLoader.this.channels = null;
                        }

                        //主动结束未结束的线程池
                        if (executor != null && !executor.isTerminated()) {
                            // shutdownNow interrupts channel requests still running when the
                            // timeout fires.
                            executor.shutdownNow();
                            executor = null;
                        }

                        //上报请求
                        if (InterstitialCacheLoader.this.requestTrackers != null && InterstitialCacheLoader.this.requestTrackers.size() > 0) {
                            // The reporter is given a copy of the list, so later additions do not
                            // change the batch being sent.
                            TrackReporter.reportRequestTrackers(context, 50001, "https://track.example/union/req", config.getCodeId(), new ArrayList<>(requestTrackers), "插屏->广告请求渠道列表->");
                        }

                        //上报出价
                        if (InterstitialCacheLoader.this.bidTrackers != null && InterstitialCacheLoader.this.bidTrackers.size() > 0) {
                            TrackReporter.reportRequestTrackers(context, 50001, "https://track.example/union/bid", config.getCodeId(), new ArrayList<>(bidTrackers), "插屏->广告出价渠道列表->");
                        }

                        // On the cache path nobody is waiting, so no listener is called and the
                        // collected ads go to the pool.
                        if (isCachedRequest) {
                            //若来自缓存则将广告放入缓存池
                            selectCachedAd(context, 50001, ads, cachePool, config, "插屏缓存广告");
                        } else {
                            if (listener != null) {
                                if (InterstitialCacheLoader.this.ads != null && InterstitialCacheLoader.this.ads.size() > 0) {
                                    // selectWinner returns null when none of the collected ads
                                    // qualifies.
                                    ChannelAdState ad = selectWinner(context, 50001, InterstitialCacheLoader.this.ads, config.getCodeId(), "插屏广告");
                                    if (ad != null) {
                                        // Success and both failure branches each start a
                                        // background cached load, so the pool is refilled whether
                                        // or not this round found an ad.
                                        listener.onSuccess(ad.getTemplateAd());
                                        //发起缓存广告请求
                                        submitCachedLoad(context, config, channels, listener);
                                    } else {
                                        listener.onFailed(ErrorResult.failed(), "未请求到有效广告");
                                        //发起缓存广告请求
                                        submitCachedLoad(context, config, channels, listener);
                                    }
                                } else {
                                    listener.onFailed(ErrorResult.failed(), "所有渠道都未请求到有效广告");
                                    //发起缓存广告请求
                                    submitCachedLoad(context, config, channels, listener);
                                }
                            } else {
                                Logger2.logError("callback为空,插屏广告无法回调");
                            }
                        }
                    } catch (Throwable e) {
                        // Errors on the cache path are only logged, because no caller is waiting
                        // for them.
                        if (isCachedRequest) {
                            ComposeNodeHelper.logException("插屏->请求完成后,聚合处理出现异常: ", e);
                        } else {
                            if (listener != null) {
                                listener.onFailed(ErrorResult.failed(), "插屏->请求完成后,处理出现异常: " + e);
                            }
                        }
                    }
                }
            };
            //超时后触发任务
            timer.schedule(task, AdTimeoutConfig.interactionReqTimeout);
            // Each request receives the full channel list, whose size is the count that completion
            // is checked against.
            for (AbstractChannel channel : channels) {
                //开始请求
                executor.submit(() -> requestChannel(channel, context, config, channels, task, isCachedRequest));
            }
            //关闭执行器执行的任务
            executor.shutdown();
        } catch (Throwable e) {
            // Setup failures follow the same split: they are logged for cache rounds and reported
            // to the listener otherwise.
            if (isCachedRequest) {
                ComposeNodeHelper.logException("插屏请求缓存广告出现异常 : ", e);
            } else {
                if (listener != null) {
                    listener.onFailed(ErrorResult.failed(), "插屏广告load异常 : " + e);
                }
            }
        }
    }


    /**
     * Every callback synchronizes on the task, the same monitor that run uses. Tracker lists and
     * ads therefore never change while the task reads them, and completion counting happens one
     * callback at a time.
     */
    private void requestChannel(AbstractChannel channel, Context context, DMAdConfig config, List list, TimerTask task, boolean isCachedRequest) {
        //对应渠道请求广告
        channel.loadChannelInteractionAd(context, config, new ChannelAdRequestListener() {
            @Override
            public void onCancel(String msg) {
                // A cancelled channel still counts toward completion but records no tracker.
                Logger2.logError("插屏广告请求取消的渠道: " + channel.name() + ", msg : " + msg);
                synchronized (task) {
                    onChannelLoadFinished(channel, list, task, "onCancel()");
                }
            }

            @Override
            public void onFailed(ChannelAdTracker tracker, String msg) {
                Logger2.logError("插屏广告请求失败的渠道: " + channel.name() + " , 是否是请求缓存广告 : " + isCachedRequest);
                synchronized (task) {
                    //保存广告请求队列
                    if (requestTrackers != null) {
                        // Failed channels are still recorded, so the request report lists every
                        // channel that answered.
                        requestTrackers.add(buildUnionTracker(channel.getDspId(), tracker));
                    }

                    onChannelLoadFinished(channel, list, task, "onFailed()");
                }
            }

            @Override
            public void onSuccess(DMTemplateAd ad, ChannelAdTracker tracker) {
                synchronized (task) {
                    //保存出价信息
                    addBidTracker(bidTrackers, tracker, channel.name() + "->插屏->");
                    //判断下价格是否合适
                    if (isThirdPartyChannel(channel.name())) {
                        //价格低于2分钱则不参与竞价
                        if (ad.getBidPrice() < 2) {
                            // Only third-party channels have this floor. A bid of 1 is left out of
                            // the auction and a bid of 2 is kept, and in both cases the bid and
                            // request trackers are still saved.
                            Logger2.logError(channel.name() + "->插屏广告原价低于2分钱,不参与竞价,广告请求失败, price = " + ad.getBidPrice());
                        } else {
                            if (ads != null) {
                                ads.add(new ChannelAdState(channel, ad, tracker));
                            }
                        }
                    } else {
                        if (ads != null) {
                            ads.add(new ChannelAdState(channel, ad, tracker));
                        }
                    }
                    //保存广告请求队列
                    if (requestTrackers != null) {
                        requestTrackers.add(buildUnionTracker(channel.getDspId(), tracker));
                    }

                    // This runs last, so the completion check sees this channel's ad and trackers
                    // already stored.
                    onChannelLoadFinished(channel, list, task, "onSuccess()");
                }
            }
        });
    }

    /**
     * 渠道结束请求
     */
    public final void onChannelLoadFinished(AbstractChannel channel, List<AbstractChannel> channels, TimerTask timerTask, String method) {
        try {
            // A null list means the round has already finished through the timer or an earlier
            // callback.
            if (this.channels != null) {
                this.channels.add(channel);
                //所有渠道都返回了则取消超时等待,执行结果回调
                if (this.channels.size() == channels.size()) {
                    Logger2.logInfo("插屏->" + method + "->所有渠道已请求完成,开始处理竞价");
                    if (this.channels != null) {
                        this.channels.clear();
                        this.channels = null;
                    }
                    if (timer != null) {
                        // Cancelling the timer stops a second, timed run. The task then runs
                        // directly on this callback thread, and because the caller already holds
                        // the task's monitor, the synchronized run re-enters it.
                        timer.cancel();
                        timer = null;
                    }
                    if (timerTask != null) {
                        timerTask.run();
                    }
                }
            }
        } catch (Throwable e) {
            // Exceptions from the completion step are only logged, and the channel callback
            // returns normally.
            ComposeNodeHelper.logException(method + "->插屏->onLoadFinish->异常 : ", e);
        }
    }
}
