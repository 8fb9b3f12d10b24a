/*
 * Loads banner ads by requesting every channel in parallel and settling once, on the last channel
 * answer or on a timeout, whichever comes first. loadFromCache serves a matching entry from the
 * shared static adCache, or falls back to loadAds. loadAds fans out requestChannel tasks, whose
 * callbacks gather ads and trackers into per-request lists. onLoadFinish counts the answers and
 * triggers a single settling TimerTask, which reports trackers and either refills adCache or picks
 * a winner for the callback. Each refill runs on a fresh loader through loadAsync, because loadAds
 * replaces these instance fields on every call.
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

public class BannerAdLoader extends BiddingManager {
    /**
     * Static, so every loader instance shares it: foreground loads take entries out and background
     * refills put them back.
     */
    public static List<ChannelAdState> adCache = Collections.synchronizedList(new ArrayList());
    public ExecutorService threadPool;
    /**
     * Collects channels that have answered; set to null once the request settles, so later answers
     * are ignored.
     */
    public List<AbstractChannel> channels;
    public List<ChannelAdState> ads;
    /**
     * Request trackers gathered from success and failure callbacks, reported together when the
     * request settles.
     */
    public List<UnionTracker.UnionDspTracker> requestTrackers;
    public Timer timer;
    public List<UnionTracker.UnionDspTracker> bidTrackers;

    /**
     * Serves a valid cached ad for this slot and refills the cache in the background;
     * without a cached ad all channels are requested directly.
     */
    public void loadFromCache(final Context context, final DMAdConfig codeId, final List<AbstractChannel> channels, final DMLoadTemplateAdListener callback) {
        // Without a listener nothing is loaded, because there would be no way to deliver a result.
        if (callback != null) {
            if (adCache == null) {
                adCache = Collections.synchronizedList(new ArrayList());
            }

            // Holds the position of the served entry, or -1 when none matched; the entry leaves
            // adCache inside the locked scan, before it is served.
            int index = -1;
            if (adCache.size() > 0) {
                Logger2.logInfo("Banner缓存池目前存在 " + adCache.size() + " 条广告 : " + adCache);
                // Locking the list keeps another thread from changing it while the index loop
                // runs.
                synchronized (adCache) {
                    for (int i = 0; i < adCache.size(); i++) {
                        ChannelAdState adState = adCache.get(i);
                        // An entry matches only if it belongs to this ad position and still
                        // reports itself valid; null entries are skipped.
                        if (adState != null && adState.getAdPosId().equals(codeId.getCodeId()) && adState.isValid()) {
                            DMTemplateAd ad = adState.getTemplateAd();
                            if (ad != null) {
                                // Removing the entry before serving it means a cached ad is handed
                                // out only once, even with concurrent callers.
                                adCache.remove(i);
                                Logger2.logInfo("Banner缓存池存在该广告位,渠道: " + adState.getChannelName() + " ,报价: " + adState.getPrice());
                                callback.onSuccess(ad);
                                index = i;
                                break;
                            }
                        }
                    }
                }
            }

            // A cache hit was already delivered, so the channels are queried again only to refill
            // adCache in the background.
            if (index != -1) {
                loadAsync(context, codeId, channels, callback);

            } else {
                Logger2.logInfo("Banner缓存池没有该广告位,重新请求广告");
                this.loadAds(context, codeId, channels, callback, false);
            }
        } else {
            Logger2.logError("listener为空,Banner广告无法回调");
        }

    }

    /**
     * A new loader gets its own threadPool, lists and timer, so a background refill does not
     * overwrite the fields of a request still in flight on this instance.
     */
    public final void loadAsync(final Context context, final DMAdConfig codeId, final List<AbstractChannel> channels, final DMLoadTemplateAdListener callback) {
        BannerAdLoader cacheLoader = new BannerAdLoader();
        SdkGlobals.getExecutor().submit(() -> cacheLoader.loadCachedAd(context, codeId, channels, callback));
    }


    private void loadCachedAd(Context context, DMAdConfig codeId, List<AbstractChannel> channels, DMLoadTemplateAdListener callback) {
        Logger2.logError("===========Banner->开始异步请求缓存广告===========");
        this.loadAds(context, codeId, channels, callback, true);
    }


    /**
     * Fans out one request per channel and settles once, either when every channel has answered or
     * when AdTimeoutConfig.bannerReqTimeout elapses. With isCache true the result only goes through
     * reportTracking with adCache; otherwise the best ad or a failure is delivered to the
     * callback.
     */
    public final void loadAds(Context context, DMAdConfig codeId, List<AbstractChannel> channels, DMLoadTemplateAdListener callback, boolean isCache) {
        try {
            // One thread per channel lets all requests run at once; an empty channel list makes
            // newFixedThreadPool throw IllegalArgumentException, which the outer catch handles.
            this.threadPool = Executors.newFixedThreadPool(channels.size());
            this.channels = Collections.synchronizedList(new ArrayList());
            this.ads = Collections.synchronizedList(new ArrayList());
            this.requestTrackers = Collections.synchronizedList(new ArrayList());
            this.bidTrackers = Collections.synchronizedList(new ArrayList());
            this.timer = new Timer();
            // Runs when the timeout fires or once every channel has answered
            final TimerTask schedule = new TimerTask() {
                // The timer thread and the last channel callback can both call run; the flag and
                // the synchronized method make the settling work happen only once.
                private boolean ran;

                @Override
                public synchronized void run() {
                    if (ran) {
                        return;
                    }
                    ran = true;
                    try {

                        // Nulling channels turns any late onLoadFinish call into a no-op.
                        if (BannerAdLoader.this.channels != null) {
                            BannerAdLoader.this.channels.clear();
                            BannerAdLoader.this.channels = null;
                        }
                        // shutdownNow interrupts channel requests still running when the timeout
                        // settles the request.
                        if (BannerAdLoader.this.threadPool != null && !BannerAdLoader.this.threadPool.isTerminated()) {
                            BannerAdLoader.this.threadPool.shutdownNow();
                            BannerAdLoader.this.threadPool = null;
                        }

                        // The trackers are copied into a new list, so the report does not see
                        // trackers added by late callbacks.
                        if (BannerAdLoader.this.requestTrackers != null && BannerAdLoader.this.requestTrackers.size() > 0) {
                            TrackReporter.reportRequestTrackers(context, 40001, "https://track.sdk.example/union/req", codeId.getCodeId(), new ArrayList<>(BannerAdLoader.this.requestTrackers), "Banner->广告请求渠道列表->");
                        }
                        if (BannerAdLoader.this.bidTrackers != null && BannerAdLoader.this.bidTrackers.size() > 0) {
                            TrackReporter.reportRequestTrackers(context, 40001, "https://track.sdk.example/union/bid", codeId.getCodeId(), new ArrayList<>(BannerAdLoader.this.bidTrackers), "Banner->广告出价渠道列表->");
                        }

                        if (isCache) {
                            // For a refill, the collected ads are handed to selectCachedAd
                            // together with adCache; nothing is sent to the callback.
                            BannerAdLoader.this.selectCachedAd(context, 40001, BannerAdLoader.this.ads, adCache, codeId, "Banner缓存广告");
                        } else if (callback != null) {
                            if (BannerAdLoader.this.ads != null && BannerAdLoader.this.ads.size() > 0) {
                                // When several channels returned ads, selectWinner chooses the one
                                // to deliver; a null result is reported as a failure.
                                ChannelAdState bestAd = selectWinner(context, 40001, BannerAdLoader.this.ads, codeId.getCodeId(), "Banner广告");
                                if (bestAd != null) {
                                    callback.onSuccess(bestAd.getTemplateAd());
                                    // Each foreground outcome, success or failure, starts a
                                    // background refill so a later load can be served from
                                    // adCache.
                                    BannerAdLoader.this.loadAsync(context, codeId, channels, callback);
                                } else {
                                    callback.onFailed(ErrorResult.failed(), "未请求到有效广告");
                                    BannerAdLoader.this.loadAsync(context, codeId, channels, callback);
                                }
                            } else {
                                callback.onFailed(ErrorResult.failed(), "所有渠道都未请求到有效广告");
                                BannerAdLoader.this.loadAsync(context, codeId, channels, callback);
                            }
                        } else {
                            Logger2.logError("callback为空,Banner广告无法回调");
                        }
                    } catch (Throwable error) {
                        if (isCache) {
                            ComposeNodeHelper.logException("Banner->请求完成后,聚合处理出现异常: ", error);
                        } else if (callback != null) {
                            callback.onFailed(ErrorResult.failed(), "Banner->请求完成后,处理出现异常: " + error);
                        }
                    }
                }
            };
            // Starts the timeout; if every channel answers first, onLoadFinish cancels the timer
            // and runs the task directly.
            this.timer.schedule(schedule, AdTimeoutConfig.bannerReqTimeout);

            for (AbstractChannel channel : channels) {
                this.threadPool.submit(() -> requestChannel(channel, context, codeId, channels, schedule, isCache));
            }

            // shutdown accepts no new tasks but lets the submitted channel requests finish.
            this.threadPool.shutdown();
        } catch (Throwable error) {
            if (isCache) {
                ComposeNodeHelper.logException("Banner请求缓存广告出现异常 : ", error);
            } else {
                if (callback != null) {
                    callback.onFailed(ErrorResult.failed(), "Banner广告load异常 : " + error);
                }

            }
        }
    }

    /**
     * Every listener path ends in onLoadFinish, so success, failure and cancellation each count as
     * one answer.
     */
    private void requestChannel(AbstractChannel channel, Context context, DMAdConfig codeId, List<AbstractChannel> channels, TimerTask timerTask, boolean isCache) {
        channel.loadChannelBannerAd(context, codeId, new ChannelAdRequestListener() {
            @Override
            public void onSuccess(DMTemplateAd channelAd, ChannelAdTracker tracker) {
                // The bid tracker is recorded for every successful response, even one later
                // dropped for its price.
                BannerAdLoader.this.addBidTracker(BannerAdLoader.this.bidTrackers, tracker, channel.name() + "->Banner->");
                // Third-party channels bidding under 2 are left out of the auction but still count
                // as answered; for example, a bid of 1 is logged and dropped, while a bid of 2 is
                // added to ads.
                if (BannerAdLoader.this.isThirdPartyChannel(channel.name()) && channelAd.getBidPrice() < 2L) {
                    Logger2.logError(channel.name() + "->Banner广告原价低于2分钱,不参与竞价,广告请求失败, price = " + channelAd.getBidPrice());
                } else if (BannerAdLoader.this.ads != null) {
                    // The ads null check guards against adding a result after the list has gone.
                    BannerAdLoader.this.ads.add(new ChannelAdState(channel, channelAd, tracker));
                }

                if (BannerAdLoader.this.requestTrackers != null) {
                    BannerAdLoader.this.requestTrackers.add(BannerAdLoader.this.buildUnionTracker(channel.getDspId(), tracker));
                }

                BannerAdLoader.this.onLoadFinish(channel, channels, timerTask, "onSuccess()");
            }

            @Override
            public void onFailed(ChannelAdTracker tracker, String msg) {
                Logger2.logError("Banner广告请求失败的渠道: " + channel.name() + " , 是否是请求缓存广告 : " + isCache);
                if (BannerAdLoader.this.requestTrackers != null) {
                    BannerAdLoader.this.requestTrackers.add(BannerAdLoader.this.buildUnionTracker(channel.getDspId(), tracker));
                }

                BannerAdLoader.this.onLoadFinish(channel, channels, timerTask, "onFailed()");
            }

            @Override
            public void onCancel(String msg) {
                Logger2.logError("Banner广告请求取消的渠道: " + channel.name() + ", msg : " + msg);
                BannerAdLoader.this.onLoadFinish(channel, channels, timerTask, "onCancel()");
            }
        });
    }

    /**
     * Adds the answering channel and compares the count with the full channel list; with three
     * channels, the third answer triggers settlement.
     */
    public final void onLoadFinish(AbstractChannel channel, List<AbstractChannel> channels, TimerTask timerTask, String tag) {
        try {
            if (BannerAdLoader.this.channels != null) {
                BannerAdLoader.this.channels.add(channel);
                // Settlement is triggered only when this list reaches exactly the size of the
                // channel list passed in, so each channel must report once.
                if (BannerAdLoader.this.channels.size() == channels.size()) {
                    Logger2.logInfo("Banner->" + tag + "->所有渠道已请求完成,开始处理竞价");
                    if (BannerAdLoader.this.channels != null) {
                        BannerAdLoader.this.channels.clear();
                        BannerAdLoader.this.channels = null;
                    }

                    // Cancelling the timer stops the timeout from firing later; the ran flag
                    // inside the task also covers a timeout already under way.
                    if (BannerAdLoader.this.timer != null) {
                        BannerAdLoader.this.timer.cancel();
                        BannerAdLoader.this.timer = null;
                    }

                    if (timerTask != null) {
                        timerTask.run();
                    }
                }
            }
        } catch (Throwable error) {
            ComposeNodeHelper.logException(tag + "->Banner->onLoadFinish->异常 : ", error);
        }

    }


}
