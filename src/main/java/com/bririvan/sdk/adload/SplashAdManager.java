/*
 * Runs one splash-ad auction across several ad channels at once and reports the result to a
 * DMSplashAdListener. loadSplashAd submits one loadChannel job per channel to its own thread pool.
 * It also schedules one TimerTask, which runs either on timeout or when onChannelFinished sees
 * that every channel has answered. Channel callbacks fill the shared synchronized tracker lists.
 * The task reports those lists, asks the inherited selectWinner for the winning ad and calls
 * onLoadSuccess or onLoadFail. Render callbacks are then matched against winnerAd, and
 * notifyRenderSuccess sends onRenderSuccess once both the winner and renderDone are set.
 */
package com.bririvan.sdk.adload;

import android.content.Context;

import com.bririvan.sdk.ad.model.ChannelAdState;
import com.bririvan.sdk.auction.BiddingManager;
import com.bririvan.sdk.common.code.ErrorResult;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.UnionTracker;
import com.bririvan.sdk.platform.base.AbstractChannel;
import com.bririvan.sdk.platform.bean.ChannelAdTracker;
import com.bririvan.sdk.platform.interfaces.ad.DMSplashAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.interfaces.channel.ChannelAdLoadListener;
import com.bririvan.sdk.config.AdTimeoutConfig;
import com.bririvan.sdk.click.AdLog;

