/*
 * Keeps a single install-status receiver registered on the application context while native ads
 * may need it, and removes it when none are left. register uses a check, then the lock, then a
 * second check, so concurrent callers create at most one receiver; the receiver and appContext
 * fields are set together only after registration succeeds. unregister first drops the given ad's
 * weak reference, plus any cleared ones, from WeakRegistry while holding the registry's lock.
 * Then, if no live instances remain, it unregisters under lock and clears both fields. unregister
 * does nothing unless AdCacheManager reports lastVersion 0 or 1.
 */
package app.install.receiver;

import app.ad.nativead.BaseNativeAd;

import db.AdLogger;

import ad.cache.AdCacheManager;

import com.zeus.gmc.sdk.mobileads.columbus.ad.nativead.AdInstallStatusListener;

import app.text.StringResolver;

import app.util.WeakRegistry;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.zeus.gmc.sdk.mobileads.columbus.ad.nativead.NativeAd;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.AbstractCollection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

public final class InstallReceiverManager {

    /**
     * The single shared manager; callers go through this instance so that one receiver is shared.
     */
    public static final InstallReceiverManager instance = new InstallReceiverManager();

    /**
     * Guards receiver and appContext, which are always set and cleared together.
     */
    public final Object lock = new Object();

    /**
     * Non-null exactly while a receiver is registered; unregister sets it back to null.
     */
    public BroadcastReceiver receiver;

    public Context appContext;

    /**
     * Register broadcast receiver when necessary.
     *
     * @param context a context whose application context receives the broadcasts
     */
    public final void register(Context context) {
        // The unlocked check skips the lock in the common case, and the second check inside the
        // lock stops two threads from both registering.
        if (receiver == null) {
            synchronized (lock) {
                if (receiver != null) {
                    return;
                }

                try {
                    // The application context is used both to register and later to unregister, so
                    // the receiver is not tied to a short-lived caller context.
                    Context appContext = context.getApplicationContext();
                    // The market's install-result broadcast goes to every live ad that advertises
                    // the package.
                    BroadcastReceiver receiver = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            if (intent.getAction().equals(
                                    StringResolver.resolve("Y29tLnhpYW9taS5tYXJrZXQuRE9XTkxPQURfSU5TVEFMTF9SRVNVTFQ="))) {
                                String packageName = intent.getStringExtra("packageName");
                                int errorCode = intent.getIntExtra("errorCode", 0);
                                int status = intent.getIntExtra("status", 0);
                                Object progressObj = intent.getExtras().get("progress");
                                // A Float progress is truncated to an int, for example 12.9f
                                // becomes 12.
                                int progress = progressObj instanceof Float ? ((Float) progressObj).intValue() : intent.getIntExtra("progress", 0);
                                int textId = intent.getIntExtra("reason", 0);
                                for (Object alive : WeakRegistry.getAliveInstances()) {
                                    BaseNativeAd ad = (BaseNativeAd) alive;
                                    // Only ads whose download package equals the broadcast's
                                    // package are notified, and several matching ads are each
                                    // notified.
                                    if (!(packageName != null && packageName.equals(ad.getDownloadPackageName()))) {
                                        continue;
                                    }
                                    AdInstallStatusListener listener = ad.installStatusListener;
                                    if (listener != null) {
                                        listener.onAdInstallStatusChange(errorCode, status, progress, textId);
                                    }
                                }
                            }
                        }
                    };

                    // The exported flag lets broadcasts sent by other apps reach this receiver.
                    ContextCompat.registerReceiver(appContext, receiver,
                            new IntentFilter(StringResolver.resolve("Y29tLnhpYW9taS5tYXJrZXQuRE9XTkxPQURfSU5TVEFMTF9SRVNVTFQ=")),
                            ContextCompat.RECEIVER_EXPORTED);

                    // The fields are assigned only after registerReceiver returns, so a failed
                    // registration leaves receiver null and a later register call tries again.
                    this.appContext = appContext;
                    this.receiver = receiver;
                } catch (Exception ex) {
                    AdLogger.warn("MiniCardReceiverManager", "Failed to register receiver", ex);
                }
            }
        }
    }

    /**
     * Unregister broadcast receiver when no tracked ad is left.
     *
     * @param ad the ad whose reference is dropped
     */
    public final void unregister(NativeAd ad) {
        // For any lastVersion other than 0 or 1, neither the registry nor the receiver is touched.
        int installMode = AdCacheManager.getInstance().lastVersion;
        if (installMode == 0 || installMode == 1) {
            HashMap references = WeakRegistry.registry;
            // The registry map is locked while the list of references for BaseNativeAd is edited.
            synchronized (references) {
                String name = BaseNativeAd.class.getName();
                AbstractCollection collection = (LinkedList) references.get(name);
                if (collection != null && !collection.isEmpty()) {
                    Iterator iterator = collection.iterator();
                    while (iterator.hasNext()) {
                        Reference reference = (WeakReference) iterator.next();
                        // drop cleared references and the one pointing to the given ad
                        if (reference.get() != null && reference.get() != ad) {
                            continue;
                        }
                        iterator.remove();
                    }
                    // An emptied list is removed so that its key does not linger in the registry;
                    // the else branch likewise removes a key whose list is empty.
                    if (collection.isEmpty()) {
                        WeakRegistry.registry.remove(name);
                    }
                } else {
                    references.remove(name);
                }
            }

            // With two tracked ads, unregistering one leaves one alive and the receiver stays;
            // unregistering the second, or having it garbage-collected, leaves none and the
            // receiver is removed.
            if (WeakRegistry.getAliveInstances().isEmpty()) {
                synchronized (lock) {
                    BroadcastReceiver receiver = this.receiver;
                    // Nothing was registered, or it has already been removed, so there is nothing
                    // to undo.
                    if (receiver == null) {
                        return;
                    }

                    Context appContext = this.appContext;
                    if (appContext == null) {
                        return;
                    }

                    try {
                        appContext.unregisterReceiver(receiver);
                    } catch (Exception ex) {
                        AdLogger.warn("MiniCardReceiverManager", "Error while unregistering receiver", ex);

                    } finally {
                        // The fields are cleared even when unregisterReceiver throws, so the next
                        // register call builds and registers a fresh receiver.
                        this.receiver = null;
                        this.appContext = null;
                    }
                }
            }
        }
    }

}
