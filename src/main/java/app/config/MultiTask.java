/*
 * Runs one of many unrelated jobs from a single Runnable: the int type picks the branch in run,
 * and each branch casts the untyped slots owner and payload to the objects it needs. The jobs
 * cover refreshing and storing per-app cloud config rows, loading ad images, queuing a binder,
 * reporting a missing monitored cookie, reacting to screen on and off, showing ads and draining a
 * coroutine task queue. Type 14 downloads a bitmap and posts a type 13 task whose owner is the
 * type 14 task itself, so type 13 reaches the target view through that task's weak reference.
 */
package app.config;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import anet.channel.appmonitor.AppMonitor;
import anet.channel.statist.CookieMonitorStat;
import anet.channel.util.ALog;
import anet.channel.util.HttpUrl;

import com.google.common.reflect.y;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.zeus.gmc.sdk.mobileads.columbus.R;
import com.zeus.gmc.sdk.mobileads.columbus.ad.AdChoicesView;
import com.zeus.gmc.sdk.mobileads.columbus.ad.nativead.NativeAd;

import pubsub.init.DelayedAction;
import ad.nativead2.AdHolder;
import ad.nativead2.FullScreenVideoBridge;
import ad.nativead2.InterstitialAdapter;
import ad.nativead2.SplashAdBridge;
import ad.nativead2.SplashAdInteractionListener;
import adutil.ConstantsHolder;
import binder.BinderConnection;
import common.CookieRecord;
import common.IoUtils;
import db.AdLogger;
import monitor.ScreenMonitor;
import app.mapper.GlobalSettings;
import platform.TaskExecutor;
import request.AdRequestInfo;
import screen.ScreenStateHolder;
import screen.ScreenStateManager;
import ads.config.AdConfig;

import app.utils.TrackUtils;

import kotlinx.coroutines.a1_2;
import kotlinx.coroutines.e0_2;
import kotlinx.coroutines.k;
import kotlinx.coroutines.internal.b_2;
import kotlinx.coroutines.internal.g;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.coroutines.EmptyCoroutineContext;

import org.json.JSONObject;

public final class MultiTask implements Runnable
{
    /**
     * Fixed at construction; any value without its own case, such as 16 or a negative number, runs
     * the default screen-monitor branch.
     */
    public final int type;
    public Object owner;
    /**
     * Type 8 overwrites this field with each next queued Runnable while it loops.
     */
    public Object payload;

    /**
     * Leaves owner and payload null, so both must be assigned before the type 14 branch runs.
     */
    public MultiTask()
    {
        type = 14;
    }