import ComposeNodeHelpers.ComposeNodeHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class SplashAdManager extends BiddingManager {
    /**
     * One thread per channel. It is shut down and set to null by the auction task once the auction
     * closes.
     */
    public ExecutorService executor;
    /**
     * Holds the channels that have reported success, failure or cancel. The auction task sets it
     * to null, which makes any later finish callback a no-op.
     */
    public List<AbstractChannel> pendingChannels;
    /**
     * True once the winning channel has rendered. notifyRenderSuccess clears it after calling
     * back, so onRenderSuccess is sent once per winner.
     */
    public boolean renderDone = false;
    /**
     * Ads eligible for the auction, meaning successful loads that passed the price filter. A copy
     * of this list is handed to selectWinner.
     */
    public List<ChannelAdState> requestTrackers;
    /**
     * One tracker per successful or failed channel load, reported in a batch when the auction
     * closes.
     */
    public List<UnionTracker.UnionDspTracker> bidTrackers;
    /**
     * Filled through addBidTracker on every successful load, including ads later dropped by the
     * price filter.
     */
    public List<UnionTracker.UnionDspTracker> loadedAds;
    public Timer timeoutTimer;
    public ChannelAdState winnerAd;
    // Channels that rendered before a winner was chosen; guarded by this manager's lock.
    private final List<AbstractChannel> renderedChannels = new ArrayList<>();

    public void loadSplashAd(final Context context, final DMAdConfig adConfig, final List<AbstractChannel> loadChannels, final DMSplashAdListener listener) {
        try {
            // An empty loadChannels makes newFixedThreadPool throw IllegalArgumentException. The
            // outer catch only logs it, so the listener gets no callback in that case.
            this.executor = Executors.newFixedThreadPool(loadChannels.size());
            // Synchronized because channel callbacks can arrive on different threads. The tracker
            // lists below carry the same guard.
            this.pendingChannels = Collections.synchronizedList(new ArrayList());
            this.requestTrackers = Collections.synchronizedList(new ArrayList());
            this.bidTrackers = Collections.synchronizedList(new ArrayList());
            this.loadedAds = Collections.synchronizedList(new ArrayList());
            synchronized (this) {
                this.renderedChannels.clear();
            }
            this.timeoutTimer = new Timer();
            // The timer thread and the last channel callback (through onChannelFinished calling
            // task.run()) can both reach the task. compareAndSet lets only the first one run the
            // auction.
            final AtomicBoolean taskStarted = new AtomicBoolean(false);
            // Runs on timeout or once every channel has answered: reports the trackers and picks the winning ad
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    if (!taskStarted.compareAndSet(false, true)) {
                        return;
                    }
                    try {
                        // Setting the list to null closes the auction, so channels that answer
                        // after a timeout are no longer counted.
                        if (SplashAdManager.this.pendingChannels != null) {
                            SplashAdManager.this.pendingChannels.clear();
                            SplashAdManager.this.pendingChannels = null;
                        }
                        if (SplashAdManager.this.executor != null && !SplashAdManager.this.executor.isTerminated()) {
                            // shutdownNow interrupts channel loads that are still running after a
                            // timeout.
                            SplashAdManager.this.executor.shutdownNow();
                            SplashAdManager.this.executor = null;
                        }
                        if (SplashAdManager.this.bidTrackers != null && SplashAdManager.this.bidTrackers.size() > 0) {
                            // Each report is given a snapshot, because it runs on another executor
                            // while late callbacks may still add to the live list.
                            TrackReporter.reportRequestTrackers(context, 60002, "https://sdk-track.example/union/req", adConfig.getCodeId(), new ArrayList<>(SplashAdManager.this.bidTrackers), "开屏->广告请求渠道列表->");
                        }
                        if (SplashAdManager.this.loadedAds != null && SplashAdManager.this.loadedAds.size() > 0) {
                            TrackReporter.reportRequestTrackers(context, 60002, "https://sdk-track.example/union/bid", adConfig.getCodeId(), new ArrayList<>(SplashAdManager.this.loadedAds), "开屏->广告出价渠道列表->");
                        }
                        if (listener != null) {
                            if (SplashAdManager.this.requestTrackers != null && SplashAdManager.this.requestTrackers.size() > 0) {
                                SplashAdManager splashAdManager = SplashAdManager.this;
                                synchronized (SplashAdManager.this) {
                                    // Holding the lock stops onRenderSuccess from running between
                                    // assigning winnerAd and checking renderedChannels. Example:
                                    // channel A renders at 1s and the timeout at 2s picks A. A is
                                    // in renderedChannels, so renderDone becomes true and
                                    // onRenderSuccess follows straight after onLoadSuccess. If A
                                    // renders only after that, the onRenderSuccess callback sends
                                    // it instead.
                                    splashAdManager.winnerAd = splashAdManager.selectWinner(context, 60002, new ArrayList<>(SplashAdManager.this.requestTrackers), adConfig.getCodeId(), "开屏广告");
                                    if (SplashAdManager.this.winnerAd != null) {
                                        if (SplashAdManager.this.renderedChannels.contains(SplashAdManager.this.winnerAd.getChannel())) {
                                            SplashAdManager.this.renderDone = true;
                                        }
                                        listener.onLoadSuccess(SplashAdManager.this.winnerAd.getTemplateAd());
                                        // notifyRenderSuccess is synchronized on this same object,
                                        // so it re-enters the lock held here.
                                        SplashAdManager.this.notifyRenderSuccess(listener);
                                        return;
                                    }
                                }
                                // At least one ad was eligible, but selectWinner returned no
                                // winner.
                                listener.onLoadFail(ErrorResult.failed(), "未请求到有效广告");
                                return;
                            }
                            // No channel produced an ad that passed the price filter, either
                            // because all failed, were cancelled or bid too low, or because the
                            // timeout came first.
                            listener.onLoadFail(ErrorResult.failed(), "所有渠道都未请求到有效广告");
                            return;
                        }
                        AdLog.logError("callback为空,开屏广告无法回调");
                    } catch (Throwable th) {
                        ComposeNodeHelper.logException("开屏->请求完成后,聚合处理出现异常 : ", th);
                        listener.onLoadFail(ErrorResult.failed(), "开屏->请求完成后,处理出现异常 : " + th);
                    }
                }
            };
            // The delay is in milliseconds, as Timer.schedule expects.
            this.timeoutTimer.schedule(task, AdTimeoutConfig.splashReqTimeout);
            for (AbstractChannel channel : loadChannels) {
                this.executor.submit(new Runnable() {
                    @Override
                    public final void run() {
                        // Every channel job gets the same task and loadChannels list, so
                        // onChannelFinished can compare its count with the full channel count.
                        SplashAdManager.this.loadChannel(channel, context, adConfig, loadChannels, task, listener);
                    }
                });
            }
            // shutdown still lets the jobs already submitted run. It only stops new jobs from
            // being accepted.
            this.executor.shutdown();
        } catch (Throwable th) {
            ComposeNodeHelper.logException("开屏->load()->异常 : ", th);
        }
    }

    private void loadChannel(final AbstractChannel channel, final Context context, final DMAdConfig adConfig, List<AbstractChannel> loadChannels, final TimerTask task, final DMSplashAdListener listener) {
        channel.loadChannelSplashAd(context, adConfig, new ChannelAdLoadListener() {
            @Override
            public void onLoadSuccess(DMTemplateAd templateAd, ChannelAdTracker adTracker) {
                SplashAdManager splashAdManager = SplashAdManager.this;
                splashAdManager.addBidTracker(splashAdManager.loadedAds, adTracker, channel.name() + "->开屏->");
                // A third-party ad priced below 2 is logged and kept out of requestTrackers, so it
                // cannot win. It still counts as finished below.
                if (SplashAdManager.this.isThirdPartyChannel(channel.name()) && templateAd.getBidPrice() < 2) {
                    AdLog.logError(channel.name() + "->开屏广告原价低于2分钱,不参与竞价,广告请求失败, price = " + templateAd.getBidPrice());
                } else if (SplashAdManager.this.requestTrackers != null) {
                    SplashAdManager.this.requestTrackers.add(new ChannelAdState(channel, templateAd, adTracker));
                }
                if (SplashAdManager.this.bidTrackers != null) {
                    SplashAdManager.this.bidTrackers.add(SplashAdManager.this.buildUnionTracker(channel.getDspId(), adTracker));
                }
                // All three load outcomes call onChannelFinished, so the finished count can reach
                // loadChannels.size() before the timeout.
                SplashAdManager.this.onChannelFinished(channel, loadChannels, task, "onLoadSuccess()");
            }

            @Override
            public void onLoadFail(ChannelAdTracker adTracker, String msg) {
                AdLog.logError("开屏广告请求失败的渠道: " + channel.name());
                if (SplashAdManager.this.bidTrackers != null) {
                    SplashAdManager.this.bidTrackers.add(SplashAdManager.this.buildUnionTracker(channel.getDspId(), adTracker));
                }
                SplashAdManager.this.onChannelFinished(channel, loadChannels, task, "onLoadFail()");
            }

            @Override
            public void onLoadCancel(String msg) {
                AdLog.logError("开屏广告请求取消的渠道: " + channel.name() + ", msg : " + msg);
                SplashAdManager.this.onChannelFinished(channel, loadChannels, task, "onLoadCancel()");
            }

            @Override
            public void onRenderSuccess(DMTemplateAd templateAd, String msg) {
                // Render events from losing channels are ignored. A render that arrives before
                // winnerAd is chosen is recorded, and renderDone is set once that channel wins.
                synchronized (SplashAdManager.this) {
                    if (SplashAdManager.this.winnerAd == null) {
                        SplashAdManager.this.renderedChannels.add(channel);
                    } else if (channel == SplashAdManager.this.winnerAd.getChannel()) {
                        SplashAdManager.this.renderDone = true;
                        SplashAdManager.this.notifyRenderSuccess(listener);
                    }
                }
            }

            @Override
            public void onRenderFail(int code, String msg) {
                AdLog.logError("开屏广告渲染失败的渠道: " + channel.name());
                // A render failure is forwarded only if it comes from the current winner's
                // channel. Failures from losing channels are only logged.
                if (SplashAdManager.this.winnerAd != null && channel == SplashAdManager.this.winnerAd.getChannel() && listener != null) {
                    listener.onRenderFail(code, msg);
                }
            }
        });
    }

    /**
     * Counts finished channels. When the count reaches the full channel count, it closes the
     * auction early by cancelling the timer and running the task on the caller's thread. Example:
     * with 3 channels, the third callback brings the size to 3 and triggers the task.
     */
    public final void onChannelFinished(AbstractChannel channel, List<AbstractChannel> loadChannels, TimerTask task, String tag) {
        try {
            if (this.pendingChannels != null) {
                this.pendingChannels.add(channel);
                if (this.pendingChannels.size() == loadChannels.size()) {
                    AdLog.logDebug("开屏->" + tag + "->所有渠道已请求完成,开始处理竞价");
                    if (this.pendingChannels != null) {
                        this.pendingChannels.clear();
                        this.pendingChannels = null;
                    }
                    if (this.timeoutTimer != null) {
                        // The timer is cancelled so it does not fire again later. Even if it
                        // already fired, taskStarted keeps the task from running twice.
                        this.timeoutTimer.cancel();
                        this.timeoutTimer = null;
                    }
                    if (task != null) {
                        task.run();
                    }
                }
            }
        } catch (Throwable th) {
            ComposeNodeHelper.logException(tag + "->开屏->onLoadFinish->异常 : ", th);
        }
    }

    /**
     * Called from both the load path and the render path. Whichever of "winner chosen" and "winner
     * rendered" happens second is the one that actually sends the callback. Clearing renderDone
     * and winnerAd afterwards keeps a second onRenderSuccess from reaching the listener.
     */
    public final synchronized void notifyRenderSuccess(DMSplashAdListener listener) {
        if (this.winnerAd != null && this.renderDone) {
            this.renderDone = false;
            if (listener != null) {
                listener.onRenderSuccess(this.winnerAd.getTemplateAd());
                this.winnerAd = null;
                return;
            }
            AdLog.logError("开屏广告渲染完成,但是回调监听为空,无法回调");
        }
    }
}
