/*
 * Dispatches broadcasts in one of several ways chosen by the mode given at construction, with
 * target holding the object that mode works with. Mode 0 matches the install-status action
 * resolved by StringResolver and forwards errorCode, status, progress and reason to every live
 * native ad whose download package equals the broadcast's package. Mode 1 hands the work to the
 * target NetworkTypeObserver's executor. Mode 2 reads capabilities from the intent and passes them
 * to the target CapabilityMonitor. Any other mode posts the action through EdgeGeometry.
 */
package app.install.receiver;

import app.config.MultiTask;

import app.bridge.ModeHandler;

import app.ad.nativead.BaseNativeAd;

import app.audio.CapabilityMonitor;
import app.audio.CapabilityReader;

import app.geometry.EdgeGeometry;

import app.text.StringResolver;

import app.util.WeakRegistry;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.browser.trusted.c;

import com.zeus.gmc.sdk.mobileads.columbus.ad.nativead.AdInstallStatusListener;
import com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util.NetworkTypeObserver;

import java.util.Objects;

public final class InstallBroadcastReceiver extends BroadcastReceiver {

    public final int mode;

    public Object target;

    /**
     * The no-argument form uses mode 0 with a null target, which makes mode 0 ignore every
     * broadcast.
     */
    public InstallBroadcastReceiver() {
        super();
        this.mode = 0;
    }

    public InstallBroadcastReceiver(Object delegateListener, int mode) {
        super();
        this.mode = mode;
        target = delegateListener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0:
                if (intent.getAction().equals(
                        StringResolver.resolve("Y29tLnhpYW9taS5tYXJrZXQuRE9XTkxPQURfSU5TVEFMTF9SRVNVTFQ="))) {
                    String packageName = intent.getStringExtra("packageName");
                    int errorCode = intent.getIntExtra("errorCode", 0);
                    int status = intent.getIntExtra("status", 0);
                    Object progressObj = Objects.requireNonNull(intent.getExtras()).get("progress");
                    // Progress may arrive as a Float or an int; a Float is truncated, so 42.7f is
                    // forwarded as 42.
                    int progress = progressObj instanceof Float ? ((Float) progressObj).intValue() : intent.getIntExtra("progress", 0);
                    int textId = intent.getIntExtra("reason", 0);
                    ModeHandler delegate = (ModeHandler) this.target;

                    // Dispatch to ads only happens when a target was supplied.
                    if (delegate != null) {
                        // Every live ad with a matching download package is notified, so several
                        // ads for one package all receive the update; a null package matches none.
                        for (BaseNativeAd ad : WeakRegistry.getAliveInstances()) {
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
                break;
            case 1:
                NetworkTypeObserver observer = ((NetworkTypeObserver) this.target);
                // The work runs on the observer's executor rather than on the thread delivering
                // the broadcast.
                observer.a.execute(new c(26, this, context));
                break;
            case 2:
                // A sticky broadcast replayed at registration is ignored, so the monitor only
                // hears about changes that arrive afterwards.
                if (!this.isInitialStickyBroadcast()) {
                    CapabilityMonitor monitor = ((CapabilityMonitor) this.target);
                    monitor.onChanged(CapabilityReader.read(context, intent, monitor.options, monitor.route));
                }
                break;
            default:
                String action = intent.getAction();
                EdgeGeometry.post(new MultiTask(16, this, action));
                break;
        }
    }
}
