/*
 * Coordinates background preloading of media entries with smart, player and idle caching, tracking
 * which kind is active in the state bit flags. Cache events arrive through onCacheEvent, which
 * cancels pending preloads when smart or player caching starts and calls syncState when one
 * finishes. syncState clears finished bits, and once state reaches zero, dispatchPending submits
 * one task per queued key to the five-thread executor and marks state as idle caching. Network
 * availability resets state and resynchronizes, so queued work restarts after connectivity
 * returns.
 */
package media.cache;

import android.content.Context;
import android.text.TextUtils;

import com.zeus.gmc.sdk.mobileads.columbus.media3.smart.CacheEvent;
import com.zeus.gmc.sdk.mobileads.columbus.util.network.manager.NetworkAvailableListener;
import com.zeus.gmc.sdk.mobileads.columbus.util.network.manager.NetworkCallbackTask;
import com.zeus.gmc.sdk.mobileads.columbus.util.network.manager.NetworkStateManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.util.AppExecutors;
import task.CancelableTask;
import worker.MessageTask;

public final class CacheManager implements NetworkAvailableListener {
    public static volatile CacheManager instance;
    // Bit flags: 1 smart cache running, 2 player cache running, 4 idle caching / pending tasks dispatched.
    public volatile int state = 0;
    /**
     * Entries in tasks are preloads waiting to run; loadingTasks only decides when syncState may
     * clear the smart-cache bit.
     */
    public final ConcurrentHashMap<String, PreloadEntry> loadingTasks = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, PreloadEntry> tasks = new ConcurrentHashMap<>();
    /**
     * Keys the player is currently caching, added when a player cache starts and removed when it
     * completes.
     */
    public final ConcurrentHashMap.KeySetView<String, Boolean> cachingKeys = ConcurrentHashMap.newKeySet();
    public final ExecutorService ioExecutor = Executors.newFixedThreadPool(3);
    public final ExecutorService taskExecutor = Executors.newFixedThreadPool(5);
    public final Context context;

    public static CacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager(context);
                }
            }
        }
        return instance;
    }

    public CacheManager(Context context) {
        this.context = context;
        NetworkStateManager networkStateManager = NetworkStateManager.getInstance();
        // Registration for network callbacks is asynchronous, so events may not be delivered until
        // this background task runs.
        AppExecutors.backgroundExecutor.execute(new NetworkCallbackTask(networkStateManager, this, 0));
    }

    public void cancelAll() {
        try {
            // Tasks are cancelled and detached, but their entries stay in the map, so
            // dispatchPending can submit them again later.
            for (Map.Entry<String, PreloadEntry> entry : this.tasks.entrySet()) {
                PreloadEntry preloadEntry = entry.getValue();
                if (preloadEntry.task != null) {
                    preloadEntry.task.cancel();
                    preloadEntry.task = null;
                }
                String key = entry.getKey();
            }
        } catch (Exception e) {
            // Cancellation failures are ignored.
        }
    }

    public final void syncState() {
        // Example: state 1 with no loading tasks becomes 0 and queued keys are dispatched, setting
        // state to 4. With bit 2 also set, state stays non-zero and dispatchPending returns
        // without work.
        if (this.loadingTasks.isEmpty() && (this.state & 1) != 0) {
            this.state &= ~1;
            dispatchPending();
        }
        // Idle caching with nothing left queued resets every bit, including a player bit.
        if (this.tasks.isEmpty() && (this.state & 4) != 0) {
            this.state = 0;
            return;
        }
        if (!this.tasks.isEmpty()) {
            dispatchPending();
        }
    }

    @Override
    public final void onNetworkAvailable() {
        this.state = 0;
        syncState();
    }

    public final void dispatchPending() {
        // Any set bit, including 4 from an earlier dispatch, blocks a second round, so keys are
        // submitted at most once until state returns to zero.
        if (this.state != 0 || this.tasks.isEmpty()) {
            return;
        }
        this.state = 4;
        for (Map.Entry<String, PreloadEntry> entry : this.tasks.entrySet()) {
            String key = entry.getKey();
            this.taskExecutor.execute(new MessageTask(12, this, key));
        }
    }

    public final synchronized void onCacheEvent(CacheEvent mediaCacheEvent, String key) {
        switch (mediaCacheEvent) {
            case SMART_CACHE_STARTED:
                this.cancelAll();
                // Clears the idle bit and sets the smart bit; for example, state 4 becomes 1 and
                // state 2 becomes 3.
                this.state = (this.state & ~4) | 1;
                return;
            case SMART_CACHE_COMPLETED:
                this.syncState();
                return;
            case PLAYER_CACHE_STARTED:
                this.state |= 2;
                if (!TextUtils.isEmpty(key)) {
                    this.cachingKeys.add(key);
                }
                this.cancelAll();
                // The key being played is dropped from the queue so it is not dispatched for
                // preloading later.
                if (!TextUtils.isEmpty(key) && this.tasks.containsKey(key)) {
                    PreloadEntry remove = this.tasks.remove(key);
                    if (remove != null) {
                        CancelableTask cancelableTask = remove.task;
                        if (cancelableTask != null) {
                            cancelableTask.cancel();
                        }
                    }
                }
                return;
            case PLAYER_CACHE_COMPLETED:
                if (!TextUtils.isEmpty(key)) {
                    this.cachingKeys.remove(key);
                }
                this.state &= ~2;
                this.syncState();
                return;
            case IDEL_CACHE_STARTED:
                // Idle caching is recorded only when nothing else is active; otherwise the event
                // is ignored.
                if (this.state == 0) {
                    this.state = 4;
                    return;
                }
                return;
            case IDEL_CACHE_COMPLETED:
                this.syncState();
                return;
            default:
                return;
        }
    }
}