    public MultiTask(int type, Object owner, Object payload)
    {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Assigns the second argument to payload and the fourth to owner, the reverse of the
     * three-argument constructor, and run reads them in those roles.
     */
    public MultiTask(int type, Object owner, boolean closeThreadByUI, Object payload)
    {
        this.type = type;
        this.payload = owner;
        this.owner = payload;
    }

    @Override
    public final void run()
    {
        switch (type)
        {
            case 0:
            {
                String appId = (String) payload;

                // A null or empty app id does nothing and logs nothing.
                if (!TextUtils.isEmpty(appId))
                {
                    if (GlobalSettings.isNetworkConnected())
                    {
                        ConfigModel config = ChannelHolder.channel.getConfig(appId);
                        long timeStamp;
                        // request when nothing is cached, the cached config is outdated or more than two days ahead
                        if (config == null || (timeStamp = config.timeStamp) < System.currentTimeMillis()
                                || timeStamp - System.currentTimeMillis() > 172800000L || AppConfigUpdater.needsRefresh(appId))
                        {
                            // A one-element list is passed because fetchConfigs takes a batch;
                            // returning here skips the prerequisites log below.
                            ArrayList appIds = new ArrayList();
                            appIds.add(appId);
                            AppConfigUpdater.fetchConfigs(appIds);
                            return;
                        }
                    }
                    else
                    {
                        // Offline, control falls through, so this log is followed by the one
                        // below.
                        IoUtils.logDebug("AppConfigUpdater", "net is not connected!");
                    }
                    // Also reached online when the cache is fresh, e.g. a timeStamp one day ahead:
                    // it is not below now and 86400000 stays under 172800000, so only needsRefresh
                    // could still trigger a request.
                    IoUtils.logDebug("AppConfigUpdater", "AppConfigUpdater Does not meet prerequisites for request");
                }
                return;
            }
            case 1:
            {
                ArrayList appConfigs = (ArrayList) payload;
                if (IoUtils.debugEnabled)
                {
                    IoUtils.logDebug("ConfigDbManager", "update: " + appConfigs);
                }
                y configDbManager = (y) owner;

                SQLiteDatabase database = null;
                try
                {
                    // The writable database comes from the helper held in configDbManager.b, and
                    // every row of the batch goes into one transaction.
                    database = ((com.ot.pubsub.b.g) configDbManager.b).getWritableDatabase();
                    database.beginTransaction();
                    for (Object config : appConfigs)
                    {
                        ConfigModel model = (ConfigModel) config;
                        ContentValues values = new ContentValues();
                        values.put("app_id", model.appId);
                        values.put("timestamp", Long.valueOf(model.timeStamp));

                        JSONObject appData = model.appData;
                        if (appData != null)
                        {
                            // A null appData or eventsHash leaves that column out, so an update
                            // keeps the stored value and an insert leaves the column default.
                            values.put("cloud_data", appData.toString());
                        }

                        String eventsHash = model.eventsHash;
                        if (eventsHash != null)
                        {
                            values.put("data_hash", eventsHash);
                        }
                        // Counting rows with this app_id first picks between update and insert, so
                        // writes through here keep at most one row per app id.
                        if (DatabaseUtils.queryNumEntries(database, "events_cloud", "app_id=?", new String[]{model.appId}) > 0)
                        {
                            long rows = database.update("events_cloud", values, "app_id=?", new String[]{model.appId});
                            IoUtils.logDebug("ConfigDbManager", "database updated, row: " + rows);
                        }
                        else
                        {
                            long rowId = database.insert("events_cloud", null, values);
                            IoUtils.logDebug("ConfigDbManager", "database inserted, row: " + rowId);
                        }
                        ((ConcurrentHashMap) configDbManager.d).put(model.appId, Boolean.TRUE);
                    }
                    // Reached only when every row was written; if any step throws, endTransaction
                    // in finally rolls back the whole batch, while entries already put into
                    // configDbManager.d stay TRUE.
                    database.setTransactionSuccessful();
                    // The return still runs finally, whose endTransaction commits the marked
                    // transaction.
                    return;
                } catch (Exception e)
                {
                    IoUtils.logError("ConfigDbManager", "updateToDb error: ", e);
                }
                finally
                {
                    if (database != null)
                    {
                        try
                        {
                            // A failure while ending the transaction is only logged, not rethrown.
                            database.endTransaction();
                        } catch (Exception e)
                        {
                            IoUtils.logWarn("ConfigDbManager", "Exception while endTransaction:" + e);
                        }
                    }
                }
                return;
            }
            case 2:
            {
                ImageView imageView = (ImageView) payload;
                // The alternate loading drawable is used when ConstantsHolder.useAltIcon accepts
                // the ad's value; otherwise the default one.
                if (ConstantsHolder.useAltIcon(((NativeAd) owner).a))
                {
                    imageView.setImageResource(R.drawable.columbus_icon_loading_2);
                    return;
                }
                imageView.setImageResource(R.drawable.columbus_icon_loading);
                return;
            }
            case 3:
                // Offers the binder to the connection's binders queue; any Throwable, including a
                // failed cast, is swallowed.
                try
                {
                    System.currentTimeMillis();
                    ((BinderConnection) owner).binders.offer((IBinder) payload);
                } catch (Throwable ignored)
                {
                }
                return;
            case 5:
            {
                String cookieHeader = (String) owner;
                String url = (String) payload;
                CookieRecord record = IoUtils.cookieRecord;
                // Without a saved cookie record there is nothing to compare against, so it
                // returns.
                if (record == null)
                {
                    return;
                }
                // Example: with a monitored name of sid whose domain matches the URL host, a
                // header of a=1; b=2 lacks sid= and a stat is committed, while an empty header is
                // never reported.
                try
                {
                    // report a request to the monitored domain that lacks the monitored cookie
                    if (!TextUtils.isEmpty((String) record.name)
                            && HttpCookie.domainMatches((String) IoUtils.cookieRecord.domain, HttpUrl.parse(url).host())
                            && !TextUtils.isEmpty(cookieHeader) && !cookieHeader.contains((String) IoUtils.cookieRecord.name + "="))
                    {
                        // The stat copies the record's name, text and Set-Cookie header as they
                        // are at this moment.
                        CookieMonitorStat stat = new CookieMonitorStat(url);
                        CookieRecord current = IoUtils.cookieRecord;
                        stat.cookieName = (String) current.name;
                        stat.cookieText = (String) current.text;
                        stat.setCookie = (String) current.setCookie;
                        stat.missType = 1;
                        AppMonitor.getInstance().commitStat(stat);
                    }
                } catch (Exception e1)
                {
                    // Errors while parsing the URL or matching the domain are only logged.
                    ALog.e("anet.CookieManager", "cookieMonitorReport error.", null, e1, new Object[0]);
                }
                return;
            }
            case 15:
                TrackUtils.trackAction2((Context) payload, (AdRequestInfo) owner);
                return;
            case 14:
            {
                String s = (String) payload;
                WeakReference viewRef = (WeakReference) owner;

                HttpURLConnection urlConnection = null;
                InputStream inputStream = null;
                try
                {
                    // Blocks on network I/O, so the view is not touched here; the UI update goes
                    // to a type 13 task posted to the view.
                    URL url = new URL(s);
                    urlConnection = (HttpURLConnection) url.openConnection();
                    urlConnection.setRequestMethod("GET");
                    // Only connecting has a timeout; reading the body uses the connection default.
                    urlConnection.setConnectTimeout(10000);
                    int responseCode = urlConnection.getResponseCode();
                    // Any status other than 200 is logged and leaves the view unchanged.
                    if (responseCode == 200)
                    {
                        inputStream = urlConnection.getInputStream();
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        // The weak reference lets the view be collected during the download; a
                        // cleared reference skips the post.
                        View adChoicesView = (AdChoicesView) viewRef.get();
                        if (adChoicesView != null)
                        {
                            // View.post runs the type 13 task on the UI thread; passing this task
                            // as owner lets that branch reach the same weak reference.
                            adChoicesView.post(new MultiTask(13, this, bitmap));
                        }
                    }
                    else
                    {
                        AdLogger.info("AdChoicesView", "response code: " + responseCode);
                    }
                } catch (IOException e)
                {
                    AdLogger.error("AdChoicesView", "load adchoices error", e);
                }
                finally
                {
                    // A close failure is logged together with disconnect failures in one catch.
                    try
                    {
                        if (inputStream != null)
                        {
                            inputStream.close();
                        }
                        if (urlConnection != null)
                        {
                            urlConnection.disconnect();
                        }
                    } catch (Exception e)
                    {
                        AdLogger.error("AdChoicesView", "inputStream.close() exception", e);
                    }
                }
                return;
            }
            case 13:
            {
                Bitmap bitmap = (Bitmap) payload;
                AdChoicesView adChoicesView = (AdChoicesView) ((WeakReference) ((MultiTask) owner).owner).get();
                // decodeStream can return null for undecodable data and the view may be gone, so
                // all three checks guard the update; the view is made visible only once an image
                // is set.
                if (adChoicesView != null && bitmap != null && !bitmap.isRecycled())
                {
                    adChoicesView.setImageBitmap(bitmap);
                    adChoicesView.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 6:
            {
                ScreenStateManager manager = ((ScreenStateHolder) owner).manager;
                String action = (String) payload;
                // Screen off cancels any pending message 123 and records state 2 as inactive.
                if (TextUtils.equals(action, "android.intent.action.SCREEN_OFF"))
                {
                    Handler handler = manager.handler;
                    // With no handler only the state is updated.
                    if (handler != null)
                    {
                        handler.removeMessages(123);
                    }
                    ScreenStateManager.getInstance().setActive(false);
                    ScreenStateManager.getInstance().setState(2, false);
                }
                else if (TextUtils.equals(action, "android.intent.action.SCREEN_ON"))
                {
                    // Screen on restarts the message 123 timer at 900000 ms, 15 minutes; removing
                    // first leaves a single pending copy.
                    Handler handler = manager.handler;
                    if (handler != null)
                    {
                        handler.removeMessages(123);
                        handler.sendEmptyMessageDelayed(123, 900000);
                    }
                    ScreenStateManager.getInstance().setActive(false);
                    // Any other action changes nothing.
                    ScreenStateManager.getInstance().setState(0, false);
                }
                return;
            }
            case 7:
                ((k) owner).A((a1_2) payload);
                return;
            case 4:
                return;
            case 8:
                try
                {
                    // Counts tasks run in this pass; once it reaches 16 the hand-off check below
                    // runs after the 16th task and after every later one until it succeeds or the
                    // queue empties.
                    int count = 0;
                    while (true)
                    {
                        try
                        {
                            ((Runnable) payload).run();
                        } catch (Throwable e)
                        {
                            // A failing task is passed to e0_2.w with an empty context and does
                            // not stop the loop.
                            e0_2.w(EmptyCoroutineContext.INSTANCE, e);
                        }
                        // The next task comes from the owner's C(); null ends the loop.
                        Runnable next = ((g) owner).C();
                        if (next == null)
                        {
                            return;
                        }
                        // Reuses payload for the next task, so this field changes while the loop
                        // runs.
                        payload = next;
                        // after 16 tasks hand the worker back to the dispatcher when it asks for it
                        if (++count >= 16)
                        {
                            g dispatcher = (g) owner;
                            if (b_2.l(dispatcher.b, dispatcher))
                            {
                                // This task, with payload already holding the next queued task, is
                                // passed to b_2.k before returning.
                                b_2.k(dispatcher.b, dispatcher, this);
                                return;
                            }
                        }
                    }
                } catch (Throwable e)
                {
                    g dispatcher = (g) owner;
                    // A Throwable escaping the loop decrements the counter g.g for the owner under
                    // the lock on f, then is rethrown.
                    synchronized (dispatcher.f)
                    {
                        kotlinx.coroutines.internal.g.g.decrementAndGet(dispatcher);
                    }
                    throw e;
                }
            case 9:
                ((FullScreenVideoBridge) owner).showAd((Activity) payload);
                return;
            case 11:
                ((AdHolder) owner).showAd((Activity) payload);
                return;
            case 10:
            {
                Activity activity = (Activity) payload;
                InterstitialAdapter adapter = (InterstitialAdapter) owner;

                // Without a loaded interstitial nothing is shown.
                if (adapter.interstitialAd != null)
                {
                    AdConfig config = (AdConfig)adapter.config;
                    // A null config counts as not tracking, so sound stays on; isTracking true
                    // gives videoSoundEnable(false).
                    boolean isTracking = config != null ? config.isTracking() : false;
                    KsVideoPlayConfig videoConfig = new KsVideoPlayConfig.Builder()
                            .videoSoundEnable(!isTracking)
                            .build();
                    adapter.interstitialAd.showInterstitialAd(activity, videoConfig);
                }
                return;
            }
            case 12:
            {
                SplashAdBridge splashAdBridge = (SplashAdBridge) owner;
                ViewGroup viewGroup = (ViewGroup) payload;

                final KsSplashScreenAd ad = splashAdBridge.splashAd;
                // Nothing happens when no splash ad is loaded or it returns no view.
                if (ad != null)
                {
                    Context context = viewGroup.getContext();
                    SplashAdInteractionListener interactionListener = new SplashAdInteractionListener(splashAdBridge);
                    android.view.View view = ad.getView(context, interactionListener);
                    if (view != null)
                    {
                        // An Android view can have only one parent and addView throws for a view
                        // that already has one, so it is detached first.
                        android.view.ViewParent parent = view.getParent();
                        if (parent instanceof android.view.ViewGroup)
                        {
                            ((android.view.ViewGroup) parent).removeView(view);
                        }
                        view.setLayoutParams(new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                                android.view.ViewGroup.LayoutParams.MATCH_PARENT));
                        // Clearing the container leaves the splash view as its only child, sized
                        // to fill it.
                        viewGroup.removeAllViews();
                        viewGroup.addView(view);
                    }
                }
                return;
            }
            default:
            {
                // Types without their own case land here and cast owner to ScreenMonitor.
                String action = (String) payload;
                if (TextUtils.equals(action, "android.intent.action.SCREEN_OFF")
                        || TextUtils.equals(action, "android.intent.action.SCREEN_ON"))
                {
                    y configManager = (y) ((ScreenMonitor) owner).configManager;
                    // A DelayedAction with argument 1 is queued on TaskExecutor only when h.c_3 is
                    // false and h.b is true; other actions do nothing.
                    if (!com.ot.pubsub.g.h.c_3 && com.ot.pubsub.g.h.b)
                    {
                        TaskExecutor.execute(new DelayedAction(configManager, 1));
                    }
                }
                return;
            }
        }
    }
}
