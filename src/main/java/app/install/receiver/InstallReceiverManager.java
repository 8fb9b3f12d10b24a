package app.install.receiver;

import app.ad.nativead.BaseNativeAd;

import app.bridge.ModeHandler;

import db.AdLogger;

import app.settings.SdkSettings;

import app.text.StringResolver;

import app.util.WeakRegistry;

import android.content.Context;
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

    public static final InstallReceiverManager instance = new InstallReceiverManager();

    public final Object lock = new Object();

    public InstallBroadcastReceiver receiver;

    public Context appContext;

    /**
     * Register broadcast receiver when necessary.
     *
     * @param context a context whose application context receives the broadcasts
     */
    public final void register(Context context) {
        if (receiver == null) {
            synchronized (lock) {
                if (receiver != null) {
                    return;
                }

                try {
                    Context appContext = context.getApplicationContext();
                    InstallBroadcastReceiver receiver = new InstallBroadcastReceiver();
                    receiver.target = new ModeHandler(17);

                    ContextCompat.registerReceiver(appContext, receiver,
                            new IntentFilter(StringResolver.resolve("Y29tLnhpYW9taS5tYXJrZXQuRE9XTkxPQURfSU5TVEFMTF9SRVNVTFQ=")),
                            ContextCompat.RECEIVER_EXPORTED);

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
        int installMode = SdkSettings.getInstance().installMode;
        if (installMode == 0 || installMode == 1) {
            HashMap references = WeakRegistry.references;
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
                    if (collection.isEmpty()) {
                        WeakRegistry.references.remove(name);
                    }
                } else {
                    references.remove(name);
                }
            }

            if (WeakRegistry.getAliveInstances().isEmpty()) {
                synchronized (lock) {
                    InstallBroadcastReceiver receiver = this.receiver;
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
                        this.receiver = null;
                        this.appContext = null;
                    }
                }
            }
        }
    }

}
