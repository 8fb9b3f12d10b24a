/*
 * Loads reward-video ads in timed rounds: all channels are asked in parallel, and then an auction
 * picks a winner. A caller is first served from the static cache pool if an entry matches, is
 * valid and is already rendered. Otherwise loadAds starts one thread per channel, and a single
 * end-of-round task reports trackers and picks a winner; either the timeout timer or the last
 * channel callback triggers that task. A winner waits in the static auction pool until its channel
 * reports a render, then the listener is told and a delayed background round on a fresh manager
 * refills the cache pool. Both pools are shared by every instance, while the round fields belong
 * to one instance.
 */
package com.bririvan.sdk.adload;

import android.content.Context;

import com.bririvan.sdk.ad.model.ChannelAdState;
import com.bririvan.sdk.auction.BiddingManager;
import com.bririvan.sdk.config.AdTimeoutConfig;
import com.bririvan.sdk.util.Logger2;
import ComposeNodeHelpers.ComposeNodeHelper;
import com.bririvan.sdk.common.code.ErrorResult;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.UnionTracker;
import com.bririvan.sdk.platform.base.AbstractChannel;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;
import com.bririvan.sdk.platform.interfaces.ad.DMRewardAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.interfaces.channel.ChannelAdLoadListener;
import com.bririvan.sdk.platform.utils.OpenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Bidding helpers such as selectWinner, selectCachedAd, addBidTracker, buildUnionTracker and
 * isThirdPartyChannel are inherited and called unqualified.
 */
public class RewardVideoManager extends BiddingManager {

    /**
     * Shared by every instance, with two threads; it runs the delayed refill rounds queued by
     * scheduleLoad.
     */
    public static ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(2);

    /**
     * 预加载的激励视频广告的缓存池
     */
    public static List<ChannelAdState> cachePool = Collections.synchronizedList(new ArrayList<>());

    /**
     * Returns the raw List type, so code that iterates entries must cast, as the cached branch of
     * onRenderSuccess does.
     */
    public static List getCachePool() {
        return cachePool;
    }

    /**
     * 竞胜后等待渲染回调的激励视频广告,渲染回调后从该池删除
     */
    public static List<ChannelAdState> auctionPool = Collections.synchronizedList(new ArrayList<>());

    public static List getAuctionPool() {
        return auctionPool;
    }

    /**
     * Per-round state that each loadAds call replaces; the end-of-round task sets loadExecutor and
     * pendingChannels to null so late callbacks stop counting.
     */
    public ExecutorService loadExecutor;
    public List<AbstractChannel> pendingChannels;
    public Timer timeoutTimer;
    public List<ChannelAdState> biddingAds;
    public List<UnionTracker.UnionDspTracker> requestTrackers;    // 广告请求渠道列表
    public List<UnionTracker.UnionDspTracker> bidTrackers;         // 广告出价渠道列表


    /**
     * Serves a cached ad when one fits and then queues a refill; otherwise runs a live round whose
     * winner goes to this listener.
     */
    public void loadRewardVideo(Context context, DMAdConfig dmAdConfig, List<AbstractChannel> channelList, DMRewardAdListener listener) {
        if (listener == null) {
            Logger2.logError("聚合SDK->激励视频->listener为空,激励视频广告无法回调");
            return;
        }
        // The pools are public and static, so they are recreated here if an assignment has left
        // them null.
        if (null == cachePool) {
            cachePool = Collections.synchronizedList(new ArrayList<>());
        }
        if (null == auctionPool) {
            auctionPool = Collections.synchronizedList(new ArrayList<>());
        }
        int cachedIndex = -1;  // 本次请求的广告位,在广告池中的索引，-1：表示该广告位不存在，其他：表示该广告位存在
        // 从缓存池中取广告
        if (cachePool.size() > 0) {
            Logger2.logInfo("聚合SDK->激励视频->缓存池目前存在 " + cachePool.size() + " 条广告 : " + cachePool);
            synchronized (cachePool) {
                for (int i = 0; i < cachePool.size(); i++) {
                    final ChannelAdState cacheTemp = cachePool.get(i);
                    // An entry is served only if it is for the requested code id, still valid and
                    // already rendered; unrendered cached ads are skipped, not waited on.
                    if (cacheTemp != null && cacheTemp.getAdPosId().equals(dmAdConfig.getCodeId()) && cacheTemp.isValid() && cacheTemp.isRendered()) {
                        final DMTemplateAd dmTemplateAd = cacheTemp.getTemplateAd();
                        if (dmTemplateAd != null) {
                            Logger2.logInfo("聚合SDK->激励视频->缓存池存在该广告位,渠道: " + cacheTemp.getChannelName() + " ,报价: " + cacheTemp.getPrice());
                            // The entry is removed before the callbacks, and the loop breaks right
                            // after, so the shifted indices do not matter.
                            cachePool.remove(i);
                            listener.onLoadSuccess(dmTemplateAd);
                            cachedIndex = i;
                            // The render callback comes 100 ms later on a new Timer thread, after
                            // onLoadSuccess has already returned on this thread.
                            new Timer().schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    listener.onRenderSuccess(dmTemplateAd);
                                }
                            }, 100);
                            break;
                        }
                    }
                }
            }
        }
        // A served cache hit queues a refill round; a miss runs a live round instead.
        if (cachedIndex != -1) {
            // The hit was removed while the lock was held, so no other thread can take or shift it.
            scheduleLoad(context, dmAdConfig, channelList, listener);
        } else {

            Logger2.logInfo("聚合SDK->激励视频->缓存池没有该广告位,重新请求广告");

            // With isCachedRequest false, the round's winner is delivered to this listener instead
            // of being stored in the cache pool.
            loadAds(context, dmAdConfig, channelList, listener, false);
        }
    }


    public final void loadAds(Context context, DMAdConfig dmAdConfig, List<AbstractChannel> channelList, DMRewardAdListener listener, boolean isCachedRequest) {
        try {
            // 1、初始化数据
            loadExecutor = Executors.newFixedThreadPool(channelList.size());
            pendingChannels = Collections.synchronizedList(new ArrayList<>());

            biddingAds = Collections.synchronizedList(new ArrayList<>());
            requestTrackers = Collections.synchronizedList(new ArrayList<>());
            bidTrackers = Collections.synchronizedList(new ArrayList<>());

            // 2、开始聚合
            timeoutTimer = new Timer();
            final TimerTask timerTask = new TimerTask() {
                // run is synchronized, so whichever of the timer or onChannelLoadDone arrives
                // first does the work and the other call returns at once.
                private boolean ran;

                @Override
                public synchronized void run() {
                    if (ran) {
                        return;
                    }
                    ran = true;
                    // Shared end of a round. It runs either from the timer after
                    // AdTimeoutConfig.rewardVideoReqTimeout or inline from onChannelLoadDone. Once
                    // pendingChannels is set to null, late channel callbacks no longer count
                    // toward completion.
                    try {
                        // 1、释放数据
                        if (pendingChannels != null) {
                            pendingChannels.clear();
                            pendingChannels = null;
                        }
                        if (loadExecutor != null && !loadExecutor.isTerminated()) {
                            // shutdownNow interrupts channel loads still running when the timeout
                            // fires.
                            loadExecutor.shutdownNow();
                            loadExecutor = null;
                        }

                        // 2、上报渠道列表
                        int sdkActionId = OpenUtils.isVertical(context) ? 10002 : 70001;
                        if (requestTrackers != null && requestTrackers.size() > 0) {
                            // The trackers are copied into a new list, so the report works on a
                            // snapshot while late callbacks may still append to the original.
                            TrackReporter.reportRequestTrackers(context, sdkActionId, "https://tracking.example/union/req", dmAdConfig.getCodeId(), new ArrayList<>(requestTrackers), "聚合SDK->激励视频->广告请求渠道列表->");
                        }
                        if (bidTrackers != null && bidTrackers.size() > 0) {
                            TrackReporter.reportRequestTrackers(context, sdkActionId, "https://tracking.example/union/bid", dmAdConfig.getCodeId(), new ArrayList<>(bidTrackers), "聚合SDK->激励视频->>广告出价渠道列表->");
                        }

                        // 3、缓存广告和竞胜渠道渲染广告
                        if (isCachedRequest) {
                            // Background rounds hand all bids and the cache pool to selectCachedAd
                            // and never call the listener.
                            selectCachedAd(context, sdkActionId, biddingAds, getCachePool(), dmAdConfig, "聚合SDK->激励视频->缓存广告");
                        } else {
                            // 竞胜 && 渲染
                            if (listener != null) {
                                if (biddingAds != null && biddingAds.size() > 0) {
                                    // selectWinner can return null even when bids exist; that case
                                    // is reported as a load failure below.
                                    final ChannelAdState biddingAd = selectWinner(context, sdkActionId, biddingAds, dmAdConfig.getCodeId(), "聚合SDK->激励视频->");
                                    if (biddingAd != null) {
                                        // The winner is added and checked under the auction pool
                                        // lock. A channel's onRenderSuccess that arrives meanwhile
                                        // blocks until the entry is present, then finds it or
                                        // finds it already removed.
                                        synchronized (getAuctionPool()) {
                                            // 3、1、将竞胜后的渠道放入竞胜池
                                            getAuctionPool().add(biddingAd);
                                            // 3、2、回调加载成功
                                            listener.onLoadSuccess(biddingAd.getTemplateAd());
                                            // 3、3、立即展示竞胜广告
                                            if (renderCachedAd(biddingAd, listener)) {
                                                // 3、4、广告若渲染成功,则删除该广告池广告
                                                Logger2.logInfo("聚合SDK->激励视频->在竞价完成时,当前竞胜的渠道已渲染完成");
                                                // Already rendered, so the entry is dropped here.
                                                // Otherwise it stays until the channel's
                                                // onRenderSuccess or onRenderFail removes it.
                                                getAuctionPool().remove(biddingAd);
                                                scheduleLoad(context, dmAdConfig, channelList, listener);
                                            } else {
                                                // 3、5、广告若尚未渲染完成(结束本次聚合逻辑),等待后续回调 onRenderSuccess
                                                Logger2.logDebug("聚合SDK->激励视频->在竞价完成时,当前竞胜的渠道未渲染完成");
                                            }
                                        }
                                    } else {
                                        // 竞胜失败
                                        listener.onLoadFail(ErrorResult.failed(), "未请求到有效广告");
                                        // Every end of a live round queues one refill round,
                                        // whether it fails or succeeds after render.
                                        scheduleLoad(context, dmAdConfig, channelList, listener);
                                    }
                                } else {
                                    // 所有渠道都未请求到有效广告
                                    listener.onLoadFail(ErrorResult.failed(), "所有渠道都未请求到有效广告");
                                    scheduleLoad(context, dmAdConfig, channelList, listener);
                                }
                            } else {
                                Logger2.logError("聚合SDK->激励视频->callback为空,无法回调");
                            }

                        }
                    } catch (Throwable throwable) {
                        // A throwable in the end-of-round work reaches the listener only for live
                        // rounds; background rounds only log it.
                        if (isCachedRequest) {
                            ComposeNodeHelper.logThrowable("激励视频->请求完成后,聚合处理出现异常: ", throwable);
                        } else {
                            if (listener != null) {
                                listener.onLoadFail(ErrorResult.failed(), "激励视频->请求完成后,处理出现异常: " + throwable);
                            }
                        }
                    }
                }
            };
            // The delay is in milliseconds, as Timer.schedule takes it. If every channel calls
            // back first, onChannelLoadDone cancels this timer and runs the task itself.
            timeoutTimer.schedule(timerTask, AdTimeoutConfig.rewardVideoReqTimeout);

            for (AbstractChannel channel : channelList) {
                // All channel loads share the same timerTask, so the first path that completes
                // ends the round.
                loadExecutor.submit(() -> loadChannelAd(channel, context, dmAdConfig, channelList, timerTask, isCachedRequest, listener));
            }

            // shutdown lets the submitted loads run but accepts no further tasks.
            loadExecutor.shutdown();

        } catch (Throwable throwable) {
            if (isCachedRequest) {
                ComposeNodeHelper.logThrowable("聚合SDK->激励视频->请求缓存广告出现异常 : ", throwable);
            } else {
                if (listener != null) {
                    listener.onLoadFail(ErrorResult.failed(), "激励视频广告load异常 : " + throwable);
                }
            }
        }
    }


    /**
     * Starts one channel's load and routes its callbacks. Load outcomes feed the trackers, the
     * bids and the completion count; render outcomes update rendered flags and pools, matched by
     * channel object or by template ad object.
     */
    private void loadChannelAd(AbstractChannel channel, Context context, DMAdConfig dmAdConfig, List channelList, TimerTask timerTask, boolean isCachedRequest, DMRewardAdListener listener) {

        channel.loadChannelRewardVideoAd(context, dmAdConfig, new ChannelAdLoadListener() {
            @Override
            public void onLoadFail(final ChannelAdTracker adTracker, String msg) {
                Logger2.logError("聚合SDK->激励视频->请求失败的渠道: " + channel.name());

                if (requestTrackers != null) {
                    // Failures are recorded as request trackers but never as bids.
                    requestTrackers.add(buildUnionTracker(channel.getDspId(), adTracker));
                }

                onChannelLoadDone(channel, channelList, timerTask, "onLoadFail()");
            }

            @Override
            public void onLoadSuccess(DMTemplateAd dmTemplateAd, ChannelAdTracker adTracker) {
                // Every successful load is recorded as a bid tracker, even when its price then
                // keeps it out of the auction.
                addBidTracker(bidTrackers, adTracker, channel.name() + "->激励视频->");

                // For channels that isThirdPartyChannel accepts, a bid price below 2 keeps the ad
                // out of biddingAds; the channel still counts as done.
                if (isThirdPartyChannel(channel.name()) && dmTemplateAd.getBidPrice() < 2) {
                    Logger2.logError("聚合SDK->激励视频->" + channel.name() + "->广告原价低于2分钱,不参与竞价,广告请求失败, price = " + dmTemplateAd.getBidPrice());
                } else {
                    if (biddingAds != null) {
                        biddingAds.add(new ChannelAdState(channel, dmTemplateAd, adTracker));
                    }
                }

                if (requestTrackers != null) {
                    requestTrackers.add(buildUnionTracker(channel.getDspId(), adTracker));
                }

                onChannelLoadDone(channel, channelList, timerTask, "onLoadSuccess()");
            }

            @Override
            public void onLoadCancel(String msg) {
                Logger2.logError("聚合SDK->激励视频->请求取消的渠道: " + channel.name() + ", msg : " + msg);
                // A cancel adds no tracker but still counts toward completion, so a cancelled
                // channel does not hold the round open until the timeout.
                onChannelLoadDone(channel, channelList, timerTask, "onLoadCancel()");
            }

            @Override
            public void onRenderFail(int code, String msg) {
                Logger2.logError("聚合SDK->激励视频->渲染失败的渠道: " + channel.name() + " , 是否是请求缓存广告 : " + isCachedRequest);
                if (isCachedRequest) {
                    // In a background round, the first cached entry from this same channel object
                    // is dropped, whatever its ad position.
                    if (getCachePool() != null && getCachePool().size() > 0) {
                        synchronized (getCachePool()) {
                            for (Iterator<ChannelAdState> iterator = getCachePool().iterator(); iterator.hasNext(); ) {
                                ChannelAdState next = iterator.next();
                                if (next != null) {
                                    if (channel == next.getChannel()) {
                                        iterator.remove();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // A bid whose render has already failed no longer takes part in bidding.
                    if (biddingAds != null) {
                        synchronized (biddingAds) {
                            for (Iterator<ChannelAdState> iterator = biddingAds.iterator(); iterator.hasNext(); ) {
                                ChannelAdState next = iterator.next();
                                if (next != null && next.getChannel() == channel) {
                                    iterator.remove();
                                    break;
                                }
                            }
                        }
                    }
                    // If this channel's ad has already won, the listener hears of the failure and
                    // the entry leaves the auction pool; a bid that has not won is removed without
                    // any callback.
                    if (getAuctionPool() != null && getAuctionPool().size() > 0) {
                        synchronized (getAuctionPool()) {
                            for (Iterator<ChannelAdState> iterator = getAuctionPool().iterator(); iterator.hasNext(); ) {
                                ChannelAdState next = iterator.next();
                                if (next != null) {
                                    if (channel == next.getChannel()) {
                                        if (listener != null) {
                                            listener.onRenderFail(code, msg);
                                        }
                                        iterator.remove();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onRenderSuccess(DMTemplateAd dmTemplateAd, String channelName) {
                Logger2.logDebug("聚合SDK->激励视频->是否请求缓存池广告: " + isCachedRequest + " ,渲染成功的渠道: " + channelName);

                // Marks this channel's bid as rendered, so a render that lands before the round
                // ends is already recorded on the bid.
                if (biddingAds != null && biddingAds.size() > 0) {
                    synchronized (biddingAds) {
                        for (int i = 0; i < biddingAds.size(); i++) {
                            ChannelAdState biddingInfo = biddingAds.get(i);
                            if (biddingInfo != null && biddingInfo.getChannel() == channel) {
                                biddingInfo.setRendered(true);
                                break;
                            }
                        }
                    }
                }
                if (isCachedRequest) {
                    if (getCachePool() != null && getCachePool().size() > 0) {
                        synchronized (getCachePool()) {
                            // The raw list from getCachePool needs this cast, and entries are
                            // matched by template ad identity.
                            for (ChannelAdState next : (List<ChannelAdState>) getCachePool()) {
                                if (next != null) {
                                    if (next.getTemplateAd() == dmTemplateAd) {
                                        next.setRendered(true);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    if (getAuctionPool() != null && getAuctionPool().size() > 0) {
                        Logger2.logDebug("聚合SDK->激励视频->竞价成功的广告池 : " + getAuctionPool());
                        synchronized (getAuctionPool()) {
                            for (Iterator<ChannelAdState> iterator = getAuctionPool().iterator(); iterator.hasNext(); ) {
                                ChannelAdState next = iterator.next();
                                if (next != null) {
                                    // Identity with the won template ad picks the entry. While the
                                    // auction pool lock is held, the listener gets the render, the
                                    // entry is removed and a refill round is queued.
                                    if (next.getTemplateAd() == dmTemplateAd) {
                                        next.setRendered(true);
                                        if (listener != null) {
                                            listener.onRenderSuccess(next.getTemplateAd());
                                        } else {
                                            Logger2.logError("聚合SDK->激励视频->渲染完成,但是回调监听为空,无法回调");
                                        }
                                        iterator.remove();
                                        scheduleLoad(context, dmAdConfig, channelList, listener);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * Counts one callback per call; it is synchronized on this manager, so channel threads add
     * their entries one at a time. Once the count equals channelList.size(), it stops the timer
     * and runs the end-of-round task on the calling thread. Example: with 3 channels answering
     * fail, success and cancel, the third call makes the size 3 and ends the round. Entries are
     * not deduplicated, so a channel calling back twice counts twice. Once the round has ended,
     * pendingChannels is null and further calls do nothing.
     */
    public final synchronized void onChannelLoadDone(AbstractChannel channel, List<AbstractChannel> channelList, TimerTask timeoutTask, String from) {
        try {
            if (pendingChannels != null) {
                pendingChannels.add(channel);
                if (pendingChannels.size() == channelList.size()) {
                    Logger2.logInfo("聚合SDK->激励视频->" + from + "->所有渠道已请求完成,开始处理竞价");
                    if (pendingChannels != null) {
                        pendingChannels.clear();
                        pendingChannels = null;
                    }
                    if (timeoutTimer != null) {
                        timeoutTimer.cancel();
                        timeoutTimer = null;
                    }

                    if (timeoutTask != null) {
                        // Running the task here delivers the result as soon as the last channel
                        // answers, and the task's ran flag stops a timer firing at the same moment
                        // from repeating the work.
                        timeoutTask.run();
                    }
                }
            }
        } catch (Throwable throwable) {
            Logger2.logError("聚合SDK->激励视频->" + from + "->onLoadFinish->异常 : " + throwable);
        }
    }

    // 延迟后异步请求缓存广告
    public final void scheduleLoad(final Context context, final DMAdConfig dmAdConfig, List<AbstractChannel> channelList, final DMRewardAdListener listener) {
        // Each refill round uses a new manager, so its round fields do not overwrite this round's;
        // only the static pools are shared. It starts after loadDelaySeconds seconds on the static
        // scheduler.
        if (scheduler != null) {
            RewardVideoManager cacheManager = new RewardVideoManager();
            scheduler.schedule(() -> cacheManager.requestCachedAd(context, dmAdConfig, channelList, listener), AdTimeoutConfig.loadDelaySeconds, TimeUnit.SECONDS);
        }
    }

    /**
     * Returns true only when the state exists, is already marked rendered and a listener received
     * onRenderSuccess; false means the caller must wait for the channel's render callback.
     */
    public final boolean renderCachedAd(ChannelAdState cachedAdState, DMRewardAdListener listener) {
        boolean isFinished = false;  // 广告是否渲染成功
        // 是否渲染成功
        if (cachedAdState != null) {
            if (cachedAdState.isRendered()) {
                if (listener != null) {
                    listener.onRenderSuccess(cachedAdState.getTemplateAd());
                    isFinished = true;
                } else {
                    Logger2.logError("聚合SDK->激励视频->渲染完成,但是回调监听为空,无法回调");
                }
            }
        }
        return isFinished;
    }


    /**
     * 请求缓存广告
     */
    private void requestCachedAd(Context context, DMAdConfig dmAdConfig, List channelList, DMRewardAdListener listener) {
        Logger2.logError("聚合SDK->激励视频->开始异步请求缓存广告");
        loadAds(context, dmAdConfig, channelList, listener, true);
    }
}
